import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;

/** The trace functions the example's main() calls (TraceDébut, Trace, TraceFin): the lines go to the device's log under the trace's name. */
@RunWith(RobolectricTestRunner.class)
public class TraceTest
{
	@Test
	public void mainTracesItsValuesUnderTheTracesName()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Trace lines posted by main() are logged only once the looper runs.
		ShadowLooper.idleMainLooper();
		List<String> lignes = new ArrayList<>();
		// Only lines under the trace's name count.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Exemple"))
			lignes.add(item.msg);
		// Exactly these two lines, in this order.
		assertEquals(List.of("BONJOUR AU MONDE b", "60"), lignes);
	}
}

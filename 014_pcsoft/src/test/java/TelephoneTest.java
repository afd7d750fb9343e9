import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import exemple.lanceur.ExempleLanceur;

/** The phone functions the example's main() calls: TelDialerAffiche hands the number to the dialer, TelDialerCompose refuses an empty one (a non-fatal error). */
@RunWith(RobolectricTestRunner.class)
public class TelephoneTest
{
	@Test
	public void mainShowsTheNumberInTheDialerAndAnEmptyNumberIsRefused()
	{
		ExempleLanceur lanceur = Robolectric.buildActivity(ExempleLanceur.class).setup().get();
		ShadowLooper.idleMainLooper();
		// the intents main() starts, the browser's (NavigateurLanceAppli) among them: the dialer's holds the number
		List<String> adresses = new ArrayList<>();
		// Drains the started intents. Only the dialer's number is looked for, so their order is
		// irrelevant.
		for (Intent appel; (appel = shadowOf(lanceur).getNextStartedActivity()) != null;)
			adresses.add(appel.getDataString());
		assertTrue(adresses.contains("0123456789"));
		assertTrue(ExempleLanceur.numeroAffiche.getBoolean());
		// An empty number is refused with false, and the error flag below is set instead of an
		// exception.
		assertFalse(ExempleLanceur.numeroVideCompose.getBoolean());
		assertTrue(ExempleLanceur.erreurCompose);
	}
}

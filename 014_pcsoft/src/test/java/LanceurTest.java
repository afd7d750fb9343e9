/*
 * Starts the example's launcher activity and drains its main looper, then checks that main() ran
 * with that activity recorded as the current one, left "BONJOUR" in its string, and finished the
 * activity.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;

@RunWith(RobolectricTestRunner.class)
public class LanceurTest
{
	@Test
	public void theLauncherRunsMainAsTheActivityInProgressThenFinishes()
	{
		ExempleLanceur lanceur = Robolectric.buildActivity(ExempleLanceur.class).setup().get();
		// Runs the tasks still queued on the main looper after setup, so the checks below see
		// their effects.
		ShadowLooper.idleMainLooper();
		assertSame(lanceur, ExempleLanceur.activiteDuMain);
		assertEquals("BONJOUR", ExempleLanceur.chaine.getString());
		assertTrue(lanceur.isFinishing());
	}
}

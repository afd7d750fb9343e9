import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Context;
import android.hardware.SensorManager;

import exemple.lanceur.ExempleLanceur;

/**
 * The sensor functions the example's main() calls: each asks for the sensor service by a hidden name (read empty: no
 * service), so the shake detection and the orientation read stop in an exception before any listener is registered;
 * CapteurTermine, with nothing to stop, ends with no error.
 */
@RunWith(RobolectricTestRunner.class)
public class CapteurTest
{
	@Test
	public void mainAsksTheSensorsWithoutTheirService()
	{
		// These fields are static and survive between tests. Clearing them before main() runs
		// stops a previous run's errors from making this test pass.
		ExempleLanceur.erreurSecousses = ExempleLanceur.erreurOrientation = null;
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Runs the queued main-thread work so main() has finished before the fields are read.
		ShadowLooper.idleMainLooper();
		assertTrue(ExempleLanceur.erreurSecousses instanceof NullPointerException);
		assertTrue(ExempleLanceur.erreurOrientation instanceof NullPointerException);
		assertFalse(ExempleLanceur.erreurCapteurTermine);
		SensorManager capteurs = (SensorManager) ExempleLanceur.activiteDuMain.getSystemService(Context.SENSOR_SERVICE);
		// An empty listener list shows the calls stopped before any registration.
		assertTrue(shadowOf(capteurs).getListeners().isEmpty());
	}
}

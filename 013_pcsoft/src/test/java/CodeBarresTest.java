import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;

/**
 * The barcode function the example's main() calls: cbCapture asks the scanning application for a code (an activity
 * started for its result), then waits for its answer on the main thread, which stops at the message loop: a non-fatal
 * error and an empty barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeBarresTest
{
	@Test
	public void mainAsksTheScannerForABarcode()
	{
		ExempleLanceur lanceur = Robolectric.buildActivity(ExempleLanceur.class).setup().get();
		// This runs what main() posted to the main thread before the started activities are read.
		ShadowLooper.idleMainLooper();
		ShadowActivity.IntentForResult demande = shadowOf(lanceur).getNextStartedActivityForResult();
		// The scanner was started for a result under this request code.
		assertEquals(4099, demande.requestCode);
		// No answer comes back in the test, so the code is empty and ErreurDétectée is set.
		assertEquals("", ExempleLanceur.codeBarres.getString());
		assertTrue(ExempleLanceur.erreurCodeBarres);
	}
}

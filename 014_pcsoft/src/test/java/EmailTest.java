import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import exemple.lanceur.ExempleLanceur;

/** EmailLanceAppli from the example's main(): with no mail application on the device to answer the send intent, nothing starts and the function reports a non-fatal error. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest
{
	@Test
	public void mainsEmailWithNoMailApplicationIsANonFatalError()
	{
		ExempleLanceur lanceur = Robolectric.buildActivity(ExempleLanceur.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertTrue(ExempleLanceur.erreurEmail);
		Intent appel = shadowOf(lanceur).getNextStartedActivity();
		assertTrue(appel.getData() != null);
		assertNull(shadowOf(lanceur).getNextStartedActivity());
	}
}

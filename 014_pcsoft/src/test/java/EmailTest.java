import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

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
		// Runs what main() left queued on the main looper, so the error flag and the started
		// intents are final before they are read.
		ShadowLooper.idleMainLooper();
		assertTrue(ExempleLanceur.erreurEmail);
		// the intents main() starts: the dialer's (TelDialerAffiche) and the browser's (NavigateurLanceAppli), none for the e-mail
		Set<String> adresses = new HashSet<>();
		// getNextStartedActivity takes each started intent off the queue until it returns null. A
		// set is used because only which data were started counts, not their order.
		for (Intent appel; (appel = shadowOf(lanceur).getNextStartedActivity()) != null;)
			adresses.add(appel.getDataString());
		assertEquals(new HashSet<>(Arrays.asList("0123456789", "http://www.exemple.fr")), adresses);
	}
}

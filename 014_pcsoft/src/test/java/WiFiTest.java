import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/** The Wi-Fi functions the example's main() calls: WiFiEtat reads the device's Wi-Fi (on), WiFiActive(Faux) turns it off. */
@RunWith(RobolectricTestRunner.class)
public class WiFiTest
{
	@Test
	public void mainReadsTheWiFiStateAndTurnsItOff()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// 1 for on, as read before WiFiActive(Faux); 0 after it.
		assertEquals(1, ExempleLanceur.etatWiFi.getInt());
		assertEquals(0, ExempleLanceur.etatWiFiCoupe.getInt());
	}
}

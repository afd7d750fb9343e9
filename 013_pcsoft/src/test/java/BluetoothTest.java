import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import exemple.lanceur.ExempleLanceur;

/** The Bluetooth functions the example's main() calls: BTActive turns the device's Bluetooth on and off, BTEtat reads it. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest
{
	@Test
	public void mainTurnsTheBluetoothOnAndOff()
	{
		// setup() runs the launcher, and with it main().
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// 1 while Bluetooth is on; 0 once BTActive has turned it off.
		assertEquals(1, ExempleLanceur.etatBT.getInt());
		assertEquals(0, ExempleLanceur.etatBTCoupe.getInt());
	}
}

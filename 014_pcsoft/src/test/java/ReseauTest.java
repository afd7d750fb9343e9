/*
 * Builds and sets up the launcher activity, drains the main looper, then checks the name and
 * address that main() stored against the local host name and its first resolved address from
 * InetAddress.
 */
import static org.junit.Assert.assertEquals;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import exemple.lanceur.ExempleLanceur;

/** The network functions the example's main() calls (NetNomMachine, NetAdresseIP), as the launcher runs them. */
@RunWith(RobolectricTestRunner.class)
public class ReseauTest
{
	@Test
	public void mainGetsTheMachineNameAndItsAddress() throws Exception
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// Runs the main-thread work still queued before the checks.
		ShadowLooper.idleMainLooper();
		String nom = InetAddress.getLocalHost().getHostName();
		assertEquals(nom, ExempleLanceur.nomMachine.getString());
		assertEquals(InetAddress.getAllByName(nom)[0].getHostAddress(), ExempleLanceur.adresseIP.getString());
	}
}

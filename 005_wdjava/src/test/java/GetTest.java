import static org.junit.jupiter.api.Assertions.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.tpn.TpnServiceStandIn;

/**
 * Get (BTN_Button3): the hub is the Irish one (Radio1 = 2) or the UK one (1). The hosts setting of
 * the tests points the Irish hub at this machine, where the stand-in answers on port 80, and
 * leaves the UK hub out (unreachable).
 */
class GetTest
{
	static TpnServiceStandIn hub;

	@BeforeAll
	static void start() throws Exception
	{
		hub = TpnServiceStandIn.start(80);
	}

	@AfterAll
	static void stop()
	{
		hub.stop();
	}

	static void get(GWDFgetdocketdetails f, int radio, String user, String password, String docket) throws Exception
	{
		// All values and the click go in one event-thread task, so the handler reads what was just
		// set and has returned by the time get returns.
		Programme.surEdt(() -> {
			f.mWD_Radio1.setValeur(radio);
			f.mWD_Edit1.setValeur(user);
			f.mWD_Edit2.setValeur(password);
			f.mWD_EDT_Docket.setValeur(docket);
			f.mWD_BTN_Button3.clicSurBoutonGauche();
		});
	}

	@Test
	void theHubsReplyGoesOnTheClipboard() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		get(f, 2, "depot1", "north42", "100245");
		// "In clipboard" is the status written once the reply is copied.
		assertEquals("In clipboard", f.mWD_EDT_Edit2.getValeur().getString());
		String clip = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertTrue(clip.contains("Consignment 100245, 1 deliveries"), clip);
		// a refused login comes back with "error" in it: not put on the clipboard
		get(f, 2, "depot1", "wrong", "100245");
		assertEquals("No result", f.mWD_EDT_Edit2.getValeur().getString());
		Programme.surEdt(f::fermer);
	}

	@Test
	void anUnreachableHubSaysSoAndCloses() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		// Started before the click: the message box is modal, so the click's task does not end
		// until the box is closed.
		AtomicReference<String> message = Programme.fermerProchainMessage();
		get(f, 1, "depot1", "north42", "100245");
		assertEquals("Cannot connect to the web site - check internet", message.get());
		// After its message the window closes itself.
		assertFalse(f.isOuverte());
	}
}

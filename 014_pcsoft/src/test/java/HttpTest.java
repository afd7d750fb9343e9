import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import exemple.lanceur.ExempleLanceur;

/**
 * The HTTP functions the example's main() calls, HTTPRequete and HTTPDonneResultat: with no address, a non-fatal
 * error and an empty page; with the address of a server of this machine, the request stops at the proxy setting,
 * whose system property name is a hidden string (an empty key, refused before any connection), and leaves main().
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTest
{
	@Test
	public void mainRequestsAPage() throws Exception
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// The first launch has an empty address: the request fails without throwing.
		assertFalse(ExempleLanceur.requeteHttp.getBoolean());
		assertTrue(ExempleLanceur.erreurHttp);
		assertEquals("", ExempleLanceur.resultatHttp.getString());

		AtomicInteger requetes = new AtomicInteger();
		// Port 0 lets the system choose a free port, which is read back below. A backlog of 0
		// takes the system default.
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serveur.createContext("/", echange -> {
			requetes.incrementAndGet();
			// -1 means a response with no body.
			echange.sendResponseHeaders(200, -1);
			echange.close();
		});
		serveur.start();
		try
		{
			ExempleLanceur.adresseHttp = "http://127.0.0.1:" + serveur.getAddress().getPort() + "/";
			// Cleared so the assertion below shows main() never stored a result on this launch.
			ExempleLanceur.requeteHttp = null;
			ActivityController<ExempleLanceur> lanceur = Robolectric.buildActivity(ExempleLanceur.class);
			// The IllegalArgumentException leaves setup() and stops main() before the request
			// returns.
			assertThrows(IllegalArgumentException.class, lanceur::setup);
			assertEquals(null, ExempleLanceur.requeteHttp);
			assertFalse(lanceur.get().isFinishing());
		}
		finally
		{
			// Restored in finally because the static field outlives this test, and other launches
			// expect an empty address.
			ExempleLanceur.adresseHttp = "";
			serveur.stop(0);
		}
		// No request reached the server: the failure comes before any connection.
		assertEquals(0, requetes.get());
	}
}

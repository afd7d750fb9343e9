package fr.pcsoft.wdjava.api.WDCOM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The serial-port functions through rxtx (gnu.io, nrjavaserial's with its native library): no
 * serial port here, so two linked pseudo-terminals (socat) stand for port 7 and its other end.
 * The port names' prefixes are hidden strings and read empty, so port 7 is the device named "7"
 * in the working folder (a link to the first pseudo-terminal), which rxtx is told of; the test
 * reads and writes the other end, "8".
 */
class WDAPIPortTest
{
	private static Process socat;

	@BeforeAll
	static void portsEtProjet() throws Exception
	{
		// Links left from an earlier run would let the wait below end before socat has made its
		// own.
		Files.deleteIfExists(Path.of("7"));
		Files.deleteIfExists(Path.of("8"));
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=7", "pty,raw,echo=0,link=8").start();
		// Waits at most 5 seconds (50 tries, 100 ms apart) for both links; the setup goes on even
		// if they never appear.
		for (int i = 0; i < 50 && !(Files.exists(Path.of("7")) && Files.exists(Path.of("8"))); i++)
			Thread.sleep(100);
		// Set before the project is made, so rxtx lists the link "7" among its serial ports.
		System.setProperty("gnu.io.rxtx.SerialPorts", "7");
		new WDProjet();
	}

	@AfterAll
	static void fin() throws Exception
	{
		// Waits for socat to end before the links are deleted.
		socat.destroy();
		socat.waitFor();
		Files.deleteIfExists(Path.of("7"));
		Files.deleteIfExists(Path.of("8"));
	}

	@Test
	void ouvreEcritEtFerme() throws Exception
	{
		assertTrue(WDAPIPort.sOuvre(new WDEntier(7), 9600, 8).getBoolean());
		assertTrue(WDAPIPort.sFixeParametre(7, 9600, 0, 8, 0).getBoolean());
		assertFalse(WDAPIPort.sFixeParametre(7, 9600, 3, 8, 0).getBoolean());
		// The answer is the count of bytes written: 7 for "bonjour".
		assertEquals(7, WDAPIPort.sEcrit(7, new WDChaine("bonjour")).getInt());
		try (FileInputStream autreBout = new FileInputStream("8"); FileOutputStream versLePort = new FileOutputStream("8"))
		{
			// a byte lost fails the test instead of blocking the read
			byte[] lus = new byte[7];
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> new DataInputStream(autreBout).readFully(lus));
			assertEquals("bonjour", new String(lus));
			versLePort.write("salut".getBytes());
			int recus = 0;
			// Polls up to 50 times, 50 ms apart (about 2.5 seconds), until the 5 bytes of "salut"
			// are in the port's input queue.
			for (int i = 0; i < 50 && recus < 5; i++, Thread.sleep(50))
				recus = WDAPIPort.sDansFileEntree(7).getInt();
			assertEquals(5, recus);
			assertEquals("salut", WDAPIPort.sLit(7, 5).getString());
		}
		WDAPIPort.sFerme(7);
		// Once the port is closed, a write sends nothing and answers 0.
		assertEquals(0, WDAPIPort.sEcrit(7, new WDChaine("x")).getInt());
	}

	@Test
	void unEvenementAppelleLaProcedure() throws Exception
	{
		// 015's PortEventDispatcher, which 018's manager gives rxtx, calls the procedure with the port and the event
		assertTrue(WDAPIPort.sOuvre(new WDEntier(7), 9600, 8, 0, true).getBoolean());
		// The procedure is named by its class, PortEvenements, which keeps what it receives in its
		// static queue recus.
		assertTrue(WDAPIPort.sEvenement(7, 1, new WDChaine("PortEvenements.recu")).getBoolean());
		try (FileOutputStream versLePort = new FileOutputStream("8"))
		{
			versLePort.write("x".getBytes());
		}
		@SuppressWarnings("unchecked")
		LinkedBlockingQueue<String> recus = (LinkedBlockingQueue<String>) Class.forName("PortEvenements").getDeclaredField("recus").get(null);
		// the event is "data available" (1); the port's number is read after the name's prefix, a hidden string
		String recu = recus.poll(5, TimeUnit.SECONDS);
		// recu is null when no event came within 5 seconds; it is passed as the message so a
		// failure shows it.
		assertTrue(recu != null && recu.endsWith("/1"), recu);
		WDAPIPort.sFerme(7);
	}

	@Test
	void unPortAbsentEstRefuse()
	{
		// Cleared first, so the flag read below can only have been set by this opening; there is
		// no device named "9".
		WDObjet.ErreurDetectee.setValeur(false);
		assertFalse(WDAPIPort.sOuvre(new WDEntier(9), 9600, 8).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}
}

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.persistence.SessionStateStore;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * SAVE (Button2) keeps user, password, licence and radio choice with SauveParametre; the next start
 * (another JVM here) loads them back with ChargeParametre, as the window's declarations do.
 */
class SaveLoadTest
{
	static final String PROJET = "TpnUkPodViewer4JavaSaveTest";

	static class Projet extends WDProjet
	{
		@Override
		public String getNomApplication()
		{
			return PROJET;
		}
	}

	/** The next start: the project comes up and its window reads the parameters. */
	public static void main(String[] args)
	{
		new Projet().initialiserProjet(PROJET, "Java Archive", args);
		for (String nom : new String[] { "GDDname", "GDDpass", "GDDlicence", "GDDradio" })
			System.out.println(nom + "=" + WDAPIPersist.chargeParametre(nom).getString());
	}

	@AfterEach
	void clean()
	{
		SessionStateStore.getInstance().removeAll();
	}

	@Test
	void savedParametersAreLoadedAtTheNextStart() throws Exception
	{
		new Projet().initialiserProjet(PROJET, "Java Archive", new String[0]);
		// what the SAVE handler stores (trimmed texts of Edit1..Edit3, Radio1's number)
		WDAPIPersist.sauveParametre("GDDname", "depot1");
		WDAPIPersist.sauveParametre("GDDpass", "north42");
		WDAPIPersist.sauveParametre("GDDlicence", "12345678");
		WDAPIPersist.sauveParametre("GDDradio", "2");

		Process next = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"), "SaveLoadTest")
			.redirectErrorStream(true).start();
		String out = new String(next.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, next.waitFor(), out);
		assertTrue(out.contains("GDDname=depot1") && out.contains("GDDpass=north42") && out.contains("GDDlicence=12345678") && out.contains("GDDradio=2"), out);
	}
}

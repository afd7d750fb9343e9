import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * SAVE (Button2) keeps user, password, licence and radio choice; the next start (another JVM
 * here) loads them back into Edit1..Edit3 when the window opens.
 */
class SaveLoadTest
{
	/** The next start: the window opens and shows what its declarations loaded. */
	public static void main(String[] args) throws Exception
	{
		// Runs in the second JVM and prints the fields in the exact form the test searches for.
		GWDFgetdocketdetails f = Programme.ouvrir();
		System.out.println("Edit1=" + f.mWD_Edit1.getValeur().getString() + ";Edit2=" + f.mWD_Edit2.getValeur().getString() + ";Edit3="
			+ f.mWD_Edit3.getValeur().getString() + ";");
		// Exits explicitly so the window's threads cannot keep this JVM alive; the test expects
		// status 0.
		System.exit(0);
	}

	@Test
	void savedParametersAreLoadedAtTheNextStart() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		Programme.surEdt(() -> {
			// the user types into a field beside its caption, tall enough for a line of text
			javax.swing.JComponent saisie = f.mWD_Edit1.getCompPrincipal();
			assertTrue(saisie.getVisibleRect().height >= saisie.getFontMetrics(saisie.getFont()).getHeight(), "Edit1 shows " + saisie.getVisibleRect());
			// Saved with spaces around it and expected back as "depot1", so the round trip trims
			// it.
			f.mWD_Edit1.setValeur(" depot1 ");
			f.mWD_Edit2.setValeur("north42");
			f.mWD_Edit3.setValeur("12345678");
			f.mWD_Button2.clicSurBoutonGauche();
			f.fermer();
		});
		// the end of the program's JVM writes the user preferences out; this JVM goes on
		java.util.prefs.Preferences.userRoot().flush();
		// Same preferences root and class path, so the new JVM reads what this one saved.
		Process next = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot"), "-cp", System.getProperty("java.class.path"), "SaveLoadTest")
			.redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot stall on a full pipe.
		String out = new String(next.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, next.waitFor(), out);
		assertTrue(out.contains("Edit1=depot1;Edit2=north42;Edit3=12345678;"), out);
	}
}

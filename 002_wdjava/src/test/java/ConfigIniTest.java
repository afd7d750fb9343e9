import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program's settings file (config.ini: the language at the start, the SMTP settings) as it
 * reads and writes it with IniLit and IniEcrit.
 */
class ConfigIniTest
{
	@TempDir
	File dossier;

	@Test
	void settingsAreWrittenAndReadBackWithTheirDefaults()
	{
		// The file does not exist yet, so the first read can only give the default.
		String config = new File(dossier, "config.ini").getPath();
		// a missing file or key gives the default the code passes (the system's language code)
		assertEquals("1", WDAPIReg.iniLit("LANGUE", "CODELANGUE", "1", config).getString());
		// Writing creates the file and the section.
		assertTrue(WDAPIReg.iniEcrit("LANGUE", new WDChaineU("CODELANGUE"), new WDChaineU("4"), config).getBoolean());
		assertTrue(WDAPIReg.iniEcrit("SMTP", new WDChaineU("serveur"), new WDChaineU("localhost"), config).getBoolean());
		// The value is stored as text and read back as a number.
		assertEquals(4, WDAPIReg.iniLit("LANGUE", "CODELANGUE", "1", config).getInt());
		assertEquals("localhost", WDAPIReg.iniLit("SMTP", "serveur", "", config).getString());
		// a Null value removes the key
		WDAPIReg.iniEcrit("SMTP", new WDChaineU("serveur"), WDObjet.NULL, config);
		// Only that key goes; the other section's key stays, as the next line checks.
		assertEquals("", WDAPIReg.iniLit("SMTP", "serveur", "", config).getString());
		assertEquals(4, WDAPIReg.iniLit("LANGUE", "CODELANGUE", "1", config).getInt());
	}
}

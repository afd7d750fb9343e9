import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.DOMException;

import exemple.lanceur.ExempleLanceur;

/** The preferences functions the example's main() calls: SauveParamètre stores a value in the application's preferences, ChargeParamètre reads it back, SupprimeParamètre removes it; InitParamètre picks the XML or INI file store. */
@RunWith(RobolectricTestRunner.class)
public class PersistanceTest
{
	@Test
	public void mainStoresReadsAndRemovesAParameter()
	{
		// All three tests launch anew and read the same static results.
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		assertEquals("Paris", ExempleLanceur.parametreCharge.getString());
		// SupprimeParamètre answers true for a key that existed.
		assertTrue(ExempleLanceur.parametreSupprime.getBoolean());
		// "aucune" is the default ChargeParamètre returns once the key is gone.
		assertEquals("aucune", ExempleLanceur.parametreApresSuppression.getString());
	}

	/** InitParamètre(1, file) makes the XML file store: its root tag is a hidden string (read empty), so the new document's root can't be made and InitParamètre stops. */
	@Test
	public void mainStopsTheXmlStoreAtItsHiddenRootTag()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		// The exception kept by the launcher shows where the XML store stopped.
		assertTrue(ExempleLanceur.erreurXML instanceof DOMException);
		// No parameter was read through the XML store.
		assertNull(ExempleLanceur.parametreXML);
	}

	/** InitParamètre(3, file) makes the INI file store: SauveParamètre reaches its key path, whose separator is a hidden string (read empty), so the path can't be split and nothing is written. */
	@Test
	public void mainStopsTheIniStoreAtItsHiddenSeparator()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		assertTrue(ExempleLanceur.erreurINI instanceof StringIndexOutOfBoundsException);
		// The INI store fails before writing, so no file is left in the files directory.
		assertFalse(new File(ExempleLanceur.contexteDuMain.getFilesDir(), "parametres.ini").exists());
	}
}

/*
 * Holds one process-wide persistence backend and swaps it by mode number. Mode 0 uses a
 * preferences store named after the current project. Modes 1 and 3 use XML and INI files whose
 * path defaults to the executable's directory plus the project name and a suffix, and mode 2 gives
 * XmlPersistence the caller's path object. Because all state is static, a setMode call changes the
 * backend seen by every later getBackend caller.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class PersistenceManager
{

	/**
	 * Set together with backend in each case so that flush can cast to XmlPersistence.
	 */
	private static int							mode;
	private static PersistenceBackend			backend;

	public static final String					defaultPath				= xorDecode(toXorChars(""));

	// Error message, XML file suffix, INI file suffix and default project name
	private static String[]						labels					= new String[] { xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

	/**
	 * Mode 0 is the default at class load, using the project that is current at that moment.
	 */
	static
	{
		mode = 0;
		backend = new PreferencesStore(getProjectName());
	}

	public static void setMode(int newMode, WDObjet path) throws WDException
	{
		final String paramRead = "";

		switch (newMode)
		{
			case 1:
			{
				mode = newMode;

				// A non-null path is used as given; otherwise the executable's directory,
				// paramRead, the project name and the XML suffix are joined.
				String p = ((path == null)	? WDAPIFichier.fRepExe().getString() + paramRead + getProjectName() + labels[1]
														: path.getString());

				backend = new XmlPersistence(p, null, 0);
			}
				break;
			case 2:
				mode = newMode;
				backend = new XmlPersistence(paramRead, path, 1);
				break;
			case 0:
				mode = newMode;
				backend = new PreferencesStore(getProjectName());
				break;
			case 3:
			{
				mode = newMode;

				String p = ((path == null)	? WDAPIFichier.fRepExe().getString() + paramRead + getProjectName()
																																	+ labels[2] : path.getString());

				backend = new IniPersistence(p);
			}
				break;
			default:
				// Unknown modes throw before anything is assigned, leaving the previous mode and
				// backend in place.
				throw new WDException(WDMSG.getLibelle(labels[0]));
		}
	}

	public static PersistenceBackend getBackend()
	{
		return backend;
	}

	private static String getProjectName()
	{
		// The stored default name is used when no project is current.
		String projectName = labels[3];
		WDProjet projetEnCours = WDAppelContexte.getContexte().getProjetEnCours();
		if (projetEnCours != null)
		{
			projectName = projetEnCours.getNom();
		}
		return projectName;
	}

	public static void flush()
	{
		// Only the XML backends need an explicit write
		if (mode == 1 || mode == 2)
		{
			((XmlPersistence) backend).writeDocument();
		}
	}
	
	private static char[] toXorChars(String s) {
		char c[] = s.toCharArray();
		if (c.length < 2)
			c[0] ^= 114;
		return c;
	}

	// Decodes an obfuscated string with a repeating five-value XOR key
	private static String xorDecode(char[] encodedChars) {
		final int[] magicKeys = new int[] { 0x2a, 0x40, 0x1c, 0x14, 0x72 };
		for (int i = 0, len = encodedChars.length; i < len; i++) {
			encodedChars[i] ^= magicKeys[i % 5];
		}
		return new String(encodedChars).intern();
	}

}

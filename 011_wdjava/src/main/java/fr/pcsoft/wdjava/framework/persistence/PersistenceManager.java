/*
 * Holds the one static persistence back end and its mode number. At class load the strings are
 * decoded and a PreferencesStore named after the current project is set up. initialize can then
 * swap in an XML, INI or preferences back end, getBackend hands out the current one, and flush
 * saves the XML back ends.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class PersistenceManager {
	public static final String rootName;
	private static int mode;
	private static PersistenceBackend backend;

	/**
	 * Codes 1 and 3 use a file path, built from the exe directory, project name and a suffix when
	 * param is null. Code 2 builds the XmlStore from param itself. Any other code throws before
	 * mode or backend change.
	 */
	public static void initialize(int i, final WDObjet param) throws WDException {
		switch (i) {
			case 1:
				mode = i;
				String str = null;
				if (param == null) {
					str = WDAPIFichier.fRepExe().getString() + ""
							+ getProjectName() + PersistenceManager.strings[2];
				} else {
					str = param.getString();
				}
				backend = new XmlStore(str,null,0);
			break;
			case 2:
				mode = i;
				backend = new XmlStore("",param,1);
			break;
			case 3:
				mode = i;
				String str2 = null;
				if (param == null) {
					str2 = WDAPIFichier.fRepExe().getString() + ""
							+ getProjectName() + PersistenceManager.strings[3];
				} else {
					str2 = param.getString();
				}
				backend = new IniFileStorage(str2);
			break;
			case 0:
				mode = i;
				backend = new PreferencesStore(getProjectName());
			break;
			default:
				throw new WDException(WDMSG.getMessage(strings[1]));
		}
	}

	public static PersistenceBackend getBackend() {
		return backend;
	}

	private static String getProjectName() {
		// Falls back to strings[0] when the context has no current project.
		String nomProjet = strings[0];
		WDContexte contexte = WDAppelContexte.getContexte();
		WDProjet projetEnCours = contexte.getProjetEnCours();
		if (projetEnCours != null) {
			nomProjet = projetEnCours.getNom();
		}
		return nomProjet;
	}

	public static void flush() {
		// Only modes 1 and 2 get an explicit save, and the cast relies on initialize having put an
		// XmlStore there for those modes.
		if (mode == 1 || mode == 2) {
			((XmlStore) backend).save();
		}
	}

	private static String[] strings;
	static {
	 rootName = xorDecode(toXorChars(""));
	 strings = new String[] { xorDecode(toXorChars("")),
												 xorDecode(toXorChars("")),
												 xorDecode(toXorChars("")),
												 xorDecode(toXorChars("")) };
		mode = 0;
		backend = new PreferencesStore(PersistenceManager.getProjectName());
	}
	// Single-character strings get an extra XOR before decoding
	private static char[] toXorChars(final String str) {
		char[] result = str.toCharArray();
		// Only a one-character string gets the extra XOR with 0x2A.
		if (result.length < 2 && result.length > 0)
			result[0] = (char) ((char)0x2A ^ result[0]);
		return result;
	}
	// Decodes by XOR with a repeating five-character key
	private static String xorDecode(final char[] x) {
		char[] k = new char[] { 0x2F, 0x6F, 0x49, 0x38, 0x2A };
		for (int i = 0, l = x.length; i < l; i++)
			x[i] = (char) (x[i] ^ k[i % 5]);
		return new String(x).intern();
	}
}

/*
 * Stores field values and free key/value pairs in the Android SharedPreferences file named after
 * the project's APK name. Each field gets a node name from buildNodeName, which is cached on the
 * field with storage type 0, and every preference key is that node name plus the separator plus a
 * column name. saveValue writes the value together with the field's QUID and checksum. loadValue
 * returns the value only while both stored markers still match the field. Window, layout and
 * state-flag methods do nothing or return null. The by-path methods rely on splitPath to turn an
 * access path into a node and an element name.
 */
package fr.pcsoft.wdjava.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistableField;
import fr.pcsoft.wdjava.ui.UIElement;

import java.util.StringTokenizer;

public class PreferencesStore extends BaseStorage {
	/** This field contains obfuscated strings. */
	private final static String[] keys = new String[] {unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
			unscramble(scramble(""))};

	/**
	 * The argument is not kept; the preferences file is chosen in getPreferences.
	 */
	public PreferencesStore(String pNomMagasin) {
	}

	private final SharedPreferences getPreferences() {
		// Looked up on every call rather than cached, and each caller checks the result for null
		// before reading or editing.
		return AppManager.getInstance().getSharedPreferences(WDProjet.getInstance().getNomAPK());
	}

	@Override
	public String getSeparator() {
		return "";
	}

	@Override
	public void saveValue(PersistableField pChamp, String pNomColonne, String pValeur) {
		String nomNoeud = pChamp.getNomNoeudPersistance();
		// The name is rebuilt when none is cached or when it was cached by another storage type,
		// so a name built by a different store is never reused as a preference key.
		if (nomNoeud.equals("") || pChamp.getTypeSupportPersistance() != getStorageType()) {
			nomNoeud = buildNodeName((UIElement) pChamp);
			pChamp.setNomNoeudPersistance(nomNoeud, getStorageType());
		}
		// After a save, loadValue returns an empty string, whereas it returns null for a key that
		// was never written.
		if (pValeur == null)
			pValeur = "";
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(nomNoeud + getSeparator() + pNomColonne, pValeur);

			// The QUID and checksum go into the same edit as the value, so the single commit
			// stores all three together for loadValue to check.
			editor.putLong(nomNoeud + getSeparator() + keys[1], pChamp.getQUID());
			editor.putString(nomNoeud + getSeparator() + keys[0], pChamp.getChecksum());

			editor.commit();
		}
	}

	@Override
	public void saveDefaultValue(PersistableField pChamp, String pValeur) {
		saveValue(pChamp, keys[2], pValeur);
	}

	@Override
	public String loadValue(PersistableField pChamp, String pColonne) {
		// The node name is always rebuilt here, and buildNodeName also refreshes the cached name
		// on the field.
		String nomNoeud = buildNodeName((UIElement) pChamp);
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			long quid = prefs.getLong(nomNoeud + getSeparator() + keys[1], 0);
			String checksum = prefs.getString(nomNoeud + getSeparator() + keys[0], "");
			// A stored QUID or checksum that differs from the field's current one marks the entry
			// as stale, and null is returned instead of the old value.
			if (quid == pChamp.getQUID() && checksum.equals(pChamp.getChecksum()))
				return prefs.getString(nomNoeud + getSeparator() + pColonne, null);
		}
		return null;
	}

	@Override
	public String loadDefaultValue(PersistableField pChamp) {
		return loadValue(pChamp, keys[2]);
	}

	@Override
	public void saveWindowInfo(String pNomNoeud, String pPosition, String pDimension, String pEtat, String pChecksum) {
	}

	@Override
	public WDEntier4[] loadWindowPosition(WDFenetre pFenetre) {
		return null;
	}

	@Override
	public void saveWindowLayout(String pNomNoeud, String pChecksum,
			String pColonnes, String pOrdre, String pTriColumn,
			String pTriAsc, String pFiltre, String pFiltreColumn,
			boolean pAfficheConteneur) {
	}

	@Override
	public WDEntier4 loadValueNumber(PersistableField pChamp) {
		return null;
	}
	@Override
	public WDEntier4[] loadColumnLayouts(UIElement pChamp) {
		return null;
	}

	@Override
	public void saveValueByPath(String pCheminAcces, String pValeur) {
		// The key is node + separator + element, the same scheme saveValue uses, so either method
		// can address an entry.
		String[] aPath = splitPath(pCheminAcces);
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(aPath[0] + getSeparator() + aPath[1], pValeur);
			editor.commit();
		}
	}

	@Override
	public String loadValueByPath(String pCheminAcces) {
		String[] aPath = splitPath(pCheminAcces);
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			return prefs.getString(aPath[0] + getSeparator() + aPath[1], null);
		}
		return null;
	}

	@Override
	public boolean removeValueByPath(String pCheminAcces) {
		String[] aPath = splitPath(pCheminAcces);
		boolean bCleared = false;
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			String key = aPath[0] + getSeparator() + aPath[1];
			// The editor is committed only when the key existed, and the return value reports
			// whether anything was removed.
			if (prefs.contains(key)) {
				bCleared = true;
				editor.remove(key);
			}
			if (bCleared) {
				editor.commit();
			}
		}
		return bCleared;
	}

	@Override
	public boolean clearAll() {
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			// Removes every key in this preferences file, both field values and by-path values;
			// the result of commit is not checked.
			editor.clear();
			editor.commit();
			return true;
		}
		return false;
	}

	@Override
	public String buildNodeName(UIElement pChamp) {
		// Windows use their own name, columns use buildColumnNodeName, and fields combine the
		// parent window name, the buildParentPath result and the field name; any other element
		// gets an empty name.
		StringBuffer pNoeud = new StringBuffer("");
		if (pChamp.isFenetre())
			pNoeud.append(pChamp.getName());
		else if (pChamp.isColonne())
			pNoeud.append(buildColumnNodeName(pChamp));
		else {
			if (pChamp.isChamp()) {
				pNoeud.append(pChamp.getFenetreMere().getNomFenetre());
				pNoeud.append(buildParentPath("", (PersistableField) pChamp, ""));
				pNoeud.append("").append(pChamp.getName());
			}
		}
		// Lowercasing makes keys case-insensitive, so "MainWin" and "mainwin" map to the same key.
		String result = StringUtils.normalize(pNoeud.toString()).toLowerCase();
		pChamp.setNomNoeudPersistance(result, getStorageType());
		return result;
	}

	@Override
	public String[] splitPath(String pCheminAcces) {
		if (pCheminAcces == null)
			pCheminAcces = "";
		// replaceAll treats keys[3] as a regular expression, not as literal text.
		pCheminAcces = pCheminAcces.replaceAll(keys[3], "");
		StringTokenizer st = new StringTokenizer(pCheminAcces,"");
		StringBuffer noeud = new StringBuffer("");
		String element = "";
		while (st.hasMoreElements()) {
			String chainetmp = st.nextToken();
			// countTokens reaching 0 right after nextToken means this was the last token, which
			// becomes the element; for tokens a, b, c the node is built from a and b and the
			// element is c.
			if (st.countTokens() == 0)
				element = chainetmp;
			else {
				if(!noeud.equals(""))
					noeud.append("");
				noeud.append(chainetmp);
			}
		}
		// Both parts are normalized and lowercased the same way as buildNodeName, so path keys and
		// field keys use the same form.
		return new String[] {StringUtils.normalize(noeud.toString()).toLowerCase(), StringUtils.normalize(element.toString()).toLowerCase()};
	}

	@Override
	public void saveStateFlags(String pXPadre, String pYPadre, boolean pbMax,
			boolean pbSplit, boolean pbTableauxBords, boolean bSauveTout) {
	}
	@Override
	public WDEntier4[] loadStateFlags() {
		return null;
	}

	@Override
	public int getStorageType() {
		// This type is passed to setNomNoeudPersistance so saveValue can tell names cached by this
		// store from names cached by other stores.
		return 0;
	}
	// Decoding of the obfuscated string constants
	private static char[] scramble(String text) {
		// XORs the first char with 0x7e when the input is shorter than two chars; longer input is
		// returned unchanged.
		char[] data = text.toCharArray();
		if (data.length < 2) {
			data[0] ^= 0X7e;
		}
		return data;
	}
	private static String unscramble(char[] data) {
		int length=data.length;
		// Each char is XORed with a value chosen by its position modulo 5, and the result is
		// interned.
		for(int i=0; length > i; ++i) {
			int offset;
			switch(i%5) {
			case 0:
				offset = 0X60;
				break;
			case 1:
				offset = 0X76;
				break;
			case 2:
				offset = 0X65;
				break;
			case 3:
				offset = 0X25;
				break;
			default:
				offset = 0X7e;
				break;
			}
			data[i]^= offset;
		}
		return new String(data).intern();
	}
}

/*
 * Stores UI element values and free key/value strings in the project's SharedPreferences. A field
 * value is written as three flat entries named from the element's node name, the separator and a
 * suffix: the value, the element's QUID and its checksum. loadValue returns the value only when
 * the stored QUID and checksum still match the element. Window geometry, per-field integers and
 * global flags are not kept by this store: those methods do nothing or return null. When WDProjet
 * gives no preferences, reads return null or false and writes are dropped; each write ends with a
 * synchronous commit().
 */
package fr.pcsoft.wdjava.framework.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.util.StringTools;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Iterator;
import java.util.StringTokenizer;

public class SharedPrefsStore extends StorageBase {

	/**
	 * Built once at class load by the two xor helpers below; index 1 names the checksum entry, 2
	 * the value entry, 3 the QUID entry, and every match of index 0 is removed from keys in
	 * splitKey.
	 */
	private static final String[] keySuffixes = new String[] {
			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")) };

	public SharedPrefsStore(String fileName) {
		super();
	}

	@Override
	public int getStorageType() {
		// Type 0 is recorded on each element with its cached node name, so saveValue can tell
		// whether that name was built by this store or by another one.
		return 0;
	}

	@Override
	public String getSeparator() {
		return "";
	}

	@Override
	public String buildNodeName(ElementIhm objet) {
		// A window gives its own name; a column gives its parent's node name, built recursively,
		// followed by its own; a field gives its window name, the path from buildPath and its own
		// name. The result is normalized, lowercased and cached on the element before it is
		// returned.
		StringBuffer result = new StringBuffer("");

		if (objet.isFenetre()) {
			result.append(objet._getNom());
		} else if (objet.isColonne()) {
			result.append(buildNodeName((ElementIhm) (Object) objet.getPere()));
			result.append("").append(objet._getNom());
		} else if (objet.isChamp()) {
			result.append(objet.getFenetreMere()._getNom());
			result.append(buildPath("", (ElementIhm) objet, ""));
			result.append("").append(objet._getNom());
		}

		String label = StringTools.normalize(result.toString()).toLowerCase();
		objet.setNomNoeudPersistance(label, getStorageType());
		return label;
	}

	@Override
	public void saveValue(ElementIhm champ, String valeurChamp) {
		String fullLabel = champ.getNomNoeudPersistance();
		// The cached name is reused unless it is empty or was built by a store of another type.
		if (fullLabel.equals("")
				|| champ.getTypeSupportPersistance() != getStorageType()) {
			fullLabel = buildNodeName(champ);
			champ.setNomNoeudPersistance(fullLabel, getStorageType());
		}
		// A null value is stored as an empty string.
		if (valeurChamp == null) {
			valeurChamp = "";
		}
		SharedPreferences sharedPrefs = WDProjet.getInstance().getPreferences();
		if (sharedPrefs != null) {
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
			sharedPrefsEditor.putString(
					fullLabel + getSeparator() + keySuffixes[2], valeurChamp);
			sharedPrefsEditor.putLong(
					fullLabel + getSeparator() + keySuffixes[3], champ.getQUID());
			sharedPrefsEditor.putString(
					fullLabel + getSeparator() + keySuffixes[1],
					champ.getChecksum());
			// The three entries are committed together in one edit.
			sharedPrefsEditor.commit();
		}
	}

	@Override
	public String loadValue(ElementIhm champ) {
		// Unlike saveValue, the name is always rebuilt here, which also refreshes the element's
		// cached name.
		String fullLabel = buildNodeName(champ);
		SharedPreferences sharedPrefs = WDProjet.getInstance().getPreferences();
		if (sharedPrefs != null) {
			// Missing entries read as QUID 0 and checksum "", so a never-saved element returns a
			// value only if its own QUID is 0 and its checksum is empty; even then the value
			// lookup yields null.
			long uid = sharedPrefs
					.getLong(fullLabel + getSeparator() + keySuffixes[3], 0L);
			String checkSum = sharedPrefs.getString(fullLabel + getSeparator()
					+ keySuffixes[1], "");
			if (uid == champ.getQUID() && checkSum.equals(champ.getChecksum())) {
				return sharedPrefs.getString(fullLabel + getSeparator()
						+ keySuffixes[2], null);
			} else {
				// l'information n'est pas bonne -> rien
				return null;
			}
		}
		return null;
	}

	@Override
	public void saveWindowRecord(String fullLabel, String xVal,
			String yVal, String hVal, String wVal) {
		// aucun enregistrement au niveau des fenêtres
	}

	@Override
	public WDEntier[] loadWindowValues(WDFenetre fen) {
		// aucune persistance pour les fenêtres
		return null;
	}

	@Override
	public void saveWindowFields(String fullLabel, String xVal,
			String yVal, String hVal, String wVal, String colonnesVal,
			String selectionVal, String lignesVal, boolean all) {
		// aucun enregistrement au niveau des champs
	}

	@Override
	public WDEntier loadEntier(ElementIhm champ) {
		// aucune persistance pour les champs
		return null;
	}

	@Override
	public WDEntier[] loadFieldEntiers(ElementIhm objet) {
		// aucune persistance pour les champs
		return null;
	}

	@Override
	public void saveString(String clef, String valeur) {
		// The key becomes one flat entry made of the parent and attribute parts returned by
		// splitKey.
		String[] split = splitKey(clef);
		SharedPreferences sharedPrefs = WDProjet.getInstance().getPreferences();
		if (sharedPrefs != null) {
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
			sharedPrefsEditor.putString(
					split[0] + getSeparator() + split[1], valeur);
			sharedPrefsEditor.commit();
		}

	}

	@Override
	public String loadString(String clef) {
		String[] split = splitKey(clef);
		SharedPreferences sharedPrefs = WDProjet.getInstance().getPreferences();
		if (sharedPrefs != null) {
			return sharedPrefs.getString(
					split[0] + getSeparator() + split[1], null);
		}
		return null;

	}

	@Override
	public boolean removeKey(String clef) {
		String[] split = splitKey(clef);
		SharedPreferences sharedPrefs = WDProjet.getInstance().getPreferences();
		if (sharedPrefs != null) {
			boolean res = false;
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
			String fullKey = split[0] + getSeparator() + split[1];
			// An exact entry is removed on its own; otherwise the key is taken as a node and every
			// entry directly under it is removed.
			if (sharedPrefs.contains(fullKey)) {
				res = true;
				sharedPrefsEditor.remove(fullKey);
			} else {
				// suppression de toutes les clefs du noeud parent
				Iterator<String> itKeys = sharedPrefs.getAll().keySet()
						.iterator();
				while (itKeys.hasNext()) {
					String key = itKeys.next();
					// Keeps only keys that start with the parent and whose last separator sits
					// right at the end of that prefix, so entries of deeper nodes are left alone.
					if (key.startsWith(split[0])
							&& key.lastIndexOf(getSeparator()) == split[0]
									.length()) {
						sharedPrefsEditor.remove(key);
						res = true;
					}
				}
			}
			// Commits only when at least one entry was removed; the return value tells whether any
			// was.
			if (res) {
				sharedPrefsEditor.commit();
			}
			return res;
		}
		return false;
	}

	@Override
	public String[] splitKey(String key) {
		if (key == null) {
			key = "";
		}
		// replaceAll takes its first argument as a regular expression.
		key = key.replaceAll(keySuffixes[0], "");
		StringTokenizer st = new StringTokenizer(key, "");
		StringBuffer parent = new StringBuffer("");
		String attr = "";
		while (st.hasMoreElements()) {
			String elem = st.nextToken();
			// countTokens() is 0 right after the final token has been read, which marks it as the
			// attribute.
			if (st.countTokens() == 0) {
				attr = elem;
			} else {
				if (!parent.equals("")) {
					parent.append("");
				}
				parent.append(elem);
			}
		}
		return new String[] {
				StringTools.normalize(parent.toString()).toLowerCase(),
				StringTools.normalize(attr.toString()).toLowerCase() };
	}

	@Override
	public boolean clearAll() {
		SharedPreferences sharedPrefs = WDProjet.getInstance().getPreferences();
		if (sharedPrefs != null) {
			SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
			// Clears every entry of the project's preferences, not only keys built by this store.
			sharedPrefsEditor.clear();
			sharedPrefsEditor.commit();
			return true;
		}
		return false;
	}

	@Override
	public void saveFlags(String xVal, String yVal, boolean maximize,
			boolean statusBar, boolean menuBar, boolean isColor) {

	}

	@Override
	public WDEntier[] loadFlags() {
		return null;
	}

	/**
	 * Flips the first char with 55 only when the input has exactly one char; any other length is
	 * returned unchanged.
	 */
	private static char[] xorToChars(String value) {
		char[] chars = value.toCharArray();

		if (chars.length > 0 && chars.length < 2)
			chars[0] ^= 55;
		return chars;
	}

	/**
	 * XORs each char with a key chosen by its position modulo 5 and returns the interned string.
	 */
	private static String xorToString(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			switch (i % 5) {
			case 0:
				chars[i] ^= '"';
				break;
			case 1:
				chars[i] ^= '_';
				break;
			case 2:
				chars[i] ^= '5';
				break;
			case 3:
				chars[i] ^= ']';
				break;
			default:
				chars[i] ^= '7';
			}
		}
		return new String(chars).intern();
	}
}

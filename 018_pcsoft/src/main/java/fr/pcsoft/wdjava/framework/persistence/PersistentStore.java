/*
 * Persists user-interface state as key/value entries in one INI file whose path is fixed at
 * construction, reading and writing every entry through IniFile. The state covers field contents,
 * window size, position and state, table column and splitter layout, and a global section for
 * menu, status bar and tab settings. Section names come from buildNodeName, which walks window,
 * column-to-table and field-to-parent paths and caches the result on the object with this store's
 * type. Most records carry a checksum, and loaders that compare it return null on a mismatch. The
 * static PersistenceManager.counter, which saveChamp can raise, decides whether windows and
 * columns get short or full node names.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ini.IniFile;

import java.io.File;

public class PersistentStore extends PersistenceBase {

	/**
	 * Normalized once in the constructor; every read, write and deleteFile targets this path.
	 */
	private String filePath = "";

	protected PersistentStore(String p_chemin) {
		filePath = FileUtil.normalizePath(p_chemin);
	}

	@Override
	public String getPrefix() {
		return "";
	}

	@Override
	public void saveChamp(WDAbstractChamp p_champ, String p_checksum) {
		// Counter is read once here, so the increment below is based on the value from before this
		// save.
		int compteur = PersistenceManager.counter;

		String nomNoeudChamp = p_champ.getNomNoeudPersistance();
		// The cached node name is reused only when it is set and was recorded for this store's
		// type (getType); otherwise it is rebuilt, which also re-caches it.
		if (nomNoeudChamp.equals("") || p_champ.getTypeSupportPersistance() != getType()) {
			nomNoeudChamp = buildNodeName(p_champ);
			p_champ.setNomNoeudPersistance(nomNoeudChamp, getType());
		}

		// Newlines and carriage returns in the value are replaced with entries from the strings
		// table so the value fits on one INI line.
		String data = p_checksum.replaceAll("\n", strings[15]).replaceAll("\r", strings[14]);

		IniFile.writeValue(nomNoeudChamp, new WDChaine(strings[19]), new WDChaine(data), filePath);
		IniFile.writeValue(nomNoeudChamp, new WDChaine(strings[18]), new WDChaine(p_champ.getQUID()+ ""), filePath);
		IniFile.writeValue(nomNoeudChamp, new WDChaine(strings[11]), new WDChaine(p_champ.getChecksum()), filePath);

		// Raising the shared counter changes later buildNodeName calls, which stop returning the
		// short window or column name once it is non-zero.
		if (WDObjet.checkFlag != 0) {
			compteur++;
			PersistenceManager.counter = compteur;
		}
	}

	@Override
	public String loadChamp(WDAbstractChamp p_champ) {
		// Recomputes the node name rather than using the cached one, so the section matches the
		// current hierarchy.
		String nomNoeudChamp = buildNodeName(p_champ);

		String quid = IniFile.readValue(nomNoeudChamp, strings[18], "", filePath);
		String checksum = IniFile.readValue(nomNoeudChamp, strings[11], "", filePath);

		// Stored data is returned only when both the QUID and the checksum match the field's
		// current values; any mismatch or missing entry yields null.
		if (quid.equals(p_champ.getQUID()+ "") && checksum.equals(p_champ.getChecksum())) {
			String data = IniFile.readValue(nomNoeudChamp, strings[19], null, filePath);
			if (data != null) {
				// Table entries are turned back into newline and carriage-return characters before
				// the value is returned.
				return data.replaceAll(strings[16], "\n").replaceAll(strings[17], "\r");
			}
		}
		return null;
	}

	@Override
	public void saveValue(String p_nomNoeud, String p_tailleFenetre, String p_positionFenetre, String p_etatFenetre, String p_checksum) {
		// Writes size, position, state and checksum entries under the given section, using the
		// same keys that loadWindowSize reads.
		IniFile.writeValue(p_nomNoeud, new WDChaine(strings[3]), new WDChaine(p_tailleFenetre), filePath);
		IniFile.writeValue(p_nomNoeud, new WDChaine(strings[3]), new WDChaine(p_tailleFenetre), filePath);
		IniFile.writeValue(p_nomNoeud, new WDChaine(strings[0]), new WDChaine(p_positionFenetre), filePath);
		IniFile.writeValue(p_nomNoeud, new WDChaine(strings[1]), new WDChaine(p_etatFenetre), filePath);
		IniFile.writeValue(p_nomNoeud, new WDChaine(strings[11]), new WDChaine(p_checksum), filePath);
	}

	@Override
	public WDEntier[] loadWindowSize(WDFenetre p_fenetre) {
		String nomNoeudFenetre = buildNodeName(p_fenetre);
		WDEntier[] tabValeur = new WDEntier[5];

		String checksum = IniFile.readValue(nomNoeudFenetre, strings[11], "", filePath);
		// A checksum mismatch discards all stored geometry, and null is returned rather than a
		// partial array.
		if (!checksum.equals(p_fenetre.getChecksum())) {
			return null;
		}

		// Slots 0 and 1 hold the size pair, 2 and 3 the position pair and 4 the state; a slot
		// stays null when its entry is absent or splits into fewer than two parts.
		String s = IniFile.readValue(nomNoeudFenetre, strings[3], null, filePath);
		if (s != null) {
			String[] tabValTaille = s.split("");
			if (tabValTaille.length >= 2) {
				tabValeur[0] = new WDEntier(tabValTaille[0]);
				tabValeur[1] = new WDEntier(tabValTaille[1]);
			}
		}

		s = IniFile.readValue(nomNoeudFenetre, strings[0], null, filePath);
		if (s != null) {
			String[] tabValPos = s.split("");
			if (tabValPos.length >= 2) {
				tabValeur[2] = new WDEntier(tabValPos[0]);
				tabValeur[3] = new WDEntier(tabValPos[1]);
			}
		}

		s = IniFile.readValue(nomNoeudFenetre, strings[1], null, filePath);
		if (s != null) {
			tabValeur[4] = new WDEntier(s);
		}

		return tabValeur;
	}

	@Override
	public void saveSizeInfo(String p_typeFenetre, String p_tailleChamp, String p_colonnes, String p_col_width, String p_col_hidden,
			String p_menuExecBtn, String p_splitterHpos, String p_checksumFen, boolean p_updateChamp) {
		// Without p_updateChamp only the size value and checksum are written, and the layout
		// entries follow only when the shared counter is non-zero; with p_updateChamp those two
		// entries are skipped and only the layout is written.
		if (!p_updateChamp) {
			IniFile.writeValue(p_typeFenetre, new WDChaine(strings[13]), new WDChaine(p_tailleChamp), filePath);
			IniFile.writeValue(p_typeFenetre, new WDChaine(strings[11]), new WDChaine(p_checksumFen), filePath);
			if (PersistenceManager.counter == 0) {
				return;
			}
		}

		IniFile.writeValue(p_typeFenetre, new WDChaine(strings[6]), new WDChaine(p_colonnes), filePath);
		IniFile.writeValue(p_typeFenetre, new WDChaine(strings[7]), new WDChaine(p_col_width), filePath);
		IniFile.writeValue(p_typeFenetre, new WDChaine(strings[8]), new WDChaine(p_col_hidden), filePath);
		IniFile.writeValue(p_typeFenetre, new WDChaine(strings[9]), new WDChaine(p_menuExecBtn), filePath);
		IniFile.writeValue(p_typeFenetre, new WDChaine(strings[10]), new WDChaine(p_splitterHpos), filePath);
	}

	@Override
	public WDEntier loadIntValue(WDAbstractChamp champ) {
		String nomNoeudFenetre = buildNodeName(champ);
		// Same checksum gate as loadWindowSize: a mismatch returns null.
		String checksum = IniFile.readValue(nomNoeudFenetre, strings[11], "", filePath);
		if (!checksum.equals(champ.getChecksum())) {
			return null;
		}

		WDChaine valeur = new WDChaine(IniFile.readValue(nomNoeudFenetre, strings[13], null, filePath));
		if (valeur != null) {
			String s = valeur.getString();
			return new WDEntier(s);
		}
		return null;
	}

	@Override
	public WDEntier[] loadChampLayout(WDObjetAPCodeExtended p_objetAP) {
		// Reads the five layout keys that saveSizeInfo writes, in the same order, without a
		// checksum check; each slot is null when its entry is absent.
		String nomNoeudChamp = buildNodeName(p_objetAP);

		WDEntier[] values = new WDEntier[5];
		String s = IniFile.readValue(nomNoeudChamp, strings[6], null, filePath);
		if (s != null) {
			values[0] = new WDEntier(s);
		}
		s = IniFile.readValue(nomNoeudChamp, strings[7], null, filePath);
		if (s != null) {
			values[1] = new WDEntier(s);
		}
		s = IniFile.readValue(nomNoeudChamp, strings[8], null, filePath);
		if (s != null) {
			values[2] = new WDEntier(s);
		}
		s = IniFile.readValue(nomNoeudChamp, strings[9], null, filePath);
		if (s != null) {
			values[3] = new WDEntier(s);
		}
		s = IniFile.readValue(nomNoeudChamp, strings[10], null, filePath);
		if (s != null) {
			values[4] = new WDEntier(s);
		}
		return values;
	}


	@Override
	public String buildNodeName(WDObjetAPCodeExtended p_obj) {
		// With the counter at 0, windows and columns return right after their own part is built;
		// otherwise they fall through to the later checks.
		int compteur = PersistenceManager.counter;
		StringBuffer sb = new StringBuffer("");
		if (p_obj.isFenetre()) {
			sb.append(p_obj._getNom());
			if (compteur == 0) {
				String nomNoeud = StringUtil.toNodeName(sb.toString());
				p_obj.setNomNoeudPersistance(nomNoeud, getType());
				return nomNoeud;
			}
		}
		if (p_obj.isColonne()) {
			// Recursion builds the owning table's node name first, which also caches a name on the
			// table object.
			sb.append(buildNodeName((WDObjetAPCodeExtended) ((ColonneTable) p_obj).getTable()));
			sb.append("").append(p_obj._getNom());
			if (compteur == 0) {
				String nomNoeud = StringUtil.toNodeName(sb.toString());
				p_obj.setNomNoeudPersistance(nomNoeud, getType());
				return nomNoeud;
			}
		}
		if (p_obj.isChamp()) {
			// Field names combine the mother window's name, the path from buildParentPath and the
			// field's own name.
			sb.append(p_obj.getFenetreMere()._getNom());
			sb.append(buildParentPath("", (ChampBase) p_obj, ""));
			sb.append("").append(p_obj._getNom());
		}

		// Each returned name goes through StringUtil.toNodeName and is cached on the object
		// together with getType().
		String nomNoeud = StringUtil.toNodeName(sb.toString());
		p_obj.setNomNoeudPersistance(nomNoeud, getType());
		return nomNoeud;
	}

	@Override
	public String[] splitKey(String p_clef) {
		if (p_clef == null) {
			p_clef = "";
		}
		// The key is passed to replaceAll, so the table entry is treated as a regular expression;
		// it is removed before splitting.
		p_clef = p_clef.replaceAll(strings[12], "");
		int idx = p_clef.lastIndexOf("");
		// Section is the text before the found index and key is the text after it; a result of -1
		// places the whole key under rootNode.
		if (idx > -1) {
			String key = p_clef.substring(idx + 1, p_clef.length());
			String section = p_clef.substring(0, idx);
			return new String[] { section, key };
		}
		return new String[] { rootNode, p_clef };
	}

	@Override
	public void saveValue(String p_clef, String p_valeur) {
		String[] tabSplitClef = splitKey(p_clef);
		// Uses the same line-break replacement as saveChamp, so loadValue can restore the value
		// with its reverse mapping.
		String nettoyee = p_valeur.replaceAll("\n", strings[15]).replaceAll("\r", strings[14]);
		IniFile.writeValue(tabSplitClef[0], new WDChaine(tabSplitClef[1]), new WDChaine(nettoyee), filePath);
	}

	@Override
	public String loadValue(String p_clef) {
		String[] tabSplitClef = splitKey(p_clef);
		String s = IniFile.readValue(tabSplitClef[0], tabSplitClef[1], null, filePath);
		if (s != null) {
			return s.replaceAll(strings[16], "\n").replaceAll(strings[17], "\r");
		}
		return null;
	}

	@Override
	public boolean hasValue(String p_clef) {
		String[] tabSplitClef = splitKey(p_clef);
		// The result comes from IniFile.writeValue called with NULL values; the second call, on
		// section and key, is made only when the first returns false.
		boolean ret = IniFile.writeValue(tabSplitClef[0] + "" + tabSplitClef[1], WDObjet.NULL, WDObjet.NULL, filePath);
		if (!ret) {
			ret = IniFile.writeValue(tabSplitClef[0], new WDChaine(tabSplitClef[1]), WDObjet.NULL, filePath);
		}
		return ret;
	}

	@Override
	public int getType() {
		return 3;
	}

	/**
	 * Returns false when the file does not exist, and otherwise the result of File.delete.
	 */
	public boolean deleteFile() {
		File file = new File(filePath);
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}

	/**
	 * Fallback section that splitKey uses for keys it cannot split.
	 */
	private static final String rootNode = xorToString(toChars(""));

	/**
	 * Section that holds the application-wide entries written by saveGlobalInfo and read by
	 * loadGlobalInfo.
	 */
	private static final String globalNode = xorToString(toChars(""));

	@Override
	public void saveGlobalInfo(String p_tailleMenu, String p_tailleStatusBar, boolean p_ongletsVisibles, boolean p_compoArbo, boolean p_infoLocale, boolean p_backInfoFuturConnexion) {

		// Menu size, status bar size and tab visibility are written only when
		// p_backInfoFuturConnexion is true; the three flags below are always written.
		if (p_backInfoFuturConnexion) {
			IniFile.writeValue(globalNode, new WDChaine(strings[3]), new WDChaine(p_tailleMenu), filePath);
			IniFile.writeValue(globalNode, new WDChaine(strings[0]), new WDChaine(p_tailleStatusBar), filePath);
			IniFile.writeValue(globalNode, new WDChaine(strings[1]), new WDChaine(p_ongletsVisibles), filePath);
		}

		IniFile.writeValue(globalNode, new WDChaine(strings[5]), new WDChaine(p_compoArbo), filePath);
		IniFile.writeValue(globalNode, new WDChaine(strings[2]), new WDChaine(p_infoLocale), filePath);
		IniFile.writeValue(globalNode, new WDChaine(strings[4]), new WDChaine(p_backInfoFuturConnexion), filePath);
	}

	@Override
	public WDEntier[] loadGlobalInfo() {
		// Slots 0 to 1 hold the menu size pair, 2 to 3 the status bar pair, then tabs, tree
		// composition, locale and the last flag in slots 4 to 7; absent entries leave null.
		WDEntier[] tabValeur = new WDEntier[8];

		String s = IniFile.readValue(globalNode, strings[3], null, filePath);
		if (s != null) {
			String[] tabMenuSize = s.split("");
			if (tabMenuSize.length >= 2) {
				tabValeur[0] = new WDEntier(tabMenuSize[0]);
				tabValeur[1] = new WDEntier(tabMenuSize[1]);
			}
		}

		s = IniFile.readValue(globalNode, strings[0], null, filePath);
		if (s != null) {
			String[] tabStBSize = s.split("");
			if (tabStBSize.length >= 2) {
				tabValeur[2] = new WDEntier(tabStBSize[0]);
				tabValeur[3] = new WDEntier(tabStBSize[1]);
			}
		}

		s = IniFile.readValue(globalNode, strings[1], null, filePath);
		if (s != null) {
			tabValeur[4] = new WDEntier(s);
		}

		s = IniFile.readValue(globalNode, strings[5], null, filePath);
		if (s != null) {
			tabValeur[5] = new WDEntier(s);
		}

		s = IniFile.readValue(globalNode, strings[2], null, filePath);
		if (s != null) {
			tabValeur[6] = new WDEntier(s);
		}

		s = IniFile.readValue(globalNode, strings[4], null, filePath);
		if (s != null) {
			tabValeur[7] = new WDEntier(s);
		}
		return tabValeur;
	}

	/**
	 * Key names and replacement patterns, all indexed by position: 0, 1 and 3 are geometry keys, 6
	 * to 10 layout keys, 11 the checksum, 13 the size value, 18 the QUID and 19 the field data.
	 */
	private static String[] strings = new String[20];
	static {
		String s = "";
		int i = 0;
		// Each i++ line fills the next slot, so the order of these lines fixes what every index
		// used above refers to.
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
		strings[i++] = xorToString(toChars(s));
	}

	// Single-character strings get an extra XOR on their only character
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			// For a one-character input, combined with the key 88 that xorToString applies at
			// index 0, this gives a net XOR of 91 ^ 88 = 3.
			chars[0] ^= 91;
		}
		return chars;
	}

	// Decodes the characters with a repeating five-value XOR key
	private static String xorToString(char[] chars) {
		// The array is changed in place; the key depends on index mod 5, so index 7 gives 7 % 5 =
		// 2 and uses 114.
		for (int i = 0, len2 = chars.length; i < len2; i++) {
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 88 : i % 5 == 1 ? 102 : i % 5 == 2 ? 114 : i % 5 == 3 ? 87 : 91));
		}
		// Interning lets equal decoded strings share a single instance.
		return new String(chars).intern();
	}

}

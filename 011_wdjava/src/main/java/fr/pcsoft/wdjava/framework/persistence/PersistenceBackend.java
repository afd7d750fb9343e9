/*
 * Base class for back ends that store window and table layout, with subclasses doing the actual
 * reads and writes through the abstract methods. saveWindow and saveTable first pick a node name:
 * they reuse the one cached on the element unless it is empty or was recorded for another storage
 * type, else they build one with nodeKey and cache it with getStorageType. They then turn sizes,
 * positions, indices and flags into strings and pass them to writeWindow or writeColumn. The key
 * constants are decoded once at class load by toXorChars and xorDecode.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.JFrame;

public abstract class PersistenceBackend {
	public static boolean enabled;
	protected static final String emptyValue = "";
	protected static final String keyDimension = xorDecode(toXorChars(""));
	protected static final String emptyPrefix = "";
	protected static final String keyPosition = xorDecode(toXorChars(""));
	protected static final String emptySuffix = "";
	protected static final String keyState = xorDecode(toXorChars(""));
	protected static final String keyChecksum = xorDecode(toXorChars(""));
	protected static final String keyColumn = xorDecode(toXorChars(""));
	protected static final String keyVisible = xorDecode(toXorChars(""));
	protected static final String keyWidth = xorDecode(toXorChars(""));
	protected static final String keyTitle = xorDecode(toXorChars(""));
	protected static final String keyHeightPart = xorDecode(toXorChars(""));
	protected static final String keyRoot = xorDecode(toXorChars(""));
	protected static final String keyNode = xorDecode(toXorChars(""));
	protected static final String keyIndex = xorDecode(toXorChars(""));
	protected static final String keyLabel = xorDecode(toXorChars(""));
	protected static final String keyMaximized = xorDecode(toXorChars(""));
	protected static final String keyDefault = xorDecode(toXorChars(""));
	/**
	 * Goes between the table's node name and each lowercased column name to build one key per
	 * column in saveTable.
	 */
	protected String keySuffix = emptyValue;
	public abstract void storeKey(ChampAbstrait wdChamp, String str);
	public abstract String keyFor(ChampAbstrait wdChamp);
	public void saveWindow(final WDFenetre wdFenetre) {
		String nodeName = wdFenetre.getNomNoeudPersistance();
		// A name is recomputed when the storage type changes, so a name made for one back end is
		// never reused by another.
		if (nodeName.equals(emptyValue)
				|| wdFenetre.getTypeSupportPersistance() != getStorageType()) {
			nodeName = nodeKey((ElementIhm) wdFenetre);
			wdFenetre.setNomNoeudPersistance(nodeName, getStorageType());
		}
		// The non-maximized geometry is stored, so a window saved while maximized keeps its
		// restored size and place.
		Dimension d = wdFenetre.getDimensionNonMaximisee();
		String dim = d.width + emptyPrefix + d.height;
		String pos = emptySuffix;
		Point p = wdFenetre.getPositionNonMaximisee();
		// Relative windows store an offset from the parent: p=(300,200) with the parent at
		// (100,50) gives 200 and 150.
		if (wdFenetre.estRelatifMere() && wdFenetre.getFenetreMere() != null) {
			Window windMere = wdFenetre.getFenetreMere().getFenetre();
			pos = p.x - windMere.getX() + emptyPrefix + (p.y - windMere.getY());
		} else {
			pos = p.x + emptyPrefix + p.y;
		}
		// The maximized flag is true only when the extended state equals MAXIMIZED_BOTH, and the
		// cast needs getFenetre to return a JFrame, else a ClassCastException is thrown.
		writeWindow(nodeName, dim, pos,
					new WDBooleen(
							((JFrame) wdFenetre.getFenetre()).getExtendedState() == java.awt.Frame.MAXIMIZED_BOTH)
							.getString(), wdFenetre.getChecksum());
	}
	public abstract int getStorageType();
	protected abstract void writeWindow(String nodeName, String sDimension,
										String sPosition, String maximized,
										String checksum);
	public abstract WDEntier[] readWindow(final WDFenetre wdFenetre);
	public void saveTable(final WDTable wdTable, final boolean saveWidth) {
		String nodeName = wdTable.getNomNoeudPersistance();
		if (nodeName.equals(emptyValue)
				|| wdTable.getTypeSupportPersistance() != getStorageType()) {
			nodeName = nodeKey((ElementIhm) wdTable);
			wdTable.setNomNoeudPersistance(nodeName, getStorageType());
		}
		// First a table-level record holding the initial width and checksum, with the column
		// fields left empty and writeWidth false.
		writeColumn(nodeName, wdTable.getLargeurInitiale().getString(),
					emptyValue, emptyValue, emptyValue, emptyValue, emptyValue,
					wdTable.getChecksum(), false);
		Iterator cols = wdTable.getColonneTable();
		TableColumnField col;
		while (cols.hasNext()) {
			col = (TableColumnField) cols.next();
			// Concatenating with emptyValue turns the int indices into strings.
			final String idx = emptyValue + col.getIndiceCreation();
			final String cur = emptyValue + col.getIndiceCourant();
			final String ori = col.getLargeurInitiale().getString();
			// With saveWidth true the initial width is stored in the width slot in place of the
			// current width.
			final String wid = (saveWidth ? col.getLargeurInitiale()
										  : col.getLargeur()).getString();
			final String vis = col.getVisible().getString();
			// Every column gets its own record with writeWidth true, so the order of the table
			// record and the column records follows the iterator.
			writeColumn(nodeName + keySuffix + col.getNom().getString().toLowerCase(),
						emptyValue, idx, cur, ori, wid, vis, emptyValue, true);
		}
	}
	public abstract void writeColumn(String sChampName, String sChampTitre,
									 String sIndiceCreation,
									 String sIndiceCourant,
									 String sLargeurInitiale, String sWidth,
									 String sVisible, String sLabel,
									 boolean writeWidth);
	public abstract WDEntier readTable(final WDTable wdTable);
	public abstract WDEntier[] readColumn(TableColumnField columnOptions);
	public abstract void writeFlags(String nodeName, String keyName, boolean firstFlag,
									boolean secondFlag, boolean thirdFlag, boolean fourthFlag);
	public abstract WDEntier[] readTableLayout();
	public abstract void writeValue(final String keyName, final String value);
	public abstract String readValue(final String keyName);
	public abstract boolean hasValue(final String keyName);
	public abstract boolean isAvailable();
	protected abstract String nodeKey(ElementIhm comp);
	protected abstract String[] splitKey(String key);
	// Prefixes the key with the names of all enclosing super controls
	protected static String withSuperChampKey(String key, ChampAbstrait element,
											  String nodeName) {
		// Each level of recursion puts nodeName and the parent's name in front, so the outermost
		// control ends up first: key K in S1 inside S2 gives nodeName+S2+nodeName+S1+K.
		WDSuperChamp superChamp = element.getSuperChamp();
		if (superChamp != null)
			key = withSuperChampKey(nodeName + superChamp.getNom() + key, superChamp,
						  nodeName);
		return key;
	}
	// Single-character strings get an extra XOR before decoding
	private static char[] toXorChars(final String str) {
		char[] result = str.toCharArray();
		// True only for a string of exactly one character, and an empty string passes through
		// unchanged.
		if (result.length < 2 && result.length > 0)
			result[0] = (char) ((char)0x22 ^ result[0]);
		return result;
	}
	// Decodes by XOR with a repeating five-character key
	private static String xorDecode(final char[] x) {
		// The array passed in is changed in place, and character i uses k[i % 5], so the sixth
		// character reuses the first key char.
		char[] k = new char[] { 0x1B, 0x1A, 0x70, 0x42, 0x22 };
		for (int i = 0, l = x.length; i < l; i++)
			x[i] = (char) (x[i] ^ k[i % 5]);
		return new String(x).intern();
	}
}

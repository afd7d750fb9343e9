/*
 * Shared base for remembering the layout of windows and table columns. saveWindow turns a window's
 * non-maximized size, position and maximized flag into strings and hands them to the subclass's
 * writeWindow. saveTable does the same for a table's order, width and visibility of each column
 * through writeColumn. Each object caches a persistence node name, which is rebuilt with
 * buildNodeName when it is empty or was built for a different storage type than getTypeSupport
 * reports. Subclasses supply the actual storage through the abstract read, write and naming
 * methods.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDField;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.JFrame;

public abstract class PersistenceBackend
{

	protected static final String	blankA	= "";
	protected static final String	blankB	= "";
	protected static final String	blankC	= "";

	protected static final String	keyD	= xorDecode(toXorChars(""));
	protected static final String	keyE	= xorDecode(toXorChars(""));
	protected static final String	keyF	= xorDecode(toXorChars(""));
	protected static final String	keyG	= xorDecode(toXorChars(""));
	protected static final String	keyH	= xorDecode(toXorChars(""));
	protected static final String	keyI	= xorDecode(toXorChars(""));
	protected static final String	keyJ	= xorDecode(toXorChars(""));
	protected static final String	keyK	= xorDecode(toXorChars(""));
	protected static final String	keyL	= xorDecode(toXorChars(""));
	protected static final String	keyM	= xorDecode(toXorChars(""));
	protected static final String	keyN	= xorDecode(toXorChars(""));
	protected static final String	keyO	= xorDecode(toXorChars(""));
	protected static final String	keyP	= xorDecode(toXorChars(""));
	protected static final String	keyQ	= xorDecode(toXorChars(""));
	protected static final String	keyR	= xorDecode(toXorChars(""));

	/**
	 * Inserted between the table node name and a column's name when column keys are built;
	 * protected so subclasses can set it.
	 */
	protected String				namePrefix		= blankA;

	public static boolean			active;

	/**
	 * Saves the window size, position and maximized state
	 */
	public void saveWindow(WDFenetre window)
	{

		final String format = "";

		// The cached name is stored with the storage type it was built for, so switching to
		// another backend forces a fresh name.
		String nodeName = window.getNomNoeudPersistance();

		// If need to build the node name
		if (nodeName.equals(blankB) || (window.getTypeSupportPersistance() != getTypeSupport()))
		{
			nodeName = buildNodeName((WDObjetAPCodeExtended) window);
			window.setNomNoeudPersistance(nodeName, getTypeSupport());
		}

		// Non-maximized dimensions are used, so a window saved while maximized still restores to
		// its normal size; the maximized state is kept separately below.
		Dimension dim = window.getDimensionNonMaximisee();
		String sz = new StringBuffer().append(dim.width).append(format).append(dim.height).toString();

		String position = blankA;

		Point p = window.getPositionNonMaximisee();

		// A window placed relative to its parent stores its offset from the parent. For example, x
		// 300 with the parent at x 100 is saved as 200. Without a parent, absolute coordinates are
		// stored even for a relative window.
		if (window.estRelatifMere() && (window.getFenetreMere() != null))
		{
			Window parent = (window.getFenetreMere()).getFenetre();
			position = new StringBuffer().append(p.x - parent.getX()).append(format).append(p.y - parent.getY())
																																					.toString();
		}
		else
		{
			position = new StringBuffer().append(p.x).append(format).append(p.y).toString();
		}

		// The cast requires the window to be a JFrame. MAXIMIZED_BOTH demands both directions, so
		// a frame maximized only horizontally is saved as not maximized.
		String maximized = new WDBooleen(((JFrame) window.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH)
																																										.getString();
		writeWindow(nodeName, sz, position, maximized, window.getChecksum());
	}

	/**
	 * Save the table columns settings
	 * @param saveInitialSize stores the initial column widths instead of the current ones
	 */
	public void saveTable(WDTable table, boolean saveInitialSize)
	{
		String curChecksum = blankB;

		String tableName = table.getNomNoeudPersistance();

		// If need to build the node name
		if (tableName.equals(blankC) || (table.getTypeSupportPersistance() != getTypeSupport()))
		{
			tableName = buildNodeName((WDObjetAPCodeExtended) table);
			table.setNomNoeudPersistance(tableName, getTypeSupport());
		}

		curChecksum = table.getChecksum();

		// A header entry goes first under the table node, carrying the table's initial width and
		// checksum with empty column fields. It passes incCount false, whereas every column entry
		// below passes true.
		writeColumn(tableName,
								table.getLargeurInitiale().getString(),
								blankA,
								blankB,
								blankC,
								blankC,
								blankC,
								curChecksum,
								false);
		Iterator it = table.getColonneTable();
		ColumnBase cb;
		String sName, initId, curId, colLoid, columnWidth, colVisible;
		while (it.hasNext())
		{
			cb = (ColumnBase) it.next();
			// Names are lower-cased, so columns whose names differ only in case produce the same
			// key.
			sName = cb.getNom().getString().toLowerCase();
			// Both the creation index and the current index are written as decimal strings,
			// recording the column's original slot next to its present one.
			initId = new StringBuffer().append(blankB).append(cb.getIndiceCreation()).toString();
			curId = new StringBuffer().append(blankB).append(cb.getIndiceCourant()).toString();
			// colLoid always holds the initial width; only columnWidth depends on saveInitialSize.
			colLoid = cb.getLargeurInitiale().getString();
			columnWidth = blankA;
			if (saveInitialSize)
			{
				columnWidth = cb.getLargeurInitiale().getString();
			}
			else
			{
				columnWidth = cb.getLargeur().getString();
			}
			colVisible = cb.getVisible().getString();
			// The key is the table node name, then namePrefix, then the lower-cased column name; a
			// column named "Price" contributes "price".
			writeColumn(new StringBuffer().append(tableName).append(namePrefix).append(sName).toString(),
									blankA,
									initId,
									curId,
									colLoid,
									columnWidth,
									colVisible,
									blankB,
									true);
		}
	}


	/**
	 * Strings of two or more characters come back as their plain char array; a one-character
	 * string has that character XORed with a fixed value first.
	 */
	private static char[] toXorChars(String s) {
		char c[] = s.toCharArray();
		if (c.length < 2)
			c[0] ^= 58;
		return c;
	}

	// Decodes an obfuscated string with a repeating five-value XOR key
	private static String xorDecode(char[] encodedChars) {
		final int[] magicKeys = new int[] { 0x1, 0x4c, 0x5, 0x29, 0x3a };
		for (int i = 0, len = encodedChars.length; i < len; i++) {
			encodedChars[i] ^= magicKeys[i % 5];
		}
		// Interning makes equal decoded strings share one instance.
		return new String(encodedChars).intern();
	}

	/**
	 * Compared with the type recorded on each window or table to decide whether its cached node
	 * name can be reused.
	 */
	public abstract int getTypeSupport();

	// Prefixes the key with the names of all enclosing super fields
	protected static String prefixWithSuperChamp(String subKey, WDField superChamp, String prefix)
	{
		// Each call climbs one enclosing super field. For a field inside A, which sits inside B,
		// key k becomes prefix+A+k and then prefix+B+prefix+A+k. A field with no super field
		// returns subKey unchanged.
		WDSuperChamp superChamp2 = superChamp.getSuperChamp();
		if (superChamp2 != null)
		{
			return prefixWithSuperChamp(
				new StringBuffer().append(prefix).append(superChamp2.getNom()).append(subKey).toString(),
				superChamp2,
				prefix);
		}
		return subKey;
	}

	/* ! Abstract methods */
	protected abstract String buildNodeName(WDObjetAPCodeExtended window);

	/**
	 * Receives the strings already built by saveWindow.
	 */
	protected abstract void writeWindow(String nodeName, String sz, String position, String maximized, String checksum);

	protected abstract String[] splitKey(String propertyName);

	public abstract void writeValue(String propertyName, String value);

	public abstract String readValue(String propertyName);

	public abstract boolean hasValue(String propertyName);

	public abstract boolean isAvailable();

	public abstract WDEntier[] readWindow(WDFenetre window);

	/**
	 * Called once for a table's header entry and once for each of its columns.
	 */
	public abstract void writeColumn(String nodeName,
																	String loid,
																	String initId,
																	String curId,
																	String colLoid,
																	String columnWidth,
																	String colVisible,
																	String checksum,
																	boolean incCount);

	public abstract WDEntier readTable(WDTable table);

	public abstract WDEntier[] readColumns(ColumnBase cb);

	public abstract void storeNodeName(WDField field, String nodeName);

	public abstract String getNodeName(WDField field);

	public abstract void writeFlags(String nodeName, String loid, boolean b1, boolean b2, boolean b3, boolean flush);

	public abstract WDEntier[] readAll();
}

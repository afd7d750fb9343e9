/*
 * Wraps one row of a WDTable. Reading or writing the row's value goes through the ListRow held for
 * it: the row is rebuilt from a string by the table's construitLigne, and the underlying table is
 * then repainted. Row heights are read and set on the underlying table at the row index shifted by
 * the table's first index. Calling get with a column yields a RowModelCell bound to this row and
 * its ListRow, after a call to editerCellule(-1, -1). A column out of range raises a runtime error
 * built from the message labels.
 */
package fr.pcsoft.wdjava.framework.ihm.tablecell;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class TableCellValue extends TableRow
{
	/**
	 * Row content behind this object. When it is null, setValeur only repaints and getValeur
	 * returns an empty WDChaine.
	 */
	private ListRow ligneTable = null;

	public TableCellValue(WDTable table, int iRow, ListRow ligneTable_p)
	{
		super(table, iRow);
		ligneTable = ligneTable_p;
	}

	public void setValeur(WDObjet p_Objet)
	{
		// A null value is written as an empty string rather than being skipped.
		String s = "";
		if(p_Objet!=null)
			s = p_Objet.getString();
		if(ligneTable!=null)
			ligneTable.setContent(table.construitLigne(s));
		table.getTable().repaint();
	}

	public WDObjet getValeur()
	{
		if(ligneTable!=null)
			return new WDChaine(ligneTable.getContent());
		return new WDChaine();
	}

	public void setHauteur(int p_iHauteur)
	{
		// Converts the runtime row index to a view row by subtracting the table's first index, so
		// rowIndex 12 with first index 10 gives row 2. Only rows strictly above 0 and below
		// getRowCount are resized, and the height is clamped to at least 1 pixel.
		int iRow = rowIndex - table.getFirstIndex();
		if(iRow>0 && iRow<table.getRowCount())
			table.getTable().setRowHeight(iRow, Math.max(1, p_iHauteur));
	}

	public WDEntier getHauteur()
	{
		// Uses the same index shift and range as setHauteur. Outside that range the table's
		// default row height is returned.
		int iRow = rowIndex - table.getFirstIndex();
		if(iRow>0 && iRow<table.getRowCount())
			return new WDEntier(table.getTable().getRowHeight(iRow));
		return new WDEntier(table.getTable().getRowHeight());
	}

	public WDObjet getRowValue()
	{
		// Only indexed rows carry a separate row value; any other row yields an empty WDChaine.
		if(ligneTable!=null && ligneTable.isIndexed())
			return ((IndexedListRow)ligneTable).getRowValue();
		return new WDChaine();
	}

	public WDObjet get(int pi_Col)
	{
		WDObjet result = null;
		// Columns are 1-based: valid values run from 1 to getColumnCount inclusive.
		if (pi_Col >= 1 && pi_Col <= table.getTable().getColumnCount())
		{
			table.editerCellule(-1, -1);
			result = new RowModelCell(table, rowIndex, pi_Col, ligneTable);
		}
		else
		{
			// The message combines the table name, the 1-based row number, the requested column
			// and the column count.
			WDAPIJava.throwError(WDMSG.getMessageWithOneArg(labels[0], table.getNom().getString())+""+String.valueOf(rowIndex + 1)+labels[2]+WDMSG.getMessageWithFourArgs(labels[1], String.valueOf(pi_Col), getNom().getString(), "", String.valueOf(table.getTable().getColumnCount()))); //$NON-NLS-1$
		}
		return result;
	}

	public ListRow _getLigneTable()
	{
		return ligneTable;
	}

	/**
	 * Five-entry key that decodeString applies by character position, cycling every five
	 * characters.
	 */
	static final private int [] decodePass = {93, 91, 108, 25, 63};

	/**
	 * Message labels that get uses to build its out-of-range error; they are built once, when the
	 * class loads.
	 */
	private final static String labels [] = {
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))
	};

	/* Decodage des chaines */
	static private String decodeString(char[] chars)
	{
		final int nLength = chars.length;
		for (int i = 0; i < nLength; i++)
		{
			// Each character is XORed with the key entry at its position modulo 5.
			chars[i] = (char)(chars[i] ^ decodePass[i % 5]);
		}
		// Interned, so equal labels share one String instance.
		return (new String(chars)).intern();
	}

	static private char[] decodeChars(String chaine)
	{
		final char[] chars = chaine.toCharArray();
		if(chars.length<2)
			chars[0] ^= 63;
		return chars;
	}
}

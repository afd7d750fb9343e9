/*
 * Exposes one cell of a WDTable as a component. Value, colors and font are read and written
 * through the table model. Size, label and title belong to the column's ColumnOptions, found by
 * findColumn through its creation index. Renaming, retyping and taking focus are refused with
 * messages built from messageKeys. The untyped setValue, getValue and getHeight wrappers swallow
 * WDException and fall back to nothing, an empty string or 0.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;
import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.util.Iterator;

public class TableCell extends WDComponentBase implements IWDTableCell{
	/**
	 * Passed unchanged to the model and to the table component; RowBackedTableCell subtracts the
	 * table's first index before asking for a row height.
	 */
	int row;
	int column;
	WDTable table;

	public TableCell(WDTable table, int row, int column)
	{
		this.table = table;
		this.row = row;
		// the column index is given 1-based
		this.column = column - 1;
	}

	/**
	 * The name is built from the column in getNom, so setting it only reports an error from
	 * messageKeys[1] with the keyword at messageKeys[2].
	 */
	public void setNom(String nom) {
		WDAPIJava.reportError(WDMSG.formatMessage(
				messageKeys[1],
				WDMSG.getKeyword(messageKeys[2])
		));
	}

	public WDChaine getNom() {
		// Appends the 1-based row number to the column name, e.g. a column named COL at row 0
		// gives COL1. Without a column the name is empty.
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			return new WDChaine((new StringBuffer()).append(colonneTable.getNom().getString()).append("").append(row + 1).append("").toString());
		else
			return new WDChaine();
	}

	public void setType(int type) {
		// Refused in the same way as setNom, naming the keyword at messageKeys[3].
		WDAPIJava.reportError(WDMSG.formatMessage(
				messageKeys[1],
				WDMSG.getKeyword(messageKeys[3])
		));
	}

	public WDEntier getType()
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			return colonneTable.getType();
		else
			return new WDEntier();
	}

	public void setValeur(WDObjet val) 
	{
		table.getTableModele().setValueAt(val.getString(), row, column);
	}

	public WDObjet getValeur() 
	{
		// A null model value is converted as an empty string, and the column's convertToWDObjet
		// decides the result type. This path needs findColumn to return a column, because it has
		// no null check.
		Object obj = table.getTableModele().getValueAt(row, column);
		if(obj == null)
			return findColumn().convertToWDObjet("");
		else
			return findColumn().convertToWDObjet(obj.toString());
	}

	public WDObjetBase getValeurAffichee() 
	{
		// The displayed value comes from the column's cell renderer, which must implement
		// CellEditable for this cast.
		return (WDObjetBase)((CellEditable)findColumn().getColonneTable().getCellRenderer()).getDisplayedValue(row, column);
	}

	public String getNomType()
	{
		return WDMSG.getMessage(messageKeys[0]);
	}

	public void setCouleur(int lcouleur)
	{
		table.getTableModele().setForegroundAt(row, column, WDAPIJava.intToColor(lcouleur));
	}

	public void setCouleurFond(int lcouleur)
	{
		table.getTableModele().setBackgroundAt(row, column, WDAPIJava.intToColor(lcouleur));
	}

	public WDEntier getCouleur()
	{
		// A color set on the cell wins; otherwise the table supplies the color for this column and
		// row. getCouleurFond follows the same order.
		java.awt.Color couleur = table.getTableModele().getForegroundAt(row, column);
		if(couleur == null)
			couleur = table.getCouleurRGB(findColumn(), row);
		return new WDEntier(WDAPIJava.colorToInt(couleur));
	}

	public WDEntier getCouleurFond()
	{
		java.awt.Color couleur = table.getTableModele().getBackgroundAt(row, column);
		if(couleur == null)
			couleur = table.getCouleurFondRGB(findColumn(), row);
		return new WDEntier(WDAPIJava.colorToInt(couleur));
	}

	public void setPoliceGras(boolean gras)
	{
		Font f = getCellFont();
		// Rebuilds the style bits from scratch, where 1 is Font.BOLD and 2 is Font.ITALIC, so the
		// current italic state is kept. Example: an italic font made bold gives style 3.
		int style = 0;
		if(gras)
			style |= 1;
		if(f.isItalic())
			style |= 2;
		setCellFont(f.deriveFont(style));
	}

	public WDBooleen getPoliceGras()
	{
		Font f = getCellFont();
		return new WDBooleen(f.isBold());
	}

	public void setPoliceItalique(boolean italique)
	{
		Font f = getCellFont();
		// Mirror of setPoliceGras that keeps the current bold bit.
		int style = 0;
		if(f.isBold())
			style |= 1;
		if(italique)
			style |= 2;
		setCellFont(f.deriveFont(style));
	}

	public WDBooleen getPoliceItalique()
	{
		Font f = getCellFont();
		return new WDBooleen(f.isItalic());
	}

	public void setPoliceTaille(int taille)
	{
		// The requested size goes through WDAPIJava.toFontSize before the font is derived;
		// getPoliceTaille applies fromFontSize to the point size.
		setCellFont(getCellFont().deriveFont((float) WDAPIJava.toFontSize((double) taille)));
	}

	public WDEntier getPoliceTaille()
	{
		Font f = getCellFont();
		return new WDEntier(WDAPIJava.fromFontSize(f.getSize()));
	}

	public void setPoliceNom(String nom)
	{
		Font f = getCellFont();
		// Only the family changes; the current style and size are kept.
		setCellFont(new Font(nom, f.getStyle(), f.getSize()));
	}

	public WDChaine getPoliceNom()
	{
		Font f = getCellFont();
		return new WDChaine(f.getName());
	}

	Font getCellFont()
	{
		// Falls back to the table component's font when the model has none for this cell, so the
		// font setters derive from the font in use.
		Font f = table.getTableModele().getFontAt(row, column);
		if(f == null)
			f = table.getTable().getFont();
		return f;
	}

	void setCellFont(Font f)
	{
		table.getTableModele().setFontAt(row, column, f);
	}

	public void prendreFocus()
	throws WDException
	{
		// Throws unconditionally, with messageKeys[4] formatted with the cell name and the type
		// name.
		throw new WDException(WDMSG.formatMessage(
				messageKeys[4], 
				getNom().getString(), 
				getNomType()
		));
	}

	public void setTaille(int largeur)
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			colonneTable.setTaille(largeur);
	}

	public WDEntier getTaille()
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			return colonneTable.getTaille();
		else
			return new WDEntier(0);
	}

	public WDEntier getHauteur() 
	{
		// Takes the component's height at this row index with no offset.
		return new WDEntier(table.getTable().getRowHeight(row));
	}

	public void setLibelle(String libelle)
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			colonneTable.setLibelle(libelle);
	}

	public WDChaine getLibelle()
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			return colonneTable.getLibelle();
		else
			return new WDChaine();
	}

	public void setLargeur(int lageur)
	{   
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			colonneTable.setLargeur(lageur);
	}

	public WDEntier getLargeur()
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			return colonneTable.getLargeur();
		else
			return new WDEntier();
	}

	public void setTitre(String titre)
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			colonneTable.setTitre(titre);
	}

	public WDChaine getTitre()
	{
		ColumnOptions colonneTable = findColumn();
		if(colonneTable != null)
			return colonneTable.getTitre();
		else
			return new WDChaine();
	}

	// falls back to the last column when no column matches
	ColumnOptions findColumn()
	{
		// Stays null only when the table has no columns, which is the case the null checks in the
		// column accessors cover.
		ColumnOptions colonneTable = null;
		for(Iterator it = table.getColonneTable(); it.hasNext();)
		{
			colonneTable = (ColumnOptions)it.next();
			// Compares the creation index with the 0-based column set in the constructor.
			if(colonneTable.getIndiceCreation() == column)
				return colonneTable;
		}

		return colonneTable;
	}

	public int getHeight() 
	{
		try
		{
			return getHauteur().getInt();
		} catch(WDException e)
		{
			return 0;
		}
	}

	public void setValue(Object value) 
	{
		try
		{
			// Passes the value's text to setValeur, and any WDException is ignored.
			setValeur(value.toString());
		} catch(WDException wde)
		{
		}
	}

	public String getValue() 
	{
		try
		{
			return getValeur().getString();
		} catch(WDException e)
		{
			return "";
		}
	}

	static
	{
		// Built once when the class loads. Index 0 is the type name for getNomType, 1 the refusal
		// message, 2 and 3 its keywords for name and type, and 4 the focus message.
		messageKeys = (new String[] {
				decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))
		});
	}

	private static String messageKeys[];

	private static char[] decodeChars(String a)
	{
		char chars[] = a.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x67;
		return chars;
	}

	// XOR each character with a 5-value rotating key
	private static String decodeString(char a[])
	{
		for(int i = 0; i < a.length; i++)
			a[i] ^= i % 5 == 0 ? 12 : (i % 5 == 1 ? 79 : (i % 5 == 2 ? 23 : (i % 5 == 3 ? 49 : 103)));

		// Interning makes equal keys share one String instance.
		return (new String(a)).intern();
	}
}

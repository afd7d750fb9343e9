/*
 * A table cell whose value, colors and font live on a TableRow it holds directly, rather than
 * going through the table model. Setters update the row's value or per-cell style and then repaint
 * the table. Getters convert the stored text through the matching column's convertToWDObjet.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetBase;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Font;

public class RowBackedTableCell extends TableCell
{

	private TableRow rowData;

	public RowBackedTableCell(WDTable table, int row, int column, TableRow rowData)
	{
		super(table, row, column);
		this.rowData = null;
		this.rowData = rowData;
	}

	/**
	 * TableRow.setValue also clears the row's virtual flag, so writing into a virtual line turns
	 * it into a real one.
	 */
	public void setValeur(WDObjet val)
	{
		rowData.setValue(column, val.getString());
		table.getTable().repaint();
	}

	public WDObjet getValeur()
	{
		// A virtual line yields null here, which is then converted as an empty string.
		String obj = rowData.getValue(column);
		if(obj == null)
			return findColumn().convertToWDObjet("");
		else
			return findColumn().convertToWDObjet(obj.toString());
	}

	public WDObjetBase getValeurAffichee()
	{
		return new WDChaine(getValeur());
	}

	public void setCouleur(int lcouleur)
	{
		// Colors are stored per cell on the row; getCouleur returns the row-level color when this
		// cell has none.
		rowData.setCellForeground(WDAPIJava.intToColor(lcouleur), column);
		table.getTable().repaint();
	}

	public WDEntier getCouleur()
	{
		return new WDEntier(WDAPIJava.colorToInt(rowData.getCellForeground(column)));
	}

	public void setCouleurFond(int lcouleur)
	{
		rowData.setCellBackground(WDAPIJava.intToColor(lcouleur), column);
		table.getTable().repaint();
	}

	public WDEntier getCouleurFond()
	{
		return new WDEntier(WDAPIJava.colorToInt(rowData.getCellBackground(column)));
	}

	/**
	 * Tries the cell font, then the row font, and falls back to the table component's font when
	 * neither is set.
	 */
	Font getCellFont()
	{
		Font f = rowData.getCellFont(column);
		if(f == null)
			f = table.getTable().getFont();
		return f;
	}

	void setCellFont(Font f)
	{
		rowData.setCellFont(f, column);
		table.getTable().repaint();
	}

	public WDEntier getHauteur()
	{
		// the row index is relative to the first displayed row
		int realRow = row - table.getFirstIndex();
		// Example: with first index 10 and row 12, realRow is 2. Outside the displayed rows, the
		// table's default row height is returned.
		if(realRow >= 0 && realRow < table.getRowCount())
			return new WDEntier(table.getTable().getRowHeight(realRow));
		else
			return new WDEntier(table.getTable().getRowHeight());
	}
}

/*
 * Stores the text of one table row as a String array, with optional styles at two levels: a
 * row-wide CellStyle and a per-cell array created on first use. Style lookups prefer the cell
 * entry, then the row entry, and return null when neither sets the property, leaving defaults to
 * callers. A virtual line reads as null in every column until a value is written, which clears the
 * flag. Row-level style setters repaint the table, while per-cell setters leave repainting to the
 * caller.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

public class TableRow
{
	/**
	 * The array constructor and setValues keep the caller's array as given rather than copying it.
	 */
	String values[];
	private CellStyle style;
	private CellStyle cellStyles[];
	/**
	 * Public and also changed through setVirtualLine. While it is true, getValue returns null for
	 * every column.
	 */
	public boolean m_bLigneVirtuelle;
	private final RowTableModel model;

	public TableRow(RowTableModel model, int size)
	{
		this.model = model;
		style = null;
		cellStyles = null;
		m_bLigneVirtuelle = false;
		values = new String[size];
		// A fresh row reads as empty strings rather than null.
		Arrays.fill(values, "");
	}

	public TableRow(RowTableModel model, int size, boolean virtual)
	{
		this.model = model;
		style = null;
		cellStyles = null;
		m_bLigneVirtuelle = false;
		values = new String[size];
		Arrays.fill(values, "");
		m_bLigneVirtuelle = virtual;
	}

	public TableRow(RowTableModel model, String values[])
	{
		this.model = model;
		style = null;
		cellStyles = null;
		m_bLigneVirtuelle = false;
		this.values = values;
	}

	public boolean isWithObject()
	{
		return false;
	}

	public void setValue(int col, String value)
	{
		// Any write clears the virtual flag, even one to an out-of-range column whose value is
		// then ignored.
		m_bLigneVirtuelle = false;
		if(col >= 0 && col < values.length)
			values[col] = value;
	}

	public String getValue(int col)
	{
		// a virtual line has no values yet
		if(m_bLigneVirtuelle)
			return null;
		// Out-of-range columns read as empty text instead of throwing.
		if(col < 0 || col >= values.length)
			return "";
		else
			return values[col];
	}

	public void setValues(String values[])
	{
		this.values = values;
	}

	public String toText()
	{
		StringBuffer text = new StringBuffer("");
		// The column count comes from the table model rather than this array, so values must be at
		// least that long. Cells are joined with tabs, e.g. a, b and c give a, tab, b, tab, c.
		int colNb = RowTableModel.getTable(model).getTableModele().getColumnCount();
		for(int col = 0; col < colNb; col++)
		{
			text.append(values[col]);
			if(col != colNb - 1)
				text.append("\t");
		}

		return text.toString();
	}

	public void setVirtualLine(boolean virtual)
	{
		m_bLigneVirtuelle = virtual;
	}

	public boolean isVirtualLine()
	{
		return m_bLigneVirtuelle;
	}

	public void setForeground(Color color)
	{
		// The row style is created on first use and shared by all three row-level setters.
		if(style == null)
			style = new CellStyle(this);
		style.setForeground(color);
		RowTableModel.getTable(model).getTable().repaint();
	}

	public Color getForeground()
	{
		// Row-level getters read column 0 through the per-cell lookup, so a cell style on column 0
		// is reported as the row's value.
		return getCellForeground(0);
	}

	public void setBackground(Color color)
	{
		if(style == null)
			style = new CellStyle(this);
		style.setBackground(color);
		RowTableModel.getTable(model).getTable().repaint();
	}

	public Color getBackground()
	{
		return getCellBackground(0);
	}

	public void setFont(Font font)
	{
		if(style == null)
			style = new CellStyle(this);
		style.setFont(font);
		RowTableModel.getTable(model).getTable().repaint();
	}

	public Font getFont()
	{
		return getCellFont(0);
	}

	public void setCellForeground(Color color, int col)
	{
		if(cellStyles == null)
		{
			// The array is sized to the values present at first use. col must lie within it,
			// because it is indexed without a check.
			cellStyles = new CellStyle[values.length];
			CellStyle cstyle = new CellStyle(this);
			cstyle.setForeground(color);
			cellStyles[col] = cstyle;
		} else
		{
			// An existing cell style is updated in place, so its other properties stay set.
			CellStyle cstyle = cellStyles[col];
			if(cstyle == null)
				cstyle = new CellStyle(this);
			cstyle.setForeground(color);
			cellStyles[col] = cstyle;
		}
	}

	public Color getCellForeground(int col)
	{
		// the cell's own style wins over the row style
		if(cellStyles != null && cellStyles[col] != null)
		{
			CellStyle cstyle = cellStyles[col];
			if(cstyle.getForeground() != null)
				return cstyle.getForeground();
		}
		// Falls back to the row style; null means neither level sets a color.
		if(style != null && style.getForeground() != null)
			return style.getForeground();
		else
			return null;
	}

	/**
	 * Same lazy two-level scheme as setCellForeground, applied to the background.
	 */
	public void setCellBackground(Color color, int col)
	{
		if(cellStyles == null)
		{
			cellStyles = new CellStyle[values.length];
			CellStyle cstyle = new CellStyle(this);
			cstyle.setBackground(color);
			cellStyles[col] = cstyle;
		} else
		{
			CellStyle cstyle = cellStyles[col];
			if(cstyle == null)
				cstyle = new CellStyle(this);
			cstyle.setBackground(color);
			cellStyles[col] = cstyle;
		}
	}

	public Color getCellBackground(int col)
	{
		if(cellStyles != null && cellStyles[col] != null)
		{
			CellStyle cstyle = cellStyles[col];
			if(cstyle.getBackground() != null)
				return cstyle.getBackground();
		}
		if(style != null && style.getBackground() != null)
			return style.getBackground();
		else
			return null;
	}

	/**
	 * Same lazy two-level scheme as setCellForeground, applied to the font; a null result sends
	 * RowBackedTableCell to the table's font.
	 */
	public void setCellFont(Font font, int col)
	{
		if(cellStyles == null)
		{
			cellStyles = new CellStyle[values.length];
			CellStyle cstyle = new CellStyle(this);
			cstyle.setFont(font);
			cellStyles[col] = cstyle;
		} else
		{
			CellStyle cstyle = cellStyles[col];
			if(cstyle == null)
				cstyle = new CellStyle(this);
			cstyle.setFont(font);
			cellStyles[col] = cstyle;
		}
	}

	public Font getCellFont(int col)
	{
		if(cellStyles != null && cellStyles[col] != null)
		{
			CellStyle cstyle = cellStyles[col];
			if(cstyle.getFont() != null)
				return cstyle.getFont();
		}
		if(style != null && style.getFont() != null)
			return style.getFont();
		else
			return null;
	}
}

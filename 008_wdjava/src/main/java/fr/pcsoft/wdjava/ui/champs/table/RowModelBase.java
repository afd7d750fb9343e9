package fr.pcsoft.wdjava.ui.champs.table;

import javax.swing.table.AbstractTableModel;

/**
 * Modèle des lignes d'une table : chaque ligne (TableRow) porte une valeur par colonne. Les
 * sous-classes rangent les lignes ; une ligne virtuelle vide peut suivre les lignes (saisie en
 * cascade).
 */
public abstract class RowModelBase extends AbstractTableModel
{
	final WDTable table;
	/** Nombre de lignes ajoutées depuis le dernier vidage. */
	protected int compteur;
	private boolean ligneVirtuelle;

	protected RowModelBase(WDTable table)
	{
		this.table = table;
	}

	public void dispose()
	{
	}

	protected abstract void removeRow(int row);

	public abstract void clearRows();

	protected abstract void insertRow(int row, TableRow uneLigne);

	protected abstract void appendRow(TableRow uneLigne);

	protected abstract TableRow getRow(int row, boolean useUserIndex);

	protected abstract void setRow(int row, TableRow uneLigne);

	/** Nombre de lignes de données. */
	public abstract int getRowCount(boolean useUserIndex);

	protected abstract void sortRows(int[] parametresTri);

	/** Nombre de lignes de données (sans la ligne virtuelle). */
	public int getDataRowCount(boolean useUserIndex)
	{
		return getRowCount(useUserIndex);
	}

	@Override
	public int getRowCount()
	{
		// JTable sees the virtual row as one more row; data counts go through
		// getRowCount(boolean).
		return getRowCount(false) + (ligneVirtuelle ? 1 : 0);
	}

	@Override
	public int getColumnCount()
	{
		return table.getNbColonne();
	}

	@Override
	public String getColumnName(int col)
	{
		return table.getColonneA(col, true).getTitre();
	}

	@Override
	public Object getValueAt(int row, int col)
	{
		// The virtual row, past the data rows, reads as empty, and a null value also shows as "".
		if (row >= getRowCount(false))
			return "";
		Object v = getRow(row, false).getValue(col);
		return v == null ? "" : v;
	}

	/** La valeur affichée d'une cellule. */
	public Object getValueAt(int row, int col, boolean selectionnee)
	{
		return getValueAt(row, col);
	}

	public Object getValeurCellule(int row, int col, boolean useUserIndex)
	{
		if (row >= getRowCount(useUserIndex))
			return "";
		Object v = getRow(row, useUserIndex).getValue(col);
		return v == null ? "" : v;
	}

	@Override
	public boolean isCellEditable(int row, int col)
	{
		return table.isColonneSaisissable(col);
	}

	@Override
	public void setValueAt(Object valeur, int row, int col)
	{
		// Writing to the virtual row makes it real. The flag is cleared, then an empty row is
		// appended; when row is the virtual row's index, getRow(row) then finds it.
		if (row >= getRowCount(false))
		{
			ligneVirtuelle = false;
			ajouterLigne(new Object[0]);
		}
		getRow(row, false).setValue(col, valeur);
		fireTableCellUpdated(row, col);
	}

	/** Ajoute une ligne à la fin ; renvoie son indice (0 : la première). */
	public int ajouterLigne(Object[] valeurs)
	{
		TableRow tr = new TableRow(this, getColumnCount());
		// Values beyond the column count are dropped; missing ones are left unset.
		for (int i = 0; i < valeurs.length && i < getColumnCount(); i++)
			tr.setValue(i, valeurs[i]);
		appendRow(tr);
		compteur++;
		// With three rows before the call, the new row is at index 3.
		return getRowCount(false) - 1;
	}

	/** Insère une ligne avant la ligne row. */
	public void insererLigne(int row, Object[] valeurs)
	{
		TableRow tr = new TableRow(this, getColumnCount());
		for (int i = 0; i < valeurs.length && i < getColumnCount(); i++)
			tr.setValue(i, valeurs[i]);
		insertRow(row, tr);
		compteur++;
	}

	public void modifierLigne(int row, Object[] valeurs)
	{
		TableRow tr = getRow(row, false);
		for (int i = 0; i < valeurs.length && i < getColumnCount(); i++)
			tr.setValue(i, valeurs[i]);
		fireTableRowsUpdated(row, row);
	}

	public void supprimerLigne(int row)
	{
		removeRow(row);
	}

	public void trier(int[] parametresTri)
	{
		sortRows(parametresTri);
		fireTableDataChanged();
	}

	/** Compare deux nombres écrits en texte (tri des colonnes numériques). */
	public int compareNumbers(String a, String b)
	{
		try
		{
			// A comma is taken as the decimal point, so "1,5" against "10" compares 1.5 with 10.
			// If either side fails to parse, plain text order is used, where "10" sorts before
			// "9".
			return Double.compare(Double.parseDouble(a.trim().replace(',', '.')), Double.parseDouble(b.trim().replace(',', '.')));
		}
		catch (NumberFormatException e)
		{
			return a.compareTo(b);
		}
	}

	/** Une ligne vide suit les lignes (saisie d'une nouvelle ligne). */
	public void setLigneVirtuelle(boolean b)
	{
		// Only a change fires, so repeating the same setting does not redraw the table.
		if (b != ligneVirtuelle)
		{
			ligneVirtuelle = b;
			fireTableDataChanged();
		}
	}
}

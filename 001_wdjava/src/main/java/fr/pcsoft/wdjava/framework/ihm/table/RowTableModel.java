/*
 * Abstract Swing table model between a WDTable and a row store that subclasses supply through the
 * abstract row hooks. It counts "virtual" rows, empty rows at the end of the store used for
 * cascading entry, so the data-row count is the total minus that count. Public methods wrap the
 * hooks with table notifications, repaint requests and logging of index exceptions. Reading a cell
 * while the table paints can first run the table's row-display code, moving a file-bound table's
 * record position for that call. Sorting removes the virtual rows, sorts the rest, then appends
 * empty rows again and restores their selection.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.convert.DoubleUtil;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileBoundTable;
import fr.pcsoft.wdjava.framework.ihm.style.font.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.timer.DelayTimer;

import java.awt.Color;
import java.awt.Font;

import javax.swing.table.AbstractTableModel;

public abstract class RowTableModel extends AbstractTableModel
{
	/**
	 * Offset of one: the last index is size minus 1, moveRow inserts one past the target, and sort
	 * columns are numbered from 1.
	 */
	private static final int UNIT = 1;

	protected WDTable table;

	/**
	 * Trailing empty rows counted in the total but not in the data rows; raised by appendEmptyRow,
	 * lowered by removeVirtualRows and by subclass clear2.
	 */
	protected int virtualRowCount = 0;

	/**
	 * Static flag checked inside this class's loops, which stop after the current step when it is
	 * set.
	 */
	public static boolean abortLoops = false;

	/**
	 * Texts passed to Journal.logError by the catch blocks below, chosen by index.
	 */
	private static String[] logMessages = {
		unscramble(toXoredChars("")), unscramble(toXoredChars("")),
		unscramble(toXoredChars("")), unscramble(toXoredChars("")),
		unscramble(toXoredChars("")), unscramble(toXoredChars("")),
		unscramble(toXoredChars("")), unscramble(toXoredChars("")),
		unscramble(toXoredChars("")), unscramble(toXoredChars("")),
		unscramble(toXoredChars(""))
	};

	public RowTableModel(WDTable table)
	{
		this.table = table;
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		// Only the single row the table reports as editable can be edited, in any column.
		return (row == table.getIndiceLigneEditable());
	}

	protected abstract void removeRow(int i);

	public abstract void clear2();

	/**
	 * With cascading entry, rows at or past the data count are virtual and are left in place; if a
	 * removal empties the store, an in-memory table is asked to adjust its virtual line. Index
	 * errors are logged, not thrown.
	 */
	public void removeRowChecked(int row)
	{
		try
		{
			boolean saisieEnCascadeAutorisee = table.isSaisieEnCascadeAutorisee();
			if ((saisieEnCascadeAutorisee) && (row >= getDataRowCount(true)))
			{
				return;
			}
			removeRow(row);
			if ((saisieEnCascadeAutorisee) && (getTotalRowCount(true) == 0))
			{
				if (table.isMemoire())
				{
					table.ajusterLigneVirtuelle();
				}
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[8], e);
		}
		catch (IndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[8], e);
		}
	}

	/**
	 * Removes from the end, one row per virtual row, so virtual rows must be the last ones: with
	 * 10 rows and 2 virtual it removes indices 9 then 8 and returns 2.
	 */
	public int removeVirtualRows()
	{
		int retour = 0;
		int taille = getTotalRowCount(true);
		while (virtualRowCount > 0)
		{
			removeRow(taille - UNIT);
			taille--;
			retour++;
			virtualRowCount--;
			if (abortLoops)
			{
				break;
			}
		}
		return retour;
	}

	protected abstract void insertRow(int row, TableRow rowModel);

	/**
	 * Wraps the values in a TableRow bound to this model before inserting.
	 */
	public void insertValues(int row, Object[] values)
	{
		insertRowAndNotify(row, new TableRow(this, values));
	}

	/**
	 * The table is told of the new row only after the store accepted it; an index error skips that
	 * notice and is logged.
	 */
	public void insertRowAndNotify(int row, TableRow rowModel)
	{
		try
		{
			insertRow(row, rowModel);
			table._notifLigneAjoutee();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[4], e);
		}
	}

	protected abstract void appendRow(TableRow row);

	public void appendValues(Object[] values)
	{
		appendRowAndNotify(new TableRow(this, values));
	}

	public void appendRowAndNotify(TableRow row)
	{
		try
		{
			appendRow(row);
			table._notifLigneAjoutee();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[4], e);
		}
	}

	public void moveRow(int oldRow, int newRow)
	{
		TableRow ligneASwapper = getRow(oldRow, true);
		if (oldRow < newRow)
		{
			// Moving down inserts one past the target before removing, so the removal shifts the
			// row onto newRow: for A B C D E moving 1 to 3, inserting at 4 gives A B C D B E,
			// removing 1 gives A C D B E.
			insertRow(newRow + UNIT, ligneASwapper);
			removeRow(oldRow);
			if (abortLoops)
			{
				removeRow(oldRow);
				insertRow(newRow, ligneASwapper);
			}
		}
		else
		{
			// Moving up, removal first leaves indices below oldRow unchanged, so inserting at
			// newRow lands directly.
			removeRow(oldRow);
			insertRow(newRow, ligneASwapper);
		}
	}

	/**
	 * Exchanges the two rows through setRow, which fires nothing, then reports each row as updated
	 * using model indices.
	 */
	public void swapRows(int row1, int row2)
	{
		TableRow ligneASwapper = getRow(row1, true);
		setRow(row1, getRow(row2, true));
		setRow(row2, ligneASwapper);
		fireTableRowsUpdated(row1, row1);
		fireTableRowsUpdated(row2, row2);
	}

	protected abstract TableRow getRow(int index, boolean premier);

	public TableRow getRowOrEmpty(int row)
	{
		if ((row >= 0) && (row < getTotalRowCount(true)))
		{
			return getRow(row, true);
		}
		// Out-of-range rows yield a new blank row that is not stored.
		return new TableRow(this, getColumnCount());
	}

	protected abstract void setRow(int index, TableRow row);

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		// Swing edits go through the notifying path with the flag false.
		setCellValueAndNotify(aValue, rowIndex, columnIndex, false);
	}

	public void setCellValue(Object value, int row, int column, boolean premier)
	{
		TableRow rowModel = getRow(row, premier);
		// When the store has no row object there, a blank one is created, filled and stored.
		if (rowModel == null)
		{
			rowModel = new TableRow(this, getColumnCount());
			rowModel.setValue(column, value);
			setRow(row, rowModel);
			if (!abortLoops)
			{
				return;
			}
		}
		rowModel.setValue(column, value);
	}

	public void setCellValueAndNotify(Object value, int row, int column, boolean premier)
	{
		// Ignored entirely while the store is empty.
		if (getTotalRowCount(true) == 0)
		{
			return;
		}
		setCellValue(value, row, column, premier);
		// A non-empty value written into a virtual row during cascading entry makes the table
		// append another empty virtual row.
		if ((table.isSaisieEnCascadeAutorisee()) && (row >= getDataRowCount(premier)))
		{
			if (value != null)
			{
				AbstractTableColumn col = table.getColonneA(column, true);
				if ((col != null) && (!col.isValeurVide(value.toString())))
				{
					table.ajouterLigneVirtuelleVide();
				}
			}
		}
		table._notifCelluleModifiee(row, column);

		// The event uses the view index because the view order can differ from the model; a
		// negative index gets no event.
		int indiceVue = table.convertirIndiceModeleVersVue(row);
		if (indiceVue >= 0)
		{
			fireTableCellUpdated(indiceVue, column);
		}
	}

	public Object getCellValue(final int row, int column, boolean premier)
	{
		// An empty string is returned for out-of-range rows and missing row objects.
		Object retour = "";
		if ((row >= 0) && (row < getTotalRowCount(premier)))
		{
			final TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				// The display code runs only while the table paints, only for data rows, and once
				// per row: the flag is set before the call, so a nested read of the same row
				// inside that code does not run it again.
				if ((table.isPCodeAffichageLigne())
						&& (table.isDessinTableEnCours())
						&& (!TableRow.isDisplayCodeCalled(rowModel))
						&& (row < getDataRowCount(premier)))
				{
					TableRow.setDisplayCodeCalled(rowModel, true);
					table.setLignePaintEnCours(row);
					try
					{
						// The timer flag is restored in finally even if the display code throws.
						DelayTimer.ms_bTemporisationActive = false;
						int posSaved = -1;
						if (rowModel instanceof FileTableRow)
						{
							// Only rows holding a record number of zero or more move the file
							// source there, so rows created with -1 by appendEmptyRow skip this.
							int nbEnreg = ((FileTableRow) rowModel).getRecordNumber();
							if (nbEnreg >= 0)
							{
								// Positionnement sur l'enregistrement de la ligne le temps du code d'affichage
								posSaved =
									((FileBoundTable) table).getScrollerFichier()
										.getSource()
										.getPosition(
											((FileBoundTable) table).getScrollerFichier()
												.getCurrentIndex());
								((FileBoundTable) table).getScrollerFichier()
									.getSource()
									.goTo(nbEnreg, 2);
							}
						}
						table.appelPCode(21);
						if (posSaved >= 0)
						{
							((FileBoundTable) table).getScrollerFichier()
								.getSource()
								.goTo(posSaved, 0);
						}
					}
					finally
					{
						DelayTimer.ms_bTemporisationActive = true;
					}
				}
				retour = rowModel.getValue(column);
			}
		}

		return retour;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return getCellValue(rowIndex, columnIndex, false);
	}

	public void appendEmptyRow()
	{
		if (virtualRowCount >= 1)
		{
			if (virtualRowCount > 0)
			{
				virtualRowCount--;
			}
		}
		// A table reporting no columns still gets 20 cells per empty row.
		int nbColumns = getColumnCount();
		if (nbColumns == 0)
		{
			nbColumns = 20;
		}
		TableRow ligneVide = null;
		// In-memory tables get plain rows; other tables get file rows with record -1.
		if (table.isMemoire())
		{
			ligneVide = new TableRow(this, nbColumns);
		}
		else
		{
			ligneVide = new FileTableRow(this, nbColumns, -1);
		}
		appendRow(ligneVide);

		virtualRowCount++;
	}

	public int getDataRowCount(boolean premierEnrg)
	{
		// For example 12 stored rows with 1 virtual give 11.
		return getTotalRowCount(premierEnrg) - virtualRowCount;
	}

	@Override
	public int getColumnCount()
	{
		// Comes from the table component, not from the stored rows.
		return table.getTable().getColumnCount();
	}

	@Override
	public int getRowCount()
	{
		// The total, including virtual rows, read with the flag false.
		return getTotalRowCount(false);
	}

	public abstract int getTotalRowCount(boolean premierEnreg);

	public Object getItemValue(int colonneLibre, int ligne,
								int mode, boolean premierEnrg)
	{
		try
		{
			// Null comes back for a missing row or after a logged index error.
			TableRow rowModel = getRow(ligne, premierEnrg);
			if (rowModel == null)
			{
				return null;
			}
			return rowModel.getItemValue(colonneLibre, mode);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[10], e);
		}
		return null;
	}

	public void setItemValue(Object valeur, int colonneLibre, int ligne,
								int mode, boolean premierEnrg)
	{
		try
		{
			TableRow rowModel = getRow(ligne, premierEnrg);
			if (rowModel != null)
			{
				rowModel.setItemValue(valeur, colonneLibre, mode);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[6], e);
		}
	}

	public Color getForegroundColor(final int row, final int col, boolean premier)
	{
		try
		{
			// A missing row reads as black; a logged index error returns null.
			TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				return rowModel.getForegroundColor(col);
			}
			return Color.BLACK;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[5], e);
		}
		return null;
	}

	public void setForegroundColor(int row, int col, Color color,
									boolean premier)
	{
		try
		{
			// The cell is repainted only when a row object exists.
			TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				rowModel.setForegroundColor(color, col);
				table.repeindreCellule(row, col);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[3], e);
		}
	}

	public void setBackgroundColor(int row, int col, Color color,
									boolean premier)
	{
		try
		{
			TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				rowModel.setBackgroundColor(color, col);
				table.repeindreCellule(row, col);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[0], e);
		}
	}

	public Color getBackgroundColor(int row, int col, boolean premier)
	{
		try
		{
			// A missing row reads as white; a logged index error returns null.
			TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				return rowModel.getBackgroundColor(col);
			}
			return Color.WHITE;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[2], e);
		}
		return null;
	}

	public void setCellAlignment(int row, int col, int align, boolean premier)
	{
		try
		{
			TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				rowModel.setAlignment(align, col);
				table.repeindreCellule(row, col);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[7], e);
		}
	}

	public int getCellAlignment(final int row, final int col, boolean premier)
	{
		try
		{
			// Both a missing row and a logged index error give 0.
			TableRow rowModel = getRow(row, premier);
			if (rowModel == null)
			{
				return 0;
			}
			int alignment = rowModel.getAlignment(col);
			return alignment;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[1], e);
		}
		return 0;
	}

	public Font getCellFont(int row, int col, boolean premier)
	{
		Font retour = null;
		try
		{
			// A missing row gets the catalog's default font; a logged index error leaves null.
			TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				retour = rowModel.getFont(col);
			}
			else
			{
				retour = FontCatalog.getDefaultFont();
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[9], e);
		}
		return retour;
	}

	public void setCellFont(int row, int col, Font font, boolean premier)
	{
		try
		{
			TableRow rowModel = getRow(row, premier);
			if (rowModel != null)
			{
				rowModel.setFont(font, col);
				table.repeindreCellule(row, col);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Journal.logError(logMessages[0], e);
		}
	}

	/**
	 * Builds a file-backed row holding the values, the record position and the file property.
	 */
	public final FileTableRow createRow(Object[] valeurs, int position,
										WDObjet propFichier)
	{
		return new FileTableRow(this, valeurs, position, propFichier);
	}

	public void sortByColumn(int col)
	{
		int[] tabAttributs = new int[] {
			col
		};
		sortByColumns(tabAttributs);
	}

	/**
	 * Trie les lignes selon les colonnes données.
	 * 
	 * @param attributs
	 */
	public void sortByColumns(final int[] attributs)
	{
		final int unit = UNIT;
		// Vérification des colonnes dème attributs.
		for (int i = 0; i < attributs.length; i++)
		{
			// Absolute values are checked, so negative numbers pass; with 3 columns {2, -3} is
			// accepted while {0} or {4} stops the sort with no change.
			int nCol = Math.abs(attributs[i]);
			if (!((nCol >= unit) && (nCol <= getColumnCount())))
			{
				// Sinon on ne fait rien
				return;
			}
			if (abortLoops)
			{
				break;
			}
		}

		// Mémorisation de la sélection avant le tri
		final boolean[] tabSelectionInitiale = new boolean[virtualRowCount];
		// Virtual rows start at the data count, so their selection is saved by offset from there.
		int posDepartEnregVirtuels = getDataRowCount(true);
		for (int i = 0; i < virtualRowCount; i++)
		{
			tabSelectionInitiale[i] = table.isLigneSelectionnee(posDepartEnregVirtuels + i, true);
			if (abortLoops)
			{
				break;
			}
		}

		// The flag marks selection changes during the sort as made by the program and is cleared
		// in finally.
		table.setSelectionParProgrammation(true);
		try
		{
			// Suppression des enregistrements virtuels
			final int nbLignesVirtuellesSupprimees = removeVirtualRows();
			// Tri des enregistrements
			sortRows(attributs);

			// Re-ajout des enregistrements virtuels
			int indiceSelectionInitiale = 0;
			for (int i = getTotalRowCount(true); i < getDataRowCount(true)
					+ nbLignesVirtuellesSupprimees; i++)
			{
				appendEmptyRow();
				// Récupération de l'état de sélection initial
				if (tabSelectionInitiale[indiceSelectionInitiale++])
				{
					table.selectionnerLigne(i, true, true);
				}
				if (abortLoops)
				{
					break;
				}
			}
			// Déclenche un affichage complet
			fireTableRowsUpdated(0, getRowCount());
		}
		finally
		{
			table.setSelectionParProgrammation(false);
		}
	}

	protected abstract void sortRows(int[] sortedColumns);

	/**
	 * Permet de comparer deux chaîne chaines de caractères contenant des valeurs
	 * numériques.
	 * 
	 * @param val1
	 *          String Premier élément de la comparaison.
	 * @param val2
	 *          String Second élément de la comparaison.
	 * @return int 0 si les deux valeurs sont égales, -1 si val1<val2 et 1 si
	 *         val1>val2
	 */
	public int compareNumeric(String val1, String val2)
	{
		final double d1 = ValueConverter.parseDouble(val1);
		final double d2 = ValueConverter.parseDouble(val2);

		if (DoubleUtil.isEqual(d1, d2))
		{
			return 0;
		}
		return (d1 > d2) ? 1 : -1;
	}

	private static char[] toXoredChars(String s1)
	{
		final char[] chars = s1.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 36;
		return chars;
	}

	private static String unscramble(char[] s1)
	{
		int mask = 0;
		char[] chars = s1;
		for (int length = chars.length, i = 0; i < length; i++)
		{
			switch (i % 5)
			{
			case 0:
				mask = 77;
				break;
			case 1:
				mask = 27;
				break;
			case 2:
				mask = 64;
				break;
			case 3:
				mask = 110;
				break;
			default:
				mask = 36;
				break;
			}
			chars[i] ^= mask;
		}
		return new String(chars).intern();
	}
}

/*
 * A JTable subclass that sends tooltip, mouse, painting and column-move behaviour to its owning
 * WDTable and reads and writes that table's shared fields. processMouseMotionEvent keeps
 * hoveredColumn and hoveredColumnIndex current, and getToolTipText relies on them.
 * processMouseEvent records pressedOnSelectedRow before any other handling. paintComponent
 * brackets the normal table paint with the painting flag and with start and end notifications to
 * the container columns.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ValueColumn;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.focus.FocusNavigation;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;

class ColumnTable extends JTable {
	final WDTable table;

	ColumnTable(WDTable table) {
		this.table = table;
	}

	/**
	 * Méthode redéfinie pour permettre de désactiver la navigation au TAB pendant l'appel à la méthode {@link JTable#editCellAt(int, int, EventObject)}
	 */
	@Override
	public boolean editCellAt(int row, int column, EventObject e) {
		// On désactive le suivi de la navigation au TAB pendant l'appel
		FocusNavigation.getInstance().setTabNavigationEnabled(false);
		// The finally block turns TAB tracking back on even if the superclass call throws, so
		// navigation is never left disabled.
		try {
			return super.editCellAt(row, column, e);
		} finally {
			// Et on la réactive
			FocusNavigation.getInstance().setTabNavigationEnabled(true);
		}
	}

	/**
	 * Tooltip order: first the PROP_BULLE value of the hovered cell, then the hovered column's own
	 * tooltip, then the default JTable tooltip. An empty string counts as absent, and the method
	 * returns null when nothing applies.
	 */
	@Override
	public String getToolTipText(MouseEvent event) {
		// Bulle à la cellule.
		if (table.hoveredColumn != null) {
			// Index de la ligne sur laquelle se trouve la souris.
			final int iLigneVue = table.jTable.rowAtPoint(event.getPoint());
			if (iLigneVue >= 0) {
				final Object oValeurProp = table.getProprieteCellule(EWDPropriete.PROP_BULLE, table.hoveredColumn, iLigneVue, false);
				if (oValeurProp != null && !oValeurProp.toString().equals("")) {
					String sRetour = oValeurProp.toString();
					// A text that contains a newline has each newline replaced by the second entry
					// of encodedStrings and gets the first entry as a prefix.
					if (sRetour.indexOf('\n') != -1) { // Bulle multiligne
						sRetour = StringComparator.replace(sRetour, "\n", encodedStrings[1]);
						sRetour = encodedStrings[0] + sRetour;
					}
					return sRetour;
				}
			}
			if (!table.hoveredColumn.getToolTipText().equals("")) {
				return table.hoveredColumn.getToolTipText();
			}
			// Sinon affichage de la bulle par défaut.
		}
		final String s = super.getToolTipText(event);
		if (s != null && !s.equals("")) {
			return s;
		}
		return null;
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		// The flag is computed before the event is dispatched, so it shows the selection state as
		// it was before this press changed it.
		if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e)) {
			final int index = table.jTable.rowAtPoint(e.getPoint());
			table.pressedOnSelectedRow = index >= 0 && table.isLigneSelectionnee(index, false);
		}
		// Hors des lignes ou en mode d'affichage 5, le clic est traité par gestionClicSouris
		if (table.jTable.rowAtPoint(e.getPoint()) >= 0 && table.displayMode != 5) {
			// rowAtPoint returns -1 below the last row.
			super.processMouseEvent(e);
		} else {
			// Clicks outside any row, and every click in display mode 5, bypass the JTable's own
			// selection handling.
			table.gestionClicSouris(e);
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		// convertColumnIndexToModel gives -1 when the pointer is outside every column. The column
		// and cursor are looked up again only when this index changes.
		final int iColonne = table.jTable.convertColumnIndexToModel(table.jTable.columnAtPoint(e.getPoint()));
		if (iColonne != table.hoveredColumnIndex) {
			table.hoveredColumn = table.getColumnByIndex(iColonne, true);
			if (table.hoveredColumn != null && table.hoveredColumn.getMouseCursor() != null) {
				table.jTable.setCursor(table.hoveredColumn.getMouseCursor());
			} else {
				table.jTable.setCursor(table.defaultCursor);
			}
			table.hoveredColumnIndex = iColonne;
		}
		// Drags outside the rows or in display mode 5 are swallowed, so they cannot extend a
		// selection. Plain moves are always passed on.
		if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
			if (table.jTable.rowAtPoint(e.getPoint()) >= 0 && table.displayMode != 5) {
				super.processMouseMotionEvent(e);
			}
		} else {
			super.processMouseMotionEvent(e);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (table.afficherBandeauSelection()) {
			if (table.topSelectionBand != null) {
				table.drawTopAreaSelection(g);
			}
			if (table.bottomSelectionBand != null) {
				table.drawBottomAreaSelection(g);
			}
		}
		// The painting flag stays true only while the rows are painted.
		table.painting = true;
		if (table.containerColumnCount > 0) {
			// The array is sized by containerColumnCount. Slots left unfilled stay null, and the
			// end loop skips them.
			final ValueColumn[] vColonnes = new ValueColumn[table.containerColumnCount];
			int index = 0;
			for (final WDColonne colonne : table.columns.values()) {
				if (colonne.isColonneConteneur()) {
					vColonnes[index] = (ValueColumn) colonne;
					// The editor value of a container cell being edited is written to the model
					// before painting, so the painted cell matches what is being typed.
					if (table.jTable.isEditing() && table.isColonneEditee(colonne.getDisplayIndex(), false)) {
						table.modele.setValueAt(((ValueColumn) colonne).sauverValeurCellule(colonne.getCellEditor().getCellEditorValue()), table.jTable.getEditingRow(), colonne
								.getCreationIndex(), false);
					}
					((ValueColumn) colonne).notifDebutDessinTable();
					index++;
				}
			}
			super.paintComponent(g);
			for (index = 0; index < table.containerColumnCount; index++) {
				if (vColonnes[index] != null) {
					vColonnes[index].notifFinDessinTable();
				}
			}
		} else {
			super.paintComponent(g);
		}
		table.painting = false;
		if (table.jTable.getShowVerticalLines()) {
			// dessin des séparateurs de colonnes
			g.setColor(table.gridColor);
			// Starting at -1 places each separator on the last pixel of its column. For example,
			// widths 50 and 80 give lines at x = 49 and x = 129.
			int iXvue = -1;
			final int iHautVue = table.jTable.getHeight();
			final int nbColonnes = table.jTable.getColumnCount();
			for (int i = 0; i < nbColonnes; i++) {
				iXvue += table.jTable.getColumnModel().getColumn(i).getWidth();
				g.drawLine(iXvue, 0, iXvue, iHautVue);
			}
		}
	}

	@Override
	public void columnMoved(TableColumnModelEvent e) {
		super.columnMoved(e);
		if (table.repaintOnColumnMove) {
			// Repaint du viewport quand la colonne glissée est revenue à sa position
			final JTableHeader header = table.jTable.getTableHeader();
			// A dragged column with a drag distance of 0 has come back to its starting position.
			if (header.getDraggedColumn() != null && header.getDraggedDistance() == 0) {
				table.scrollPane.getViewport().repaint();
			}
		}
	}

	private static final String[] encodedStrings = { decryptString(decryptChars("")), // 0
		decryptString(decryptChars(""))         // 1
	};

	private static char[] decryptChars(final String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x46;
		}
		return chars;
	}

	private static String decryptString(final char[] data) {
		final int u = data.length;
		for (int i = 0; i < u; i++) {
			int key = switch (i % 5) {
				case 1 -> 0x13;
				case 2 -> 0x6a;
				case 3 -> 0x79;
				case 0 -> 0x15;
				default -> 0x46;
			};
			data[i] ^= key;
		}
		return new String(data).intern();
	}
}

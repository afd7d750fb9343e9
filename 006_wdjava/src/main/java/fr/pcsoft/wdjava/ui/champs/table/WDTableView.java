/*
 * JTable subclass driven by the owning WDTable's fields. It builds tooltips from cell and column
 * properties and tracks the column under the mouse and its cursor. Clicks outside any row, or any
 * click in selection mode 5, go to the table's own handler. Painting is wrapped with selection
 * banners, container-column notifications and custom vertical lines. Moving a column can trigger a
 * repaint of the whole viewport.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColumnValueHandler;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.focus.FocusTracker;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;

class WDTableView extends JTable {
	final WDTable table;

	WDTableView(WDTable table) {
		super();
		this.table = table;
	}

	@Override
	public boolean editCellAt(int row, int column, EventObject event) {
		// The focus tracker is paused while the editor starts and is re-enabled in finally, even
		// if editing throws.
		FocusTracker.getInstance().setActive(false);
		try {
			return super.editCellAt(row, column, event);
		} finally {
			FocusTracker.getInstance().setActive(true);
		}
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		if ( table.columnUnderMouse != null ) {
			int rowIndex = table.tableView.rowAtPoint(event.getPoint());
			if ( rowIndex >= 0 ) {
				// The cell's tooltip property takes precedence over the column tooltip, which
				// takes precedence over the default JTable tooltip.
				Object bulle = table.getProprieteCellule(EWDPropriete.PROP_BULLE, table.columnUnderMouse, rowIndex, false);
				if ( bulle != null && !bulle.toString().equals("") ) {
					String text = bulle.toString();
					// Multi-line text has each newline replaced and a prefix added.
					if ( text.indexOf('\n') != -1 ) {
						String replaced = StringUtils.replace(text, "\n", decodedStrings[1]);
						text = decodedStrings[0] + replaced;
					}
					return text;
				}
			}
			if ( !table.columnUnderMouse.getToolTipText().equals("") ) {
				return table.columnUnderMouse.getToolTipText();
			}
		}
		String text = super.getToolTipText(event);
		if ( text != null && !text.equals("") ) {
			return text;
		}
		// Empty tooltips become null so that none is shown.
		return null;
	}

	@Override
	protected void processMouseEvent(MouseEvent event) {
		// For left presses, whether the row was already selected is recorded before JTable changes
		// the selection.
		if ( event.getID() == MouseEvent.MOUSE_PRESSED ) {
			if ( SwingUtilities.isLeftMouseButton(event) ) {
				int rowIndex = table.tableView.rowAtPoint(event.getPoint());
				table.pressedRowWasSelected = (rowIndex >= 0 && table.isLigneSelectionnee(rowIndex, false));
			}
		}
		// Events outside any row, and every event in selection mode 5, bypass JTable and go to
		// gestionClicSouris.
		if ( table.tableView.rowAtPoint(event.getPoint()) >= 0 && table.selectionMode != 5 ) {
			super.processMouseEvent(event);
		} else {
			table.gestionClicSouris(event);
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent event) {
		int viewColumnIndex = table.tableView.columnAtPoint(event.getPoint());
		// The comparison uses the model index, so a moved column is still recognised; the cursor
		// is updated only when that index changes.
		int modelColumnIndex = table.tableView.convertColumnIndexToModel(viewColumnIndex);
		if ( modelColumnIndex != table.columnIndexUnderMouse ) {
			table.columnUnderMouse = table.getColumnByIndex(modelColumnIndex, true);
			if ( table.columnUnderMouse != null && table.columnUnderMouse.getMouseCursor() != null ) {
				table.tableView.setCursor(table.columnUnderMouse.getMouseCursor());
			} else {
				table.tableView.setCursor(table.defaultCursor);
			}
			table.columnIndexUnderMouse = modelColumnIndex;
		}
		if ( event.getID() == MouseEvent.MOUSE_DRAGGED ) {
			int rowIndex = table.tableView.rowAtPoint(event.getPoint());
			// Drags outside any row, or in selection mode 5, are dropped instead of being passed
			// to JTable.
			if ( rowIndex >= 0 && table.selectionMode != 5 ) {
				super.processMouseMotionEvent(event);
			}
		} else {
			super.processMouseMotionEvent(event);
		}
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		if ( table.afficherBandeauSelection() ) {
			if ( table.bandeauSaisie != null ) {
				table.Draw_Saisie(graphics);
			}
			if ( table.bandeauFlottant != null ) {
				table.Draw_Flottante(graphics);
			}
		}
		// paintingTable is true for the duration of the JTable painting below.
		table.paintingTable = true;
		if ( table.containerColumnCount > 0 ) {
			// Container columns are collected so that each gets a start notification before the
			// JTable paints and an end notification after.
			ColumnValueHandler[] vCtnrs = new ColumnValueHandler[table.containerColumnCount];
			int iCtn = 0;
			Iterator<WDColonne> iter = table.columns.values().iterator();
			WDColonne column;
			while (iter.hasNext()) {
				column = iter.next();
				if ( column.isColonneConteneur() ) {
					vCtnrs[iCtn] = (ColumnValueHandler) column;
					// Sauvegarde de la valeur en cours d'édition avant le dessin
					if ( table.tableView.isEditing() && table.isColonneEditee(column.getDisplayIndex(), false) ) {
						table.rowModel.setCellValue(((ColumnValueHandler) column).sauverValeurCellule(column.getCellEditor().getCellEditorValue()), table.tableView.getEditingRow(), column.getCreationIndex(),
								false);
					}
					((ColumnValueHandler) column).notifDebutDessinTable();
					iCtn++;
				}
			}
			super.paintComponent(graphics);
			for (int i2 = 0; i2 < table.containerColumnCount; i2++) {
				ColumnValueHandler container = vCtnrs[i2];
				// The null check covers slots left empty when fewer container columns are found
				// than containerColumnCount.
				if ( container != null ) {
					container.notifFinDessinTable();
				}
			}
		} else {
			super.paintComponent(graphics);
		}
		table.paintingTable = false;
		if ( table.tableView.getShowVerticalLines() ) {
			graphics.setColor(table.verticalLineColor);
			// Lines fall on each column's right edge: starting from -1, widths 50 and 80 give x=49
			// and x=129.
			int lineX = -1;
			int height = table.tableView.getHeight();
			int columnCount = table.tableView.getColumnCount();
			for (int i1 = 0; i1 < columnCount; i1++) {
				lineX += table.tableView.getColumnModel().getColumn(i1).getWidth();
				graphics.drawLine(lineX, 0, lineX, height);
			}
		}
	}

	@Override
	public void columnMoved(TableColumnModelEvent event) {
		super.columnMoved(event);
		if ( table.repaintOnColumnMove ) {
			JTableHeader header = table.tableView.getTableHeader();
			// Repeint tout le viewport lors du déplacement d'une colonne
			if ( header.getDraggedColumn() != null && header.getDraggedDistance() == 0 ) {
				table.scrollPane.getViewport().repaint();
			}
		}
	}

	private static void recompute() {
		decodedStrings[0] = xorDecodeString(toCharArrayXor(""));
		decodedStrings[1] = xorDecodeString(toCharArrayXor(""));
	}

	private static char[] toCharArrayXor(String source) {
		char[] chars = source.toCharArray();
		if ( chars.length < 2 ) {
			chars[0] = (char) (chars[0] ^ 'P');
		}
		return chars;
	}

	private static String xorDecodeString(char[] chars) {
		int index;
		for (int i = 0, length = chars.length; i < length; i++) {
			index = i;
			char c = chars[index];
			switch (i % 5) {
				case 0:
					c = (char) (c ^ 27);
					break;
				case 1:
					c = (char) (c ^ 52);
					break;
				case 2:
					c = (char) (c ^ 7);
					break;
				case 3:
					c = (char) (c ^ 18);
					break;
				default:
					c = (char) (c ^ 'P');
					break;
			}
			chars[index] = c;
		}
		return new String(chars).intern();
	}

	private static final String[] decodedStrings = new String[2];
	static {
		recompute();
	}
}

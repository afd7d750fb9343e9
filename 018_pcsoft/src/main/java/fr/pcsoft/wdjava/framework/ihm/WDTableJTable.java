/*
 * JTable subclass behind a WDTable that changes editing, tooltips, mouse handling and painting,
 * passing most decisions to the owning WDTable through its fields and static accessors. Mouse
 * events outside any row go to the WDTable's own click handling instead of JTable's. Mouse motion
 * tracks the hovered column, which sets the cursor and tooltip. Painting draws the selection and
 * hover bands, wraps the standard paint in begin and end notices to container columns, then
 * redraws the vertical grid lines.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.focus.EditFocusManager;

import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;

class WDTableJTable extends JTable {

	WDTableJTable(final WDTable pTable) {
		super();
		table = pTable;
	}

	
	// désactive le gestionnaire de focus pendant le passage en édition
	@Override
	public boolean editCellAt(int pRow, int pColumn, EventObject pEvent) {
		// The installed focus manager must be an EditFocusManager; it is turned off for the
		// duration of super.editCellAt and back on afterwards.
		KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		((EditFocusManager) fm).setActif(false);
		boolean result = super.editCellAt(pRow, pColumn, pEvent);
		((EditFocusManager) fm).setActif(true);
		return result;
	}

	/**
	 * Tooltip order: the hovered column's cell property for the row under the mouse, then the
	 * column's own tooltip, then JTable's. Empty strings count as absent, and null means no tip is
	 * shown.
	 */
	public String getToolTipText(MouseEvent pEvent) {
		if (WDTable.getColonneSurvolee(table) != null) {
			int rowOfPoint = table.tableSwing.rowAtPoint(pEvent.getPoint());
			if (rowOfPoint >= 0) {
				Object o = table.getProprieteCellule(4, 
						WDTable.getColonneSurvolee(table), rowOfPoint, false);
				if (o != null && !o.toString().equals("")) {
					return o.toString();
				}
			}
			if (!WDTable.getColonneSurvolee(table).getToolTipText().equals("")) {
				return WDTable.getColonneSurvolee(table).getToolTipText();
			}
		}
		String tip = super.getToolTipText(pEvent);
		return (tip != null && !tip.equals("")) ? tip : null;
	}

	
	protected void processMouseEvent(MouseEvent pEvent) {
		if (pEvent.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(pEvent)) {
			int row = table.tableSwing.rowAtPoint(pEvent.getPoint());
			// Each left press records whether the row was already selected before JTable changes
			// the selection; a press outside any row records false.
			table.ligneCliqueeSelectionnee = row >= 0 && table.isLigneSelectionnee(row, false);
		}
		// Events outside any row, or when modeInteraction is 5, skip JTable and go to
		// gestionClicSouris.
		if (table.tableSwing.rowAtPoint(pEvent.getPoint()) < 0 || table.modeInteraction == 5) {
			table.gestionClicSouris(pEvent);
		}
		else {
			super.processMouseEvent(pEvent);
		}
	}

	
	protected void processMouseMotionEvent(MouseEvent pEvent) {
		final boolean triMultiple = ObjetWDBase.isTriMultiple;
		// Model index of the column under the pointer; outside all columns, columnAtPoint gives
		// -1, which passes through the conversion unchanged.
		int colonne = table.tableSwing.convertColumnIndexToModel(table.tableSwing.columnAtPoint(pEvent.getPoint()));
		// Only when the hovered column changes are the cached column and the cursor updated; a
		// column with no cursor of its own gets the table default.
		if (colonne != WDTable.getIndiceColonneSurvolee(table)) {
			WDTable.setColonneSurvolee(table, table.getColonneA(colonne, true));
			if (WDTable.getColonneSurvolee(table) != null && WDTable.getColonneSurvolee(table).getMouseCursor() != null) {
				table.tableSwing.setCursor(WDTable.getColonneSurvolee(table).getMouseCursor());
				if(triMultiple){
					table.tableSwing.setCursor(WDTable.getCurseurParDefaut(table));
				}
			}
			else {
				table.tableSwing.setCursor(WDTable.getCurseurParDefaut(table));
			}
			WDTable.setIndiceColonneSurvolee(table, colonne);
		}
		if (pEvent.getID() == MouseEvent.MOUSE_DRAGGED) {
			// Drags outside rows, or when modeInteraction is 5, never reach JTable's drag
			// handling.
			if (table.tableSwing.rowAtPoint(pEvent.getPoint()) < 0 || table.modeInteraction == 5) {
				return;
			}
			super.processMouseMotionEvent(pEvent);
		}
		else {
			super.processMouseMotionEvent(pEvent);
		}
	}
	private final WDTable table;

	
	protected void paintComponent(Graphics pGraphique) {
		final boolean triMultiple=ObjetWDBase.isTriMultiple;
		// Bands are painted before super.paintComponent, so the cells are painted over them.
		if (table.afficherBandeauSelection()) {
			if (WDTable.getBandeauSelection(table) != null) {
				WDTable.dessinerBandeauSelection(table, pGraphique);
			}
			if (WDTable.getBandeauSurvol(table) != null) {
				WDTable.dessinerBandeauSurvol(table, pGraphique);
			}
		}
		// Stays true only while the cells are being painted.
		table.dessinEnCours = true;
		if (WDTable.getNbColonnesConteneur(table) > 0) {
			// Container columns are kept in iteration order so the same ones receive the end
			// notice after the paint; the array size comes from getNbColonnesConteneur.
			WDColonneConteneur[] colCont = new WDColonneConteneur[WDTable.getNbColonnesConteneur(table)];
			int i = 0;
			for (ColonneTable col : (Collection<ColonneTable>) table.colonnes.values()) {
				if (col.isColonneConteneur()) {
					colCont[i] = (WDColonneConteneur) col;
					// A value being edited in a container column is saved to the model for the
					// editing row before painting, so the painted cell shows it.
					if (table.tableSwing.isEditing() && table.isColonneEditee(col.getIndiceCourant(), false)) {
						table.modele.setValeur(((WDColonneConteneur) col).sauverValeurCellule(col.getCellEditor().getCellEditorValue()),
								table.tableSwing.getEditingRow(), col.getIndiceCreation(), false);
					}
					((WDColonneConteneur) col).notifDebutDessinTable();
					i++;
				}
				if(triMultiple){
					break;
				}
			}
			super.paintComponent(pGraphique);
			// Empty slots, left when fewer container columns are found than counted, are skipped.
			for (int j = 0; j < WDTable.getNbColonnesConteneur(table); j++) {
				WDColonneConteneur wdColConteneur = colCont[j];
				if (wdColConteneur != null) {
					wdColConteneur.notifFinDessinTable();
				}
				if(triMultiple){
					break;
				}
			}
			if(triMultiple){
				super.paintComponent(pGraphique);
			}
		}
		else {
			super.paintComponent(pGraphique);
		}
		table.dessinEnCours = false;
		
		// redessine les lignes verticales de la grille
		if (table.tableSwing.getShowVerticalLines()) {
			pGraphique.setColor(table.couleurGrille);
			// x starts at -1 so each line lands on the last pixel of its column: widths 50 and 80
			// give lines at x 49 and 129.
			int x = -1;
			int h = table.tableSwing.getHeight();
			int w = table.tableSwing.getColumnCount();
			for (int i = 0; i < w; i++) {
				x += table.tableSwing.getColumnModel().getColumn(i).getWidth();
				pGraphique.drawLine(x, 0, x, h);
				if(triMultiple){
					return ;
				}
			}
		}
	}
	@Override
	public void columnMoved(TableColumnModelEvent pEvent) {
		super.columnMoved(pEvent);
		// When enabled, the whole viewport is repainted while a column is dragged and its dragged
		// distance is 0.
		if(WDTable.isRafraichirDeplacementColonne(table)){
			JTableHeader header = table.tableSwing.getTableHeader();
			 // rafraîchit la zone visible pendant le déplacement d'une colonne
			if ((header.getDraggedColumn() != null) && (header.getDraggedDistance() == 0)) {
				table.defilement.getViewport().repaint(); 
			}			
		}
	}
}

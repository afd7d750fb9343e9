/*
 * Extends JTable for a WDTable owner and keeps the owner's hover fields current from mouse events:
 * hovered column, cursor and the clicked-on-selection flag. It builds tooltips from cell or column
 * data and paints selection and hover backgrounds around the default rendering. Mouse events
 * outside any row, or any event when typeRendu is 5, go to the owner's gestionClicSouris instead.
 * Painting sets enDessin for its duration and brackets the default paint with start and end
 * notifications to container columns.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ValueColumn;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.focus.FocusManager;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;

class WDTableGrid extends JTable {

	final WDTable table;

	private static final String[] tooltipStrings = new String[]{
    	decodeXor(toCharsForXor("")),
    	decodeXor(toCharsForXor(""))
    };

	WDTableGrid(WDTable addTable) {
		table = addTable;
	}

	/**
	 * The focus manager is off while the editor is installed and is switched back on in finally,
	 * even if starting the edit throws.
	 */
	public boolean editCellAt(int row, int column, EventObject e) {
		final int l = 0;
		FocusManager.getInstance().setEnabled(false);
		try	{
			return super.editCellAt(row, column, e);
		} finally {
			FocusManager.getInstance().setEnabled(true);
		}
	}

	public String getToolTipText(MouseEvent e) {
		String tip;

		if (table.colonneSurvolee != null) {
			final int rowAtPoint = table.jTable.rowAtPoint(e.getPoint());
			if (rowAtPoint >= 0) {
				// A per-cell tooltip property takes precedence over the column's tooltip.
				// Multi-line text gets a prefix, and each newline is replaced before it is
				// returned.
				final Object bulle = table.getProprieteCellule(EWDPropriete.PROP_BULLE, table.colonneSurvolee, rowAtPoint, false);
				if (bulle != null && !bulle.toString().equals("")) {
					tip = bulle.toString();
					if (tip.indexOf('\n') != -1) {
						tip = tooltipStrings[0] + LineJoiner.replace(tip, "\n", tooltipStrings[1]);
					}
					return tip;
				}
			}
			if(!table.colonneSurvolee.getToolTipText().equals("")) {
				return table.colonneSurvolee.getToolTipText();
			}
		}
		tip = super.getToolTipText(e);
		return (tip != null && !tip.equals("")) ? tip : null;
	}

    protected void processMouseEvent (MouseEvent e) {
    	if(e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e)) {
    		final int r = table.jTable.rowAtPoint(e.getPoint());
    		// This is recorded on every left press before the default handling changes the
    		// selection, so the owner knows whether the press hit a row that was already selected.
    		table.clicSurLigneSelectionnee = r >= 0 && table.isLigneSelectionnee(r, false);
    	}
    	if(table.jTable.rowAtPoint(e.getPoint())>= 0 && table.typeRendu != 5) {
    		super.processMouseEvent(e);
    	} else {
    		table.gestionClicSouris(e);
    	}
    	
    }

	protected void processMouseMotionEvent(MouseEvent e) {
		final int columnIndex = table.jTable.convertColumnIndexToModel(table.jTable.columnAtPoint(e.getPoint()));
		// The cursor and hovered column change only when the model column under the pointer
		// changes. A -1 from columnAtPoint outside all columns stays -1 after conversion.
		if(columnIndex != table.indiceColonneSurvolee){
			table.colonneSurvolee = table.getColumnByIndex(columnIndex, true);
			table.indiceColonneSurvolee = columnIndex;
			if(table.colonneSurvolee != null && table.colonneSurvolee.getMouseCursor() != null) {
				table.jTable.setCursor(table.colonneSurvolee.getMouseCursor());
			} else {
				table.jTable.setCursor(table.curseurDefaut);
			}
		}
		switch(e.getID()) {
			case MouseEvent.MOUSE_DRAGGED :
				// Drags outside any row, or when typeRendu is 5, are swallowed. All other motion
				// events reach JTable.
				if(table.jTable.rowAtPoint(e.getPoint()) >=0  && table.typeRendu!=5)
					super.processMouseMotionEvent(e);
				break;
			default:
				super.processMouseMotionEvent(e);
		}
	}
	
    protected void paintComponent(Graphics g) {
		if (table.afficherBandeauSelection()) {
			// Fonds du bandeau de sélection
			if (table.fondSelection != null) {
				table.paintBackgroundSelect(g);
			}
			if (table.fondSurvol != null) {
				table.paintBackgroundElliptic(g);
			}
		}
		table.enDessin = true;
    	if(table.nbColonnesConteneur >0) {
    		final ValueColumn [] colonnes = new ValueColumn[table.nbColonnesConteneur];
    		int c=0; 
    		for(WDColonne col:table.colonnes.values()) {
    			if(col.isColonneConteneur()) {
					colonnes[c] = (ValueColumn)col;
    				if(table.jTable.isEditing() &&table.isColonneEditee(col.getDisplayIndex(), false)) {
    					// If this container column's cell is being edited, the editor's current
    					// value is written back to the model first, so the paint shows the edit in
    					// progress.
    					table.modeleDonnees.setValeur(((ValueColumn)col).sauverValeurCellule(col.getCellEditor().getCellEditorValue()), table.jTable.getEditingRow(), col.getCreationIndex(), false);
    				}
    				((ValueColumn)col).notifDebutDessinTable();
    				c++;
    			}
    		}
            super.paintComponent(g);
    		// After the default paint, each notified column gets the matching end notification.
    		// Unfilled slots stay null and are skipped.
    		for(c=0;c<table.nbColonnesConteneur;c++) {
    			if(colonnes[c]!=null) {
    				colonnes[c].notifFinDessinTable();
    			}
    		}
		} else {
	            super.paintComponent(g);
		}
		table.enDessin = false;
        //Pour afficher les séparateurs de colonnes s'il y en a
        if (table.jTable.getShowVerticalLines()) {
        	g.setColor(table.couleurSeparateur);
        	// X starts at -1 so each line falls on a column's last pixel: widths 50 and 80 give
        	// lines at x=49 and x=129.
        	int X = -1;
        	final int h = table.jTable.getHeight();
            for(int i =0, col= table.jTable.getColumnCount(); i<col;i++) {
            	X = X + table.jTable.getColumnModel().getColumn(i).getWidth();
            	g.drawLine(X, 0, X, h);
            }
        }
    }

	public void columnMoved(TableColumnModelEvent e) {
		super.columnMoved(e);
		if(table.repeindreDeplacementColonne) {
			final JTableHeader jTableHeader = table.jTable.getTableHeader();
			// The viewport is repainted only for moves made while a header column is dragged with
			// zero drag distance, and only when repeindreDeplacementColonne is set.
			if(jTableHeader.getDraggedColumn() != null && jTableHeader.getDraggedDistance() == 0) {
				table.scrollPane.getViewport().repaint();					
			}
		}
	}
	
	private static char [] toCharsForXor(String p_sValeur) {
		final char [] chars = p_sValeur.toCharArray();
		if(chars.length<2){
			chars[0] ^=(char)72; 
		}
		return chars;
	}

	private static String decodeXor(char [] p_source) {
		for(int i =0,m =p_source.length;i<m;i++){
			switch(i%5){
				case 0: p_source[i] ^=(char)100;break;
				case 1: p_source[i] ^=(char)42;break;
				case 2: p_source[i] ^=(char)64;break;
				case 3: p_source[i] ^=(char)47;break;
				default:p_source[i] ^=(char)72;break;
			}
		}
		return new String(p_source).intern();
	}	
}

/*
 * Turns key events in a cell editor into table navigation: Tab and Shift+Tab move to the next or
 * previous cell, Up and Down change row, Page Up and Page Down jump to the first or last row,
 * Escape ends editing, and a typed Enter moves to the next cell.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CellKeyListener extends KeyAdapter {
	
	final CellEditorComponent owner;
	CellKeyListener(CellEditorComponent owner1)
	{
		super();
		owner = owner1;
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB){
			// The comparison is exact, so Shift held with any other modifier is handled as a plain
			// Tab and moves forward.
			if (e.getModifiers() == InputEvent.SHIFT_MASK){
				owner.table.editerCellulePrecedente(e);
			} else {
				owner.table.editerCelluleSuivante(e);
			}
		} else if (e.getKeyCode() == KeyEvent.VK_DOWN){
			owner.table.editerCelluleLigneSuivante(e);
		} else if (e.getKeyCode() == KeyEvent.VK_UP){
			owner.table.editerCelluleLignePrecedente(e);
		}  else if (e.getKeyCode() == KeyEvent.VK_RIGHT){
			e.consume();
		}  else if (e.getKeyCode() == KeyEvent.VK_LEFT){
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP){
			owner.table.editerCellulePremiereLigne(e);			
		}  else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN){
			owner.table.editerCelluleDerniereLigne(e);
		} else  if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
			owner.table.stopperEdition();
			// After editing stops, focus returns to the inner JTable.
			owner.table.getTable().requestFocusInWindow();
			e.consume();
		}
	}

	@Override
	public void keyTyped(KeyEvent e){			
    	if (e.getKeyChar() == '\n'){
    		owner.table.editerCelluleSuivante(e);
    	} 
	}
}

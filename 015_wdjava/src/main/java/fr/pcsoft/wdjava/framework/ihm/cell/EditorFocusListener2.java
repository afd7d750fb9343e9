/*
 * Tracks focus on a ComboCellEditor's combo. Gaining focus makes the editor's column current in
 * FocusManager, deactivates the manager, sizes the editor component to 200 by 20 and selects its
 * text. Losing focus reactivates the manager and asks the table to stop editing.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.ihm.focus.FocusManager;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

class EditorFocusListener2 extends FocusAdapter {

	final ComboCellEditor editor;
	
	EditorFocusListener2(final ComboCellEditor p_editor) {
		super();
		editor=p_editor;
	}

	@Override
	public void focusGained(FocusEvent e) {
		FocusManager.getInstance().setCurrentColumn(editor.column);
		FocusManager.getInstance().setActive(false);
		if(editor.comboBox.getEditor()!=null) {
			((JComponent) editor.comboBox.getEditor().getEditorComponent()).setPreferredSize(new Dimension(200,20));
			editor.comboBox.getEditor().selectAll();
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		FocusManager.getInstance().setActive(true);
		editor.table.stopperEditionSurPerteFocus(e);
	}
}

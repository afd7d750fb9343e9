/*
 * A panel that, after normal mouse processing, forwards every mouse event to the table reached
 * through its owning CheckBoxCellEditor.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

class CheckBoxPanel extends JPanel
{
    private final CheckBoxCellEditor owner;

	CheckBoxPanel(CheckBoxCellEditor checkBoxCellEditor)
	{
		owner = checkBoxCellEditor;
	}

	protected void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		// Transmet l'événement souris à l'éditeur
		CheckBoxCellEditor.getTable(owner).handleMouseEvent(e);
	}
}

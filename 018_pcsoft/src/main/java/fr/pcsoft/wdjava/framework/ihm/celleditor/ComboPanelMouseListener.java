/*
 * A press on the panel area around the combo asks the combo for focus, so editing continues in it.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboPanelMouseListener extends MouseAdapter
{
	private final ComboCellEditor owner;

	ComboPanelMouseListener(ComboCellEditor owner) 
	{
		this.owner = owner;
	}

	public void mousePressed(MouseEvent e) 
	{
		ComboCellEditor.getComboBox(owner).requestFocus();
	}
}

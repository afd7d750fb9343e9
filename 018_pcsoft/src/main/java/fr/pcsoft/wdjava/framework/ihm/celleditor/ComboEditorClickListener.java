/*
 * Does the same forwarding as the combo listener, but is registered on the editable combo's text
 * field, so presses, releases and clicks on the typed text also reach gestionClicSouris.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboEditorClickListener extends MouseAdapter 
{
	private final ComboCellEditor owner;

	ComboEditorClickListener(ComboCellEditor owner) 
	{
		this.owner = owner;
	}
	
	public void mousePressed(MouseEvent mouseEvent) 
	{
		owner.table.gestionClicSouris(mouseEvent);
	}

	public void mouseReleased(MouseEvent mouseEvent) 
	{
		owner.table.gestionClicSouris(mouseEvent);
	}

	public void mouseClicked(MouseEvent mouseEvent) 
	{
		owner.table.gestionClicSouris(mouseEvent);
	}
}

/*
 * Forwards every press, release and click on the combo box to the owning table's
 * gestionClicSouris, so mouse actions on a cell being edited still reach the table's own handling.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ComboClickListener extends MouseAdapter 
{
	private final ComboCellEditor owner;

	ComboClickListener(ComboCellEditor owner) 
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

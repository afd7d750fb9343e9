/*
 * Swing action labelled by the given string; it asks the context menu's field to undo its last
 * change through annulerAction.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action annulant la dernière modification du champ.
 */
class UndoAction extends AbstractAction
{
	final TextContextMenu textContextMenu;

	UndoAction(TextContextMenu menu, String string)
	{
		super(string);
		this.textContextMenu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent args0)
	{
		textContextMenu.field.annulerAction();
	}
}

/*
 * Routes clicks on the TextContextMenu items to its text component by comparing the event source
 * with each item field in turn, where the first match wins. pasteItem copies, deleteItem cuts,
 * selectAllItem pastes, spellCheckItem selects all, clearItem deletes the selection, and cutItem
 * opens the calendar popup when the owner is a CalendrierSaisie.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.saisie.CalendrierSaisie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exécute l'action d'édition correspondant à l'option choisie.
 */
class EditActionListener implements ActionListener
{
	/**
	 * Menu whose item fields identify the event source and whose textComponent receives each edit.
	 */
	final TextContextMenu	textContextMenu;

	EditActionListener(TextContextMenu menu)
	{
		this.textContextMenu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent _actionEvent)
	{
		if(_actionEvent.getSource() == textContextMenu.pasteItem)
		{
			textContextMenu.textComponent.copy();
		}
		else
		{
			if(_actionEvent.getSource() == textContextMenu.deleteItem)
			{
				textContextMenu.textComponent.cut();
			}
			else
			{
				if(_actionEvent.getSource() == textContextMenu.selectAllItem)
				{
					textContextMenu.textComponent.paste();
				}
				else
				{
					if(_actionEvent.getSource() == textContextMenu.spellCheckItem)
					{
						textContextMenu.textComponent.selectAll();
					}
					else
					{
						if(_actionEvent.getSource() == textContextMenu.clearItem)
						{
							// Rebuilds the text without the selected range, without going through
							// the clipboard: "abcdef" with selection 2..4 keeps "ab" and "ef",
							// giving "abef".
							textContextMenu.textComponent.setText((textContextMenu.textComponent.getText()).substring(0, textContextMenu.textComponent.getSelectionStart())
									+ (textContextMenu.textComponent.getText()).substring(textContextMenu.textComponent.getSelectionEnd(), textContextMenu.textComponent.getText().length()));
						}
						else
						{
							if(_actionEvent.getSource() == textContextMenu.cutItem)
							{
								if(textContextMenu.ownerControl instanceof CalendrierSaisie)
									((CalendrierSaisie)textContextMenu.ownerControl).afficherPopupCalendrier();
							}
						}
					}
				}
			}
		}
	}
}

/*
 * Sets the visibility and enabled state of the TextContextMenu items just before the popup opens.
 * It bases them on whether the text component is editable, its selection, its content and the
 * system clipboard. The canceled and invisible callbacks do nothing, so item state is refreshed
 * only when the menu opens.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.saisie.MasqueSaisie;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Met à jour l'état des options du menu avant son affichage.
 */
class EditPopupListener implements PopupMenuListener
{
	final TextContextMenu	textContextMenu;

	EditPopupListener(TextContextMenu menu)
	{
		this.textContextMenu = menu;
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent _event)
	{
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent _event)
	{
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent _event)
	{
		// cutItem is shown only for a MasqueSaisie owner whose input type matches 2, and it is
		// then enabled only if the text is editable.
		if(textContextMenu.ownerControl instanceof MasqueSaisie && textContextMenu.ownerControl.getTypeSaisie().opEgal(2))
		{
			textContextMenu.cutItem.setVisible(true);
			textContextMenu.cutItem.setEnabled(textContextMenu.textComponent.isEditable());
		}
		else
		{
			textContextMenu.cutItem.setVisible(false);
		}
		// copyItem requires both that the owner can undo and that the field is editable.
		textContextMenu.copyItem.setEnabled(textContextMenu.ownerControl.annulationPossible()
				&& textContextMenu.textComponent.isEditable());
		// With no selection the three selection-based items are off. With a selection, pasteItem
		// is on even for read-only text, while deleteItem and clearItem also require editability.
		if(textContextMenu.textComponent.getSelectedText() == null)
		{
			textContextMenu.pasteItem.setEnabled(false);
			textContextMenu.deleteItem.setEnabled(false);
			textContextMenu.clearItem.setEnabled(false);
		}
		else
		{
			textContextMenu.pasteItem.setEnabled(true);
			textContextMenu.deleteItem.setEnabled(textContextMenu.textComponent.isEditable());
			textContextMenu.clearItem.setEnabled(textContextMenu.textComponent.isEditable());
		}
		// spellCheckItem is off for empty text or when the selection already covers the whole
		// text, for example "abc" with "abc" selected.
		if(textContextMenu.textComponent.getText().compareTo("") == 0) //$NON-NLS-1$
		{
			textContextMenu.spellCheckItem.setEnabled(false);
		}
		else
		{
			if(textContextMenu.textComponent.getSelectedText() != null)
			{
				if(textContextMenu.textComponent.getText().compareTo(textContextMenu.textComponent.getSelectedText()) == 0)
				{
					textContextMenu.spellCheckItem.setEnabled(false);
				}
				else
				{
					textContextMenu.spellCheckItem.setEnabled(true);
				}
			}
			else
			{
				textContextMenu.spellCheckItem.setEnabled(true);
			}
		}
		// selectAllItem is enabled only when the clipboard offers plain text and the field is
		// editable.
		if(Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).isDataFlavorSupported(DataFlavor.stringFlavor))
		{
			textContextMenu.selectAllItem.setEnabled(textContextMenu.textComponent.isEditable());
		}
		else
		{
			textContextMenu.selectAllItem.setEnabled(false);
		}
	}
}

/*
 * Refreshes the items of a TextContextMenu each time the popup is about to appear, reading the
 * menu's package-level fields directly. The password item is shown only for one kind of input
 * field. Undo, cut, copy, delete and paste follow the text component's editability, its selection
 * and the clipboard contents. Select all depends on whether the text is empty or already fully
 * selected. The cancel and hide events are ignored.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.InputField;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Gestionnaire d'événements du menu contextuel. 
 * L'activation se fait sur apparition du menu à l'écran.
 */
class ContextMenuListener implements PopupMenuListener
{
  /**
   * Le menu contextuel concerné.
   */
  final TextContextMenu menu;
  
  /**
   * Constructeur de ContextMenuListener.
   * @param menu le menu contextuel à gérer.
   */
  ContextMenuListener(TextContextMenu menu)
  {
    super();
    this.menu = menu;    
  }

  public void popupMenuCanceled(PopupMenuEvent event)
  {
  }
  
  public void popupMenuWillBecomeInvisible(PopupMenuEvent event)
  {
  }
  
  public void popupMenuWillBecomeVisible(PopupMenuEvent event)
  {
    // The password item is shown only for an InputField whose getTypeSaisie() matches 2, and it is
    // usable only when the text can be edited.
    if ((menu.field instanceof InputField) && menu.field.getTypeSaisie().opEgal(2))
    {
      menu.passwordItem.setVisible(true);
      menu.passwordItem.setEnabled(menu.textComponent.isEditable());
    }
    else
    {
      menu.passwordItem.setVisible(false);
    }
    
    // Undo needs both a pending undo on the field and an editable component.
    menu.undoItem.setEnabled(menu.field.annulationPossible() 
                              && menu.textComponent.isEditable());
  
    // getSelectedText() returns null when nothing is selected, so every item that acts on a
    // selection is disabled.
    if (menu.textComponent.getSelectedText() == null)
    {
      menu.cutItem.setEnabled(false);
      menu.copyItem.setEnabled(false);
      menu.deleteItem.setEnabled(false);
    }
    else
    {
      menu.cutItem.setEnabled(true);
      menu.copyItem.setEnabled(menu.textComponent.isEditable()); 
      menu.deleteItem.setEnabled(menu.textComponent.isEditable()); 
    }
    
    // Select all is disabled for empty text or when the whole text is already selected: for the
    // text "abc", a selection of "abc" disables it and a selection of "ab" enables it.
    if (menu.textComponent.getText().compareTo("") == 0)
    {
      menu.selectAllItem.setEnabled(false);
    }
    else
    {
      if (menu.textComponent.getSelectedText() == null)
      {
        menu.selectAllItem.setEnabled(true);
      }
      else
      {
        if (menu.textComponent.getText().compareTo(menu.textComponent.getSelectedText()) == 0)
        {
          menu.selectAllItem.setEnabled(false);
        }
        else
        {
          menu.selectAllItem.setEnabled(true);
        }
      }
    }
    
    Toolkit toolkit = Toolkit.getDefaultToolkit(); 
    Clipboard clipboard = toolkit.getSystemClipboard();
    Transferable trans = clipboard.getContents(null);
    
    // Paste is offered only when the system clipboard holds text and the component is editable.
    if (trans.isDataFlavorSupported(DataFlavor.stringFlavor))
    {
      menu.pasteItem.setEnabled(menu.textComponent.isEditable());
    }
    else
    {
      menu.pasteItem.setEnabled(false);
    }
  }
}

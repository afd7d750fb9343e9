/*
 * Sets the enabled state of each edit-popup item just before the popup appears. The state depends
 * on the text component's content and selection, on whether the host field can undo, and on
 * whether the system clipboard holds text. The shared WDOptionMenu.visibleCount, read once at the
 * start, can flip several of these results. At the end the counter is bumped when
 * WDObjet.drapeauControle is set.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class EditPopupMenuListener implements PopupMenuListener
{
   private final TextEditPopupMenu menu;

   EditPopupMenuListener(TextEditPopupMenu menu)
   {
      this.menu = menu;
   }

   public void popupMenuCanceled(PopupMenuEvent aEvent)
   {
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent aEvent)
   {
   }

   /**
    * Runs on every display, so the item states match the text and clipboard at the moment the
    * popup opens, not when it was built.
    */
   public void popupMenuWillBecomeVisible(PopupMenuEvent aEvent)
   {
      // The counter is snapshotted before the increment at the end of this method, so the
      // increment affects only later displays.
      int oldCount = WDOptionMenu.visibleCount;
      // Undo is enabled only when the host field reports that undo is possible.
      TextEditPopupMenu.getUndoItem(menu).setEnabled(menu.host.annulationPossible());

      // getSelectedText returns null when nothing is selected. In that case copy, cut and delete
      // are disabled, unless the snapshot is non-zero, in which case they are turned back on.
      if (TextEditPopupMenu.getTextComponent(menu).getSelectedText() == null)
      {
         TextEditPopupMenu.getCopyItem(menu).setEnabled(false);
         TextEditPopupMenu.getCutItem(menu).setEnabled(false);
         TextEditPopupMenu.getDeleteItem(menu).setEnabled(false);

         if (oldCount != 0)
         {
            TextEditPopupMenu.getCopyItem(menu).setEnabled(true);
            TextEditPopupMenu.getCutItem(menu).setEnabled(true);
            TextEditPopupMenu.getDeleteItem(menu).setEnabled(true);
         }
      }
      else
      {
         TextEditPopupMenu.getCopyItem(menu).setEnabled(true);
         TextEditPopupMenu.getCutItem(menu).setEnabled(true);
         TextEditPopupMenu.getDeleteItem(menu).setEnabled(true);
      }

      // The labelled block lets the empty-text case skip the whole-selection test when the
      // snapshot is zero.
      selectionTout:
      {
         // With empty text there is nothing to select. If the snapshot is non-zero, control
         // continues to the next test instead of stopping.
         if (TextEditPopupMenu.getTextComponent(menu).getText().compareTo("") == 0)
         {
            TextEditPopupMenu.getSelectAllItem(menu).setEnabled(false);

            if (oldCount == 0) break selectionTout;
         }

         // Select all is pointless when the whole text is already selected. For example, with text
         // "abc" and selection "abc" the item is disabled, unless the snapshot is non-zero.
         if ((TextEditPopupMenu.getTextComponent(menu).getSelectedText() != null) && (TextEditPopupMenu.getTextComponent(menu).getText().compareTo(TextEditPopupMenu.getTextComponent(menu).getSelectedText()) == 0))
         {
            TextEditPopupMenu.getSelectAllItem(menu).setEnabled(false);

            if (oldCount != 0)
            {
               TextEditPopupMenu.getSelectAllItem(menu).setEnabled(true);
            }
         }
         else
         {
            TextEditPopupMenu.getSelectAllItem(menu).setEnabled(true);
         }
      }

      // Paste is enabled only when the clipboard contents support the string flavour. A non-zero
      // snapshot then disables it again.
      if (Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).isDataFlavorSupported(DataFlavor.stringFlavor))
      {
         TextEditPopupMenu.getPasteItem(menu).setEnabled(true);

         if (oldCount != 0)
         {
            TextEditPopupMenu.getPasteItem(menu).setEnabled(false);
         }
      }
      else
      {
         TextEditPopupMenu.getPasteItem(menu).setEnabled(false);
      }

      // WDObjet.drapeauControle is toggled by the TextEditPopupMenu constructor, so the counter
      // only grows while that flag is set.
      if (WDObjet.drapeauControle)
      {
         WDOptionMenu.visibleCount++;
      }
   }
}

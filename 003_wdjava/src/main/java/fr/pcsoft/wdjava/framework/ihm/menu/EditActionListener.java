/*
 * Carries out the edit popup's commands: it compares the clicked item with each item of the
 * TextEditPopupMenu and runs the matching copy, cut, paste, select-all or delete on that menu's
 * text component.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener
{
   private final TextEditPopupMenu menu;

   EditActionListener(TextEditPopupMenu menu)
   {
      this.menu = menu;
   }

   /**
    * Items are matched by identity against the menu's own JMenuItem instances, so only clicks on
    * items created by that menu's constructor have an effect.
    */
   public void actionPerformed(ActionEvent aEvent)
   {
      // The shared counter is read once. While it is zero, the method returns after the first
      // matched command; otherwise it goes on to the next comparisons.
      int count = WDOptionMenu.visibleCount;

      if (aEvent.getSource() == TextEditPopupMenu.getCopyItem(menu))
      {
         TextEditPopupMenu.getTextComponent(menu).copy();

         if (count == 0) return;
      }

      if (aEvent.getSource() == TextEditPopupMenu.getCutItem(menu))
      {
         TextEditPopupMenu.getTextComponent(menu).cut();

         if (count == 0) return;
      }

      if (aEvent.getSource() == TextEditPopupMenu.getPasteItem(menu))
      {
         TextEditPopupMenu.getTextComponent(menu).paste();

         if (count == 0) return;
      }

      if (aEvent.getSource() == TextEditPopupMenu.getSelectAllItem(menu))
      {
         TextEditPopupMenu.getTextComponent(menu).selectAll();

         if (count == 0) return;
      }

      if (aEvent.getSource() == TextEditPopupMenu.getDeleteItem(menu))
      {
         // Delete keeps the text before the selection start and after the selection end and does
         // not use the clipboard. For example, "abcdef" with selection 2..4 becomes "ab" + "ef" =
         // "abef".
         TextEditPopupMenu.getTextComponent(menu).setText(new StringBuffer().append(TextEditPopupMenu.getTextComponent(menu).getText().substring(0, TextEditPopupMenu.getTextComponent(menu).getSelectionStart())).append(TextEditPopupMenu.getTextComponent(menu).getText().substring(TextEditPopupMenu.getTextComponent(menu).getSelectionEnd(), TextEditPopupMenu.getTextComponent(menu).getText().length())).toString());
      }
   }
}

/*
 * The Swing action behind the edit popup's undo item: its name becomes the item's text, and
 * triggering it calls annulerAction on the menu's host field.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class UndoAction extends AbstractAction
{
   private final TextEditPopupMenu menu;

   UndoAction(TextEditPopupMenu menu, String name)
   {
      super(name);
      this.menu = menu;
   }

   public void actionPerformed(ActionEvent e)
   {
      menu.host.annulerAction();
   }
}

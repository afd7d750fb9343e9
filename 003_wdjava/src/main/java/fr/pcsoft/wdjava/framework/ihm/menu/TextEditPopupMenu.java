/*
 * Builds a text-editing context menu (undo, copy, cut, paste, delete, select all) for a text
 * component owned by a ChampAbstrait field. The constructor creates the items. It attaches one
 * EditActionListener to every item except undo, which gets an UndoAction instead, and adds an
 * EditPopupMenuListener that sets the items' enabled state before each display.
 * afficherMenuContextuel focuses the text component and then shows the popup at the mouse
 * position. The package-level static accessors let those helper classes reach the private items.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class TextEditPopupMenu extends JPopupMenu implements ContextMenuHost
{
   private JMenuItem undoItem;
   private JMenuItem copyItem;
   private JMenuItem cutItem;
   private JMenuItem pasteItem;
   private JMenuItem deleteItem;
   private JMenuItem selectAllItem;
   /**
    * Package-visible so that UndoAction and EditPopupMenuListener can call the field's
    * annulerAction and annulationPossible.
    */
   ChampAbstrait host;
   private JTextComponent textComponent;
   private Font font = null;
   /**
    * Built once when the class loads, by passing each entry through convertirEnTableau and then
    * decoderChaine. The constructor reads indices 0 to 5.
    */
   private static String[] labels = {decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau(""))};

   public TextEditPopupMenu(ChampAbstrait host, JTextComponent textComponent)
   {
      super();
      // The shared counter is read before anything else. It decides below whether
      // WDObjet.drapeauControle is toggled.
      int count = WDOptionMenu.visibleCount;
      font = WDAPIJava.getDefaultFont();
      this.host = host;
      this.textComponent = textComponent;
      EditActionListener listener = new EditActionListener(this);
      undoItem = new JMenuItem(WDMSG.formatFallback(labels[0]));
      undoItem.setFont(font);
      add(undoItem);
      addSeparator();
      copyItem = new JMenuItem(WDMSG.formatFallback(labels[1]));
      copyItem.setFont(font);
      copyItem.addActionListener(listener);
      add(copyItem);
      cutItem = new JMenuItem(WDMSG.formatFallback(labels[2]));
      cutItem.setFont(font);
      cutItem.addActionListener(listener);
      add(cutItem);
      // Label indices do not follow item order: paste uses index 4 and delete uses index 3.
      pasteItem = new JMenuItem(WDMSG.formatFallback(labels[4]));
      pasteItem.setFont(font);
      pasteItem.addActionListener(listener);
      add(pasteItem);
      deleteItem = new JMenuItem(WDMSG.formatFallback(labels[3]));
      deleteItem.setFont(font);
      deleteItem.addActionListener(listener);
      add(deleteItem);
      addSeparator();
      selectAllItem = new JMenuItem(WDMSG.formatFallback(labels[5]));
      selectAllItem.setFont(font);
      selectAllItem.addActionListener(listener);
      add(selectAllItem);
      // setAction installs the UndoAction as the undo item's listener and sets the item text from
      // the action name. This is why undo gets no EditActionListener.
      UndoAction undoAction = new UndoAction(this, WDMSG.formatFallback(labels[0]));
      undoItem.setAction(undoAction);
      addPopupMenuListener(new EditPopupMenuListener(this));

      // When the counter is non-zero, each construction flips the shared flag. That flag controls
      // whether EditPopupMenuListener increments the counter.
      if (count != 0)
      {
         WDObjet.drapeauControle = !WDObjet.drapeauControle;
      }
   }

   public void afficherMenuContextuel(MouseEvent evt)
   {
      // Focus is moved to the text component first, so it is the focus owner while the menu is
      // open.
      if (!textComponent.hasFocus())
      {
         textComponent.grabFocus();
      }

      show(evt.getComponent(), evt.getX(), evt.getY());
   }

   public String getNomMenu()
   {
      return "";
   }

   /**
    * A non-focusable popup leaves focus, and with it the visible selection, in the text component.
    */
   public boolean isFocusable()
   {
      return false;
   }

   static JMenuItem getUndoItem(TextEditPopupMenu menu)
   {
      return menu.undoItem;
   }

   static JTextComponent getTextComponent(TextEditPopupMenu menu)
   {
      return menu.textComponent;
   }

   static JMenuItem getCopyItem(TextEditPopupMenu menu)
   {
      return menu.copyItem;
   }

   static JMenuItem getCutItem(TextEditPopupMenu menu)
   {
      return menu.cutItem;
   }

   static JMenuItem getDeleteItem(TextEditPopupMenu menu)
   {
      return menu.deleteItem;
   }

   static JMenuItem getSelectAllItem(TextEditPopupMenu menu)
   {
      return menu.selectAllItem;
   }

   static JMenuItem getPasteItem(TextEditPopupMenu menu)
   {
      return menu.pasteItem;
   }

   /**
    * Copies the string into a char array. Only a one-character input has that character XORed with
    * 0xd (for example 0x41 becomes 0x4C). Longer inputs are returned unchanged.
    */
   private static char[] convertirEnTableau(String chaine)
   {
      char[] tabChr = chaine.toCharArray();

      if (tabChr.length < 2 && tabChr.length > 0)
      {
         tabChr[0] = (char) (tabChr[0] ^ 0xd);
      }

      return tabChr;
   }

   /**
    * Builds a new array in which each char is XORed with a key picked by its position modulo 5
    * (63, 101, 26, 82, 13). Position 7, for example, uses 7 % 5 = 2, so key 26. The result is
    * interned.
    */
   private static String decoderChaine(char[] tabChr)
   {
      char[] expArrayOfCars2 = new char[tabChr.length];
      char[] expArrayOfCars1 = tabChr;

      for (int i=0; i<expArrayOfCars1.length; i++)
      {
         char ch = expArrayOfCars1[i];
         int expInt2;

         switch (i % 5)
         {
            case 0:
               expInt2 = 63;
               break;
            case 1:
               expInt2 = 101;
               break;
            case 2:
               expInt2 = 26;
               break;
            case 3:
               expInt2 = 82;
               break;
            default:
               expInt2 = 13;
         }

         expArrayOfCars2[i] = ((char)(ch ^ expInt2));
      }

      return new String(expArrayOfCars2).intern();
   }
}

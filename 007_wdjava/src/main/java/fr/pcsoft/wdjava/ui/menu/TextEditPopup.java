/*
 * Builds a right-click edit menu for an input field's text component: spelling, undo, cut, delete,
 * paste, copy and select-all entries, with two separators. Entry texts come from MessageBundle,
 * using keys from the labels array built once at class load. One EditMenuActionListener serves
 * every entry except undo, which is bound to a CancelEditAction. ContextMenuUpdater resets
 * visibility and enabled state just before each display. release() nulls every entry and the text
 * component, so the popup cannot be shown after it.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ressources.ResourceIcons;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.cadre.LineCadreBorder;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.StyledFont;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

public class TextEditPopup extends JPopupMenu implements PopupMenuOwner {
   /**
    * Package-visible so ContextMenuUpdater can toggle them; each is null after release().
    */
   ThemedMenuItem undoItem;
   ThemedMenuItem cutItem;
   ThemedMenuItem deleteItem;
   ThemedMenuItem pasteItem;
   ThemedMenuItem copyItem;
   ThemedMenuItem selectAllItem;
   ThemedMenuItem spellItem;
   ChampBase champ;
   JTextComponent textComponent;
   private Font font;
   /**
    * Message keys by position as the constructor uses them: 0 spelling, 1 cut, 2 delete, 3 paste,
    * 4 select all, 5 undo, 6 copy.
    */
   private static final String[] labels;

   public TextEditPopup(ChampBase champ, JTextComponent textComponent) {
      this.font = StyledFont.getDefault();
      this.champ = champ;
      boolean xp = false;
      // The XP style comes from the field's parent window, cast to WDFenetre; with no parent
      // window the plain style is kept and no line border is set.
      if (this.champ.getFenetreMere() != null) {
         xp = ((WDFenetre)this.champ.getFenetreMere()).isThemeXPMenu();
         if (xp) {
            this.setBorder(new LineCadreBorder());
         }
      }

      this.textComponent = textComponent;
      EditMenuActionListener l = new EditMenuActionListener(this);
      this.spellItem = new ThemedMenuItem(MessageBundle.getString(labels[0]), ResourceIcons.toIcon(ResourceIcons.getSpellImage()), xp);
      this.spellItem.setFont(this.font);
      this.spellItem.addActionListener(l);
      this.add(this.spellItem);
      // Undo gets no listener here; its behaviour comes from the action set after all entries are
      // added.
      this.undoItem = new ThemedMenuItem(MessageBundle.getString(labels[5]), xp);
      this.undoItem.setFont(this.font);
      this.add(this.undoItem);
      this.add(new JSeparator());
      this.cutItem = new ThemedMenuItem(MessageBundle.getString(labels[1]), ResourceIcons.getCutIcon(), xp);
      this.cutItem.setFont(this.font);
      this.cutItem.addActionListener(l);
      this.add(this.cutItem);
      this.deleteItem = new ThemedMenuItem(MessageBundle.getString(labels[2]), ResourceIcons.getDeleteIcon(), xp);
      this.deleteItem.setFont(this.font);
      this.deleteItem.addActionListener(l);
      this.add(this.deleteItem);
      this.pasteItem = new ThemedMenuItem(MessageBundle.getString(labels[3]), ResourceIcons.getPasteIcon(), xp);
      this.pasteItem.setFont(this.font);
      this.pasteItem.addActionListener(l);
      this.add(this.pasteItem);
      this.copyItem = new ThemedMenuItem(MessageBundle.getString(labels[6]), xp);
      this.copyItem.setFont(this.font);
      this.copyItem.addActionListener(l);
      this.add(this.copyItem);
      this.add(new JSeparator());
      this.selectAllItem = new ThemedMenuItem(MessageBundle.getString(labels[4]), xp);
      this.selectAllItem.setFont(this.font);
      this.selectAllItem.addActionListener(l);
      this.add(this.selectAllItem);
      // setAction also takes the item's text from the action name, so the action is given the same
      // undo label.
      CancelEditAction aUndoEdit = new CancelEditAction(this, MessageBundle.getString(labels[5]));
      this.undoItem.setAction(aUndoEdit);
      // Registered last, once every entry the updater touches exists.
      this.addPopupMenuListener(new ContextMenuUpdater(this));
   }

   /**
    * The null checks make a repeated call harmless for the entries; each entry releases its UI
    * delegate before being dropped.
    */
   public void release() {
      if (this.undoItem != null) {
         this.undoItem.release();
         this.undoItem = null;
      }

      if (this.cutItem != null) {
         this.cutItem.release();
         this.cutItem = null;
      }

      if (this.deleteItem != null) {
         this.deleteItem.release();
         this.deleteItem = null;
      }

      if (this.pasteItem != null) {
         this.pasteItem.release();
         this.pasteItem = null;
      }

      if (this.copyItem != null) {
         this.copyItem.release();
         this.copyItem = null;
      }

      if (this.selectAllItem != null) {
         this.selectAllItem.release();
         this.selectAllItem = null;
      }

      if (this.spellItem != null) {
         this.spellItem.release();
         this.spellItem = null;
      }

      this.champ = null;
      this.textComponent = null;
      this.font = null;
   }

   public void afficherMenuContextuel(MouseEvent e) {
      // The text component is given focus if it lacks it, then the popup opens at the mouse
      // position relative to the clicked component.
      if (!this.textComponent.hasFocus()) {
         this.textComponent.grabFocus();
      }

      this.show(e.getComponent(), e.getX(), e.getY());
   }

   public Object getPopupMenu() {
      return this;
   }

   public String getNomMenu() {
      return "";
   }

   /**
    * Not focusable, so opening the popup leaves keyboard focus in the text component.
    */
   public boolean isFocusable() {
      return false;
   }

   /**
    * A one-character input has that character XORed with 56 before the cyclic decode; longer
    * inputs keep their characters.
    */
   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 56;
      }

      return chars;
   }

   // XOR each character with a five-key cycle
   private static String decode(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         int key;
         // The key depends on the index modulo 5: index 7 gives 7 % 5 = 2, key 99; index 4 takes
         // the default key 56.
         switch (i % 5) {
            case 0:
               key = 64;
               break;
            case 1:
               key = 79;
               break;
            case 2:
               key = 99;
               break;
            case 3:
               key = 91;
               break;
            default:
               key = 56;
         }

         int index = i;
         chars[index] = (char)(chars[index] ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      // Filled once at class load, before any constructor reads the keys.
      labels = new String[]{
              decode(xorChars("")),
              decode(xorChars("")),
              decode(xorChars("")),
              decode(xorChars("")),
              decode(xorChars("")),
              decode(xorChars("")),
              decode(xorChars(""))
      };
   }
}

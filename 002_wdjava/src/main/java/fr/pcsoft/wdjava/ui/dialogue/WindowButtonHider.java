/*
 * Listens to a message-box window and, once it is shown, hides two of its controls. Each control
 * is looked up by the box name plus a fixed suffix and hidden only if the lookup finds a button.
 * On detach, the listener unregisters itself from the window.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;

final class WindowButtonHider implements FenetreListener {
   final String strNomMsgBox;
   private static final String[] keys;


   WindowButtonHider(String strNomMsgBox) {
     this.strNomMsgBox = strNomMsgBox;
   }

   public void onWindowShown(FenetreWindow window) {
      // A control that is missing or is not a button is left alone, so each of the two lookups can
      // fail independently.
      ChampNavigable champ = (ChampNavigable)WDIndirection.get2(this.strNomMsgBox + keys[0], 4);
      if(champ != null && champ.isBouton()) {
         champ.setVisible(false);
      }

      champ = (ChampNavigable)WDIndirection.get2(this.strNomMsgBox + keys[1], 4);
      if(champ != null && champ.isBouton()) {
         champ.setVisible(false);
      }

   }

   public void onWindowDetached(FenetreWindow window) {
      // Removes this listener so the window no longer calls it after detachment.
      window.supprimerEcouteurFenetre(this);
   }

   static {
      String[] msg = new String[2];
      msg[0] = decodeXor(toXorChars(""));
      msg[1] = decodeXor(toXorChars(""));
      keys = msg;
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 104;
      }

      return chars;
   }

   /**
    * Uses the same five-value XOR cycle by index modulo 5, with the result interned.
    */
   private static String decodeXor(char[] chars) {
      int key = 0;
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         switch(i % 5) {
         case 0:
            key = 94;
            break;
         case 1:
            key = 34;
            break;
         case 2:
            key = 19;
            break;
         case 3:
            key = 41;
            break;
         default:
            key = 104;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}

/*
 * Handles a click on a dialog's cancel button. Inside a call context opened on the button, it
 * reflectively calls a static method that takes a WDObjet, passing the cancel button's return
 * value wrapped in a WDEntier. Failures are logged, and the context is closed in every case.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
   final ChampNavigable bouton;
   final ButtonDialog buttonDialog;
   /**
    * Three strings built at class load: index 0 is the error-log message, 1 the target class name
    * and 2 the static method name.
    */
   private static final String[] keys;


   CancelButtonListener(ButtonDialog buttonDialog, ChampNavigable bouton) {
     this.buttonDialog = buttonDialog;
     this.bouton = bouton;
   }

   public void actionPerformed(ActionEvent e) {
      // Opened before the reflective call so the call runs inside this button's context; the
      // finally block pairs it with endCall even when the call throws.
      WDAppelContexte.getContexte().beginCall(18, this.bouton);

      try {
         // Transmet par réflexion la valeur de retour du bouton d'annulation
         Class.forName(keys[1]).getMethod(keys[2], new Class[]{WDObjet.class}).invoke((Object)null, new Object[]{new WDEntier(this.buttonDialog.tabValeursRetour[this.buttonDialog.nBoutonAnnulation])});
      } catch (Exception ex) {
         DebugLog.error(keys[0], ex);
      } finally {
         WDAppelContexte.getContexte().endCall();
      }

   }

   static {
      String[] msg = new String[3];
      msg[0] = decodeXor(toXorChars(""));
      msg[1] = decodeXor(toXorChars(""));
      msg[2] = decodeXor(toXorChars(""));
      keys = msg;
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 65;
      }

      return chars;
   }

   /**
    * Each character is XORed with a key picked by its index modulo 5 (index 7 uses the case 2
    * value), and the result is interned so equal strings share one instance.
    */
   private static String decodeXor(char[] chars) {
      int key = 0;
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         switch(i % 5) {
         case 0:
            key = 13;
            break;
         case 1:
            key = 94;
            break;
         case 2:
            key = 25;
            break;
         case 3:
            key = 97;
            break;
         default:
            key = 65;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}

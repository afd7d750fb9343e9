/*
 * Implements the dialog contract for console mode, where no window is shown. Plain messages go to
 * standard output, while errors, status text, assertion titles and confirmation titles go to
 * standard error. Calls that would need user interaction only log a warning and return a fixed
 * answer: 0, false, an empty string, null or -1 depending on the method. showDialog instead
 * answers as if the cancel button had been chosen. An assertion ends the application after
 * printing its title.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.io.File;

public class ConsoleDialogue extends Dialogue {
   /**
    * Warning texts logged by the non-interactive stubs; index 0 is shared by askInt, askConfirm,
    * askText and showFileDialog, and each remaining index serves one method.
    */
   private static final String[] messages = {
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars("")),
       decodeXor(toXorChars(""))
   };

   @Override
   protected void printLine(String message) {
     System.out.println(message);
   }

   @Override
   public int showDialog(String titre, WDObjet fenetre, String[] messageDetails, int[] valeurs, int resultDefaut, int instCompilerCode, int typeMask, String grapheOuPropre, int idButton) {
      DebugLog.warn(messages[6]);
      // Returns the value of the button at the cancel index, because Dialogue.showDialog passes
      // boutonAnnulation in this position. Through showChoice with three buttons and an invalid
      // cancel index, the index becomes 2 and the result is 3.
      return valeurs[instCompilerCode];
   }

   @Override
   protected int askInt(String message, int defaut) {
      DebugLog.warn(messages[0]);
      return 0;
   }

   @Override
   protected void printError(String texteErreur) {
      System.err.println(texteErreur);
   }

   @Override
   protected void showAssert(String nomApplication, String strTitre, String strMessage, String strMessageDep) {
      System.err.println(strTitre);
      // Only the title reaches stderr; the message texts are dropped, and the application is
      // terminated right after.
      WDProjet.getInstance().terminerApplication();
   }

   @Override
   protected void printMessage(String message) {
      System.out.println(message);
   }

   @Override
   protected boolean askConfirm(String message, int defaut) {
      DebugLog.warn(messages[0]);
      // Returning false makes Dialogue.show report RESULT_DEFAULT for a confirmation.
      return false;
   }

   @Override
   public int showFileDialog(DialogueProvider provider, File file, File pSelection) {
      DebugLog.warn(messages[0]);
      return 0;
   }

   @Override
   protected int askText(String message, int defaut) {
      DebugLog.warn(messages[0]);
      return 0;
   }

   @Override
   public String getInput(DialogueProvider provider, String titre, String msg, String format, String saisieMask) {
      DebugLog.warn(messages[9]);
      return "";
   }

   @Override
   public String buildMessage(DialogueProvider provider, String msg, String titre, String format, String valeurDefaut, String saisieMask, int valeurSelectionnee) {
      DebugLog.warn(messages[8]);
      return "";
   }

   @Override
   public String formatMessage(DialogueProvider provider, String msg, String titre, String format, String valeurDefaut, String saisieMask, int valeurSelectionnee) {
      DebugLog.warn(messages[7]);
      return "";
   }

   @Override
   public WDDate formatDate(WDDate wdvalue, String saisieMask) {
      DebugLog.warn(messages[2]);
      return null;
   }

   @Override
   public WDHeure formatTime(WDHeure wdvalue, boolean isBufferrise, String saisieMask) {
      DebugLog.warn(messages[3]);
      return null;
   }

   @Override
   public WDObjet evaluateObject(String saisieMask, WDObjet liste) {
      DebugLog.warn(messages[1]);
      return null;
   }

   @Override
   public void logMessage(String type, String titre, String msg) {
      DebugLog.warn(messages[5]);
   }

   @Override
   public void showStatus(String msg, int duration) {
      System.err.println(msg);
   }

   @Override
   public int showMenu(String[] nomMenu) {
      DebugLog.warn(messages[4]);
      return -1;
   }

   @Override
   public boolean confirmAction(int type, String titre) {
      System.err.println(titre);
      return false;
   }

   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 79;
      }

      return chars;
   }

   /**
    * Each character is XORed with a key chosen by its index modulo 5 from a five-value cycle, and
    * the resulting string is interned.
    */
   private static String decodeXor(char[] chars) {
      int key = 0;
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         switch(i % 5) {
         case 0:
            key = 33;
            break;
         case 1:
            key = 76;
            break;
         case 2:
            key = 1;
            break;
         case 3:
            key = 65;
            break;
         default:
            key = 79;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}

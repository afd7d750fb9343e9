/*
 * Implements every dialogue operation without a window. Plain and info messages go to standard
 * output, while errors, coded messages and message boxes go to standard error. Each interactive
 * request only writes one of the MESSAGES entries to the debug log and returns a fixed default.
 * Callers therefore get 0, false, an empty string, null or -1 instead of user input, and
 * runStandardBox answers as though the cancel choice had been taken. showMessageBox also calls
 * terminerApplication after printing.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.io.File;

/**
 * Non-graphical (console/stderr) implementation of {@link DialogueManager}.
 * <p>
 * Used when {@code UiEnvironment.isConsoleMode()} is true, or when the
 * configured implementation cannot be loaded. Messages are printed to
 * stderr/stdout; the interactive dialogs only log and return a default value.
 * </p>
 */
public class ConsoleDialogue extends DialogueManager
{
   /**
    * Ten log texts built once when the class loads. Each interactive method logs the entry at a
    * fixed index. Index 2 is shared by showWithTimeout, confirm, showSelection and showFileDialog.
    */
   private static final String[] MESSAGES;
   static
   {
   
      byte b = 0;
      String[] arrayOfString = new String[10];
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      arrayOfString[b++] = decodeString(toXorChars(""));
      MESSAGES = arrayOfString;
   }

   /**
    * Logs and returns the return value at the cancel index (no dialog).
    */
   @Override
   public int runStandardBox(String sTitre, WDObjet poParent, String[] pLibelles, int[] pValeursRetour, int pIndiceDefaut, int pIndiceAnnulation, int pDelay, String pMessage)
   {
      DebugLog.log(MESSAGES[6]);
      // Returns the value mapped to the cancel index. For example, values {1, 2} with
      // pIndiceAnnulation 1 give 2. An index outside the array throws
      // ArrayIndexOutOfBoundsException.
      return pValeursRetour[pIndiceAnnulation];
   }

   /**
    * Prints the message to stdout (no prefix, no suffix).
    */
   @Override
   protected void printMessage(String message)
   {
      System.out.println(message);
   }

   @Override
   protected int showWithTimeout(String pMessageDemand, int pDelay)
   {
      DebugLog.log(MESSAGES[2]);
      // DialogueManager.display passes this 0 on unchanged for type 3 (TYPE_WARNING|TYPE_INFO).
      return 0;
   }

   /**
    * Prints the message to stderr.
    */
   @Override
   protected void printError(String message)
   {
      System.err.println(message);
   }

   @Override
   protected void showMessageBox(String pTitre, String pMessage, String pCouleur, String pStyle)
   {
      System.err.println(pMessage);
      // The text is printed first, so it reaches stderr before terminerApplication is called on
      // the project instance.
      WDProjet.getInstance().terminerApplication();
   }

   /**
    * Prints the message to stdout.
    */
   @Override
   protected void printInfo(String message)
   {
      System.out.println(message);
   }

   /**
    * Logs and returns false.
    */
   @Override
   protected boolean confirm(String message, int pSansFin)
   {
      DebugLog.log(MESSAGES[2]);
      // Returning false makes display return RESULT_NONE for type 5 (TYPE_ERROR|TYPE_INFO).
      return false;
   }

   @Override
   protected int showSelection(String pMessageDemandCtx, int pNombreAffiche)
   {
      DebugLog.log(MESSAGES[2]);
      // The choice is always 0; display returns it as is for TYPE_WARNING.
      return 0;
   }

   @Override
   public int showFileDialog(DialogueFactory dialog, File pFiltreContenu, File pSansResume)
   {
      DebugLog.log(MESSAGES[2]);
      return 0;
   }

   @Override
   public String askStringSimple(DialogueFactory dialog, String pHintDemand, String pMessageDemand, String pFiltreInfo, String pFiltreContenu)
   {
      DebugLog.log(MESSAGES[0]);
      // Returns an empty string rather than null, so callers get a non-null reference that holds
      // no text.
      return "";
   }

   @Override
   public String askString(DialogueFactory dialog, String pInfoCtx, String pInfoDemand, String pMessageDemandCtx, String pInfoDemandHttp, String pInfoDemandHttps, int pRechercheAutomatique)
   {
      DebugLog.log(MESSAGES[4]);
      return "";
   }

   @Override
   public String askFormattedString(DialogueFactory dialog, String pChemin, String pMessagePlage, String pInfoDemandHttp, String pInfoDemandHttps, String pInfoDemandHttpsTxt, int pRechercheAutomatique)
   {
      DebugLog.log(MESSAGES[8]);
      return "";
   }

   @Override
   public WDDate pickDate(WDDate value, String pTitre)
   {
      DebugLog.log(MESSAGES[1]);
      // No date is picked, so callers receive null and must handle it.
      return null;
   }

   @Override
   public WDHeure pickTime(WDHeure value, boolean pFormatHeure, String pTitre)
   {
      DebugLog.log(MESSAGES[7]);
      return null;
   }

   @Override
   public WDObjet requestValue(String type, WDObjet pDefaut)
   {
      DebugLog.log(MESSAGES[3]);
      return null;
   }

   @Override
   public void showAlert(String pMessage, String pTypeIcone, String pTypeMessage)
   {
      // Only the log entry is written; the alert text and its two type arguments are not printed.
      DebugLog.log(MESSAGES[5]);

   }

   @Override
   public void showWithCode(String pMessage, int pCode)
   {
      // pCode is ignored; only the message is printed to stderr.
      System.err.println(pMessage);
   }

   @Override
   public int showList(String[] values)
   {
      DebugLog.log(MESSAGES[9]);
      // Returns -1 here, unlike the 0 that the other choice methods of this class return.
      return -1;
   }

   @Override
   public boolean showYesNo(int code, String pMessage)
   {
      System.err.println(pMessage);
      // The question is printed, but the answer is always false, as if the user had declined.
      return false;
   }

   private static char[] toXorChars(String s)
   {
      char[] cs = s.toCharArray();

      // The length check keeps an empty input from touching cs[0]. Only a one-char string has its
      // char XORed with 'n' here before decodeString XORs it again.
      if (cs.length < 2 && cs.length > 0)
      {
         cs[0] = (char) (cs[0] ^ 'n');
      }

      return cs;
   }

   // XOR-decodes a string constant
   private static String decodeString(char[] ac)
   {
      // Key characters repeat every five positions through i % 5. Interning makes equal results
      // share one String instance.
      for (int i = 0; ac.length > i; i++)
         ac[i] = (char) (ac[i] ^ "\030q<]n".charAt(i % 5));
      return new String(ac).intern();
   }
}

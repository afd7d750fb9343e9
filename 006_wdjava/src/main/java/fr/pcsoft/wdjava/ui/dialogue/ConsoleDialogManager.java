/*
 * Text-mode dialog service, created by getInstance when there is no display or the configured
 * class cannot be instantiated. Messages and errors go to standard output or standard error. Most
 * interactive requests log a message and return a fixed answer (zero, false, an empty string, null
 * or -1), so nothing waits for input. showWindowDialog returns RESULT_HANDLED every time, so each
 * showMessage call ends in this class's print or prompt hooks.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.report.ErrorDetails;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.io.File;

public class ConsoleDialogManager extends AbstractDialogManager {

  private static final String[] messageKeys = {
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars(""))
  };

  /**
   * The sixth parameter receives showList's clamped defaut, so this returns the id of the default
   * entry: defaut 2 with ids {1,2,3} returns 3.
   */
  @Override
  public int showSelection(String listeStamp, WDObjet element, String[] listeContent, int[] listeId, int idDefault, int idmenu, int mask, String keyOption, int nOption) {
    DebugLog.log(messageKeys[6]);
    return listeId[idmenu];
  }

  @Override
  protected void printMessage(String texte) {
    System.out.println(texte);
  }

  /**
   * Returning 0 makes showMessage's style 3 answer RESULT_NONE.
   */
  @Override
  protected int promptValue(String texte, int code) {
    DebugLog.log(messageKeys[2]);
    return 0;
  }

  @Override
  protected void printError(String message) {
    System.err.println(message);
  }

  /**
   * Prints the error and then ends the application through the project, so callers should not rely
   * on code after this call running.
   */
  @Override
  public void handleFatalError(ErrorDetails msgErr) {
    System.err.println(msgErr.toString());
    WDProjet.getInstance().terminerApplication();
  }

  @Override
  public void printInfo(String texte) {
    System.out.println(texte);
  }

  /**
   * Always declines, so showMessage's style 5 yields RESULT_NONE.
   */
  @Override
  public boolean confirmAction(String texte, int code) {
    DebugLog.log(messageKeys[2]);
    return false;
  }

  /**
   * Returning 0 makes showMessage's style 2 answer RESULT_NONE.
   */
  @Override
  public int promptChoice(String texte, int code) {
    DebugLog.log(messageKeys[2]);
    return 0;
  }

  @Override
  public int chooseFile(MessageDialogHelper sTitleFile, File sFiltre, File options) {
    DebugLog.log(messageKeys[2]);
    return 0;
  }

  @Override
  public String askString(MessageDialogHelper titre, String sBar, String texte, String mask, String option) {
    DebugLog.log(messageKeys[4]);
    return "";
  }

  @Override
  public String askStringWithOptions(MessageDialogHelper titre, String sBar, String texte, String mask, String option, String masqueUtilisateur, int tailleMax) {
    DebugLog.log(messageKeys[9]);
    return "";
  }


  @Override
  public String askStringWithDefault(MessageDialogHelper titre, String sBar, String texte, String mask, String option, String masqueUtilisateur, int tailleMax) {
    DebugLog.log(messageKeys[1]);
    return "";
  }

  @Override
  public WDDate askDate(WDDate mask, String titre) {
    DebugLog.log(messageKeys[8]);
    return null;
  }

  @Override
  public WDHeure askTime(WDHeure mask, boolean seconde, String texte) {
    DebugLog.log(messageKeys[3]);
    return null;
  }

  @Override
  public WDObjet askObject(String TroptionInput, WDObjet mask) {
    DebugLog.log(messageKeys[0]);
    return null;
  }

  @Override
  public void showNotification(String Mode, String Message, String Option) {
    DebugLog.log(messageKeys[7]);
  }

  @Override
  public void showErrorWithCode(String texte, int utf8) {
    System.err.println(texte);
  }

  /**
   * -1 signals that no button was chosen.
   */
  @Override
  public int showButtons(String[] texte) {
    DebugLog.log(messageKeys[5]);
    return -1;
  }

  /**
   * The text goes to standard error and the answer is always false.
   */
  @Override
  public boolean confirmBoolean(int typeBoutons, String texte) {
    System.err.println(texte);
    return false;
  }

  /**
   * Always asks showMessage for the text fallback, so styles 0, 1111, 1 and 4 print and the other
   * styles reach the prompt hooks above.
   */
  @Override
  protected int showWindowDialog(int iStyle, String message, int nCode, Fenetre parent) {
    DebugLog.log(messageKeys[2]);
    return AbstractDialogManager.RESULT_HANDLED;
  }

  // Decodes the obfuscated string constants of this class.
  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    // A one-character input is first XORed with the fifth-position key.
    if (chars.length < 2) {
      chars[0] ^= 0x64;
    }
    return chars;
  }

  /**
   * XORs each character with a key that cycles over five values by position, then interns the
   * result.
   */
  private static String decode(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 62;
          break;
        case 1:
          key = 34;
          break;
        case 2:
          key = 16;
          break;
        case 3:
          key = 56;
          break;
        default:
          key = 100;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

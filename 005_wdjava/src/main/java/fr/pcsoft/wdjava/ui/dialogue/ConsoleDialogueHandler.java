/*
 * Answers DialogueHandler's requests without opening any window. Messages and info are printed to
 * standard output, and errors to standard error. Most requests that would need a user answer
 * instead log an entry of decodedStrings through DebugLog and return a fixed value: 0, false, -1,
 * an empty string or null. showFatalError prints the error and then ends the application through
 * WDProjet. The log texts are built once, when the class loads, by passing each literal through
 * toXorChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.io.File;

/**
 * Implémentation des dialogues en mode console. Tous les dialogues réclamant un
 * retour utilisateur renvoient une valeur par défaut.
 */
public class ConsoleDialogueHandler extends DialogueHandler
{
  /**
   * Built once at class load and shared by all methods. Entry 0 is used by showChoice, showList,
   * showConfirm and showFileChooser; the other entries each serve one method.
   */
  private static final String[] decodedStrings = { decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")), decodeString(toXorChars("")),
      decodeString(toXorChars("")) };

  public ConsoleDialogueHandler()
  {
    super();
  }

  @Override
  public int showWindow(String title, WDObjet _obj, String[] _labels,
      int[] _codes, int initialIndex, int _style, int _width, String _separator)
  {
    DebugLog.log(decodedStrings[5]);
    // No window is shown: the answer is the code stored at position _style of _codes, so _style
    // must be a valid index. For example, _style 1 with codes {10, 20} returns 20.
    return _codes[_style];
  }

  @Override
  protected void showInfo(String _chaineALaffiche)
  {
    System.out.println(_chaineALaffiche);
  }

  @Override
  protected int showChoice(String _chaineALaffiche, int _optionType)
  {
    DebugLog.log(decodedStrings[0]);
    // 0 is the same value as RESULT_OK, and showDialogue hands it back for MODE_CHOICE.
    return 0;
  }

  @Override
  protected void showError(String _chaineALaffiche)
  {
    System.err.println(_chaineALaffiche);
  }

  @Override
  protected void showFatalError(String titre, String chaineErreur,
      String _errorURL, String _callPrototype)
  {
    // On écrit l'erreur et on termine l'application
    System.err.println(chaineErreur);
    // The message is printed first so it reaches standard error before the application is ended.
    WDProjet.getInstance().terminerApplication();
  }

  @Override
  protected void showMessage(String _chaineALaffiche)
  {
    System.out.println(_chaineALaffiche);
  }

  @Override
  protected boolean showList(String _chaineALaffiche, int _optionType)
  {
    DebugLog.log(decodedStrings[0]);
    // With false, showDialogue's MODE_LIST branch returns 0.
    return false;
  }

  @Override
  protected int showConfirm(String _chaineALaffiche, int _optionType)
  {
    DebugLog.log(decodedStrings[0]);
    return 0;
  }

  @Override
  public int showFileChooser(DialogueFactory _factory, File _defaultFile,
      File _directory)
  {
    DebugLog.log(decodedStrings[0]);
    return 0;
  }

  @Override
  public String showSimpleInput(DialogueFactory _factory, String title,
      String message, String description, String defaut)
  {
    DebugLog.log(decodedStrings[6]);
    // The answer is an empty string; the given default value is not used.
    return "";
  }

  @Override
  public String showInput(DialogueFactory _factory, String titre,
      String message, String _description, String defaut, String _masque,
      int _longueur)
  {
    DebugLog.log(decodedStrings[3]);
    return "";
  }

  @Override
  public String showInputText(DialogueFactory _factory, String titre,
      String message, String _description, String defaut, String _masque,
      int _longueur)
  {
    DebugLog.log(decodedStrings[8]);
    return "";
  }

  @Override
  public WDDate showDate(WDDate defaut, String description)
  {
    DebugLog.log(decodedStrings[1]);
    // Returns null rather than the supplied default date; showTime and showFormatInput do the
    // same.
    return null;
  }

  @Override
  public WDHeure showTime(WDHeure defautFinal, boolean afficherSecondes,
      String title)
  {
    DebugLog.log(decodedStrings[9]);
    return null;
  }

  @Override
  public WDObjet showFormatInput(String _format, WDObjet _defautObj)
  {
    DebugLog.log(decodedStrings[4]);
    return null;
  }

  @Override
  public void alertDlg(String titre, String message, String options)
  {
    DebugLog.log(decodedStrings[2]);
  }

  @Override
  public void showErrorMessage(String message, int _typeErreur)
  {
    System.err.println(message);
  }

  @Override
  public int showSelection(String[] _data)
  {
    DebugLog.log(decodedStrings[7]);
    // -1 reports that no item was selected.
    return -1;
  }

  @Override
  public boolean askOnError(int _typeErreur, String _message)
  {
    System.err.println(_message);
    // The message is printed, and false is returned so that no retry is requested.
    return false;
  }

  /**
   * Copies the characters into a new array. For a one-character input, the first character is
   * XORed with 44 before decodeString runs. For example, 'A' (65) becomes 109, and decodeString's
   * position-0 key 38 then turns it into 75 ('K').
   */
  private static char[] toXorChars(String _chars)
  {
    char[] _charsXor = _chars.toCharArray();
    if (_charsXor.length < 2)
    {
      _charsXor[0] ^= (byte) 44;
    }
    return _charsXor;
  }

  /**
   * Works in place: each character is XORed with a key chosen by its position modulo 5 (keys 38,
   * 9, 52, 97, 44). For example, position 7 gives 7 % 5 = 2, so key 52.
   */
  private static String decodeString(char[] _charsXor)
  {
    int i = 0, len = _charsXor.length;
    while (i < len)
    {
      char c = _charsXor[i];
      char cKey;
      switch (i % 5)
      {
        case 0:
          cKey = 38;
          break;
        case 1:
          cKey = 9;
          break;
        case 2:
          cKey = 52;
          break;
        case 3:
          cKey = 97;
          break;
        default:
          cKey = 44;
      }
      _charsXor[i] = (char) (c ^ cKey);
      i++;
    }
    // Interning makes equal results share one String instance.
    return new String(_charsXor).intern();
  }
}

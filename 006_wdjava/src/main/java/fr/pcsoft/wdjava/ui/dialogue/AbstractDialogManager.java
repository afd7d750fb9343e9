/*
 * Defines the base of the dialog service: a lazily created shared instance, plus two final entry
 * points that turn a message request or a list request into calls on abstract hooks that each
 * subclass supplies. getInstance picks a console implementation when the environment is headless.
 * Otherwise it loads the class named by dialogClassName by reflection, and falls back to the
 * console one if that fails. showMessage routes by style to showWindowDialog, and when that
 * returns RESULT_HANDLED it falls back to a print or prompt hook. showList normalizes the menu
 * entries and indexes before handing them to showSelection.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.report.ErrorDetails;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.collection.IndexedCollection;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.input.SwingUtils;

import java.io.File;

public abstract class AbstractDialogManager {
  public static final int FLAG_NONE   = 0x0000;
  public static final int FLAG_ONE    = 0x0001;
  public static final int FLAG_TWO    = 0x0002;
  public static final int FLAG_FOUR    = 0x0004;

  public static final int STYLE_NONE = 0x0000;

  public static final int STYLE_WARNING = 0x0020;

  public static final int STYLE_QUESTION = 0x0030;

  public static final int STYLE_ERROR = 0x0040;

  public static final int RESULT_NONE = 0x0000;

  public static final int RESULT_CODE_1111 = 0x0457;

  public static final int RESULT_OK = 0x0001;

  public static final int RESULT_CANCEL = 0x0002;

  public static final int RESULT_YES_NO = 0x0003;

  public static final int RESULT_ABORT = 0x0004;

  public static final int RESULT_IGNORE = 0x0005;

  /**
   * Sentinel that showWindowDialog returns to ask showMessage to use the text fallback hooks
   * instead of a window result.
   */
  public static final int RESULT_HANDLED = 0x00010000;

  /**
   * Same value as RESULT_HANDLED, so a comparison against either constant also matches the other.
   */
  public static final int RESULT_CLOSED = 0x00010000;

  public static final String KEY_MESSAGE = decode(toChars(""));
  public static final String KEY_TITLE   = decode(toChars(""));

  public static final char BACKSPACE_CHAR = (char) 8;

  public static final int BUTTON_1 = 1;
  public static final int BUTTON_2 = 2;
  public static final int BUTTON_3 = 3;
  public static final int BUTTON_4 = 4;
  public static final int BUTTON_5 = 5;
  public static final int BUTTON_6 = 6;
  public static final int BUTTON_7 = 7;

  /**
   * Fully qualified class name that getInstance instantiates by reflection. It is not final, so it
   * can be changed, but only before the first getInstance call, because the instance is cached
   * afterwards.
   */
  public static String dialogClassName = decode(toChars(""));

  public static final String KEY_CHOICE_LIST = decode(toChars(""));

  public static final String KEY_CHOICE_GRID = decode(toChars(""));

  public static final String KEY_DEFAULT = decode(toChars(""));

  protected static final int DEFAULT_MODE = 1;

  /**
   * Entries 0 and 1 are message keys resolved through MessageFormatter for showList's default
   * menu; entry 2 is the text logged when getInstance cannot create the configured class.
   */
  private static final String[] messageKeys = {
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
  };

  /**
   * Cached shared instance; it is assigned only inside the synchronized getInstance, so every
   * caller after the first gets the same object.
   */
  protected static AbstractDialogManager instance = null;

  /**
   * Synchronized so that concurrent first calls create and publish a single instance.
   */
  public static synchronized AbstractDialogManager getInstance() {
    if(instance == null) {
      if(SwingUtils.isHeadless()) {
        instance = new ConsoleDialogManager();
      }
      else {
        try {
          // Needs a public no-argument constructor; any Exception, including a missing class or a
          // failed cast, lands in the catch and yields the console manager.
          instance = (AbstractDialogManager) Class.forName(dialogClassName).newInstance();
        }
        catch(Exception err) {
          DebugLog.warnException(messageKeys[2],err);
          instance = new ConsoleDialogManager();
        }
      }
    }
    return instance;
  }

  /**
   * Appends each button label on its own line: texte "Save?" with boutons {"Yes","No"} gives
   * "Save?\nYes\nNo". The style picks the branch, code picks the default button, and a style with
   * no case returns -1.
   */
  public final int showMessage(int style, String texte, String[] boutons, int code) {

    String titre = "";

    String message;
    if( boutons != null && boutons.length>0 ) {
      message = texte + "\n" + StringUtils.join(boutons, "\n");
    }
    else {
      message = texte;
    }

    int nButton;

    switch (style) {

      // Styles 0 and 1111 share the informational path. Styles 0, 1111, 1 and 4 return RESULT_OK
      // whatever the window answered, and call their print hook only when it answered
      // RESULT_HANDLED.
      case 0:
      case 1111:
        if( showWindowDialog(0, message, 1, null)==AbstractDialogManager.RESULT_HANDLED ) {
          this.printInfo(message);
        }
        return AbstractDialogManager.RESULT_OK;

      case 1:
        if( showWindowDialog(1, message, 1, null)==AbstractDialogManager.RESULT_HANDLED ) {
          this.printError(message);
        }
        return AbstractDialogManager.RESULT_OK;

      case 4:

        if( showWindowDialog(4, message, 1, null)==AbstractDialogManager.RESULT_HANDLED ) {
          this.printMessage(message);
        }
        return AbstractDialogManager.RESULT_OK;

      case 2:

        // Code 0 selects the second button (index 1), and any other code selects the first.
        // showWindowDialog gets the 1-based number, so code 0 passes 2.
        switch (code) {
          case 0:
            nButton = 1;
            break;
          case 1:
          default:
            nButton = 0;
            break;
        }

        // A window result of 6 maps to RESULT_OK, RESULT_HANDLED defers to promptChoice with the
        // 0-based index, and anything else gives RESULT_NONE.
        switch(showWindowDialog(2, message, nButton + 1, null)) {
          case 6:
            return AbstractDialogManager.RESULT_OK;
          case AbstractDialogManager.RESULT_HANDLED:
            return promptChoice(message, nButton);
          default:
            return AbstractDialogManager.RESULT_NONE;
        }

      case 5:

        switch (code) {
          case 0:
            nButton = 1;
            break;
          case 1:
          default:
            nButton = 0;
            break;
        }

        // Here a window result of 1 means OK, and the boolean from confirmAction becomes RESULT_OK
        // or RESULT_NONE.
        switch(showWindowDialog(5, message, nButton + 1, null)) {
          case 1:
            return AbstractDialogManager.RESULT_OK;
          case AbstractDialogManager.RESULT_HANDLED:
            return confirmAction(message, nButton)
                ? AbstractDialogManager.RESULT_OK
                : AbstractDialogManager.RESULT_NONE;
          default:
            return AbstractDialogManager.RESULT_NONE;
        }

      case 3:

        // Three-way choice: code 0 selects index 1, code 2 selects index 2, and any other code
        // selects index 0, so code 2 passes 3 to showWindowDialog.
        switch (code) {
          case 0:
            nButton = 1;
            break;
          case 2:
            nButton = 2;
            break;
          case 1:
          default:
            nButton = 0;
            break;
        }

        // 6 gives RESULT_OK and 7 gives RESULT_NONE. RESULT_HANDLED defers to promptValue, and any
        // other answer counts as RESULT_CANCEL.
        switch(showWindowDialog(3, message, nButton + 1, null)) {
          case 6:
            return AbstractDialogManager.RESULT_OK;
          case 7:
            return AbstractDialogManager.RESULT_NONE;
          case AbstractDialogManager.RESULT_HANDLED:
            return promptValue(message, nButton);
          default:
            return AbstractDialogManager.RESULT_CANCEL;
        }
    }

    return -1;
  }

  protected abstract int promptValue(String texte, int code);

  protected abstract void printError(String message);

  public abstract void handleFatalError(ErrorDetails msgErr);

  protected abstract void printMessage(String message);

  public abstract int promptChoice(String texte, int code);

  public abstract void printInfo(String texte);

  public abstract boolean confirmAction(String texte, int code);

  /**
   * Subclass hook that shows the dialog. code is the 1-based default button, and returning
   * RESULT_HANDLED makes showMessage use the text hooks.
   */
  protected abstract int showWindowDialog(int style, String texte, int code, Fenetre fenetre);

  /**
   * style must not be null, since equals is called on it. The menu becomes labels in three ways: a
   * null menu gives the two default labels, an IndexedCollection gives one label per element, and
   * any other object gives a single label from its string.
   */
  public final int showList(String texte, WDObjet t, WDObjet menu, int idmenu, int defaut, String style) {

    String[] sMenuItem = null;

    int nMaxOption = 0;

    if( menu == null ) {
      nMaxOption = 2;
      sMenuItem = new String[] { MessageFormatter.getMessage(messageKeys[0]), MessageFormatter.getMessage(messageKeys[1]) };
    }
    else {
      IndexedCollection arrayContent = menu.checkType(IndexedCollection.class);
      if( arrayContent != null) {
        nMaxOption = (int) arrayContent.getCount();

        // An empty collection still yields one default entry, so nMaxOption is never zero and the
        // clamping below stays in range.
        if( nMaxOption == 0 ) {
          sMenuItem = new String[] { MessageFormatter.getMessage(messageKeys[0]) };
          nMaxOption = 1;
        }
        else {
          sMenuItem = new String[nMaxOption];
          for(int i=0;i<nMaxOption;i++) {
            sMenuItem[i] = arrayContent.getElement(i).getString();
          }
        }
      }
      else {
        nMaxOption = 1;
        sMenuItem = new String[] { menu.getString() };
      }
    }

    // A negative idmenu clamps to 0 and a too-large one to the last index: with 3 entries, idmenu
    // 5 becomes 2.
    if( idmenu<0 || idmenu>=nMaxOption ) {
      idmenu = idmenu<0 ? 0 : nMaxOption-1;
    }

    // Unlike idmenu, a defaut that is out of range on either side goes to the last entry: with 3
    // entries, defaut -1 becomes 2.
    if( defaut<0 || defaut>=nMaxOption ) {
      defaut = nMaxOption-1;
    }

    // Ids are 1-based positions, so 3 entries give {1,2,3}.
    int[]    tabId    = new int[nMaxOption];
    for(int i=0;i<nMaxOption;i++) {
      tabId[i] = i+1;
    }

    // KEY_CHOICE_LIST maps to STYLE_WARNING and KEY_CHOICE_GRID to STYLE_QUESTION; any other style
    // string keeps 0.
    int nTypeAffichage = 0;
    if( style.equals(KEY_CHOICE_LIST) ) {
      nTypeAffichage = AbstractDialogManager.STYLE_WARNING;
    }
    else {
      if( style.equals(KEY_CHOICE_GRID) ) {
        nTypeAffichage = AbstractDialogManager.STYLE_QUESTION;
      }
      else {
        if( style.equals(KEY_CHOICE_GRID) ) {
          nTypeAffichage = AbstractDialogManager.STYLE_QUESTION;
        }
      }
    }

    return showSelection(texte,
                         t,
                         sMenuItem,
                         tabId,
                         idmenu,
                         defaut,
                         nTypeAffichage,
                         style,
                         0
    );
  }

  public abstract int showSelection(String texte, WDObjet t, String[] menu, int[] idmenu, int sel, int defaut, int style, String Troption, int nOption);

  public abstract int showButtons(String[] texte);

  public abstract void showNotification(String TypeRequest, String code, String contenu);

  public abstract void showErrorWithCode(String texte, int utf8);

  public abstract boolean confirmBoolean(int bouStyleton, String message);

  public abstract int chooseFile(MessageDialogHelper TroptionInput, File sFiltre, File options);

  public abstract String askStringWithOptions(MessageDialogHelper TroptionInput, String sFiltre, String message, String value, String options, String masqueUtilisateur, int tailleMax);

  public abstract String askStringWithDefault(MessageDialogHelper TroptionInput, String sFiltre, String message, String value, String options, String masqueUtilisateur, int tailleMax);

  public abstract String askString(MessageDialogHelper TroptionInput, String sFiltre, String message, String value, String options);

  public abstract WDDate askDate(WDDate TroptionInput, String mask);

  public abstract WDHeure askTime(WDHeure TroptionInput, boolean mask, String Troption);

  public abstract WDObjet askObject(String sFiltre, WDObjet value);

  /**
   * The project's pending title takes precedence. Without one, the window's title is used, but
   * only when the window exists and has been created; otherwise the title is the empty string.
   */
  public String getDialogTitle(Fenetre fenetre) {
    String titre = WDProjet.getInstance().getTitreSuivant();
    if (titre == null) {
      if (fenetre != null && fenetre.isFenetreCree())
        titre = fenetre.getTitreFenetre();
      else
        titre = "";
    }
    return titre;
  }

  // Decodes the obfuscated string constants of this class.
  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    // A one-character input gets an extra XOR with the same value that decode uses at the fifth
    // position.
    if (chars.length < 2) {
      chars[0] ^= 0x2b;
    }
    return chars;
  }

  /**
   * XORs each character with a key chosen by its position modulo 5, then interns the result so
   * that equal constants share one String.
   */
  private static String decode(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 16;
          break;
        case 1:
          key = 54;
          break;
        case 2:
          key = 119;
          break;
        case 3:
          key = 59;
          break;
        default:
          key = 43;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

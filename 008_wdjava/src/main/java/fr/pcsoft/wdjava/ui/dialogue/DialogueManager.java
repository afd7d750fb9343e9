package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.util.UiEnvironment;

import java.io.File;

/**
 * Abstract base class for the dialog implementations.
 *
 * <p>
 * The concrete implementation is chosen at runtime by {@link #getInstance()}:
 * the console implementation when {@code UiEnvironment.isConsoleMode()} is
 * true, otherwise the class named by {@link #implClassName}.
 * </p>
 */
public abstract class DialogueManager
{
   // ---- Dialog type constants ----
   public static final int TYPE_NONE = 0;
   public static final int TYPE_INFO = 1;
   public static final int TYPE_WARNING = 2;
   public static final int TYPE_ERROR = 4;
   public static final int TYPE_QUESTION = 32;
   public static final int TYPE_BUTTONS_MASK = 48;
   public static final int TYPE_MODAL = 64;

   // ---- Result constants ----
   public static final int RESULT_NONE = 0;
   public static final int RESULT_ALL = 1111;
   public static final int RESULT_OK = 1;
   public static final int RESULT_CANCEL = 2;
   public static final int RESULT_ABORT = 3;
   public static final int RESULT_RETRY = 4;
   public static final int RESULT_IGNORE = 5;
   public static final int RESULT_CUSTOM = 99;
   
   public static final int FLAG_HIDDEN_CLOSE = 65536;
   
   public static final int FLAG_TOPMOST = 65536;

   public static final String TITLE_PREFIX;
   public static final String DEFAULT_TITLE;

   public static final int CHOICE_FIRST = 1;
   public static final int CHOICE_SECOND = 2;
   public static final int CHOICE_THIRD = 3;
   public static final int CHOICE_FOURTH = 4;
   public static final int CHOICE_FIFTH = 5;
   public static final int CHOICE_SIXTH = 6;
   public static final int CHOICE_SEVENTH = 7;
   
   /** Name of the implementation class instantiated by {@link #getInstance()}. */
   public static String implClassName;

   public static final String SEPARATOR;

   protected static DialogueManager instance;

   private static final String LOG_TAG;
   static
   {

      LOG_TAG = decodeString(toXorChars(""));
      SEPARATOR = decodeString(toXorChars(""));
      TITLE_PREFIX = decodeString(toXorChars(""));
      DEFAULT_TITLE = decodeString(toXorChars(""));
      implClassName = decodeString(toXorChars(""));
      instance = null;
   
   }
   /**
    * Returns the singleton DialogueManager instance.
    * <p>
    * When {@code UiEnvironment.isConsoleMode()} is true, uses ConsoleDialogue.
    * Otherwise instantiates the class named by {@link #implClassName}, falling
    * back to ConsoleDialogue if that fails.
    * </p>
    *
    * @return the active DialogueManager implementation
    */
   public static synchronized DialogueManager getInstance()
   {
      if (instance == null)
      {
         if (UiEnvironment.isConsoleMode())
         {
            instance = new ConsoleDialogue();
         }
         else
         {
            try
            {
               instance = (DialogueManager) Class.forName(implClassName).newInstance();
            }
            catch (Exception e)
            {
               DebugLog.logException(LOG_TAG, e);
               instance = new ConsoleDialogue();
            }
         }
      }
      return instance;
   }

   /**
    * Convenience dispatcher that translates a type code into the
    * corresponding protected display method call.
    *
    * @param type
    *           the type code selecting the display method
    * @param message
    *           the message body
    * @param choices
    *           optional lines appended to the message
    * @param alert
    *           passed to the display methods that take an int
    * @return the result of the display method, RESULT_OK for the methods
    *         without a result, or -1 for an unknown type
    */
   public final int display(int type, String message, String[] choices, int alert)
   {
      String text;
      if (choices != null)
         text = message + "\n" + TextFormat.join(choices, "\n");
      else
         text = message;
      switch (type)
      {
         case TYPE_NONE:
         case RESULT_ALL: printInfo(text);return RESULT_OK;
         
         case TYPE_INFO: printError(text); return RESULT_OK;
         
         case TYPE_WARNING: return showSelection(text, alert);
         
         case TYPE_WARNING|TYPE_INFO: return showWithTimeout(text, alert);
         
         case TYPE_ERROR: printMessage(text); return RESULT_OK;
         
         case TYPE_ERROR|TYPE_INFO: return confirm(text, alert) ? RESULT_OK : RESULT_NONE;
         
         case RESULT_CUSTOM: showMessageBox(choices != null && choices.length > 0 ? choices[0] : "", message, choices != null && choices.length > 1 ? choices[1] : "", choices != null && choices.length > 2 ? choices[2] : ""); return RESULT_OK;

         default:
            return -1;
      }
   }

   /**
    * Displays an informational message.
    *
    * @param message
    *           the message text
    */
   protected abstract void printInfo(String message);

   /**
    * Displays an error message.
    *
    * @param message
    *           the error text
    */
   protected abstract void printError(String message);

   /**
    * Displays a plain message.
    *
    * @param message
    *           the raw message text
    */
   protected abstract void printMessage(String message);

   /**
    * Shows a selection dialog and returns the user's choice.
    *
    * @param message
    *           the question text
    * @param buttons
    *           value passed from {@link #display}
    * @return the user's choice
    */
   protected abstract int showSelection(String message, int buttons);

   /**
    * Shows a confirmation dialog.
    *
    * @param message
    *           the message text
    * @param buttons
    *           value passed from {@link #display}
    * @return true if confirmed
    */
   protected abstract boolean confirm(String message, int buttons);

   /**
    * Shows a yes/no question.
    *
    * @param code
    *           the question code
    * @param message
    *           the question text
    * @return the user's answer
    */
   public abstract boolean showYesNo(int code, String message);

   /**
    * Returns the dialog title for given window by using application custom
    * title, title from window or an empty string.
    *
    * @param pNewWindow
    *           target window whose title will be used as fallback
    * @return non-null title string
    */
   public String getDialogTitle(fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre pNewWindow)
   {
      String sTitre = WDProjet.getInstance().getTitreSuivant();
      if (sTitre == null)
      {
         if ((pNewWindow != null) && (pNewWindow.isFenetreCree()))
         {
            sTitre = pNewWindow.getTitreFenetre();
         }
         else
         {
            sTitre = "";
         }
      }
      return sTitre;
   }


   /// Abstract methods to implement

   protected abstract int showWithTimeout(String message, int delay);
   
   protected abstract void showMessageBox(String format, String message, String param1, String param2);

   public abstract int runStandardBox(String wndName, WDObjet function, String[] message, int[] specs, int titleOffset, int titleLength, int dialogSpecs, String titre);
   
   public abstract int showList(String[] values);

   // User input, prompt & files dialogs
   public abstract int showFileDialog(DialogueFactory factory, File initialPath, File fileDescription);
   
   public abstract String askStringSimple(DialogueFactory factory, String title, String prompt, String regexp, String defaultText);
   
   public abstract String askString(DialogueFactory factory, String title, String prompt, String regexp, String sampleText, String saveName, int flags);
   
   public abstract String askFormattedString(DialogueFactory factory, String title, String prompt, String regexp, String sampleText, String saveName, int flags);
   
   public abstract WDDate pickDate(WDDate initialDate, String title);
   
   public abstract WDHeure pickTime(WDHeure defaultTime, boolean include24Hs, String title);
   
   public abstract WDObjet requestValue(String type, WDObjet defaultValue);
   

   /**
    * Shows an alert.
    *
    * @param message
    *           the alert text
    * @param format
    *           second text argument
    * @param param
    *           third text argument
    */
   public abstract void showAlert(String message, String format, String param);

   public abstract void showWithCode(String message, int code);

   private static char[] toXorChars(String s)
   {
      char[] cs = s.toCharArray();

      if (cs.length < 2 && cs.length > 0)
      {
         cs[0] = (char) (cs[0] ^ 'V');
      }

      return cs;
   }

   // XOR-decodes a string constant
   private static String decodeString(char[] ac)
   {
      for (int i = 0; ac.length > i; i++)
         ac[i] = (char) (ac[i] ^ "<\0050#V".charAt(i % 5));
      return new String(ac).intern();
   }

}

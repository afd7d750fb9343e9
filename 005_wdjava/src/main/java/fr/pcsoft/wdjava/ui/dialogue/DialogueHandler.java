package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreContext;
import fr.pcsoft.wdjava.ui.utils.DesktopUtils;

import java.io.File;

/**
 * Classe de base gérant l'ensemble des dialogues.
 */
public abstract class DialogueHandler
{
  /** Type information */
  public static final int TYPE_INFO = 0;

  /** Type warning */
  public static final int TYPE_WARNING = 1;

  /** Type question */
  public static final int TYPE_QUESTION = 2;

  /** Type confirm */
  public static final int TYPE_CONFIRM = 4;

  /** Type input */
  public static final int TYPE_INPUT = 32;

  /** Type select */
  public static final int TYPE_SELECT = 48;

  /** Type fichier */
  public static final int TYPE_FILE = 64;

  /** Retour dialogue OK */
  public static final int RESULT_OK = 0;

  /** Aucun retour pour le dialogue */
  public static final int RESULT_NONE = 1111;

  /** Retour dialogue YES */
  public static final int RESULT_YES = 1;

  /** Retour dialogue NO */
  public static final int RESULT_NO = 2;

  /** Retour dialogue CANCEL */
  public static final int RESULT_CANCEL = 3;

  /** Retour dialogue RETRY */
  public static final int RESULT_RETRY = 4;

  /** Retour dialogue IGNORE */
  public static final int RESULT_IGNORE = 5;

  /** Retour dialogue CUSTOM */
  public static final int RESULT_CUSTOM = 99;

  /** Retour en cas d'erreur */
  public final static int RESULT_ERROR = 65536;

  /** Retour dialogue DEFAULT */
  public static final int RESULT_DEFAULT = 65536;

  public static final String defaultTitle = decodeString(toXorChars(""));

  public static final String defaultIcon = decodeString(toXorChars(""));

  public static final int MODE_ALERT = 1;

  public static final int MODE_CONFIRM = 2;

  public static final int MODE_CHOICE = 3;

  public static final int MODE_INPUT = 4;

  public static final int MODE_LIST = 5;

  public static final int MODE_FILE = 6;

  public static final int MODE_CUSTOM = 7;

  /** Nom de la classe gérant les alertes en mode non headless */
  public static String implementationClassName = decodeString(toXorChars(""));

  /** Libellé utilisé pour tracer les erreurs de chargement */
  private static final String LOG_TAG = decodeString(toXorChars(""));

  public static final String defaultSeparator = decodeString(toXorChars(""));

  /** Instance de la classe gérant l'affichage des messages */
  protected static DialogueHandler instance = null;

  /**
   * Récupère le gestionnaire de dialogues.
   *
   * @return L'instance du gestionnaire de dialogues.
   */
  public static synchronized DialogueHandler getInstance()
  {
    if (instance == null)
    {
      // Instance console en mode headless, pour ne pas charger une instance
      // pouvant utiliser le desktop
      if (DesktopUtils.isHeadless())
      {
        instance = new ConsoleDialogueHandler();
      }
      else
      {
        try
        {
          instance = (DialogueHandler) Class.forName(implementationClassName)
              .newInstance();
        }
        catch (Exception _e)
        {
          DebugLog.logError(LOG_TAG, _e);
          instance = new ConsoleDialogueHandler();
        }
      }
    }
    return instance;
  }

  /** Constructeur par défaut. */
  public DialogueHandler()
  {
    super();
  }

  /**
   * Affiche une boite de dialogue suivant son type.
   */
  public final int showDialogue(int _mode_dialogue, String _message,
      String[] _data, int _length)
  {
    int _retour = -1;
    String _strMessage = "";
    if (_data != null)
    {
      _strMessage = _message + "\n";
      _strMessage += StringArrayUtils.join(_data, "\n");
    }
    else
      _strMessage = _message;
    switch (_mode_dialogue)
    {
      case MODE_ALERT:
        showError(_strMessage);
        _retour = 1;
        break;
      case MODE_CONFIRM:
        _retour = showConfirm(_strMessage, _length);
        break;
      case MODE_CHOICE:
        _retour = showChoice(_strMessage, _length);
        break;
      case MODE_LIST:
        _retour = showList(_strMessage, _length) ? 1 : 0;
        break;
      case RESULT_NONE:
      case RESULT_OK:
        showMessage(_strMessage);
        _retour = 1;
        break;
      case MODE_INPUT:
        showInfo(_strMessage);
        _retour = 1;
        break;
      case RESULT_CUSTOM:
        // Le premier élément des données sert de titre
        showFatalError(_data != null && _data.length > 0 ? _data[0] : "",
          _message,
          _data != null && _data.length > 1 ? _data[1] : "",
          _data != null && _data.length > 2 ? _data[2] : "");
        _retour = 1;
        break;
    }
    return _retour;
  }

  /** Saisie d'une valeur avec description, masque et longueur. */
  public abstract String showInput(DialogueFactory _factory, String titre,
      String message, String _description, String defaut, String _masque,
      int _longueur);

  public abstract String showInputText(DialogueFactory _factory, String titre,
      String message, String _description, String defaut, String _masque,
      int _longueur);

  public abstract String showSimpleInput(DialogueFactory _factory, String titre,
      String message, String _description, String defaut);

  public abstract WDDate showDate(WDDate defaut, String description);

  /** Affichage d'un choix. */
  protected abstract int showChoice(String _chaineALaffiche, int _optionType);

  /** Affichage d'une liste. */
  protected abstract boolean showList(String _chaineALaffiche, int OPTION_TYPE);

  /** Affichage d'une confirmation. */
  protected abstract int showConfirm(String _chaineALaffiche, int OPTION_TYPE);

  /** Affichage d'un message d'erreur. */
  protected abstract void showError(String _chaineALaffiche);

  protected abstract void showInfo(String _chaineALaffiche);

  /** Affichage d'une erreur avec titre, message et sous-message. */
  protected abstract void showFatalError(String titre, String message,
      String subMessage, String options);

  protected abstract void showMessage(String _chaineALaffiche);

  public abstract WDHeure showTime(WDHeure defautFinal,
      boolean afficherSecondes, String description);

  public abstract int showFileChooser(DialogueFactory _factory, File _defaut,
      File _directory);

  public abstract WDObjet showFormatInput(String _format, WDObjet _defautObj);

  public abstract void alertDlg(String titre, String message, String details);

  public abstract void showErrorMessage(String message, int _typeErreur);

  /** Affichage d'une fenêtre d'options ; renvoie la valeur choisie. */
  public abstract int showWindow(String _message, WDObjet _options,
      String[] _optionsStr, int[] _values, int _modeAffichage, int _length,
      int _default, String _description);

  public abstract int showSelection(String[] _data);

  public abstract boolean askOnError(int _typeErreur, String _message);

  /**
   * Récupère le titre par défaut de la fenêtre.
   *
   * @param _fenetre
   *          La fenêtre.
   * @return Le titre par défaut.
   */
  public String getDefaultTitle(WDFenetreContext _fenetre)
  {
    String _titre = null;
    WDProjet _projet = WDProjet.getInstance();
    _titre = _projet.getTitreSuivant();
    if (_titre == null)
    {
      if (_fenetre != null && _fenetre.isFenetreCree())
        _titre = _fenetre.getTitreFenetre();
      else
        _titre = "";
    }
    return _titre;
  }

  private static char[] toXorChars(String _chars)
  {
    char[] _charsXor = _chars.toCharArray();
    if (_charsXor.length < 2)
    {
      _charsXor[0] ^= (byte) 122;
    }
    return _charsXor;
  }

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
          cKey = 25;
          break;
        case 1:
          cKey = 12;
          break;
        case 2:
          cKey = 69;
          break;
        case 3:
          cKey = 50;
          break;
        default:
          cKey = 122;
      }
      _charsXor[i] = (char) (c ^ cKey);
      i++;
    }
    return new String(_charsXor).intern();
  }
}

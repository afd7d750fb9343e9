/*
 * Wraps a Swing JOptionPane as a DialogueControl. The constructors set the message, type, options
 * and owning WDFenetre; show2 builds and displays the dialog; getResult and isCancelled read back
 * the pane's value; close releases everything. When the project sets a delay before closing, show2
 * finds the default button and starts a one-second Timer driving a CountdownListener, which
 * stopTimer ends. The static showModal and showModalWithOptions instead open project alert windows
 * modally and return their returned value, or FLAG_HIDDEN_CLOSE when that window is already
 * current or cannot be found.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class MessageDialog extends JOptionPane implements DialogueControl
{
  /**
   * Character 8 separates option labels in the single string that showModalWithOptions hands to
   * ModalCloseListener.
   */
  private static final char iCAR_SEP = (char) 8;

  /**
   * Returned by getMaxCharactersPerLineCount, which JOptionPane uses to wrap message lines longer
   * than 100 characters.
   */
  private final int MAX_CHARS_PER_LINE = 100;

  private static final String iCLE_DATA_TYPE_FEN = decodeString(toXorChars(""));

  private static final String iCLE_DATA_NOM_FEN = decodeString(toXorChars(""));

  private static final String iCLE_DATA_MODALE = decodeString(toXorChars(""));

  /**
   * Names of the project windows that showModal and showModalWithOptions look up. Each is also
   * compared with the current window's name so an alert is not opened from inside itself.
   */
  private static final String iCHEMIN_FEN_ALERT = decodeString(toXorChars(""));

  private static final String iCHEMIN_FEN_ALERT_OPT = decodeString(toXorChars(""));

  /**
   * The Swing window of the parent; it stays null without a parent, and show2 then centres the
   * dialog on screen.
   */
  private Window parentWindow = null;

  private WDFenetre windowHolder = null;

  /**
   * Filled by show2 only when an automatic-close delay is set: the pane's components, plus the
   * index and text of the button matching the initial value.
   */
  Object[] buttons = null;

  int selectedIndex = 0;

  String selectedLabel = "";

  private Dialog dialog = null;

  private Timer timer = null;

  public MessageDialog(String _message, int _messageType, WDFenetre _parent)
  {
    setMessage(_message);
    setMessageType(_messageType);
    if (_parent != null)
      parentWindow = _parent.getFenetre();
    windowHolder = _parent;
  }

  public MessageDialog(String _message, int _type, int _option,
      Object[] _options, Object _default, WDFenetre _parent)
  {
    this(_message, _type, _option, _options, _default, null, _parent);
  }

  public MessageDialog(String _message, int _type, int _option,
      Object[] _options, Object _default, Icon _icon, WDFenetre _parent)
  {
    setMessage(_message);
    setMessageType(_type);
    if (_parent != null)
      parentWindow = _parent.getFenetre();
    windowHolder = _parent;
    setOptions(_options);
    setInitialValue(_default);
    if (_icon != null)
      setIcon(_icon);
  }

  /**
   * Disposes the dialog, drops every reference and stops the countdown. A later call finds dialog
   * and timer already null and only resets the fields.
   */
  public void close()
  {
    if (dialog != null)
    {
      dialog.dispose();
      dialog = null;
    }
    parentWindow = null;
    windowHolder = null;
    selectedLabel = null;
    buttons = null;
    stopTimer();
  }

  @Override
  public int getMaxCharactersPerLineCount()
  {
    return MAX_CHARS_PER_LINE;
  }

  public void show2()
  {
    // The title comes from DialogueManager for the holding window, and createDialog wraps this
    // pane in a dialog.
    dialog = createDialog(parentWindow, DialogueManager.getInstance()
      .getDialogTitle(windowHolder));
    // The dialog is centred on screen when there is no parent or the parent frame is minimised;
    // otherwise it is placed over the parent.
    if (parentWindow == null
        || (parentWindow instanceof JFrame && ((JFrame) parentWindow)
          .getExtendedState() == JFrame.ICONIFIED))
    {
      dialog.setLocationRelativeTo(null);
    }
    else
    {
      dialog.setLocationRelativeTo(parentWindow);
    }
    // Gives focus to the initial-value button before the dialog appears.
    selectInitialValue();
    int _nbSecondes = WDProjet.getInstance().getDelaiAvantFermeture();
    // Fermeture automatique : on repère le bouton par défaut puis on lance le
    // compte à rebours
    if (_nbSecondes != 0)
    {
      // Component 1 of the pane is taken as the button row; its children are searched for the
      // default button.
      Container mb = (Container) getComponent(1);
      buttons = mb.getComponents();
      // Buttons are matched by label text. If no label matches, selectedIndex and selectedLabel
      // keep their previous values (0 and "" on first use).
      if (getInitialValue() != null)
      {
        for (int i = 0; i < buttons.length; i++)
        {
          if (buttons[i] instanceof JButton
              && getInitialValue().toString().equals(
                  ((JButton) buttons[i]).getText()))
          {
            selectedIndex = i;
            selectedLabel = ((JButton) buttons[i]).getText();
            break;
          }
        }
      }
      else
      {
        selectedIndex = 0;
        // With no initial value, the first component of the row is taken and must be a JButton.
        selectedLabel = ((JButton) buttons[0]).getText();
      }
      // An initial delay of 0 makes the first tick fire immediately, then every 1000 ms.
      timer = new Timer(1000, new CountdownListener(this, _nbSecondes));
      timer.setInitialDelay(0);
      timer.start();
    }
    // activerGFI runs before the blocking show and desactiverGFI after it returns, so the holder's
    // state is only changed while the dialog is open.
    if (windowHolder != null)
      windowHolder.activerGFI();

    dialog.show();
    if (windowHolder != null)
      windowHolder.desactiverGFI();
  }

  /**
   * Cancelled means no value at all, or the CLOSED_OPTION value (-1) set when the window is
   * closed.
   */
  public boolean isCancelled()
  {
    Object _result = getValue();
    return _result == null
        || (_result instanceof Integer && ((Integer) _result).intValue() == JOptionPane.CLOSED_OPTION);
  }

  /**
   * With no value, a YES_NO pane gives 1 and any other gives 2. Otherwise the index of the option
   * whose text equals the value is returned, or 0 if nothing matches. For example, options {"Oui",
   * "Non", "Annuler"} with value "Non" give 1.
   */
  public int getResult()
  {
    int _result = 0;
    if (getValue() == null)
    {
      if (getOptionType() == JOptionPane.YES_NO_OPTION)
        // Fermeture sans choix : équivaut à "non"
        _result = 1;
      else
        // Fermeture sans choix : équivaut à "annuler"
        _result = 2;
    }
    else
    {
      Object[] _options = getOptions();
      if (_options != null)
      {
        for (int i = 0; i < _options.length; i++)
        {
          if (getValue().toString().equals(_options[i].toString()))
          {
            _result = i;
            break;
          }
        }
      }
    }
    return _result;
  }

  /**
   * Exposes the result as text; for example, result 2 gives "2".
   */
  public String getTitle()
  {
    return String.valueOf(getResult());
  }

  public static int showModal(int _type, String _message, int _length,
      WDFenetre _parent)
  {
    FenetreChamp _contexte = (FenetreChamp) WDAppelContexte.getContexte().getFenetreCourante();

    // If the alert window is already the current window, nothing is opened and FLAG_HIDDEN_CLOSE
    // is returned.
    if (_contexte != null
        && _contexte._getNom().equals(iCHEMIN_FEN_ALERT))
    {
      return DialogueManager.FLAG_HIDDEN_CLOSE;
    }
    WDFenetre _fenAlert = (WDFenetre) WDProjet.getInstance().getFenetre(
      iCHEMIN_FEN_ALERT);
    if (_fenAlert != null)
    {
      String _title = DialogueManager.getInstance().getDialogTitle(_parent);
      String _nomOriginalFenetrePrinc = _fenAlert._getNom();
      // The listener hides the window's buttons when it is shown and removes itself when the
      // window is hidden.
      _fenAlert.ajouterEcouteurFenetre(new MessageWindowListener(
        _nomOriginalFenetrePrinc));
      // Opening modally blocks until the window closes; only then is its returned value read. The
      // arguments are the title, the message, the type and the length.
      FenetreChamp.ouvrirFenetre(_fenAlert, ModeOuverture.MODALE, new WDObjet[] { new WDChaine(_title),
          new WDChaine(_message), new WDEntier(_type), new WDEntier(_length) });
      WDObjet _result = _fenAlert.getValeurRenvoyee();
      return _result.getInt();
    }
    return DialogueManager.FLAG_HIDDEN_CLOSE;
  }

  public static int showModalWithOptions(String _message, String[] _options,
      int[] _values, int _modeAffichage, int _length, int _default,
      String _description, WDFenetre _parent)
  {
    FenetreChamp _contexte = (FenetreChamp) WDAppelContexte.getContexte().getFenetreCourante();

    if (_contexte != null
        && _contexte._getNom().equals(iCHEMIN_FEN_ALERT_OPT))
    {
      return DialogueManager.FLAG_HIDDEN_CLOSE;
    }
    WDFenetre _fenAlertOpt = (WDFenetre) WDProjet.getInstance().getFenetre(
      iCHEMIN_FEN_ALERT_OPT);
    if (_fenAlertOpt != null)
    {
      String _title = DialogueManager.getInstance().getDialogTitle(_parent);
      String _nomOriginalFenetrePrinc = _fenAlertOpt._getNom();
      // Joins the labels with iCAR_SEP and adds no separator before the first, so three labels
      // give label, sep, label, sep, label. _options must not be null.
      StringBuffer _optionStr = new StringBuffer();
      for (int i = 0; i < _options.length; i++)
      {
        if (i > 0)
          _optionStr.append(iCAR_SEP);
        _optionStr.append(_options[i]);
      }
      _fenAlertOpt.ajouterEcouteurFenetre(new ModalCloseListener(_title,
          _message, _optionStr, _values, _length, _modeAffichage, _default,
          _description, _nomOriginalFenetrePrinc));
      // No arguments are passed: the title, message and options reach the window through
      // ModalCloseListener.
      FenetreChamp.ouvrirFenetre(_fenAlertOpt, ModeOuverture.MODALE, new WDObjet[] {});
      WDObjet _result = _fenAlertOpt.getValeurRenvoyee();
      return _result.getInt();
    }
    return DialogueManager.FLAG_HIDDEN_CLOSE;
  }

  /**
   * Stops the timer if it is running and clears it, so a later call does nothing.
   */
  final void stopTimer()
  {
    if (timer != null)
    {
      if (timer.isRunning())
        timer.stop();
      timer = null;
    }
  }

  /**
   * A single character is XORed with 66; an empty input is returned unchanged.
   */
  private static char[] toXorChars(String _chars)
  {
    char[] _charsXor = _chars.toCharArray();
    if (_charsXor.length < 2 && _charsXor.length > 0)
    {
      _charsXor[0] ^= (byte) 66;
    }
    return _charsXor;
  }

  /**
   * The same in-place scheme, with keys 5, 60, 94, 100 and 66 chosen by position modulo 5, and an
   * interned result.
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
          cKey = 5;
          break;
        case 1:
          cKey = 60;
          break;
        case 2:
          cKey = 94;
          break;
        case 3:
          cKey = 100;
          break;
        default:
          cKey = 66;
      }
      _charsXor[i] = (char) (c ^ cKey);
      i++;
    }
    return new String(_charsXor).intern();
  }
}

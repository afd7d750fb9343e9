/*
 * Shows one Swing option dialog and reports which option was chosen, as a DialogHandle. The
 * constructors store the message, message type and parent window. showDialog then creates the
 * modal JDialog, positions it, and optionally starts a one-second countdown. It marks the parent
 * WDFenetre active only while the dialog blocks. isCancelled, getResult and getTitle read the
 * pane's value afterwards. close disposes the dialog, clears references and stops the timer. The
 * static showWindowDialog is a separate path that opens a project window modally when an
 * application config flag is set.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ApplicationConfig;
import fr.pcsoft.wdjava.core.application.ConfigScope;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.IFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowOpenMode;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class WDOptionDialog extends JOptionPane implements DialogHandle
{
    /**
     * Returned by getMaxCharactersPerLineCount as the line-length limit for this dialog.
     */
    private final int MAX_CHARACTERS_PER_LINE = 100;
    private static final String defaultTitle = decryptValue(convertToCharArray(""));
    private static final String defaultMessage = decryptValue(convertToCharArray(""));
    private static final String defaultLabel = decryptValue(convertToCharArray(""));
    private Window parentWindow = null;
    private WDFenetre fenetre = null;

    /**
     * Package-visible and filled by showDialog only when a dialog timeout is configured. They hold
     * the button components and the index and text of the button matching the initial value.
     */
    Object[] buttons = null;
    int selectedIndex = 0;
    String selectedLabel = "";
    private Dialog dialog = null;
    private Timer timer = null;

    /**
     * parentWindow stays null without a parent, and showDialog then centres the dialog on the
     * screen.
     */
    public WDOptionDialog(String message, int messageType, WDFenetre parent) {
        super();
        setMessage(message);
        setMessageType(messageType);
        if (parent != null)
            parentWindow = parent.getFenetre();
        fenetre = parent;
    }

    public WDOptionDialog(String message, int messageType, int optionType, Object[] options, Object initialValue, WDFenetre parent) {
        this(message, messageType, optionType, options, initialValue, null, parent);
    }

    public WDOptionDialog(String message, int messageType, int optionType, Object[] options, Object initialValue, Icon icon, WDFenetre parent) {
        super();
        setMessage(message);
        setMessageType(messageType);
        if (parent != null)
            parentWindow = parent.getFenetre();
        fenetre = parent;
        setOptions(options);
        setInitialValue(initialValue);
        // A null icon keeps the pane's default icon for the message type.
        if (icon != null) {
            setIcon(icon);
        }
    }

    /**
     * Clears every reference and stops the timer. The dialog null check means a second call does
     * not dispose again.
     */
    public void close() {
        if (dialog != null) {
            dialog.dispose();
            dialog = null;
        }
        parentWindow = null;
        fenetre = null;
        selectedLabel = null;
        buttons = null;
        stopTimer();
    }

    @Override
    public int getMaxCharactersPerLineCount() {
        return MAX_CHARACTERS_PER_LINE;
    }

    @Override
    public void showDialog() {
        // createDialog must run before any positioning or timer setup, since dialog is null until
        // here.
        dialog = createDialog(parentWindow, DialogueManager.getInstance().getWindowTitle(fenetre));
        // With no parent, or with a minimised JFrame parent, the dialog is centred on the screen
        // instead of over the parent.
        if (parentWindow == null
                || (parentWindow instanceof JFrame && ((JFrame) parentWindow).getExtendedState() == Frame.ICONIFIED)) {
            dialog.setLocationRelativeTo(null);
        } else {
            dialog.setLocationRelativeTo(parentWindow);
        }
        selectInitialValue();
        int timeLimit = Application.getInstance().getDialogTimeout();
        if (timeLimit != 0) {
            // Treats the pane's second child as the button container. A timeout of 0 skips the
            // whole countdown setup.
            buttons = ((Container) getComponent(1)).getComponents();
            // Matches the initial value to a button by its text. If no button matches,
            // selectedIndex stays at its previous value and selectedLabel at "".
            if (getInitialValue() != null) {
                for (int i = 0; i < buttons.length; i++)
                    if ((buttons[i] instanceof JButton)
                            && getInitialValue().toString().equals(((JButton) buttons[i]).getText())) {
                        selectedIndex = i;
                        selectedLabel = ((JButton) buttons[i]).getText();
                        break;
                    }
            } else {
                selectedIndex = 0;
                selectedLabel = ((JButton) buttons[0]).getText();
            }
            // Le décompte est mis à jour toutes les secondes.
            timer = new Timer(1000, new CountdownListener(this, timeLimit));
            timer.setInitialDelay(0);
            timer.start();
        }
        // JOptionPane.createDialog builds a modal dialog, so show blocks, and the window is
        // deactivated only after the dialog closes.
        if (fenetre != null) {
            fenetre.activerGFI();
        }
        dialog.show();
        if (fenetre != null) {
            fenetre.desactiverGFI();
        }
    }

    @Override
    public boolean isCancelled() {
        // Null means no selection. -1 is JOptionPane.CLOSED_OPTION, the value set when the window
        // is closed.
        Object l_value = getValue();
        return l_value == null || (l_value instanceof Integer && ((Integer) l_value).intValue() == -1);
    }
    @Override
    public int getResult() {
        // With no value, the result is 1 for YES_NO_OPTION and 2 otherwise. With a value, it is
        // the index of the first option whose string equals the value's string. The result is 0 if
        // no option matches or the options are null.
        int result = 0;
        if (getValue() == null) {
            result = getOptionType() == JOptionPane.YES_NO_OPTION ? 1 : 2;
        } else {
            Object[] l_options = getOptions();
            if (l_options != null) {
                int l_nbOptions = l_options.length;
                for (int i = 0; i < l_nbOptions; i++)
                    if (getValue().toString().equals(l_options[i].toString())) {
                        result = i;
                        break;
                    }
            }
        }
        return result;
    }

    @Override
    public String getTitle() {
        // Gives the result index as text. For example, the third option gives "2".
        return String.valueOf(getResult());
    }

    /**
     * Affiche la boite de dialogue au moyen de la fenêtre personnalisée de l'application, si elle
     * est disponible.
     *
     * @param message
     *            Le message à afficher.
     * @param itemsButton
     *            Libellés des boutons de la boite de dialogue.
     * @param itemsFlags
     *            Tableau des flags des boutons
     * @param defaultItem
     *            Index de la réponse par défaut.
     * @param cancelItem
     *            Index du second bouton transmis à la fenêtre.
     * @param iconType
     *            Type d'icône de la boite de dialogue.
     * @param type
     *            Type de la boite de dialogue.
     * @param fenetre
     *            La fenêtre d'origine de l'appel.
     * @return La valeur renvoyée par la fenêtre personnalisée ou
     *         {@link DialogueManager#RETURN_CLOSED} si elle n'a pas été affichée.
     */
    public static int showWindowDialog(String message, String[] itemsButton, int[] itemsFlags, int defaultItem, int cancelItem, int iconType, String type, WDFenetre fenetre) {
        // Starts at RETURN_CLOSED, so the caller sees that result when the config flag is off,
        // when the named window is already current, or when the project has no such window.
        int result = DialogueManager.RETURN_CLOSED;
        final boolean l_pro = ApplicationConfig.getBoolean(ConfigScope.APP,
                appCheckKey, false);
        if (l_pro) {
            IFenetre l_contexteLocal = WDAppelContexte.getContexte().getFenetreCourante();
            if (l_contexteLocal == null || !l_contexteLocal.getNomFenetre().equals(DialogueManager.WINDOW_NAME_KEY)) {
                final WDFenetre l_fenetreCustom = (WDFenetre) WDAppelContexte.getContexte().getProjet()
                        .getFenetre(DialogueManager.WINDOW_NAME_KEY);
                if (l_fenetreCustom != null) {
                    String l_windowTitle = DialogueManager.getInstance().getWindowTitle(fenetre);
                    final String l_fenetreModale = l_fenetreCustom.getName();
                    StringBuffer l_buttons = new StringBuffer();
                    // Joins the labels with SEPARATOR_CHAR. For example, {"A","B"} becomes "A" +
                    // (char) 8 + "B".
                    for (int i = 0; i < itemsButton.length; i++) {
                        if (i > 0)
                            l_buttons.append(DialogueManager.SEPARATOR_CHAR);
                        l_buttons.append(itemsButton[i]);
                    }
                    // The listener is attached before ouvre so it is in place when the modal
                    // window opens. The window's return value is read once it closes.
                    l_fenetreCustom.ajouterEcouteurFenetre(new CustomDialogListener(l_windowTitle, message,
                            l_buttons, itemsFlags, cancelItem, defaultItem, iconType, type, l_fenetreModale));
                    l_fenetreCustom.ouvre(WindowOpenMode.MODALE, new WDObjet[0]);
                    result = l_fenetreCustom.getValeurRenvoyee().getInt();
                }
            }
        }
        return result;
    }

    /**
     * Stops the timer if it is running and drops the reference, so repeated calls, as from close,
     * do nothing more.
     */
    final void stopTimer() {
        if (timer != null) {
            if (timer.isRunning()) {
                timer.stop();
            }
            timer = null;
        }
    }

    private static final String appCheckKey = WDOptionDialog
            .decryptValue(WDOptionDialog
                    .convertToCharArray(""));

    /**
     * Same shape as DialogueManager's helper, but a single-character string's first char is XORed
     * with 0x34.
     */
    private static char[] convertToCharArray(String value) {
        char[] result = value.toCharArray();
        if (result.length < 2) {
            result[0] ^= 0x34;
        }
        return result;
    }

    /**
     * Cycles through five XOR values by index modulo 5. For example, index 6 gives 6 % 5 = 1, so
     * it uses 43. It mutates the passed array and interns the result.
     */
    private static String decryptValue(char[] value) {
        char key = 0;
        for (int i = 0, len = value.length; i < len; i++) {
            switch (i % 5) {
            case 0: key = 75; break;
            case 1: key = 43; break;
            case 2: key = 49; break;
            case 3: key = 50; break;
            default: key = 52;
            }
            value[i] = (char) (value[i] ^ key);
        }
        return (new String(value).intern());
    }
}

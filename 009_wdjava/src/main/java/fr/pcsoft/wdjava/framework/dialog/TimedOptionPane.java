/*
 * Builds a JOptionPane whose title and parent window come from a WDFenetre, and shows it as a
 * centered dialog. When the current call context has a nonzero closing delay, showDialog finds the
 * button whose label equals the initial value, or else the first child, and keeps its index and
 * label. It then starts a CountdownTask on a timer that relabels that button once per second and
 * finally sets the value. The static getters are how that task reads the buttons, index and label,
 * and getSelectedIndex turns the final value back into an option index.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.Container;
import java.awt.Window;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class TimedOptionPane extends JOptionPane {
    private int maxCharactersPerLine = 100;


    /**
     * Dialog title, taken from the frame and replaced by WDFenetre.getTitreSuivant() when that
     * returns non-null.
     */
    private String title = "";

    private Window window = null;

    private WDFenetre frame = null;

    /**
     * Children of the button row, index of the countdown button and its original label; only
     * showDialog fills these, and only when a closing delay is set.
     */
    private Object[] buttons = null;

    private int buttonIndex = 0;

    private String buttonText = "";

    public static final String m1 = xorDecode(toXorChars(""));

    public static int state;

    public TimedOptionPane(String message, int messageType, WDFenetre frame) {
        super();
        setMessage(message);
        setMessageType(messageType);
        if (frame != null) {
            title = frame.getTitre().getString();
            window = frame.getFenetre();
        }
        this.frame = frame;
    }

    public TimedOptionPane(String message, int messageType, int optionType, Object[] options, Object value,
            WDFenetre frame) {
        super();
        setMessage(message);
        setMessageType(messageType);
        if (frame != null) {
            title = frame.getTitre().getString();
            window = frame.getFenetre();
        }
        this.frame = frame;
        setOptionType(optionType);
        setOptions(options);
        setInitialValue(value);
    }

    public int getMaxCharactersPerLineCount() {
        return maxCharactersPerLine;
    }

    public void showDialog() {
        String title2 = WDFenetre.getTitreSuivant();
        if (title2 != null)
            title = title2;
        JDialog dialog = createDialog(window,
                title);
        dialog.setLocationRelativeTo(null);
        selectInitialValue();

        // With a closing delay, a countdown is shown on the default button
        if ((WDAppelContexte.getContexte() != null) && (WDAppelContexte.getContexte().getDelaiAvantFermeture() != 0)) {
            // The pane's second child is taken as the button container; all of its children, not
            // only JButtons, go into buttons, so buttonIndex is a child index.
            buttons = ((Container) getComponent(1)).getComponents();
            // The initial value is matched by its toString() against button labels; with no match,
            // index and label keep their previous values.
            if (getInitialValue() != null) {
                for (int i = 0; i < buttons.length; i++) {
                    if (buttons[i] instanceof JButton) {
                        if (getInitialValue().toString().equals(((JButton) buttons[i]).getText())) {
                            buttonIndex = i;
                            buttonText = ((JButton) buttons[i]).getText();
                            break;
                        }
                    }
                }
            } else {
                buttonIndex = 0;
                buttonText = ((JButton) buttons[0]).getText();
            }
            int delay = WDAppelContexte.getContexte().getDelaiAvantFermeture();
            CountdownTask task = new CountdownTask(this, delay);
            Timer timer = new Timer();
            // A zero initial delay makes the first run label the button at once, and later runs
            // follow every 1000 ms.
            timer.schedule(task, 0, 1000);
        }
        WDFenetre.WDGlassPane gp = null;
        // The glass pane is switched on while show() blocks on the modal dialog and switched off
        // once it returns.
        if (frame != null && frame.getGFI() && frame.getGlassPane() != null) {
            gp = frame.getGlassPane();
            gp.activerGFI();
        }
        dialog.show();
        if (gp != null) {
            gp.desactiverGFI();
        }
    }

    /**
     * A null value, as after closing without a choice, maps to 2 for YES_NO_CANCEL_OPTION and to 1
     * otherwise. Any other value is compared by toString() with each option, so a label set by
     * CountdownTask finds its option: with options Yes, No, Cancel and value No, the result is 1.
     * With no options or no match, the result stays 0.
     */
    public int getSelectedIndex() {
        int result = 0;
        Object sel, options[];
        if ((sel = getValue()) == null) {
            if (getOptionType() == JOptionPane.YES_NO_CANCEL_OPTION) {
                result = 2;
            } else {
                result = 1;
            }
        } else {
            if ((options = getOptions()) != null) {
                for (int i = 0; i < options.length; i++) {
                    if (sel.toString().equals(options[i].toString())) {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    static String getTitle(TimedOptionPane option) {
        return option.buttonText;
    }

    static Object[] getButtons(TimedOptionPane option) {
        return option.buttons;
    }

    static int getButtonIndex(TimedOptionPane option) {
        return option.buttonIndex;
    }

    private static char[] toXorChars(String s) {
        char[] result = s.toCharArray();
        if (result.length < 2) {
            result[0] ^= 74;
        }
        return result;
    }

    // Decodes an obfuscated string with a repeating five-key XOR.
    private static String xorDecode(char[] array) {
        for (int i = 0; i < (array.length); i++) {
            switch (i % 5) {
                case 0:
                    array[i] ^= 117;
                    break;
                case 1:
                    array[i] ^= 125;
                    break;
                case 2:
                    array[i] ^= 54;
                    break;
                case 3:
                    array[i] ^= 24;
                    break;
                default:
                    array[i] ^= 74;
            }
        }
        return new String(array).intern();
    }
}

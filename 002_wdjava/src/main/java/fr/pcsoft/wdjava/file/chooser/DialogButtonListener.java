/*
 * Turns a button press in a modal dialog into a numeric result code. The action command of the
 * pressed button is compared against four message texts, the matching code is written into the
 * dialog's result field, and the dialog is then hidden so the caller that showed it can read the
 * code. The four command keys are built once at class load by toChars and then decode.
 */
package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Button listener for this modal dialog.
 */
class DialogButtonListener
    implements ActionListener
{

    public JDialog owner;

    final OverwriteConfirmDialog dialog;
    
    /**
     * The index order matters, because actionPerformed maps entries 0, 1, 2 and 3 to the codes 0,
     * 1, 4 and 2.
     */
    private static final String[] commands = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    /**
     * Constructor.
     */
    public DialogButtonListener(
        final OverwriteConfirmDialog overwriteDialog,
        final JDialog ownerDialog)
    {
        super();
        dialog = overwriteDialog;
        owner = ownerDialog;
    }

    /**
     * When a button is hit, a specific return code is stored in the dialog,
     * then the dialog is hidden.
     */
    public void actionPerformed(
        final ActionEvent e)
    {
        // All four checks run as separate ifs rather than else-ifs. If two message texts were
        // equal, the last match would win, and a command that matches none leaves the previous
        // result unchanged.
        if (e.getActionCommand().equals(MessageFormatter.getMessage(commands[1])))
        {
            dialog.result = 1;
        }
        if (e.getActionCommand().equals(MessageFormatter.getMessage(commands[0])))
        {
            dialog.result = 0;
        }
        if (e.getActionCommand().equals(MessageFormatter.getMessage(commands[2])))
        {
            dialog.result = 4;
        }
        if (e.getActionCommand().equals(MessageFormatter.getMessage(commands[3])))
        {
            dialog.result = 2;
        }

        // Hiding the modal dialog returns control to the code that showed it.
        dialog.setVisible(false);
    }

    /**
     * Turns an encoded string constant into chars.
     */
    private static char[] toChars(
        final String s)
    {
        final char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
        {
            chars[0] ^= 0x6b;
        }
        return chars;
    }

    /**
     * Decodes the chars of an encoded string constant.
     */
    private static String decode(
        final char[] chars)
    {
        // Each char is XORed with a key chosen by its index modulo 5, so the key pattern repeats
        // every five chars; for example, index 7 uses the key for 7 % 5 = 2, which is 7.
        for (int i = 0; i < chars.length; i++)
        {
            final int key;
            switch (i % 5)
            {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 107;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes the returned string share the pooled instance of any equal string.
        return new String(chars).intern();
    }
}

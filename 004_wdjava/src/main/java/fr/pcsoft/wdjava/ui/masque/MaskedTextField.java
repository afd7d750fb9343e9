/*
 * Wraps a Swing JFormattedTextField driven by a MaskFormatter. setMask builds both, shows unfilled
 * positions as '_', and reports an invalid mask through WDErreurManager instead of throwing. The
 * text methods forward to the field, so a successful setMask must come before them. reset drops
 * both objects, so setMask must be called again afterwards.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

public class MaskedTextField
{

	private static final String INVALID_MASK_MESSAGE = decodeChars(prepareChars(""));
	private MaskFormatter formatter;

    private JFormattedTextField textField;

    public void setMask (String mask)
    {
        try
        {
            // The MaskFormatter constructor throws ParseException on an invalid mask. In that case
            // neither field is reassigned, and the previous formatter and text field stay in
            // place.
            formatter = new MaskFormatter (mask);
            formatter.setPlaceholderCharacter ('_');
            textField = new JFormattedTextField (formatter);

        }
        catch (ParseException e)
        {
            WDErreurManager.signalError (MessageBuilder.build (INVALID_MASK_MESSAGE, new String[0]));
        }

    }
    public void reset ()
    {
        formatter = null;
        textField = null;
    }
    /**
     * Goes through AbstractDocument.replace, so the document filter installed by the formatter
     * still applies. Offsets outside the document raise BadLocationException.
     */
    public void replaceText (int offset, int length, String text) throws BadLocationException
    {
            ((AbstractDocument) textField.getDocument ()).replace (offset, length, text, null);
    }
    public String getText ()
    {
        return textField.getText ();
    }
    public int getCaretPosition ()
    {
            return textField.getCaretPosition ();
    }
    public void setText (String text)
    {
        textField.setText (text);
    }

    /**
     * Only an array shorter than two characters has its first element XORed with 0x4e.
     */
    private static char[] prepareChars (final String value)
    {
        char[] chars = value.toCharArray ();
        if (chars.length < 2)
        {
            chars[0] ^= 0x4e;
        }
        return chars;
    }

    // Déchiffre une chaîne constante
    private static String decodeChars (final char[] chars)
    {
        // XORs each character with a key chosen by its index modulo 5. The array is changed in
        // place, and the result is interned for the static message.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String (chars).intern ();
    }

}

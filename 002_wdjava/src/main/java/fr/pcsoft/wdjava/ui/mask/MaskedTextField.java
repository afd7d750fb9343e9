/*
 * Wraps a Swing JFormattedTextField driven by a MaskFormatter whose empty slots show '_'. setMask
 * must run before replaceRange, getText, getCaretPosition or setText, because all four use
 * textField directly. reset clears both fields, so another setMask is needed before the field can
 * be used again. When the mask text fails to parse, an error is reported through WDErreurManager
 * using the message looked up for errorMessage.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;

public class MaskedTextField {

   private MaskFormatter mask;
   private JFormattedTextField textField;

  /**
   * Built once when the class loads by passing the stored literal through toChars and then decode,
   * and used only as the message key.
   */
  private static final String errorMessage = decode(toChars(""));

  public void setMask(String maskText) {
    try {
      mask = new MaskFormatter(maskText);
      // Positions the user has not filled yet display '_'.
      mask.setPlaceholderCharacter('_');
      textField = new JFormattedTextField(mask);
    } catch (ParseException e) {
      // On a ParseException, mask and textField keep whatever values they held before this call.
      WDErreurManager.reportError(MessageBundle.getMessage(errorMessage));
    }
  }

  public void reset() { mask = null; textField = null; }

  /**
   * The edit goes through AbstractDocument.replace with no attributes, not through setText, so it
   * applies to only the given range.
   */
  public void replaceRange(int offset, int length, String text) throws BadLocationException { ((AbstractDocument)
      textField.getDocument()).replace(offset, length, text, null); }

  public String getText() { return textField.getText(); }

  public int getCaretPosition() { return textField.getCaretPosition(); }

  public void setText(String text) { textField.setText(text); }

  /**
   * Copies the string into a new array, and for an array shorter than two chars it XORs the first
   * char with 0x74, the same value as the key's last slot in decode.
   */
  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
      if (chars.length < 2) {
        chars[0] = (char) (chars[0] ^ 0x74);
      }
    return chars;
  }

  // XOR-decodes a stored constant with a five-byte rolling key
  private static String decode(char[] chars) {
    // Works in place on the array it is given, using key slot i % 5, so char 5 reuses the key
    // value of char 0; the result is interned.
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (chars[i] ^ switch (i % 5) {
        case 0 -> 0x39;
        case 1 -> 0x6c;
        case 2 -> 0x72;
        case 3 -> 0x11;
        default -> 0x74;
      });
    }
    return new String(chars).intern();
  }
}

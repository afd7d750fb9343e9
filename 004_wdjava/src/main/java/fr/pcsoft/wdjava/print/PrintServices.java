/*
 * Lists the installed printers through the Java Print Service lookup and joins their names into
 * one string. The separator between names is decoded once, when the class loads. The unit
 * conversions of UnitConverter are inherited.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.file.FileException;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class PrintServices extends UnitConverter {

  private static final String separator_in;

  static {
    separator_in = xorDecode(toXorChars(""));
  }

  public static final String getPrinterNames() {
    StringBuilder buffer = new StringBuilder();

    // A null flavor and a null attribute set match every service; when none are found, the loop is
    // skipped and an empty string is returned.
    PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

    for (int i = 0; i < services.length; i++) {
      // The separator goes before each name except the first, so printers A, B and C give A, sep,
      // B, sep, C with nothing trailing.
      if (i > 0) {
        buffer.append(separator_in);
      }

      buffer.append(services[i].getName());
    }
    return buffer.toString();
  }

  public static final void selectPrinter(String p_name) throws PrintException {
  }

  public static boolean isPrinterAvailable(WDObjet obj) throws FileException, PrintException {
    return false;
  }

  /**
   * Décode une chaîne masquée par un XOR sur une clé de 5 caractères.
   */
  private static String xorDecode(char[] arrayOfChar)

  {
    // Each char is XORed with the key char at i % 5, so the key repeats every five chars; the
    // array is changed in place and the result is interned.
    for (int i = 0, len = arrayOfChar.length; i < len; i++) {
      arrayOfChar[i] = ((char) (arrayOfChar[i] ^ "\023r=\001:".charAt(i % 5)));
    }
    return new String(arrayOfChar).intern();
  }

  private static char[] toXorChars(String paramString) {
    char[] arrayOfChar = paramString.toCharArray();

    // Inputs shorter than two chars have element 0 XORed with ':' before xorDecode applies the
    // key.
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char) (arrayOfChar[0] ^ ':'));
    }
    return arrayOfChar;
  }

}

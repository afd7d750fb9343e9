/*
 * Static entry points for the phone dialer. Both methods call PhoneDialer.dial and differ only in
 * the boolean passed with the number. Each opens a context through ContextRegistry.callFunction
 * and closes it in finally. A PhoneException is passed to ErrorHandler.notifyNonFatal and yields
 * false; a normal return from dial yields true.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.phone.PhoneDialer;
import fr.pcsoft.wdjava.framework.phone.PhoneException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;

public class WDAPITel {

  /**
   * Index 1 names telDialerCompose, index 0 names telDialerAffiche.
   */
  static private final String[] STRINGS = {decode(prepareChars("")),
      decode(prepareChars(""))};

  static public WDBooleen telDialerCompose(String _sNumero) {
    WDContexte wdcontexte = ContextRegistry.callFunction(STRINGS[1], true);

    try {
      // true is passed as the second argument, the only difference from telDialerAffiche.
      PhoneDialer.dial(_sNumero, true);
      return new WDBooleen(true);
    } catch (PhoneException _e) {
      // Reported as non-fatal, then false is returned so the caller can test the result.
      ErrorHandler.notifyNonFatal(wdcontexte, _e.getMessage(), _e.getDetail());
      return new WDBooleen(false);
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public WDBooleen telDialerAffiche(String _sNumero) {
    WDContexte wdcontexte = ContextRegistry.callFunction(STRINGS[0], true);

    try {
      // Same call as telDialerCompose but with false as the second argument.
      PhoneDialer.dial(_sNumero, false);
      return new WDBooleen(true);
    } catch (PhoneException _e) {
      ErrorHandler.notifyNonFatal(wdcontexte, _e.getMessage(), _e.getDetail());
      return new WDBooleen(false);
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  private static char[] prepareChars(String s) {
    char ac[] = s.toCharArray();
    // Only a one-char array is changed, XORed with 0x6f; an empty input comes back as an empty
    // array.
    if (ac.length == 1)
      ac[0] = (char) (ac[0] ^ 0x6f);
    return ac;
  }

  // Undoes the rotating XOR mask applied to the stored strings.
  private static String decode(char ac[]) {
    int i = ac.length;
    for (int j = 0; i > j; j++) {
      char c = ac[j];
      // Masks cycle 0x6b, 0x4e, 0x6e, 0x41, 0x6f by index; index 4 uses 0x6f, the same value
      // prepareChars applies.
      switch (j % 5) {
      case 0:
        ac[j] = (char) (c ^ 0x6b);
        break;

      case 1:
        ac[j] = (char) (c ^ 0x4e);
        break;

      case 2:
        ac[j] = (char) (c ^ 0x6e);
        break;

      case 3:
        ac[j] = (char) (c ^ 0x41);
        break;

      default:
        ac[j] = (char) (c ^ 0x6f);
        break;
      }
    }

    // Interning yields the shared pooled instance for equal names.
    return new String(ac).intern();
  }

}

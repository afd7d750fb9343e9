/*
 * Handles a click on one of a dialog's numbered buttons by passing that button's return value to a
 * static method found by reflection through the string table. The call runs inside a
 * debutAppel/finAppel pair of the call context. Failures go to the error manager instead of
 * propagating.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReturnValueListener implements ActionListener {
  final ModalCloseListener owner;
  final ChampBase button;
  /**
   * One-based button position. The first button uses index 1.
   */
  final int index;

  private static final String[] STRINGS = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
  };

  ReturnValueListener(ModalCloseListener modalCloseListener, ChampBase champBase, int index) {
    this.owner = modalCloseListener;
    this.button = champBase;
    this.index = index;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    WDAppelContexte.getContexte().debutAppel(18, button);
    try {
      // Subtracting 1 converts to the zero-based return value array, so index 3 reads element 2.
      // The null target requires a static method taking one WDObjet.
      Class.forName(STRINGS[1]).getMethod(STRINGS[0], WDObjet.class).invoke(null, new WDEntier(owner.val$tabValeursRetour[index - 1]));
    } catch (Exception exception) {
      WDErreurManager.a((Throwable) exception);
    } finally {
      // Always closes the call opened above, even when invocation fails.
      WDAppelContexte.getContexte().finAppel();
    }
  }

  // Decodes the obfuscated string table entries.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x7e;
    }
    return chars;
  }

  /**
   * Each character is XORed with the key for its index modulo 5, and the result is interned.
   */
  private static String fromXorChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 39;
          break;
        case 1:
          key = 52;
          break;
        case 2:
          key = 32;
          break;
        case 3:
          key = 58;
          break;
        default:
          key = 126;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

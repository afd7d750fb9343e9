/*
 * Handles a click on a dialog's cancel button by passing the return value set up for the cancel
 * position to a static method found by reflection from this class's string table. Each click runs
 * between the call context's debutAppel and finAppel, and any failure is reported instead of
 * propagating.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {
  final ModalCloseListener owner;
  final ChampBase button;

  /**
   * Built once at class load. Index 0 labels the error report, index 1 names the target class and
   * index 2 the target method.
   */
  private static final String[] STRINGS = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
  };

  CancelButtonListener(ModalCloseListener modalCloseListener, ChampBase champBase) {
    this.owner = modalCloseListener;
    this.button = champBase;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    WDAppelContexte.getContexte().debutAppel(18, button);
    try {
      // A null invoke target means the method must be static and take one WDObjet. The return
      // value array is indexed by the owner's cancel-button position.
      Class.forName(STRINGS[1]).getMethod(STRINGS[2], WDObjet.class).invoke(null, new WDEntier(owner.val$tabValeursRetour[owner.val$nBoutonAnnulation]));
    } catch (Exception exception) {
      DebugLog.reportException(STRINGS[0], exception);
    } finally {
      // Runs on success and failure alike, so every debutAppel is matched.
      WDAppelContexte.getContexte().finAppel();
    }
  }

  // Decodes the obfuscated string table entries.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    // Strings shorter than two characters have their first character XORed with a fixed constant.
    // Longer strings pass through unchanged.
    if (chars.length < 2) {
      chars[0] ^= 0x55;
    }
    return chars;
  }

  /**
   * XORs each character with one of five keys picked by index modulo 5, so index 5 reuses the key
   * of index 0. The result is interned.
   */
  private static String fromXorChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 118;
          break;
        case 1:
          key = 79;
          break;
        case 2:
          key = 16;
          break;
        case 3:
          key = 119;
          break;
        default:
          key = 85;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

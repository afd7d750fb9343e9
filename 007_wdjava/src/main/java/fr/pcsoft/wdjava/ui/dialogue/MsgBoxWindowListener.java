/*
 * Hides two optional buttons of a message box window once it opens, and detaches itself when the
 * window closes. Each button is found by indirection on the message box name plus a suffix from
 * the string table. A lookup that yields null or a non-button control is skipped.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.EcouteurFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

final class MsgBoxWindowListener implements EcouteurFenetre {
  final WDMsgBoxManagerImpl owner;
  /**
   * Prefix for both indirection lookups.
   */
  final String messageBoxName;

  private static final String[] STRINGS = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
  };

  MsgBoxWindowListener(WDMsgBoxManagerImpl inst, String name) {
    this.owner = inst;
    this.messageBoxName = name;
  }

  @Override
  public void onOpened(Fenetre fenetre) {
    ChampBase bouton = (ChampBase)WDIndirection.get2(this.messageBoxName + "" + STRINGS[1], 4);
    // A missing control or one that is not a button is left alone, not treated as an error.
    if (bouton != null && bouton.isBouton()) {
      bouton.setVisible(false);
    }

    bouton = (ChampBase)WDIndirection.get2(this.messageBoxName + "" + STRINGS[0], 4);
    if (bouton != null && bouton.isBouton()) {
      bouton.setVisible(false);
    }

  }

  @Override
  public void onCreated(Fenetre fenetre) {
  }

  @Override
  public void onClosed(Fenetre fenetre) {
    // Removing itself on close means the closed window keeps no reference to this listener.
    fenetre.supprimerEcouteurFenetre(this);
  }

  // Decodes the obfuscated string table entries.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    // Changes only the first character, and only for strings shorter than two characters.
    if (chars.length < 2) {
      chars[0] ^= 0xc;
    }
    return chars;
  }

  /**
   * XORs each character with a key that cycles every five positions, then interns the result.
   */
  private static String fromXorChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 45;
          break;
        case 1:
          key = 108;
          break;
        case 2:
          key = 72;
          break;
        case 3:
          key = 35;
          break;
        default:
          key = 12;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

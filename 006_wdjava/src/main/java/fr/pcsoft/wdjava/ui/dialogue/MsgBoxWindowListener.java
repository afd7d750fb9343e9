/*
 * Window listener tied to one message-box window, which is identified by its internal path. It can
 * hide two buttons of that window and can detach itself from a window control. Each button is
 * found by indirection on the path joined to a name from lookupNames. A lookup that returns null
 * or a control that is not a button is left as it is, and onWindowOpened does nothing.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

class MsgBoxWindowListener implements FenetreListener {

  /**
   * Internal path of the message-box window, used as the prefix for the control lookups.
   */
  final String nomMsgBox;

  final WDMsgBoxManagerImpl outer;

  private static final String[] lookupNames = {
      decode(toChars("")),
      decode(toChars(""))
  };

  MsgBoxWindowListener(WDMsgBoxManagerImpl _outer, String cheminInterne) {
    nomMsgBox = cheminInterne;
    outer = _outer;
  }

  public void onWindowOpened(FenetreControl nfenetre) {
  }

  public void hideMsgBoxButtons(FenetreControl nfenetre) {
    BaseChamp bouton = (BaseChamp) WDIndirection.get2(nomMsgBox + "" + lookupNames[1], 4);
    // Hides the control only if it exists and is a button; anything else is left visible.
    if (bouton != null && bouton.isBouton()) {
      bouton.setVisible(false);
    }

    bouton = (BaseChamp) WDIndirection.get2(nomMsgBox + "" + lookupNames[0], 4);
    if (bouton != null && bouton.isBouton()) {
      bouton.setVisible(false);
    }
  }

  /**
   * Removes this listener from the given window's listeners, so it stops receiving that window's
   * events.
   */
  public void unregisterListener(FenetreControl nfenetre) {
    nfenetre.supprimerEcouteurFenetre(this);
  }

  // Decodes the obfuscated string constants of this class.
  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    // A one-character input is first XORed with the fifth-position key.
    if (chars.length < 2) {
      chars[0] ^= 0x5a;
    }
    return chars;
  }

  /**
   * XORs each character with a key that cycles over five values by position, then interns the
   * result.
   */
  private static String decode(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 89;
          break;
        case 1:
          key = 87;
          break;
        case 2:
          key = 124;
          break;
        case 3:
          key = 87;
          break;
        default:
          key = 90;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}

/*
 * Handles a click on one numbered button of a message box. It opens an event context for the
 * button, then reflectively calls a static method, taking one WDObjet, named in lookupNames. That
 * method receives the return value stored for this button in the owning dialog. Exceptions go to
 * the error manager, and the context is closed in all cases.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexedButtonListener implements ActionListener {
  final BaseChamp bouton;
  /**
   * 1-based button number, as used by the dialog that registers this listener.
   */
  final int index;
  final MsgBoxDialog outer;
  private static final String[] lookupNames = {
      decode(toChars("")),
      decode(toChars(""))
  };

  IndexedButtonListener(MsgBoxDialog msgBoxDialog, BaseChamp _bouton, int _index) {
    outer  = msgBoxDialog;
    bouton = _bouton;
    index  = _index;
  }

  public void actionPerformed(ActionEvent e) {
    WDAppelContexte.getContexte().beginEvent(18,bouton);
    try {
      // index is 1-based, so button 1 reads tabValeursRetour[0].
      Class.forName(lookupNames[1]).getMethod(lookupNames[0],
          new Class[] { WDObjet.class }).invoke(null,new Object[] { new WDEntier(outer.tabValeursRetour[index-1]) });
    }
    catch(Exception err) {
      // Unlike the cancel listener, failures are passed to the error manager instead of only being
      // logged.
      WDErreurManager.handleException(err);
    }
    finally {
      WDAppelContexte.getContexte().endEvent();
    }
  }

  // Decodes the obfuscated string constants of this class.
  private static char[] toChars(String s) {
    char[] chars = s.toCharArray();
    // A one-character input is first XORed with the fifth-position key.
    if (chars.length < 2) {
      chars[0] ^= 4;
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
          key = 65;
          break;
        case 1:
          key = 15;
          break;
        case 2:
          key = 92;
          break;
        case 3:
          key = 127;
          break;
        default:
          key = 4;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

/*
 * Handles a click on a message box's cancel button. It opens an event context for the button and
 * reflectively calls a static method, taking one WDObjet, whose class and name come from
 * lookupNames. That method receives the integer stored for the cancel button in the owning
 * dialog's return-value table. The event context is closed whatever happens, and failures are
 * logged rather than propagated.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
  final BaseChamp bouton;
  final MsgBoxDialog outer;
  private static final String[] lookupNames = {
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars(""))
  };

  CancelButtonListener(MsgBoxDialog msgBoxDialog, BaseChamp _bouton) {
    outer  = msgBoxDialog;
    bouton = _bouton;
  }

  public void actionPerformed(ActionEvent e) {
    // beginEvent is paired with the endEvent in finally, so the context is closed even when the
    // reflective call throws.
    WDAppelContexte.getContexte().beginEvent(18,bouton);
    try {
      // The value comes from tabValeursRetour at the dialog's nBoutonAnnulation index, wrapped as
      // a WDEntier.
      Class.forName(lookupNames[1]).getMethod(lookupNames[0],
          new Class[] { WDObjet.class }).invoke(null,new Object[] { new WDEntier(outer.tabValeursRetour[outer.nBoutonAnnulation]) });
    }
    catch(Exception err) {
      // Catches lookup failures and exceptions thrown by the target method alike, and logs them
      // under lookupNames[2].
      DebugLog.logException(lookupNames[2],err);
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
      chars[0] ^= 0x6a;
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
          key = 26;
          break;
        case 1:
          key = 47;
          break;
        case 2:
          key = 126;
          break;
        case 3:
          key = 29;
          break;
        default:
          key = 106;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

/*
 * Action listener that fires the button through appelPCode(18), with focus checks before and
 * after. When the button does not own focus but can take it, it first checks the current focus
 * owner. If that owner is a text component whose InputVerifier rejects its content, nothing
 * happens. After the call, if the button ended up with focus and garderFocus is false, focus goes
 * back to the window's previous field.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.InputVerifier;
import javax.swing.text.JTextComponent;

class FocusActionListener implements ActionListener {
   final WDBouton bouton;

   /**
    * Constructeur.
    *
    * @param pBouton
    *           Bouton associé.
    */
   FocusActionListener(WDBouton pBouton) {
      bouton = pBouton;
   }

   @Override
   public void actionPerformed(ActionEvent pEvent) {
      // Without a component the listener only logs and returns, so appelPCode is never reached.
      if (bouton.composant == null) {
         DebugLog.log(message);
         return;
      }

      if (!bouton.composant.isFocusOwner() && bouton.composant.isRequestFocusEnabled()) {
         Component temp = DefaultKeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
         if (temp != null) {
            // Only text components are checked; focus owners of any other type never block the
            // call.
            if (temp instanceof JTextComponent) {
               @SuppressWarnings("null")
               InputVerifier iv = ((javax.swing.JComponent) temp).getInputVerifier();
               if(iv != null){
                  if(!iv.verify((javax.swing.JComponent) temp)) {
                     return;
                  }
               }
            }
         }
      }

      bouton.appelPCode(18);

      // Rend le focus au champ précédent si le bouton ne le garde pas
      if (bouton.composant != null && bouton.composant.isFocusOwner() && !bouton.garderFocus) {
         // The previous field is a name; it is looked up among the window's children and gets
         // focus only if it resolves to a field.
         final String temp = ((fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp) bouton.getFenetreMere()).getChampPrecedent();
         if (temp != null && !temp.equals("")) { //$NON-NLS-1$
            final WDObjet filsPrecedent = bouton.fenetre.getFils(temp);
            if (filsPrecedent != null && filsPrecedent.isChamp()) {
               ((ChampBase) filsPrecedent).prendreFocus();
            }
         }
      }

   }

   private static char[] xorToChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] ^= 105; // 105 = 'i'
      return chars;
   }

   private static String xorDecode(char[] data) {
      final char[] keyPattern = {60, 41, 108, 74, 105};
      int len = data.length;
      for (int i = 0; i < len; i++) {
         data[i] ^= keyPattern[i % keyPattern.length];
      }
      return new String(data).intern();
   }

   private static final String message = xorDecode(xorToChars(""));
}

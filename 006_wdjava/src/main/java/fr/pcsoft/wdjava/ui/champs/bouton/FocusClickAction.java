/*
 * Runs a button's code after first validating the text field that holds keyboard focus. It then
 * gives focus back to the window's previously focused field, unless the button is set to keep
 * focus. If the field's InputVerifier rejects its content, the code does not run.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

class FocusClickAction implements ActionListener
{
   final WDBouton bouton;

   FocusClickAction(WDBouton _bouton)
   {
      bouton = _bouton;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent e)
   {
      // Without a Swing component there is nothing to check or focus, so a message is logged and
      // the code is skipped.
      if (bouton.boutonSwing == null)
      {
         DebugLog.log(chaine);
         return;
      }

      // On vérifie la saisie du champ texte ayant le focus
      if (!bouton.boutonSwing.isFocusOwner() && bouton.boutonSwing.isRequestFocusEnabled())
      {
         // Because the button does not hold focus, the focus owner is the field that was being
         // edited.
         Component c = DefaultKeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
         if (c != null && c instanceof JTextComponent)
         {
            InputVerifier iv = ((JComponent) c).getInputVerifier();
            if (iv != null)
            {
               // A rejected entry ends here: the code is not run and the user stays in the field.
               if (!iv.verify((JComponent) c))
               {
                  return;
               }
            }
         }
      }

      bouton.appelPCode(18);

      // Si le bouton a gardé le focus, on le redonne au champ précédent
      if (bouton.boutonSwing != null && bouton.boutonSwing.isFocusOwner() && !bouton.garderFocus)
      {
         // This is reached only if the button still holds focus after its code ran, and the parent
         // window must be a FenetreControl for the cast.
         String champPrecedent = ((FenetreControl) bouton.getFenetreMere()).getChampPrecedent();
         if (champPrecedent != null && !champPrecedent.equals(""))
         {
            // The name is looked up among the children of bouton.fenetre, and focus is given only
            // to a result that is a field.
            WDObjet champ = bouton.fenetre.getFils(champPrecedent);
            // on vérifie que l'on a bien réccupérer un champ
            if (champ != null && champ.isChamp())
            {
               ((BaseChamp) champ).prendreFocus();
            }
         }
      }
   }

   private static char[] preparer(String _s)
   {
      char[] c = _s.toCharArray();
      if (c.length < 2)
      {
         c[0] = (char) (c[0] ^ 21);
      }
      return c;
   }

   /**
    * Each character is XORed with one of five keys, chosen by its index modulo 5, and the result
    * is interned.
    */
   private static String dechiffrer(char[] _c)
   {
      for (int i = 0, n = _c.length; i < n; i++)
      {
         int k = 0;
         switch (i % 5)
         {
            case 0 :
               k = '3';
               break;
            case 1 :
               k = 'G';
               break;
            case 2 :
               k = 'A';
               break;
            case 3 :
               k = 'U';
               break;
            default :
               k = 21;
               break;
         }
         _c[i] = (char) (_c[i] ^ k);
      }
      return new String(_c).intern();
   }

   private static final String chaine = dechiffrer(preparer(""));
}

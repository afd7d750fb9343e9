/*
 * An input verifier that decides whether focus may leave a ChampSaisie. An empty value passes
 * unless input is mandatory; in that case a tooltip with the required-value message is shown and
 * focus stays. A non-empty value is checked only when the mask is a MaskFormatter2. A match may be
 * rewritten by the mask's post filter and written back, while a mismatch shows the mask hint and
 * keeps focus. Any other mask, or none, lets the value pass.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.mask.MaskFormatter2;
import fr.pcsoft.wdjava.ui.tooltip.TooltipManager;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

class SaisieInputVerifier extends InputVerifier
{
   final ChampSaisie champSaisie;

   SaisieInputVerifier(ChampSaisie saisie)
   {
      champSaisie = saisie;
   }

   @Override
   public boolean verify(JComponent input)
   {
      // The text is read from the field's own zoneSaisie, not from the input argument, so the
      // result does not depend on which component Swing passes in.
      String valeur = champSaisie.zoneSaisie.getText();
      if (valeur.equals(""))
      {
         if (champSaisie.saisieObligatoire)
         {
            TooltipManager.afficher(champSaisie, MessageBundle.getMessage(messageValeurRequise));
            return false;
         }
         return true;
      }
      if (champSaisie.masque!=null && champSaisie.masque instanceof MaskFormatter2) {
         boolean flagOK = ((MaskFormatter2)champSaisie.masque).matchesAllowed(valeur);
         if (flagOK) {
            // miseAJourEnCours stays true while the post-filtered value is computed and written
            // back, and is cleared afterwards; applyValue runs only when the filter actually
            // changed the text.
            champSaisie.miseAJourEnCours=true;
            String nouvelleValeur = ((MaskFormatter2)champSaisie.masque).applyPostFilter(valeur,0,champSaisie);
            if (!valeur.equals(nouvelleValeur)) {
               champSaisie.applyValue(nouvelleValeur);
            }
            champSaisie.miseAJourEnCours=false;
         }
         else {
            TooltipManager.afficher(champSaisie,((MaskFormatter2)champSaisie.masque).getHint());
         }
         return flagOK;
      }
      return true;
   }

   private static final String messageValeurRequise=decodeString(xorChars(""));

   // Premier passage du décodage des chaînes obfusquées
   private static char[] xorChars(String _chaine)
   {
      char[] caracteres = _chaine.toCharArray();
      if (caracteres.length < 2)
      {
         caracteres[0] ^= 0x76;
      }
      return caracteres;
   }

   // Second passage du décodage : XOR avec une clé tournante de 5 valeurs
   private static String decodeString(char[] _caracteres)
   {
      for (int i = 0; i < _caracteres.length; i++)
      {
         int cle;
         switch (i % 5)
         {
            case 0:
               cle = 113;
               break;
            case 1:
               cle = 79;
               break;
            case 2:
               cle = 104;
               break;
            case 3:
               cle = 108;
               break;
            default:
               cle = 118;
               break;
         }
         _caracteres[i] = (char) (_caracteres[i] ^ cle);
      }
      // The given array is modified in place and the result is interned, so this constant shares
      // one instance with any equal string.
      return new String(_caracteres).intern();
   }
}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.bordure.BordureCadre;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Panel incarnant la bordure qui va entourer le libellé.<br>
 */
class WDLibelleBorderComponent extends BaseJPanel {
   private final WDLibelle libelle;

   /**
    * Constructeur standard.
    * @see BaseJPanel
    * @param _libelle Le libellé propriétaire du composant
    */
   WDLibelleBorderComponent( WDLibelle _libelle)
   {
      libelle = _libelle;
   }
   


   /* (non-Javadoc)
    * @see javax.swing.JComponent#paintBorder(java.awt.Graphics)
    */
   @Override
   protected void paintBorder(Graphics g) {
      Border b = getBorder();
      if (b != null)
      {
         if (libelle._getNom().equalsIgnoreCase(NOM_CHAMP) && b instanceof BordureCadre && ((BordureCadre) b).isLimiteeAuTexte())
         {
            // Déterminer la longueur du texte
            FontMetrics fm = g.getFontMetrics(WDLibelle.getLabelComponent(libelle).getFont());
            int largeur = SwingUtilities.computeStringWidth(fm, WDLibelle.getDisplayedValue(libelle));
            b.paintBorder(this, g, 0, 0, Math.min(WDLibelle.getLabelComponent(libelle).getX() + largeur + 10, getWidth()), getHeight());
            if (!WDFlags.triMultiple) return;
         }

         b.paintBorder(this,g, 0, 0, getWidth(), getHeight());
      }
   } // Fin de paintBorder

   private static final String NOM_CHAMP  = xorDecode(toXorCharArray("")); //$NON-NLS-1$

   private static char[] toXorCharArray(String code) {
     char[] c = code.toCharArray();
     if (c.length < 2) c[0] ^= 30;
     return c ;
   }
   
   /**
     * Décodage d'une chaine de caractères.<br>
     * <br>
     * Chaque lettre est décodée par un Xor.<br>
     * On utilise une liste de 5 caractères pour la clef de décodage.<br>
     * @param _listCar Liste de caractères à décoder
     * @return La chaine décodée
     */
   private static String xorDecode(final char[] _listCar) {
      int j = 0;
      final char[] _car = _listCar;
      for ( int i = 0, t = _car.length; i < t; i++) {
         switch (i % 5) {
            case 1:
               j = 0x04;
               break;
            case 3:
               j = 0x67;
               break;
            case 2:
               j = 0x56;
               break;
            case 4:
               j = 0x1e;
               break;
            default:
               j = 0x12;
         }
         _car[i] ^= j;
      }
      return new String(_car).intern();
   }
} // WDLibelleBorderComponent

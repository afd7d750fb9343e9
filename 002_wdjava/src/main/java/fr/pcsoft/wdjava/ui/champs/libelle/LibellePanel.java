/*
 * Paints the border of a label control's panel, clipping it to the width of the displayed text
 * when that control's frame is set to fit the text. The name that triggers the clipping is built
 * once at class load by passing a stored string through chaineVersCaracteres and then decoder.
 * paintBorder compares that name case-insensitively with the parent label's name on every paint.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.ChampAvecInfoBulle;
import fr.pcsoft.wdjava.ui.cadre.CadreBordure;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class LibellePanel extends ChampAvecInfoBulle
{
  final WDLibelle libelleParent;
  private final static String nomAttendu = decoder(chaineVersCaracteres(""));
  
   LibellePanel(WDLibelle libelle)
   {
      super();
      libelleParent = libelle;
   }

   @Override
   protected void paintBorder(Graphics g)
   {
      Border border = getBorder();
      if(border != null)
      {
         // For this particular control the border only extends past the end of the text
         if(libelleParent._getNom().equalsIgnoreCase(nomAttendu) &&
            border instanceof CadreBordure && ((CadreBordure)border).isAjusteAuTexte())
         {
            FontMetrics metrics = g.getFontMetrics(libelleParent.zoneTexte.getFont());
            // The border ends at the text area's x offset plus the measured width of the displayed
            // value plus 10 pixels, capped at the panel width; e.g. x 2, text 100 px and panel 80
            // px give min(112, 80) = 80.
            final int greatestTextWidth = SwingUtilities.computeStringWidth(metrics, libelleParent.valeurAffichee);
            border.paintBorder(this, g, 0, 0, Math.min(libelleParent.zoneTexte.getX()+greatestTextWidth+10,getWidth()), getHeight());
         }
         else
            border.paintBorder(this, g, 0, 0, getWidth(), getHeight());
      }
   }

   private static char[] chaineVersCaracteres(String chaine)
   {
	   char[] caracteres = chaine.toCharArray();
			   
	   if (caracteres.length < 2)
		   caracteres[0] = (char)(caracteres[0]^'>');

	   return caracteres;
   }
   
   // Decodes the class's stored string with a rotating XOR key
   private static String decoder(char caracteres[])
   {
	   char[] resultat = caracteres;
	   int a;
	   for(int i = 0, t = resultat.length; i < t; i++)
	   {	   
		   switch(i % 5)
		   {
		   	case 0: a = (char)'X';break;
		   	case 1: a = (char)'\b';break;
		   	case 2: a = (char)'\b';break;
		   	case 3: a = (char)'\022';break;
		   	
		   	default :a = (char)'>';break;
		   }
		   resultat[i] = (char)(resultat[i]^a);
	   }	   
	   return new String(resultat).intern();
   }
   
}

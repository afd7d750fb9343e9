/*
 * The main menu bar element. Options passed to ajouterMenu are registered with the attached
 * window, if any, and their items are appended to a JMenuBar that getBarreMenu exposes to whoever
 * installs it. Like the other menu elements it has no value of its own: getValeur returns 0,
 * setValeur only reports an error, and prendreFocus always throws.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.JMenuBar;

public class WDMenuPrincipal extends ElementIhm
{
   private JMenuBar barre = new JMenuBar();
   /**
    * Built once when the class loads. setValeur uses indices 0 to 2, getNomType uses 3, and
    * prendreFocus uses 4.
    */
   private static String[] labels = {decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau(""))};

   public void ajouterMenu(WDOptionMenu option)
   {
      if (fenetre != null)
      {
         fenetre.ajouterOptionMenu(option);
      }

      // getItem returns the JMenu itself for an option created as a submenu, because JMenu extends
      // JMenuItem.
      barre.add(option.getItem());
   }

   public JMenuBar getBarreMenu()
   {
      return barre;
   }

   public void prendreFocus()
      throws WDFrameworkException
   {
      throw new WDFrameworkException(WDMSG.formatMessage2(labels[4], getNom().getString(), getNomType()));
   }

   public void setValeur(WDObjet value)
   {
      WDAPIJava.signalerErreur(new StringBuffer().append(WDMSG.formatMessage1(labels[1], getNomType())).append("\n").append(WDMSG.formatMessage2(labels[0], getNom().getString(), getNomType())).append(" ").append(WDMSG.formatSecondary(labels[2])).toString());
   }

   public WDObjet getValeur()
   {
      return new WDEntier(0);
   }

   public String getNomType()
   {
      return WDMSG.formatTertiary(labels[3]);
   }

   /**
    * Only a one-character input has that character XORed with 0x37. Other lengths are returned
    * unchanged.
    */
   private static char[] convertirEnTableau(String chaine)
   {
      char[] tabChr = chaine.toCharArray();
      if (tabChr.length < 2 && tabChr.length > 0)
      {
         tabChr[0] = (char) (tabChr[0] ^ 0x37);
      }

      return tabChr;
   }

   /**
    * Keys are given as char constants: '0', '\013', '4', ';' and '7', that is 48, 11, 52, 59 and
    * 55, chosen by position modulo 5. Position 3, for example, is XORed with 59.
    */
   private static String decoderChaine(char[] tabChr)
   {
      char[] expArrayOfCars2 = new char[tabChr.length];
      char[] expArrayOfCars1 = tabChr;

      for (int i=0; i<expArrayOfCars1.length; i++)
      {
         char expInt2;
         switch (i % 5)
         {
            case 0:
               expInt2 = '0';
               break;
            case 1:
               expInt2 = '\013';
               break;
            case 2:
               expInt2 = '4';
               break;
            case 3:
               expInt2 = ';';
               break;
            default:
               expInt2 = '7';
         }

         expArrayOfCars2[i] = ((char)(expArrayOfCars1[i] ^ expInt2));
      }

      return new String(expArrayOfCars2).intern();
   }
}

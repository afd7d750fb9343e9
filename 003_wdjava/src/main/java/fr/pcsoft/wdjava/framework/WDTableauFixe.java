/*
 * Fixed-size array of values, possibly multi-dimensional, built once by its constructor and never
 * resized. The constructor recurses one level per dimension: inner levels get sub-arrays in
 * tabTableau, and the last level gets value objects from ObjetFactory in tabValeur. Every
 * operation that would resize, copy or reorder the array throws a WDFrameworkException built from
 * the same two messages. estDynamique and isTableauFixe let callers tell it apart from resizable
 * arrays.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauFixe extends WDTableau {
   private static String[] messages = { decodeXor(xorChars("")), /*1*/
            decodeXor(xorChars("")), /*2*/
            decodeXor(xorChars("")) /*3*/
                                      };

   /**
    * The unqualified nbDimension in this body is the parameter, which counts the levels still to
    * build, while the field always receives elementDim.length. For elementDim {3, 4} called with 2
    * and 0, the top level holds 3 sub-arrays built with 1 and 1, each holding 4 value objects;
    * depth is 1 at the top and 2 below.
    */
   public WDTableauFixe(int nbDimension, int[] elementDim, int idimCourante,
            int iTypeElement) {

      typeElement = iTypeElement;
      this.nbDimension = elementDim.length;
      depth = idimCourante + 1;
      this.nbElementParDimension = elementDim;
      // Every level of a multi-dimensional array stores elementDim[1], whatever its own depth.
      if (this.nbDimension > 1)
         nbElementSecondDimension = elementDim[1];

      // idimCourante selects the entry of elementDim that sizes this level.
      nbElement = elementDim[idimCourante];

      try {
         if (nbDimension > 1) {
            tabTableau = new WDTableauFixe[elementDim[idimCourante]];

            for (int i = 0, e = tabTableau.length; i < e; i++)
               tabTableau[i] = new WDTableauFixe(nbDimension - 1,
                        elementDim, idimCourante + 1, iTypeElement);

            this.tabValeur = null;
         } else {
            this.tabTableau = null;
            tabValeur = new WDObjet[elementDim[idimCourante]];

            for (int i = 0, e = tabValeur.length; i < e; i++)
               tabValeur[i] = ObjetFactory.creerObjet(iTypeElement);
         }
      } catch (OutOfMemoryError err) {
         // The OutOfMemoryError is caught and handed to signalerErreur with messages[2] rather
         // than rethrown here.
         WDAPIJava.signalerErreur(WDMSG
                  .formatSecondary(messages[2]));
      }
   }

   public boolean estDynamique() {
      return false;
   }

   public boolean isTableauFixe() {
      return true;
   }

   /**
    * Adding would change the fixed size, so it always throws. Each mutator and sort below follows
    * the same pattern with the same message pair.
    */
   public int ajouterElement(WDObjet valeur) throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1],
               "")
               + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   public int insererElement(WDObjet valeur, int iRang)
            throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1],
               "")
               + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   public void supprimerElement(int iRang) throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1],
               "")
               + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   public void viderTableau() throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1],
               "")
               + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   public void copierTableau(WDTableau table) throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1],
               "")
               + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   public void trier(boolean ordreCroissant) throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1], "") + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   public void trierColonne(int iCol, boolean ordreCroissant)
            throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1], "") + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   public void trierColonnes(int[] colonnes) throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage1(messages[1],
               "")
               + "\n" + WDMSG.formatSecondary(messages[0]));
   }

   /**
    * Turns the text into a char array and XORs its sole character with a constant only when the
    * length is exactly one.
    */
   private static char[] xorChars(String mess) {
      char[] tab = mess.toCharArray();
      if (tab.length < 2 && tab.length > 0)
         tab[0] ^= 30;
      return tab;
   }

   /**
    * Character i is XORed with xorValue[i % 5], repeating the five-value key along the text, and
    * the resulting string is interned.
    */
   private static String decodeXor(char[] tab) {

      final int tailleFragment = 5;
      final int[] xorValue = new int[tailleFragment];
      xorValue[0] = 123;
      xorValue[1] = 61;
      xorValue[2] = 6;
      xorValue[3] = 12;
      xorValue[4] = 30;
      for (int i = 0, e = tab.length; i < e; i++)
         tab[i] ^= xorValue[i % tailleFragment];
      return new String(tab).intern();
   }
}

/*
 * Resizable array of values. The constructor builds the same tree as the fixed array: sub-arrays
 * in tabTableau for inner levels and ObjetFactory values in tabValeur at the last level. Adding,
 * inserting, removing and emptying replace tabValeur with a new array of the right length, and
 * they only work when the whole array has one dimension. Sorting uses Arrays.sort with
 * ValueComparator for one dimension, and with ColumnComparator or ColumnsComparator on rows for
 * two. copierTableau rebuilds the content from another resizable array of the same element type
 * and dimension count.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Arrays;

/**
 * Cette classe gère les objets tableaux (pas les tableaux eux-mêmes).
 */
public class WDTableauSimple extends WDTableau {
   private static String[] messages = { decodeXor(xorChars("")), /*1*/
            decodeXor(xorChars("")), /*2*/
            decodeXor(xorChars("")), /*3*/
            decodeXor(xorChars("")), /*4*/
            decodeXor(xorChars("")), /*5*/
            decodeXor(xorChars("")), /*6*/
            decodeXor(xorChars("")) /*7*/
                                      };

   /**
    * As in the fixed array, the nbDimension parameter counts the levels still to build while the
    * field gets elementDim.length. idimCourante picks the entry of elementDim that sizes this
    * level.
    */
   public WDTableauSimple(int nbDimension, int[] elementDim, int idimCourante,
            int iTypeElement) {

      this.typeElement = iTypeElement;
      this.nbDimension = elementDim.length;
      this.depth = idimCourante + 1;
      this.nbElementParDimension = elementDim;
      if (this.nbDimension > 1)
         this.nbElementSecondDimension = elementDim[1];

      this.nbElement = elementDim[idimCourante];

      try {
         if (nbDimension > 1) {
            tabTableau = new WDTableauSimple[elementDim[idimCourante]];

            for (int i = 0, e = tabTableau.length; i < e; i++)
               tabTableau[i] = new WDTableauSimple(nbDimension - 1,
                        elementDim, idimCourante + 1, iTypeElement);

            this.tabValeur = null;
         } else {
            this.tabTableau = null;
            this.tabValeur = new WDObjet[elementDim[idimCourante]];

            for (int i = 0, e = tabValeur.length; i < e; i++)
               tabValeur[i] = ObjetFactory.creerObjet(iTypeElement);
         }
      } catch (OutOfMemoryError err) {
         // A failed allocation is caught and reported with messages[6] instead of being rethrown.
         WDAPIJava.signalerErreur(WDMSG
                  .formatSecondary(messages[6]));
      }
   }

   public boolean estDynamique() {
      return true;
   }

   public int ajouterElement(WDObjet valeur) throws WDFrameworkException {
      // The test reads the field, which holds the total dimension count, so any multi-dimensional
      // array is refused with messages[1].
      if (this.nbDimension == 1) {
         // Growth copies everything into a new array one slot longer. With 3 elements, the new
         // object lands at index 3 and 4 is returned, the 1-based rank of the added element.
         WDObjet[] nouvTab = new WDObjet[this.nbElement + 1];
         System.arraycopy(this.tabValeur, 0, nouvTab, 0,
                  this.tabValeur.length);
         this.tabValeur = nouvTab;
         this.nbElement++;
         this.tabValeur[this.nbElement - 1] = ObjetFactory
                  .creerObjet(this.typeElement);
         // A null valeur leaves the new element at the default value made by the factory.
         if (valeur != null)
            this.tabValeur[this.nbElement - 1].setValeur(valeur);
         return this.nbElement;
      } else {
         throw new WDFrameworkException(WDMSG
                  .formatSecondary(messages[1]));
      }
   }

   public int insererElement(WDObjet valeur, int iRang)
            throws WDFrameworkException {
      if (this.nbDimension == 1) {
         // Ranks are 1-based, and both 0 and nbElement + 1 mean append. Anything outside
         // 0..nbElement + 1 is rejected with messages[2], which reports the count and the rank.
         if (iRang < 0 || iRang > this.nbElement + 1)
            throw new WDFrameworkException(WDMSG.formatMessage3(
                     messages[2], "",
                     "" + this.nbElement, "" + iRang));
         else {
            if (iRang == 0)
               iRang = this.nbElement + 1;

            // With 3 elements and iRang 2, the new array has 4 slots: slot 1 gets a fresh object,
            // and old elements 0, 1 and 2 go to slots 0, 2 and 3. j walks the old array and skips
            // over the new slot.
            WDObjet[] nouvTab = new WDObjet[this.nbElement + 1];

            int j = 0;
            for (int i = 0, e = nouvTab.length; i < e; i++) {
               if (i == iRang - 1)
                  nouvTab[i] = ObjetFactory.creerObjet(this.typeElement);
               else {
                  nouvTab[i] = this.tabValeur[j];
                  j++;
               }
            }
            this.tabValeur = nouvTab;
            this.nbElement++;
            if (valeur != null)
               this.tabValeur[iRang - 1].setValeur(valeur);
            return iRang;
         }
      } else {
         throw new WDFrameworkException(WDMSG
                  .formatSecondary(messages[1]));
      }
   }

   public void supprimerElement(int iRang) throws WDFrameworkException {
      if (this.nbDimension == 1) {
         // Valid ranks here run from 1 to nbElement. With 3 elements and iRang 2, the elements at
         // indexes 0 and 2 are kept in order.
         if (iRang < 1 || iRang > this.nbElement)
            throw new WDFrameworkException(WDMSG.formatMessage3(
                     messages[2], "",
                     "" + this.nbElement, "" + iRang));
         else {
            WDObjet[] nouvTab = new WDObjet[this.nbElement - 1];
            int j = 0;
            for (int i = 0, e = tabValeur.length; i < e; i++) {
               if (i != iRang - 1) {
                  nouvTab[j] = this.tabValeur[i];
                  j++;
               }
            }
            this.tabValeur = nouvTab;
            this.nbElement--;
         }
      } else {
         throw new WDFrameworkException(WDMSG
                  .formatSecondary(messages[1]));
      }
   }

   public void viderTableau() throws WDFrameworkException {
      if (this.nbDimension == 1) {
         // Emptying keeps a zero-length array rather than null, so a later ajouterElement can
         // still copy from it.
         this.tabValeur = new WDObjet[0];
         this.nbElement = 0;
      } else {
         throw new WDFrameworkException(WDMSG
                  .formatSecondary(messages[1]));
      }
   }

   public void copierTableau(WDTableau table) throws WDFrameworkException {
      // Checks run in order, each with its own message: element type, then dimension count, then
      // whether the source is fixed.
      if (this.typeElement != table.getTypeElement())
         throw new WDFrameworkException(WDMSG
                  .formatSecondary(messages[4]));
      else if (this.nbDimension != table.getNbDimension())
         throw new WDFrameworkException(WDMSG
                  .formatSecondary(messages[5]));
      else if (table.isTableauFixe())
         throw new WDFrameworkException(WDMSG
                  .formatSecondary(messages[3]));
      else {
         // Only the storage this array already uses is rebuilt. Each sub-array is cloned from the
         // source, then filled by a recursive copierTableau, and leaf values are cloned one by
         // one.
         if (this.tabTableau != null) {
            int size = table.getTabTableau().length;
            this.tabTableau = new WDTableau[size];
            for (int i = 0; i < size; i++) {
               this.tabTableau[i] = (WDTableau) table.getTabTableau()[i].getClone();
               this.tabTableau[i].copierTableau(table.getTabTableau()[i]);
            }
         }
         if (this.tabValeur != null) {
            int size = table.getTabValeur().length;
            this.tabValeur = new WDObjet[size];
            for (int i = 0; i < size; i++)
               this.tabValeur[i] = table.getTabValeur()[i].getClone();
         }
         // Counts are taken from the source, so the sizes match the copied content rather than the
         // previous one.
         this.nbElement = table.getNbElement();
         this.nbElementParDimension = table.getNbElementParDimension();
      }
   }

   /**
    * Beyond two dimensions, an exception with messages[0] is thrown. A two-dimensional array is
    * sorted by whole rows, compared on the element that get(1) returns for each row.
    */
   public void trier(boolean ordreCroissant) throws WDFrameworkException {
      if (this.nbDimension > 2)
         throw new WDFrameworkException(WDMSG.formatSecondary(messages[0]));
      else {
         if (this.nbDimension == 1) {
            if (this.tabValeur == null)
               return;
            Arrays.sort(this.tabValeur, new ValueComparator(ordreCroissant));
            return;
         }
         if (this.tabTableau == null)
            return;
         Arrays.sort(this.tabTableau, new ColumnComparator(1,
                  ordreCroissant));
      }
   }

   public void trierColonne(int iCol, boolean ordreCroissant)
            throws WDFrameworkException {
      if (this.nbDimension > 2)
         throw new WDFrameworkException(WDMSG.formatSecondary(messages[0]));
      else {
         // A one-dimensional array has no tabTableau, so column sorts return without changing it.
         if (this.tabTableau == null)
            return;
         Arrays.sort(this.tabTableau, new ColumnComparator(iCol,
                  ordreCroissant));
      }
   }

   public void trierColonnes(int[] colonnes) throws WDFrameworkException {
      if (this.nbDimension > 2)
         throw new WDFrameworkException(WDMSG.formatSecondary(messages[0]));
      else {
         if (this.tabTableau == null)
            return;
         // A new ColumnsComparator is made for each call, so its shared index starts at 0 for
         // every sort.
         Arrays.sort(this.tabTableau, new ColumnsComparator(colonnes));
      }
   }

   /**
    * Builds the char array and XORs its first character with a constant only when the text is
    * exactly one character long.
    */
   private static char[] xorChars(String mess) {
      char[] tab = mess.toCharArray();
      if (tab.length < 2 && tab.length > 0)
         tab[0] ^= 41;
      return tab;
   }

   /**
    * Character i is XORed with xorValue[i % 5], so the five-value key repeats along the text, and
    * the result is interned.
    */
   private static String decodeXor(char[] tab) {

      final int tailleFragment = 5;
      final int[] xorValue = new int[tailleFragment];
      xorValue[0] = 81;
      xorValue[1] = 15;
      xorValue[2] = 106;
      xorValue[3] = 14;
      xorValue[4] = 41;
      for (int i = 0, e = tab.length; i < e; i++)
         tab[i] ^= xorValue[i % tailleFragment];
      return new String(tab).intern();
   }

}

/*
 * Builds the IWDParcours iterator behind each kind of loop: over an associative or indexed array,
 * over the substrings of a text cut at a separator, over search occurrences, and over all rows or
 * only the selected rows of a list control. Callers pass a bitmask of IWDParcours flags, which
 * each factory turns into the booleans or mask its iterator takes. The overloads only fill omitted
 * arguments with null, a new WDEntier, a tab filter, false or 0.
 */
package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.texte.TextSearchParcours;
import fr.pcsoft.wdjava.framework.pourtout.texte.TextSplitParcours;
import fr.pcsoft.wdjava.framework.pourtout.liste.ListControlParcours;
import fr.pcsoft.wdjava.framework.pourtout.liste.SelectedListParcours;
import fr.pcsoft.wdjava.framework.pourtout.tableau.AssocTableParcours;
import fr.pcsoft.wdjava.framework.pourtout.tableau.IndexedTableParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDParcoursFactory
{
   /**
    * Error text reported when the expression looped over is not an array; it is filled once by the
    * static block.
    */
   private static String message;
   
   static
   {
      message=WDParcoursFactory.decodeString(WDParcoursFactory.decodeChars(""));
   }

   /**
    * Flags are tested bitwise: 3 gives both skipEmpty and descending, 2 gives only skipEmpty, and
    * 4 gives neither. A non-array is reported, but execution goes on to the associative test and
    * the IWDTableau cast. An associative array gets an AssocTableParcours with both positions and
    * returns at once. Any other array gets an IndexedTableParcours, which receives only
    * positionDebut.
    */
   public static IWDParcours pourToutTableau(WDObjet varPourtout,WDObjet source,WDObjet col,WDObjet positionDebut,WDObjet positionFin,int pourToutFlag)
   {
      boolean checkFlag=RecordParcours.checkFlag;
      IWDParcours pt=null;
      if (!varPourtout.isTableau())
      {
         // Erreur si l'expression parcourue n'est pas un tableau
         WDAPIJava.reportError(WDMSG.getFormattedMessage(message));
      }
      if (varPourtout.isTableauAssociatif()) {
         return new AssocTableParcours((IWDTableau) varPourtout, source,col,positionDebut,positionFin,
               (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY,
               (pourToutFlag & IWDParcours.FLAG_DESCENDING) == IWDParcours.FLAG_DESCENDING);         
      }
      else
      {
         pt=new IndexedTableParcours((IWDTableau) varPourtout, source,col,positionDebut,
               (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY,
               (pourToutFlag & IWDParcours.FLAG_DESCENDING) == IWDParcours.FLAG_DESCENDING);         
      }
      // When checkLevel is nonzero, RecordParcours.checkFlag becomes the opposite of its value
      // read on entry; the associative branch returns before this point and leaves it alone.
      if (WDObjet.checkLevel != 0){
         RecordParcours.checkFlag=!checkFlag;
      }
      return pt;
   }

   /**
    * The short overloads call the full version with null for an omitted column or position and 0
    * for omitted flags.
    */
   public static IWDParcours pourToutTableau(WDObjet varPourtout,WDObjet source,WDObjet col,WDObjet positionDebut,WDObjet positionFin)
   {
      return pourToutTableau(varPourtout, source,col,positionDebut,positionFin,0);
   }

   public static IWDParcours pourToutTableau(WDObjet varPourtout,WDObjet source,WDObjet col)
   {
      return pourToutTableau(varPourtout, source,col,null,null,0);
   }
   
   public static IWDParcours pourToutTableau(WDObjet varPourtout,WDObjet source,WDObjet col,int pourToutFlag)
   {
      return pourToutTableau(varPourtout, source,col,null,null,pourToutFlag);
   }

   public static IWDParcours pourToutTableau(WDObjet varPourtout,WDObjet source)
   {
      return pourToutTableau(varPourtout, source,null,null,null,0);
   }
   
   public static IWDParcours pourToutTableau(WDObjet varPourtout,WDObjet source,int pourToutFlag)
   {
      return pourToutTableau(varPourtout, source,null,null,null,pourToutFlag);
   }
   
   /**
    * Only FLAG_SKIP_EMPTY reaches TextSplitParcours, so flag 5 gives skipEmpty false and flag 7
    * gives true. An omitted source or limiteDebut is passed as null.
    */
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,
         WDObjet limiteDebut,
         String separateur,String filtre,int pourToutFlag)
   {
      return new TextSplitParcours(varPourtout,source,limiteDebut,separateur,filtre,
            (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY);
   }
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,
         String separateur,String filtre,int pourToutFlag)
   {
      return new TextSplitParcours(varPourtout,source,null,separateur,filtre,
            (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY);
   }
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,String separateur,String filtre,int pourToutFlag)
   {
      return new TextSplitParcours(varPourtout,null,null,separateur,filtre,
            (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY);
   }
   /**
    * Overloads without a flag argument pass skipEmpty false.
    */
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,
         WDObjet limiteDebut,
         String separateur,String filtre)
   {
      return new TextSplitParcours(varPourtout,source,limiteDebut,separateur,filtre,false);
   }
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,
         String separateur,String filtre)
   {
      return new TextSplitParcours(varPourtout,source,null,separateur,filtre,false);
   }

   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,String separateur,String filtre)
   {
      return new TextSplitParcours(varPourtout,null,null,separateur,filtre,false);
   }

   /**
    * Without a filter argument, a one-character tab string is passed as the filter.
    */
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,
         WDObjet limiteDebut,
         String separateur)
   {
      return new TextSplitParcours(varPourtout,source,limiteDebut,separateur,"\t",false);
   }
   
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,String separateur)
   {
      return new TextSplitParcours(varPourtout,source,null,separateur,"\t",false);
   }
   
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,String separateur)
   {
      return new TextSplitParcours(varPourtout,null,null,separateur,"\t",false);
   }

   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,
         WDObjet limiteDebut,
         String separateur,int pourToutFlag)
   {
      return new TextSplitParcours(varPourtout,source,limiteDebut,separateur,"\t",
            (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY);
   }
   
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,WDObjet source,
         String separateur,int pourToutFlag)
   {
      return new TextSplitParcours(varPourtout,source,null,separateur,"\t",
            (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY);
   }
   
   public static IWDParcours pourTouteSousChaine(WDObjet varPourtout,String separateur,int pourToutFlag)
   {
      return new TextSplitParcours(varPourtout,null,null,separateur,"\t",
            (pourToutFlag & IWDParcours.FLAG_SKIP_EMPTY) == IWDParcours.FLAG_SKIP_EMPTY);
   }
      
   /**
    * Unlike the substring factories, the whole flag mask goes to TextSearchParcours; a given
    * position goes to a separate constructor.
    */
   public static IWDParcours pourTouteOccurrence(WDObjet varPourtout,WDObjet source,String filtre,String expressionReguliere,int pourToutFlag)
   {
      return new TextSearchParcours(varPourtout,source,filtre,expressionReguliere,pourToutFlag);
   }
   
   public static IWDParcours pourTouteOccurrence(WDObjet varPourtout,WDObjet source,String filtre,String expressionReguliere,int position,int pourToutFlag)
   {
      return new TextSearchParcours(varPourtout,source,filtre,expressionReguliere,position,pourToutFlag);
   }
   
   /**
    * The trailing 0 is the flag mask, so no flag is set.
    */
   public static IWDParcours pourTouteOccurrence(WDObjet varPourtout,WDObjet source,String filtre,String expressionReguliere)
   {
      return new TextSearchParcours(varPourtout,source,filtre,expressionReguliere,0);
   }

   public static IWDParcours pourTouteOccurrence(WDObjet varPourtout,String filtre,String expressionReguliere,int pourToutFlag)
   {
      return new TextSearchParcours(varPourtout,null,filtre,expressionReguliere,pourToutFlag);
   }
   
   public static IWDParcours pourTouteOccurrence(WDObjet varPourtout,String filtre,String expressionReguliere,int position,int pourToutFlag)
   {
      return new TextSearchParcours(varPourtout,null,filtre,expressionReguliere,position,pourToutFlag);
   }

   public static IWDParcours pourTouteOccurrence(WDObjet varPourtout,String filtre,String expressionReguliere)
   {
      return new TextSearchParcours(varPourtout,null,filtre,expressionReguliere,0);
   }

   /**
    * Without a column argument, a new WDEntier serves as the loop variable, and the start position
    * is null.
    */
   public static IWDParcours pourTouteLigne(WDObjet listeControle)
   {
      return new ListControlParcours(listeControle,new WDEntier(),null);
   }

   /**
    * FLAG_SELECTED_ONLY switches to the selected-rows factory and the other bits play no part:
    * flag 6 (4 + 2) gives a SelectedListParcours, and flag 2 gives a plain ListControlParcours.
    */
   public static IWDParcours pourTouteLigne(WDObjet listeControle,int pourToutFlag)
   {
      if ((pourToutFlag & IWDParcours.FLAG_SELECTED_ONLY) == IWDParcours.FLAG_SELECTED_ONLY) {
         return pourTouteLigneSelectionnee(listeControle);
      }
      return new ListControlParcours(listeControle,new WDEntier(),null);
   }

   public static IWDParcours pourTouteLigne(WDObjet listeControle,WDObjet col,int pourToutFlag)
   {
      if ((pourToutFlag & IWDParcours.FLAG_SELECTED_ONLY) == IWDParcours.FLAG_SELECTED_ONLY) {
         return pourTouteLigneSelectionnee(listeControle,col);
      }
      return new ListControlParcours(listeControle,col,null);
   }

   public static IWDParcours pourTouteLigne(WDObjet listeControle,WDObjet col,WDObjet positionDebut,int pourToutFlag)
   {
      if ((pourToutFlag & IWDParcours.FLAG_SELECTED_ONLY) == IWDParcours.FLAG_SELECTED_ONLY) {
         return pourTouteLigneSelectionnee(listeControle,col);
      }
      return new ListControlParcours(listeControle,col,positionDebut);
   }

   public static IWDParcours pourTouteLigne(WDObjet listeControle,WDObjet col)
   {
      return new ListControlParcours(listeControle,col,null);
   }

   public static IWDParcours pourTouteLigne(WDObjet listeControle,WDObjet col,WDObjet positionDebut)
   {
      return new ListControlParcours(listeControle,col,positionDebut);
   }

   /**
    * Same arguments as pourTouteLigne but built as a SelectedListParcours; a new WDEntier is the
    * loop variable when no column is given.
    */
   public static IWDParcours pourTouteLigneSelectionnee(WDObjet listeControle)
   {
      return new SelectedListParcours(listeControle,new WDEntier(),null);
   }

   public static IWDParcours pourTouteLigneSelectionnee(WDObjet listeControle, int pourToutFlag)
   {
      return new SelectedListParcours(listeControle,new WDEntier(),null);
   }
   
   public static IWDParcours pourTouteLigneSelectionnee(WDObjet listeControle,WDObjet col,int pourToutFlag)
   {
      return new SelectedListParcours(listeControle,col,null);
   }

   public static IWDParcours pourTouteLigneSelectionnee(WDObjet listeControle,WDObjet col)
   {
      return new SelectedListParcours(listeControle,col,null);
   }

   public static IWDParcours pourTouteLigneSelectionnee(WDObjet listeControle,WDObjet col,WDObjet positionDebut)
   {
      return new SelectedListParcours(listeControle,col,positionDebut);
   }

   public static IWDParcours pourTouteLigneSelectionnee(WDObjet listeControle,WDObjet col,WDObjet positionDebut,int pourToutFlag)
   {
      return new SelectedListParcours(listeControle,col,positionDebut);
   }

   /**
    * A one-character input gets its character XORed once more here, before decodeString runs on
    * it.
    */
   private static char[] decodeChars(String _str_code) {
      char[] tab = _str_code.toCharArray();
      if(tab.length<2)
         tab[0] ^=0x66;
      return tab;
   }

   /**
    * XORs each character in place with one of five keys chosen by its index modulo 5, then interns
    * the resulting String.
    */
   private static String decodeString(char[] _tab_code) {
      char[] tab = _tab_code;
      final int size = tab.length;
      for(int i=0;i<size;i++)
         switch (i % 5)
         {
            case 0:
               tab[i]=(char)(tab[i]^0x16);
               break;
            case 1:
               tab[i]=(char)(tab[i]^0x1B);
               break;
            case 2:
               tab[i]=(char)(tab[i]^0x7C);
               break;
            case 3:
               tab[i]=(char)(tab[i]^0x65);
               break;
            default:
               tab[i]=(char)(tab[i]^0x66);
               break;
               
         }
      return new String(tab).intern();
   }

}

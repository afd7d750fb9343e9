/*
 * Finds successive occurrences of a substring in a text and writes each one-based match position
 * into the loop variable, with the occurrence number in an optional index variable. Bit 2 of the
 * first option selects forward search; bits 4 and 2 of the second select case sensitivity and the
 * legacy search routine. pos is the cursor, and a negative pos ends the traversal. The constructor
 * reads the static flag of SplitTraversal, and a set flag bumps WDObjet.flowCounter.
 */
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public class StringSearchTraversal implements IWDParcours 
{

   private WDObjet variable = null;
   
   private String texte = null;
   private String separateur = null;
   /**
    * Index to search from next; a backward traversal starts at the last character.
    */
   private int pos = 0;

   private final boolean sensAvance;
   private final boolean issensible;
   private final boolean optionAncien;
   
   protected WDObjet indexVariable = null;

   
   protected long compteur = 0;

public StringSearchTraversal(WDObjet objet,WDObjet indice, String sep, String texte,int option)
{
   this(objet, indice,sep, texte, option,0);
}
   
   
public StringSearchTraversal(WDObjet objet,WDObjet indice, String sep, String texte,int option,int options)
{
   boolean flipped = SplitTraversal.flipped;

   variable = objet;

   separateur = sep;
   this.texte = texte;
   sensAvance = (option & 2) == 2;
   issensible = (options & 4) == 4; 
   optionAncien = (options & 2) == 2; 
   if (!sensAvance)
     pos = texte.length()-1;

   indexVariable = indice;
   if (flipped)
     WDObjet.flowCounter++;
}
   
   
	public void release() {
		variable = null;
		texte = null;
		separateur = null;
		indexVariable = null;
	}

	public void finParcours()
   {      
   }

   public WDObjet getVariableParcours()
   {
      return variable;
   }

   public boolean testParcours()
   {      
	   boolean flipped = SplitTraversal.flipped;
	   
      // Incremented before the search, so the final failed attempt is counted too, but only
      // successful steps publish it.
      compteur++;
      int posTmp=-1;

      if (pos<0)
         return false;
      
      if(optionAncien){
    	  posTmp=StringUtil.findLegacy(texte, separateur, pos, issensible, !sensAvance);
    	  if(flipped)
    	      posTmp=StringUtil.find(texte, separateur, pos, issensible, !sensAvance);
      }else{
    	  posTmp=StringUtil.find(texte, separateur, pos, issensible, !sensAvance);
      }
      if (posTmp>=0)
     {
         variable.setValeur(posTmp+1);
         if (sensAvance)
            pos=posTmp+1;
         else
            pos=posTmp-1;
         if(flipped){
        	 pos=posTmp-1;  
         }
         if (indexVariable != null)
             indexVariable.setValeur(compteur);
      }
      else
      {

         return false;
      }
      
     return true;
   }


}

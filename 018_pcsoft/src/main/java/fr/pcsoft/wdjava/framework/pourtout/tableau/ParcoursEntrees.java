/*
 * Walks the entries of an associative array, either all of them or, when a key object is given,
 * only the lookups made with that key and its precomputed hash. Each step asks the array for the
 * entry after or before the current one, so entry acts as the cursor and must stay set between
 * steps. initParcours pushes this traversal on the call context's traversal stack and finParcours
 * pops it, so the two calls must be paired. The value and key of each entry go to the loop and key
 * variables.
 */
package fr.pcsoft.wdjava.framework.pourtout.tableau;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree;
import fr.pcsoft.wdjava.framework.hachage.CalculateurHachage;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ParcoursEntrees extends ParcoursTableauAssociatif
{
   private WDObjet key = null;
   private int keyIndex = 0;
   private Entree entry = null;
   

   public ParcoursEntrees(IWDTableau tab, WDObjet var, WDObjet cle, WDObjet indice, WDObjet wdKey, boolean direction, boolean isClone)
   {
      super(tab, var, cle, indice, direction, isClone);
      key = wdKey;
      // The hash is computed once, with the array's options and key type, and passed to every
      // lookup together with the key.
      if (key != null)
         keyIndex = CalculateurHachage.calculerHachage(key, ((WDTableauAssociatif) table).getOptionsTableauAssoc(), true, ((WDTableauAssociatif) table).getTypeCleTableau());
   }

   /**
    * Without a key, key stays null and keyIndex stays 0, and every lookup receives those values.
    */
   public ParcoursEntrees(IWDTableau tab, WDObjet var, WDObjet cle, boolean direction, boolean isClone)
   {
      super(tab, var, cle, null, direction, isClone);
   }

   public void release()
   {
      super.release();
      key = null;
      entry = null;
   }

   protected void initParcours()
   {
      WDAppelContexte.getContexte().empileParcours(this);
   }

   public void finParcours()
   {
      WDAppelContexte.getContexte().depileParcours();
   }

   protected boolean firstElement()
   {
      entry = ((WDTableauAssociatif) table).getPremiereEntree(key, keyIndex);
      if(cloneValues && entry != null){
    	  entry = entry.getClone();
      }
      return entry != null;
   }

   protected boolean lastElement()
   {
      entry = ((WDTableauAssociatif) table).getDerniereEntree(key, keyIndex);
      if(cloneValues && entry != null){
    	  entry = entry.getClone();
      }
      return entry != null;
   }

   protected boolean nextElement()
   {
      // The current entry is the anchor; with cloning on, it is the clone made by the previous
      // step, not the stored entry.
      entry = ((WDTableauAssociatif) table).getEntreeSuivante(entry, key, keyIndex);
      if(cloneValues && entry != null){
    	  entry = entry.getClone();
      }
      return entry != null;
   }

   protected boolean previousElement()
   {
      entry = ((WDTableauAssociatif) table).getEntreePrecedente(entry, key, keyIndex);
      if(cloneValues && entry != null){
    	  entry = entry.getClone();
      }
      return entry != null;
   }

   protected void publishValues()
   {
	   
	   // Called only after a successful step, so entry is non-null here.
	   variable.setValeur(entry.getValeur());
	   if (keyVariable != null)
		   keyVariable.setValeur(entry.getCle());
	   if (indexVariable != null)
		   indexVariable.setValeur(count);
   }

   public WDObjet getVariableParcours()
   {
      WDObjet result;

      // Before the first step or after the end, entry is null, and WDObjet.NULL is returned in
      // place of a value.
      if (entry != null)
         result = entry.getValeur();
      else
         result = WDObjet.NULL;

      return result;
   }
   
	/**
	 * Exposes the current entry, possibly a clone, to callers that need more than its value.
	 */
	public Entree getEntry() {
		return entry;
	}

}

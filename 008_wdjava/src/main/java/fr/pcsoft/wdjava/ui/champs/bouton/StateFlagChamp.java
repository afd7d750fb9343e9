package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ChampFlag;

/**
 * Flag à valeur booléenne.
 */
public class StateFlagChamp extends ChampFlag {
   
   /**
    * Valeur du flag.
    */
   private boolean flag = false;

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean getFlag() {
      return flag;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void setFlag(boolean pNouvelEtat) {
      flag = pNouvelEtat;
   }

}

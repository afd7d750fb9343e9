package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.context.WDContexteCreator;

final class HfContexteFactory implements WDContexteCreator<WDHF_Contexte> {
   /**
    * Allouer une nouvelle instance de la ressource.
    *
    * @return instance.
    */
   @Override
   public WDHF_Contexte create() {
      return new WDHF_Contexte();
   }
}

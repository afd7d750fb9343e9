package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.allocation.Allocator;

final class RecordCreator implements Allocator<WDEnregistrement> {
   /**
    * Allouer une nouvelle instance de la ressource.
    *
    * @return instance.
    */
   @Override
   public WDEnregistrement allocate() {
      return new WDEnregistrement();
   }
}

/*
 * Allocator whose every call builds a new, separate WDHF_Connexion instance.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.allocation.Allocator;

final class HfConnexionAllocator implements Allocator<WDHF_Connexion> {
   @Override
   public WDHF_Connexion allocate() {
      return new WDHF_Connexion("");
   }
}

/*
 * Relays the project's close event to SocketManager, which then closes its registered connections.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet;

final class ProjectCloseListener implements WDAbstractProjet.IEcouteurFermetureProjet
{

   public void onFermetureProjet()
   {
      SocketManager.onProjectClose();
   }

}

package fr.pcsoft.wdjava.framework.net2;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

/**
 * 
 * <br>
 * Classe d'utilisation interne : écouteur de fermeture du projet.
 *
 */
final class ProjectCloseListener implements ProjectListener
{
   /**
    * Appelé lors de la fermeture du projet => libère le SessionManager
    * 
    * @see fr.pcsoft.wdjava.framework.projet.ProjectListener#onFermetureProjet()
    */
   public void onFermetureProjet()
   {
      SessionManager.release();
   }
}

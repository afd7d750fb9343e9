package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.MouseEvent;

/**
 * Interface de gestion des menus contextuels.
 */
public interface WDContextualMenu {

   /**
    * Libérer les ressources utilisées...
    */
   void release();

   /**
    * Méthode à appeler pour afficher le menu contextuel à l'endroit de la
    * souris.
    *
    * @param m_evt
    *           Un événement de la souris.
    */
   void afficherMenuContextuel(MouseEvent m_evt);

   /**
    * Retourne le menu popup.
    *
    * @return Le menu popup.
    */
   Object getPopupMenu();

   /**
    * Retourne le nom du menu.
    *
    * @return Le nom du menu.
    */
   String getNomMenu();
}

package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.MouseEvent;

/**
 * Interface regroupant les fonctions communes des composants qui ont un menu contextuel
 */
public interface ContextMenuHost {
   /**
    * Afficher le menu contextuel
    * @param pE
    */
   public void afficherMenuContextuel(MouseEvent pE);
   /**
    * Recuperer le nom associe au menu
    * @return le nom du menu
    */
   public String getNomMenu();
}

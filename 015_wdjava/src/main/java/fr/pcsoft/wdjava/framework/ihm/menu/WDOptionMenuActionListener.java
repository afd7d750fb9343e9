package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Implémentation de l'intercepteur d'option de menu.
 */
class WDOptionMenuActionListener
      implements ActionListener {

   /** Lien avec le menu à administrer. */
   private final WDOptionMenu menu;

   /**
    * Constructeur par défaut de la classe.
    *
    * @param p_menu
    *           Le menu contextuel.
    */
   WDOptionMenuActionListener(WDOptionMenu p_menu) {
      menu = p_menu;
   }

   /**
    * Appel aux processus d'option de menu.
    *
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public void actionPerformed(ActionEvent evt) {
      if (menu.etat == 1) {
         return;
      }
      menu.appelPCode(32);
      if (menu.callback != null) {
         try {
            WDObjet[] tabParam = null;
            if (menu.parametre != null) {
               tabParam = new WDObjet[] { menu.parametre };
            }
            else {
               tabParam = new WDObjet[0];
            }
            menu.callback.executerProcedureCallback(tabParam, 1);
         }
         catch (Exception e) {
            WDErreurManager.traiterErreur(e.getMessage());
         }
      }
   }
}

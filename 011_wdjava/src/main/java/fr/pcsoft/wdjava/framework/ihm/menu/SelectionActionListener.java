package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListener implements ActionListener {
   /** L'option de menu */
   private final WDOptionMenu optionMenu;

   /** Constructeur
    * @param pWDOptionMenu
    */
   SelectionActionListener(WDOptionMenu pWDOptionMenu) {
      optionMenu = pWDOptionMenu;
   }

   /** Exécution de l'action
    */
   public void actionPerformed(ActionEvent iE) {
      // Sélection ignorée dans l'état 1
      if (WDOptionMenu.getEtatOf(optionMenu) != 1) {
         // Appeler le PCode
         optionMenu.appelPCode(32);
      }
   }
}

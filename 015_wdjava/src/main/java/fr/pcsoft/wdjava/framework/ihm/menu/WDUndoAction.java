package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Classe de gestion de l'annulation d'une action.
 *
 */
class WDUndoAction
      extends AbstractAction {

   /** Lien avec le menu à administrer. */
   private final WDTextContextMenu menu;

   /**
    * Constructeur par défaut de la classe.
    *
    * @param p_menu
    *           Le menu contextuel possédant cette action.
    * @param p_sNom
    *           Le nom de l'action.
    */
   WDUndoAction(WDTextContextMenu p_menu, String p_sNom) {
      super(p_sNom);
      menu = p_menu;
   }

   /**
    * Annulation de l'action.
    *
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
   @Override
   public void actionPerformed(ActionEvent m_evt) {
      menu.champSaisie.annulerAction();
   }
}

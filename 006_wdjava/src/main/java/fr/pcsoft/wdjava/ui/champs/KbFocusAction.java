package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Gestion des actions liés à une navigation clavier.
 *
 */
class KbFocusAction extends AbstractAction {

  final BaseChamp owner;
  private final BaseChamp champ;

  public KbFocusAction(BaseChamp pOwner, BaseChamp pChamp) {
    super();
    owner = pOwner;
    champ = pChamp;
  }

  /**
   * Permet de traiter les actions associées aux événements produits depuis le clavier.
   *
   * @param pE {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent pE) {
    // Rien à faire tant que le verrou de focus est posé
    if (owner.focusLock == 0) {

      // A button gets the focus only if it can be reached by keyboard, but its PCODE event runs
      // either way.
      if (champ.isBouton()) {
        if (champ.estNavigable(true)) {
          // Focus goes to the owner's main component, not to the navigated field.
          owner.getCompPrincipal().requestFocusInWindow();
        }
        owner.appelPCode(18);
      } else {
        owner.getCompPrincipal().requestFocusInWindow();
      }
    }
  }
}

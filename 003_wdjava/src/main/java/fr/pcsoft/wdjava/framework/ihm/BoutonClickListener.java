package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoutonClickListener implements ActionListener {

  /**
   * Bouton auquel appartient cet &eacute;couteur.
   */
  private final WDBouton bouton;

  BoutonClickListener(WDBouton bouton) {
    super();
    this.bouton = bouton;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ae) {
    // Clic sur bouton gauche de la souris
    bouton.clicSurBoutonGauche();
  }
}

/*
 * On each action event it receives, this listener redraws the scroller's list by calling
 * majAffichage.
 */
package fr.pcsoft.wdjava.ui.liste.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RafraichissementActionListener implements ActionListener {

  final ScrollerFichier scrollerFichier;
  
  RafraichissementActionListener(final ScrollerFichier _scrollerFichier) {
    scrollerFichier = _scrollerFichier;
  }

  public void actionPerformed(ActionEvent e) {
    scrollerFichier.liste.majAffichage();
  }

}

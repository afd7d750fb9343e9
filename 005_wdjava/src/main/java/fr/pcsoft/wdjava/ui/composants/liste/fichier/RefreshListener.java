package fr.pcsoft.wdjava.ui.composants.liste.fichier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener du déclenchement du rafraichissement vue.
 *
 */
class RefreshListener implements ActionListener {
   final FileScroller scroller;

   /**
    * Constructeur.<br>
    *
    * @param scroller référence au scroller parent.
    */
   RefreshListener(final FileScroller scroller) {
      this.scroller = scroller;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      // On lance directement le rafraichissement
      this.scroller.listView.majAffichage();
   }
}

/*
 * Field traversal callback that calls restaurerValeur on each UI element it visits and does
 * nothing for plain fields.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.UiElement;

class ValeurRestaurateur implements TraitementChamp {
   final ConteneurChamps conteneur;

   ValeurRestaurateur(ConteneurChamps conteneur) {
     super();
      this.conteneur = conteneur;
   }

   public void traiterChamp(Champ champ) {
   }

   public void traiterElement(UiElement uiElement) {
      uiElement.restaurerValeur();
   }
}

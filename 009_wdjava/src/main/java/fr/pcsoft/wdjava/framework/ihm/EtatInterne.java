/*
 * Declares a getter for a component's internal state, plus five state constants numbered 1 to 5.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface  EtatInterne {
  final int STATE_ONE	= 1;
  final int STATE_TWO	= 2;
  final int STATE_THREE = 3;
  final int STATE_FOUR	= 4;
  final int STATE_FIVE	= 5;

  // Retourne l'etat des composants.
  int getEtatInterne();
  
}

/*
 * A pane that accepts named child fields and reports its position as an int array.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

public interface OngletVoletContainer {
   void ajouterFils(String nom, ChampBase champ);

   int[] getPositionVolet();
}

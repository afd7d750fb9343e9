/*
 * Extends ChampEvent with a single method that sets a button's delay value.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ChampEvent;

public interface BoutonDelai extends ChampEvent
{
   void setDelai(int _nDelay);
}

package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Accès propres au champ calendrier : un jour du calendrier par sa date (CAL[date]).
 */
interface MethodesCalendrier {

	/**
	 * @param pDate date du jour (AAAAMMJJ)
	 * @return les propriétés du jour
	 */
	WDObjet get(int pDate);
}

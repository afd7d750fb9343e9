package fr.pcsoft.wdjava.ui.champs.calendrier;

/**
 * Ecouteur de changement de mois.
 * 
 */
interface MonthChangeListener {
	void onChangementMois();
}

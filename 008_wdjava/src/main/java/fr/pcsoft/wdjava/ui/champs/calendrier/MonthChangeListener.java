package fr.pcsoft.wdjava.ui.champs.calendrier;

/**
 * Interface de notification du changement de mois affiché.
 * 
 */
interface MonthChangeListener {

	/**
	 * Evénement changement de mois.
	 */
	public void onChangementMois();

}

package fr.pcsoft.wdjava.ui.champs.time.calendar;

/**
 * Listener prévenant d'un changement de mois.
 */
interface MonthChangeListener
{

  void onChangementMois();

}

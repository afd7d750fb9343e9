package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Champ de saisie de date qui ouvre un calendrier surgissant.
 */
public interface ChampAvecPopupCalendrier
{
	/**
	 * Implemented by date fields whose calendar can be opened on demand.
	 */
	void afficherPopupCalendrier();
}

package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.ChampEvent;

/**
 * Champ capable d'afficher le calendrier dans un popup
 */
public interface CalendarPopupHost extends ChampEvent {
	/**
	 * Affiche le calendrier dans un popup <BR>
	 *
	 * @param champ le champ à l'origine de l'appel
	 */
	public void afficherDansPopup(BaseChamp champ);
}

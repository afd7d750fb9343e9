package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.IChamp;

public interface ChampCalendrierPopup extends IChamp
{
	/**
	 * Affiche le calendrier dans un popup pour le champ source
	 * @param champSource Champ source
	 */
	public void afficherDansPopup(ChampBase champSource);
}

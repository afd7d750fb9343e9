package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener sur les changements d'état du champ bouton
 */
class ChampItemStateListener implements ItemListener {

	final ChampOptionBase champ;

	/**
	 * @param	champ	ChampOptionBase	Champ bouton
	 */
	ChampItemStateListener(ChampOptionBase champ) {
		this.champ = champ;
	}

	/**
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
		if(!champ.isReleased()) {
			final int etatPrecedent = champ.etatInterne;
			champ.majEtatInterneChamp(champ.groupe._getEtat());
			if(champ.groupe.isModeVista()) {
				if (etatPrecedent == champ.etatInterne)
					champ.zoneImage.repaint();
			}
		}
	}

}

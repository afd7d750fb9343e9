package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

/**
 * Interface commune des champs WD pouvant contenir un masque de saisie
 * 
 */
public interface ChampSaisieMasquable
		extends ChampAvecLibelle
{

	public boolean isAvecMasqueDeSaisie();
}

package fr.pcsoft.wdjava.framework.ihm;

/**
 * Un champ qui contient d'autres champs (fenêtre interne, onglet...), que les visiteurs de champs parcourent.
 */
public abstract class ChampConteneur extends ChampAbstrait implements ObjetContainer
{
	/** Vrai pour une zone répétée (ses éléments sont des lignes de champs). */
	public boolean isZoneRepetee()
	{
		return false;
	}
}

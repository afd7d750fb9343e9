package fr.pcsoft.wdjava.framework.ihm;

/**
 * Classe de base d'un Modele de Champ
 */
public class WDModeleChamp extends WDSuperChamp implements ChampModel {
	protected final boolean isAppelPCodeDeclarationGlobaleApresFenetre() {
		return false;
	}
}

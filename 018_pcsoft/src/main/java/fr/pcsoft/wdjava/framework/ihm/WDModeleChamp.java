package fr.pcsoft.wdjava.framework.ihm;

/**
 * Modèle de champ : le PCode de déclaration globale n'est pas appelé après la fenêtre.
 */
public class WDModeleChamp extends WDSuperChamp {

	/**
	 * Being final, subclasses cannot turn the post-window call back on.
	 */
	protected final boolean isAppelPCodeDeclarationGlobaleApresFenetre() {
		return false;
	}
		
}

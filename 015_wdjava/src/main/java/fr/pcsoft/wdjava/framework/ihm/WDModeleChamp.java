/*
 * Subclass of WDSuperChamp whose only override always answers false.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Modèle de champ.
 */
public class WDModeleChamp
	extends WDSuperChamp 
	implements ModeleChampInterface
{

	/**
	 * Being final, no subclass of this class can make this return true.
	 */
	protected final boolean isAppelPCodeDeclarationGlobaleApresFenetre() {
		return false;
	}

}

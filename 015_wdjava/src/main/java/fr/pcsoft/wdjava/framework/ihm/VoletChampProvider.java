/*
 * Container and file-editor contract that can also return the Volet holding a given Champ.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface VoletChampProvider extends ChampConteneurInterface, EditeurFichier {
	public Volet getVoletFromChamp( Champ p_champ );
}

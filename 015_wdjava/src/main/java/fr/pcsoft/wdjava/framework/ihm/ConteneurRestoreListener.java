/*
 * Visitor that restores the value of each container it visits and does nothing for file-editing
 * fields; it keeps the manager it was built with.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ConteneurRestoreListener implements ChampVisiteur {

	public void restaurerConteneur(ChildElement p_conteneur) {
		p_conteneur.restaurerValeur();;
	}

	public void ignorerChamp(EditeurFichier p_champ) {
	}
	
	ConteneurRestoreListener( WDConteneurManager p_ctn ){
		super();
		manager = p_ctn;
	}

	final WDConteneurManager manager;
}

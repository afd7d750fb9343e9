/*
 * Field component that loads from and saves to a file path, exposing its UI component.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface EditeurFichier extends ComposantChamp {
	public void fichierVersEcran(String p_chemin);

	public void ecranVersFichier(String p_chemin);
	
	Object getUIComp();
}

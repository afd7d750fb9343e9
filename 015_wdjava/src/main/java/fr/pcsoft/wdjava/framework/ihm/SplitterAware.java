package fr.pcsoft.wdjava.framework.ihm;

/**
 * Composant à repositionner après un ancrage.
 * 
 */
public interface SplitterAware extends EditeurFichier{
	public void repositionnerApresAncrage();
}

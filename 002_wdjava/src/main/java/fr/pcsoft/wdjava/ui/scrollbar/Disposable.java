package fr.pcsoft.wdjava.ui.scrollbar;

/**
 * Interface representant la structure disposable a destruction d'un objet.<br>
 *
 */
public interface Disposable {

	/**
	 * Methode a invoquer pour liberer les divers ressources associees a un objet.<br>
	 */
	public void dispose() ;
}

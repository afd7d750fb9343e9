package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Fenêtre vue des dialogues : créée ou non, et son titre.
 */
public interface Fenetre
{
	/**
	 * True once the fields are placed; false again from the start of closing.
	 */
	boolean isFenetreCree();

	String getTitreFenetre();
}

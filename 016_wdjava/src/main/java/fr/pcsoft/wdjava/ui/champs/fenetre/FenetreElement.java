package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * La fenêtre au-dessus de laquelle une boîte de dialogue s'ouvre.
 */
public interface FenetreElement
{
	boolean isFenetreCree();

	String getTitreFenetre();
}

package fr.pcsoft.wdjava.framework.ihm.zr;

/**
 * Le modèle de données d'une zone répétée : l'adaptateur que sa vue affiche et ses éléments (lignes).
 */
public interface ModeleZR
{
	/**
	 * Typed Object, but ModeleDonneesBase casts it to an ArrayAdapter.
	 */
	Object getAdaptateur();

	Object getItem(int indice);

	int getNombreElements();

	void supprimer(int indice);
}

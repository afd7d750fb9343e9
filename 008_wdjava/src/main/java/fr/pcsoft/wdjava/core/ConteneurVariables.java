package fr.pcsoft.wdjava.core;

/**
 * Objet qui porte des variables globales.
 */
public interface ConteneurVariables
{
	/**
	 * Looks up a global by name in this holder; implementations decide what a miss returns.
	 */
	WDObjet chercherVariableGlobale(String nom);

	void ajouterVariableGlobale(String nom, WDObjet valeur);
}

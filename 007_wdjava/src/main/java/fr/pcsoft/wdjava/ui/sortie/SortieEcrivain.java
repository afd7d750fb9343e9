/*
 * Output sink contract: typed setters that take a Champ and a value, plus ecrire for raw text.
 */
package fr.pcsoft.wdjava.ui.sortie;

public interface SortieEcrivain {

	void definirBooleen(Champ champ, boolean valeur);

	void definirReel(Champ champ, double valeur);

	void definirEntier(Champ champ, int valeur);

	void definirTexte(Champ champ, String valeur);

	void definirListe(Champ champ, String... valeurs);

	void ecrire(String texte);

}

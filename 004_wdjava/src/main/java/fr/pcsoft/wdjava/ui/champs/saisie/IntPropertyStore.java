/*
 * Holds three int values that all start at 0 and implements the accessors of IntPropertyStoreBase;
 * each getter returns what its setter last stored, with no range check.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.IntPropertyStoreBase;

public class IntPropertyStore extends IntPropertyStoreBase {
	private int valeurPrincipale=0;
	private int valeurSecondaire=0;
	private int valeurTertiaire=0;
	@Override
	public void setValeurPrincipale(int valeur) {
		this.valeurPrincipale=valeur;
	}
	@Override
	public int getValeurPrincipale() {
		return this.valeurPrincipale;
	}
	@Override
	public void setValeurSecondaire(int valeur) {
		this.valeurSecondaire=valeur;
	}
	@Override
	public int getValeurSecondaire() {
		return this.valeurSecondaire;
	}
	@Override
	public void setValeurTertiaire(int valeur) {
		this.valeurTertiaire=valeur;
	}
	@Override
	public int getValeurTertiaire() {
		return this.valeurTertiaire;
	}
}

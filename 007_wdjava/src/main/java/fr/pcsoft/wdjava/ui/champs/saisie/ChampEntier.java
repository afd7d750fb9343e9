/*
 * Holds width, height and margin as plain integers, all starting at 0, which the overridden
 * DefaultChamp accessors read and write directly with no validation or layout side effect.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.DefaultChamp;

public class ChampEntier extends DefaultChamp
{
	private int largeur = 0;
	private int hauteur = 0;
	private int marge = 0;
	
	@Override
	public void setLargeur(int val) {
		largeur = val;
	}
	
	@Override
	public int getLargeur() {
		return largeur;
	}
	
	@Override
	public void setHauteur(int val) {
		hauteur = val;
	}

	@Override
	public int getHauteur() {
		return hauteur;
	}

	@Override
	public void setMarge(int val) {
		marge = val;		
	}

	@Override
	public int getMarge() {
		return marge;
	}

}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Font;

/**
 * Option d'un interrupteur décrite par la forme plus récente des fenêtres générées : son libellé
 * devient une case de l'interrupteur qui l'ajoute (WDInterrupteur.ajouterOption).
 */
public class WDCaseACocher
{
	/**
	 * The label starts empty, so getLibelle gives null only if setLibelle was given null.
	 */
	private String libelle = "";

	public void initialiserObjet() { }

	public void setLibelle(String libelle) { this.libelle = libelle; }

	public String getLibelle() { return libelle; }

	public void setImage(String image) { }

	public void setSousLibelle(String sousLibelle) { }

	public void setHauteurOption(int hauteur) { }

	public void setStyleCoche(int type, int couleur, int fond, int clair, int fonce) { }

	public void setStyleLibelleOption(int couleur, Font police) { }

	public void setStyleLibelleSousOption(int couleur, Font police) { }

	/**
	 * This delegates to ChampAbstrait, so options build fonts the same way as other fields.
	 */
	public static Font creerPolice(String nom, double taille, int style) { return ChampAbstrait.creerPolice(nom, taille, style); }
}

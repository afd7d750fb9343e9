package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * La fenêtre en cours, vue des conversions d'unités (l'unité dans laquelle elle affiche ses mesures) et de ses champs.
 */
public interface FenetreInterface
{
	int getDisplayUnit();

	boolean estOuverteEtAffichee();
}

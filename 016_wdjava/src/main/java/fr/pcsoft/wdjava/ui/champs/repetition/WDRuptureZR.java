package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;

import java.util.Iterator;

/**
 * Une rupture de la zone répétée (l'en-tête ou le pied d'un groupe d'enregistrements), telle que l'application
 * générée la déclare avec son nom, sa hauteur et ses champs : aucun fichier n'en déclare.
 */
public abstract class WDRuptureZR
{
	public abstract String getName();

	/**
	 * The height of the break band.
	 */
	public abstract int getHauteurRupture();

	public abstract Iterator<ChampPrincipal> getChampIterator();
}

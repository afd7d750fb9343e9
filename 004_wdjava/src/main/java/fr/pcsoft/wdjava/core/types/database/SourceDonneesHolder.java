package fr.pcsoft.wdjava.core.types.database;

/**
 * Une variable Source de données : la source (fichier ou requête) qu'elle désigne.
 */
public interface SourceDonneesHolder
{
	SourceDonneesHolder getSourceDonnees(boolean creer);
}

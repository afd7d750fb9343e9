package fr.pcsoft.wdjava.ui.champs;

/**
 * Un champ qui affiche les enregistrements d'un fichier ou d'une requête (son modèle).
 */
public interface ChampModeleBase
{
}

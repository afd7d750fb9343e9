package fr.pcsoft.wdjava.core.binding;

/**
 * Une liaison vers une valeur (la rubrique d'un fichier, FieldReference l'étend).
 */
public interface ValueBinding
{
}

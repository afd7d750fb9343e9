package fr.pcsoft.wdjava.database.model;

/**
 * Un fichier ou une requête désigné par un alias : il se passe tel quel, jamais comme un nombre.
 */
public interface QueryAlias
{
}

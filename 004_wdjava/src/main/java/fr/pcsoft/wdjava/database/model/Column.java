package fr.pcsoft.wdjava.database.model;

/**
 * La colonne (rubrique) d'une table, que FieldReference désigne.
 */
public interface Column
{
}

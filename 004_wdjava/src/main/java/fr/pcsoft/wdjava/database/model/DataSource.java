package fr.pcsoft.wdjava.database.model;

/**
 * La table d'une source de données, que FieldReference désigne.
 */
public interface DataSource
{
}

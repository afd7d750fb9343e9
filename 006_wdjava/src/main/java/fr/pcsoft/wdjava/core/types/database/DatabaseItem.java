package fr.pcsoft.wdjava.core.types.database;

/**
 * Un élément d'une base de données (une source que requêtes et parcours ciblent) : le type que
 * database.sql.QueryTarget étend ; aucun appelant ne lui demande de membre.
 */
public interface DatabaseItem
{
}

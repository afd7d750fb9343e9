package fr.pcsoft.wdjava.database.model;

/**
 * Ce qui parle au moteur HF par ses fonctions (WDAPIHF).
 */
public interface SqlDialect
{
}

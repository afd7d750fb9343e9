package fr.pcsoft.wdjava.core.types.database;

/**
 * Un jeu d'enregistrements ouvert par HFSession.openRecordset.
 */
public interface Recordset
{
}

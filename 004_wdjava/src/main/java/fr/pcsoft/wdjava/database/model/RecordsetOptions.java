package fr.pcsoft.wdjava.database.model;

/**
 * Les options d'ouverture d'un jeu d'enregistrements (HFSession.openRecordset).
 */
public interface RecordsetOptions
{
}

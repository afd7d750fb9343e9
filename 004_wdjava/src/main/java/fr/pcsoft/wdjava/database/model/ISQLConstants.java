package fr.pcsoft.wdjava.database.model;

/**
 * Constantes des fonctions HF.
 */
public interface ISQLConstants
{
}

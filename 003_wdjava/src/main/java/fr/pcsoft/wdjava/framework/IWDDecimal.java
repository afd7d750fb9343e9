package fr.pcsoft.wdjava.framework;

/**
 * Types numériques à partie décimale (réel, monétaire, et chaîne convertie).
 */
public interface IWDDecimal
{
}

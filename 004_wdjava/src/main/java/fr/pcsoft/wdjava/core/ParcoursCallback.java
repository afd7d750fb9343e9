package fr.pcsoft.wdjava.core;

/**
 * Procédure passée en paramètre, rappelée par une fonction (fin d'un traitement asynchrone, erreur).
 */
public interface ParcoursCallback
{
}

package fr.pcsoft.wdjava.core;

/**
 * Marque des objets dont le nom de type vient des messages du runtime.
 */
public interface StringUtils
{
}

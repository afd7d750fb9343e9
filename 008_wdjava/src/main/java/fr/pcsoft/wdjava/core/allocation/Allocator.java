package fr.pcsoft.wdjava.core.allocation;

/**
 * Fabrique d'un type de valeur (nom utilisé par les allocateurs des types).
 */
public interface Allocator<T> extends WDCreator<T>
{
}

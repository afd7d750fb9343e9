package fr.pcsoft.wdjava.marker;

/**
 * Interface "marker" vide : elle ne sert qu'à identifier un type (souvent via un instanceof).
 */
public interface Marker 
{

}

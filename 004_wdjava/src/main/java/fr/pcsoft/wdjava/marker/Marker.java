package fr.pcsoft.wdjava.marker;

/**
 * Interface de marquage.
 */
public interface Marker
{

}

package fr.pcsoft.wdjava.ui.champs.repetition;

/**
 * 		Interface de marquage, sans méthode.
 */
public interface RuptureMarker
{

}

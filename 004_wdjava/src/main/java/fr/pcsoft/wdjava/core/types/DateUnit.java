package fr.pcsoft.wdjava.core.types;

/** Unités de durée des paramètres en secondes, millisecondes... */
public enum DateUnit
{
	/**
	 * The only unit. ConvertisseurDuree reads a number as seconds whatever unit it gets.
	 */
	SECOND
}

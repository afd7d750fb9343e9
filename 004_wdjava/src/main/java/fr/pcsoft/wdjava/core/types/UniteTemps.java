package fr.pcsoft.wdjava.core.types;

/** Unités de temps des durées données en nombre */
public enum UniteTemps
{
	/**
	 * The only unit defined for durations given as a number.
	 */
	SECOND
}

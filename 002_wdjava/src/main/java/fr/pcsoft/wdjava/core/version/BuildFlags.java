package fr.pcsoft.wdjava.core.version;

/**
 * Indicateurs de build.
 */
public interface BuildFlags
{
	/**
	 * Indicateur de build (désactivé).
	 */
	boolean  flag = false;
}

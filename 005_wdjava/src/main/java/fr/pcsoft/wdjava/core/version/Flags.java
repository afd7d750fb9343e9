/*
 * Compile-time boolean flag constant, currently false.
 */
package fr.pcsoft.wdjava.core.version;

public interface Flags {
	boolean	wdUTILISATION_AVEC_COMPTE_GOOGLE			= false;
}
// Fin Fichier

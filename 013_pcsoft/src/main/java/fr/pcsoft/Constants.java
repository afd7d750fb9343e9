/*
 * Shared interface constant: a single boolean flag fixed at false.
 */
package fr.pcsoft;

public interface Constants {

	boolean enabled = false;

}

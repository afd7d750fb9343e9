/*
 * Holds one compile-time constant, ENABLED, fixed to false.
 */
package fr.pcsoft.wdjava.support;

public interface WDSupportFlags {
	boolean ENABLED = false;
}

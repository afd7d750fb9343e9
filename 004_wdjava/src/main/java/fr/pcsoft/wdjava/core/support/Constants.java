/*
 * Declares one private default size constant with the value 4.
 */
package fr.pcsoft.wdjava.core.support;

public class Constants {
	private final static int DEFAULT_SIZE=4;
}

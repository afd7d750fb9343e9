/*
 * Holds one private constant, READ_BUFFER_MARGIN, set to 4.
 */
package fr.pcsoft.wdjava.core.util;

public class BufferSizes {

	private static final int READ_BUFFER_MARGIN = 4;
}

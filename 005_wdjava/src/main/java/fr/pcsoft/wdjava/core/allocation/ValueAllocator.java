/*
 * Wraps a Java string or byte array in the runtime's string or buffer value objects that functions
 * return.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Crée les valeurs rendues par les fonctions.
 */
public class ValueAllocator
{
	public static WDChaine createChaine(String s)
	{
		return new WDChaine(s);
	}

	public static WDBuffer createBuffer(byte[] octets)
	{
		return new WDBuffer(octets);
	}
}

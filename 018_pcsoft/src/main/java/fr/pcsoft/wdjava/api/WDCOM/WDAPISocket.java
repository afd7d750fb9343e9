package fr.pcsoft.wdjava.api.WDCOM;

/**
 * Fonctions socket de la forme tardive : seul le compteur que les fonctions port série et les
 * options de socket lisent est là (les fonctions socket ne sont pas construites).
 */
public class WDAPISocket
{
	/**
	 * Counter read by the serial port functions and the socket options; as a static int it starts
	 * at zero.
	 */
	public static int flowCounter;
}

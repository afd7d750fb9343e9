package fr.pcsoft.wdjava.socket;

/**
 * Options des sockets clientes.
 */
public class SocketOptions
{
	/**
	 * Mutable statics with no synchronization; set them before other threads open sockets.
	 */
	public static boolean reuseAddress = false;
	public static boolean tcpNoDelay = true;
}

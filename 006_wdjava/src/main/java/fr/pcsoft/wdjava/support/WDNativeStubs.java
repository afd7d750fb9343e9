/*
 * Static hooks whose empty bodies make every call do nothing.
 */
package fr.pcsoft.wdjava.support;

public class WDNativeStubs
{
	static public final void resetState()
	{
	}
	static public final void flushPending()
	{
	}
	static public final void closeHandles()
	{
	}
}

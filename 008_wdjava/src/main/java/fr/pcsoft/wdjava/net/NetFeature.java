/*
 * Reports the network feature as disabled: isEnabled always returns false.
 */
package fr.pcsoft.wdjava.net;

public class NetFeature extends NetBase{
	public final static boolean isEnabled(){
		return false;
	}
}

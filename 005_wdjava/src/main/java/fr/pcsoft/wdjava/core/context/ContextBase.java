/*
 * Holds a context's numeric mode, its owning UI element, an optional error and a list of pending
 * callbacks that is created on first use. reset drops the owner, error and callbacks but keeps the
 * mode. toString joins the mode, the owner name and the label with a fixed separator.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.UiElement;

import java.util.LinkedList;

public class ContextBase {

	private final static String decodeTag = xorDecode(xorChars(""));
	private static char[] xorChars(String p_value) {
		final char[] a = p_value.toCharArray();
		if (a.length<2) {
			a[0] ^= 0x08;
		}
		return a;
	}

	/**
	 * Each character is XORed with one of five keys, chosen by its index modulo 5, and the
	 * resulting string is interned.
	 */
	private static String xorDecode(char[] a) {
		for (int i = 0, l = a.length; i < l; i++) {
			switch (i % 5) {
			case 0: a[i] ^= (byte) '!'; break;
			case 1: a[i] ^= (byte) 'Y'; break;
			case 2: a[i] ^= (byte) '{'; break;
			case 3: a[i] ^= (byte) 't'; break;
			default:
				a[i] ^= 0x08; break;
			}
		}
		return new String(a).intern( );
	}

	/**
	 * Default mode, always replaced by the constructor argument.
	 */
	int mode = 14;
	UiElement owner = null;
	String label = null;

	fr.pcsoft.wdjava.core.erreur.ErrorInfo error = null;

	public ContextBase( int p_mode , UiElement p_owner ) {
		super();
		this.mode = p_mode;
		this.owner = p_owner;
	}

	public final int getMode( ) {
		return this.mode;
	}
	public final void setMode( int mode ) {
		this.mode = mode;
	}

	public void reset() {
		this.owner = null;
		this.error = null;
		// The list exists only once addCallback has run, so it may still be null here; queued
		// callbacks are discarded without being run.
		if( callbacks!=null ) {
			callbacks.clear( );
			callbacks = null;
		}
	}

	public UiElement getOwner( ) {
		return this.owner;
	}

	@Override
	public String toString( ) {
		// A null owner contributes an empty name, and a null label prints as "null".
		return mode+decodeTag+(owner!=null?owner._getNom():"")+decodeTag+label;
	}

	private LinkedList<Runnable> callbacks = null;

	/**
	 * Callbacks are kept in the order they were added.
	 */
	public final void addCallback( Runnable p_waitingObject ) {
		if( callbacks==null ) {
			callbacks = new LinkedList<Runnable>( );
		}
		callbacks.add( p_waitingObject );
	}

}
// Fin Fichier

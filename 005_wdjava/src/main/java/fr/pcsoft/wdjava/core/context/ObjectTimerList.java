/*
 * Keeps Chronometer timers keyed by integer id, in a list created on the first start. startTimer
 * reuses the timer for a known id or appends a new one, then starts it. The stop, read, resume and
 * value methods locate the id through indexOfId and report an unknown id through WDErreurManager
 * with code 1125. readTimer refreshes the chronometer before reading its value, while
 * getTimerValue returns the value as last stored.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.timer.Chronometer;

import java.util.ArrayList;

public class ObjectTimerList implements ContextElement {

	private ArrayList timers = null;

	public void dispose() {
		if (timers != null) {
			timers.clear( );
			timers = null;
		}
	}

	/**
	 * An id maps to at most one timer, because an existing entry is restarted rather than added
	 * again.
	 */
	public void startTimer( int p_id ) {
		Chronometer l_timer = null;
		final int l_position = indexOfId(p_id);
		if (l_position >= 0) {
			l_timer = (Chronometer) timers.get(l_position);
		} else {
			l_timer = new Chronometer(p_id);
			if (timers == null) {
				timers = new ArrayList();
			}
			timers.add(l_timer);
		}
		if (l_timer != null) {
			l_timer.start( );
		}
	}

	public void stopTimer( final int p_id ) {
		final int l_position = indexOfId(p_id);
		// The unknown id is formatted into the error message as text.
		if( l_position<0 ) {
			WDErreurManager.raiseError(MessageFormatter.format(decodeTag, String.valueOf(p_id)), "", 1125);
		}
		final Chronometer l_timer = (Chronometer) timers.get(l_position);
		l_timer.stop();
	}

	public long readTimer( final int p_id ) {
		final int l_position = indexOfId(p_id);
		if( l_position<0 ) {
			WDErreurManager.raiseError(MessageFormatter.format(decodeTag, String.valueOf(p_id)), "", 1125);
		}
		final Chronometer l_timer = (Chronometer) timers.get(l_position);
		// refresh brings the stored value up to date first; this is the only difference from
		// getTimerValue.
		l_timer.refresh( );
		return l_timer.getValue( );
	}

	public void resumeTimer( int p_id ) {
		final int l_position = indexOfId(p_id);
		if( l_position<0 ) {
			WDErreurManager.raiseError(MessageFormatter.format(decodeTag, String.valueOf(p_id)), "", 1125);
		}
		final Chronometer l_timer = (Chronometer) timers.get(l_position);
		l_timer.resume( );
	}

	public long getTimerValue( int p_id ) {
		final int l_position = indexOfId(p_id);
		if( l_position<0 ) {
			WDErreurManager.raiseError(MessageFormatter.format(decodeTag, String.valueOf(p_id)), "", 1125);
		}
		final Chronometer l_timer = (Chronometer)timers.get(l_position);
		return l_timer.getValue( );
	}

	/**
	 * Linear search that returns the list position, or -1 when the id is absent or no timer exists
	 * yet. Example: after starting ids 7 and then 3, indexOfId(3) returns 1.
	 */
	private final int indexOfId( final int p_id ) {
		if (timers != null) {
			int l_index = 0;
			for (final Chronometer l_timer : (ArrayList<Chronometer>)timers) {
				if( p_id == l_timer.getId( ) ) {
					return l_index;
				}
				l_index++;
			}
		}
		return -1;
	}
	
	private final static String decodeTag = xorDecode(xorChars(""));

	private static char[] xorChars(String p_value) {
		final char[] a = p_value.toCharArray();
		if (a.length<2) {
			a[0] ^= 0x26;
		}
		return a;
	}

	/**
	 * Each character is XORed with one of five keys, chosen by its index modulo 5, and the result
	 * is interned.
	 */
	private static String xorDecode(char[] a) {
		for (int i = 0, l = a.length; i < l; i++) {
			switch (i % 5) {
			case 0: a[i] ^= (byte) '='; break;
			case 1: a[i] ^= (byte) 'b'; break;
			case 2: a[i] ^= (byte) '9'; break;
			case 3: a[i] ^= (byte) '!'; break;
			default:
				a[i] ^= (byte) '&'; break;
			}
		}
		return new String(a).intern( );
	}

}
// Fin Fichier

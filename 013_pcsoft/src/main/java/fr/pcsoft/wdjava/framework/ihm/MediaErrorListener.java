/*
 * Handles errors reported by an Android MediaPlayer for its MediaPlayerControl. A control already
 * released gets false, leaving the error unhandled by this listener; otherwise the error is
 * wrapped in a MediaException carrying the message text and the what code, reported to the
 * control, and the control is released.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.media.MediaPlayer;

import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class MediaErrorListener implements MediaPlayer.OnErrorListener {

	final private static String message = decrypt( toXorChars( "" ) );
	final MediaPlayerControl mediaPlayerControl;

	MediaErrorListener( MediaPlayerControl mediaPlayerControl ) {
		this.mediaPlayerControl = mediaPlayerControl;
	}

	@Override
	public boolean onError( MediaPlayer mp , int what , int extra ) {
		if( mediaPlayerControl.isLibere() ) {
			return false;
		}
		mediaPlayerControl.notifierErreur( new MediaException( WDMSG.getTexte( message ) , what ) );
		// Release comes only after the report, so the control is notified before its resources go.
		mediaPlayerControl.liberer();
		return true;
	}

	private static char[] toXorChars( String source ) {
		char[] txt = source.toCharArray();
		if( txt.length < 2 ) {
			txt[ 0 ] ^= 7;
		}
		return txt;
	}

	/**
	 * XORs each char in place with a key picked by its index modulo 5 and interns the result.
	 */
	private static String decrypt( char[] c ) {
		final int l = c.length;
		for( int i = 0 ; i < l ; i++ ) {
			int key;
			switch( i % 5 ) {
				case 0 :
					key = 12;
					break;
				case 1 :
					key = 48;
					break;
				case 2 :
					key = 4;
					break;
				case 3 :
					key = 68;
					break;
				default :
					key = 7;
					break;
			}
			c[ i ] ^= key;
		}
		return new String( c ).intern();
	}
}

/*
 * Builds and shows one Android Toast from a message, a duration code and two alignment codes
 * captured at construction. ToastUtils.show wraps its arguments in an instance and passes it to
 * MainThreadDispatcher.runOnMainThread, so run creates the Toast on the main thread.
 */
package fr.pcsoft.wdjava.framework.ihm.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

/**
 * Classe utilitaire executant le toast dans le thread principal.
 *
 */
final class ToastRunnable implements Runnable {	
	final String strMessage;
	final int nDureeAffichage;
	final int nCadrageVertical;
	final int nCadrageHorizontal;
	
	/**
	 * Marker in the message that run replaces with a line break.
	 */
	private final static String MESSAGE_TOKEN	= decode(prepare(""));
	
	ToastRunnable( String message, int duree, int cadrageVertical, int cadrageHorizontal ) {
		strMessage = message;
		nDureeAffichage = duree;
		nCadrageVertical = cadrageVertical;
		nCadrageHorizontal = cadrageHorizontal;
	}

	public void run() {
		// Every MESSAGE_TOKEN becomes a newline. Duration code 1 gives LENGTH_LONG and any other
		// value gives LENGTH_SHORT. The Toast uses the current activity's application context.
		Toast toast = Toast.makeText( ActiviteContext.getCurrentActivity().getApplicationContext(), StringUtils.replace(strMessage, MESSAGE_TOKEN, "\n"), ( nDureeAffichage == 1 ) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT );
		int nGravity;
		int nXOffset = toast.getXOffset();
		int nYOffset = toast.getYOffset();
		// Code 0 means top and code 2 means bottom, both keeping the Toast's default offset. Any
		// other code centres the Toast and zeroes the offset so the centring is exact. The
		// horizontal switch follows the same scheme, so codes (0, 1) give TOP | CENTER_HORIZONTAL
		// with x offset 0 and the default y offset.
		switch( nCadrageVertical ) {
		case 0:
			nGravity = Gravity.TOP;
			break;
		case 2:
			nGravity = Gravity.BOTTOM;
			break;
		default:
			nGravity = Gravity.CENTER_VERTICAL;
			nYOffset = 0;
			break;
		}
		switch( nCadrageHorizontal ) {
		case 0:
			nGravity |= Gravity.LEFT;
			break;
		case 2:
			nGravity |= Gravity.RIGHT;
			break;
		default:
			nGravity |= Gravity.CENTER_HORIZONTAL;
			nXOffset = 0;
			break;
		}
		toast.setGravity( nGravity, nXOffset, nYOffset );
		toast.show();
	}	

	// Déchiffrement des chaînes constantes.
	private static char[] prepare( String s ) {
		// A one-character input gets one extra XOR on that character before decode processes it.
		char[] chars = s.toCharArray();
		if( chars.length == 1 ) {
			chars[0] ^= 0x3a;
		}
		return( chars );
	}

	/**
	 * XORs each character with one of five keys chosen by its index modulo 5, then interns the
	 * result.
	 */
	private static String decode( char[] chars ) {
		for( int index = 0; index < chars.length; index++ ) {
			int key;
			switch( index % 5 ) {
			case 0:
				key = 19;
				break;
			case 1:
				key = 119;
				break;
			case 2:
				key = 60;
				break;
			case 3:
				key = 116;
				break;
			default:
				key = 58;
				break;
			}
			chars[index] = (char)( chars[index] ^ key );
		}
		return( new String(chars).intern() );
	}
}

/*
 * Customises a modal message-box window while it opens and detaches itself when it closes. In
 * applyDefaultButtonDelay, each control is found by name, built as the window name followed by a
 * decoded key. Two such controls are hidden when they are buttons. If the application defines a
 * positive button delay, that delay is set on one visible button, chosen from the default-button
 * code with a fixed fallback order.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.bouton.Bouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreBase;

class MsgBoxListener
		implements FenetreListener {
	/**
	 * Window name used as the prefix of every control name looked up with WDIndirection.get2.
	 */
	private final String strNomMsgBox;
	/**
	 * Default-button code: 2 and 3 each select a specific button name, and any other value goes
	 * straight to the fallback names.
	 */
	private final int nBoutonDefaut;
	private final WDMsgBoxManagerImpl _in;

	MsgBoxListener( WDMsgBoxManagerImpl outer, String strNomMsgBox, int nBoutonDefaut ) {
		_in = outer;
		this.strNomMsgBox = strNomMsgBox;
		this.nBoutonDefaut = nBoutonDefaut;
	}

	public void onWindowOpened(WDFenetreBase fenetre) {
	}

	@Override
	public void applyDefaultButtonDelay(WDFenetreBase fenetre) {
		// Lookups that do not resolve to a button are skipped, so a box without these controls is
		// left as it is.
		Champ aChampBoutonA = (Champ) WDIndirection.get2( strNomMsgBox +
				"" +
				keys[ 4 ] , 4 );
		if( aChampBoutonA != null && aChampBoutonA.isBouton() ) {
			aChampBoutonA.setVisible( false );
		}

		aChampBoutonA = (Champ) WDIndirection.get2( strNomMsgBox +
				"" +
				keys[ 0 ] , 4 );
		if( aChampBoutonA != null && aChampBoutonA.isBouton() ) {
			aChampBoutonA.setVisible( false );
		}

		// A delay of zero or less leaves every button unchanged.
		int nDelai = Application.getInstance().getButtonDelay();
		if( nDelai > 0 ) {
			Champ aChampBouton = null;

			if( nBoutonDefaut == 2 ) {
				aChampBouton = (Champ) WDIndirection.get2( strNomMsgBox +
						keys[ 5 ] , 4 );
				if( aChampBouton != null && aChampBouton.isBouton() &&
						aChampBouton._isVisible() ) {
					( (Bouton) aChampBouton ).setDelai( nDelai );
				} else {
					aChampBouton = null;
				}
			} else if( nBoutonDefaut == 3 ) {
				aChampBouton = (Champ) WDIndirection.get2( strNomMsgBox +
						keys[ 3 ] , 4 );
				if( aChampBouton != null && aChampBouton.isBouton() &&
						aChampBouton._isVisible() ) {
					( (Bouton) aChampBouton ).setDelai( nDelai );
				} else {
					aChampBouton = null;
				}
			}

			// Reached when no code matched, or the chosen button is missing, not a button or
			// hidden. For example, code 3 with keys[3] hidden tries keys[2] and then keys[1].
			if( aChampBouton == null ) {
				aChampBouton = (Champ) WDIndirection.get2( strNomMsgBox +
						keys[ 2 ] , 4 );
				if( aChampBouton != null && aChampBouton.isBouton() &&
						aChampBouton._isVisible() ) {
					( (Bouton) aChampBouton ).setDelai( nDelai );
				} else {
					aChampBouton = (Champ) WDIndirection.get2( strNomMsgBox +
							keys[ 1 ] , 4 );
					if( aChampBouton != null && aChampBouton.isBouton() &&
							aChampBouton._isVisible() ) {
						( (Bouton) aChampBouton ).setDelai( nDelai );
					} else {
						aChampBouton = null;
					}
				}
			}
		}
	}

	@Override
	public void onWindowClosing(WDFenetreBase fenetre) {
		// Removing the listener on close means a window reused for later boxes does not pile up
		// listeners.
		fenetre.supprimerEcouteurFenetre( this );
	}

	/**
	 * Control-name suffixes, decoded once when the class loads.
	 */
	private static final String[] keys = {
			xorDecode( toXorChars( "" ) ), // 0
			xorDecode( toXorChars( "" ) ), // 1
			xorDecode( toXorChars( "" ) ), // 2
			xorDecode( toXorChars( "" ) ), // 3
			xorDecode( toXorChars( "" ) ), // 4
			xorDecode( toXorChars( "" ) ) // 5
	};

	private static char[] toXorChars(String input) {
		char[] result = input.toCharArray();
		if( result.length < 2 )
			result[0] ^= '\u001D';
		return result;
	}

	/**
	 * XORs each character with a key taken from a five-value cycle by index modulo 5 (index 7 uses
	 * the index-2 key), then interns the result.
	 */
	private static String xorDecode(char[] input) {
		for( int i = 0 , l = input.length ; i < l ; ++i ) {
			int key;
			switch( i % 5 ) {
				case 0 :
					key = 13;
					break;
				case 1 :
					key = 1;
					break;
				case 2 :
					key = 41;
					break;
				case 3 :
					key = 11;
					break;
				default :
					key = 29;
					break;
			}
			input[i] ^= key;
		}
		return new String( input ).intern();
	}

}

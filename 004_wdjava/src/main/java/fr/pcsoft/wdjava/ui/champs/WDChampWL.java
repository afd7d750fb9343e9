/*
 * A variable that holds a reference to a ListItem, or nothing. A clone and a reference assignment
 * share the same item rather than copying it. Both release and liberer only drop the reference;
 * after that, isNull is true and getRefProxy reports an error.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVariable;
import fr.pcsoft.wdjava.core.allocation.Creator;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.ListItem;

public class WDChampWL extends WDVariable {
	private ListItem window;

	/**
	 * Constructeur par défaut.
	 */
	public WDChampWL() {
		// Rien à faire
	}
	
	public WDChampWL(ListItem item) {
		window = item;
	}
	
	@Override
	public void release() {
		window = null;
	}

	@Override
	public int getTypeVar() {
		return 138;
	}

	@Override
	public boolean isNull() {
		return window == null;
	}

	@Override
	public WDObjet getClone() {
		WDChampWL c = new WDChampWL();
		c.window = window;
		return c;
	}

	@Override
	public boolean isAllloue() {
		return window != null;
	}

	@Override
	public void liberer() {
		window = null;
	}

	@Override
	public WDObjet getRefProxy() {
		// An empty reference and an item whose isReleased is true are both reported as errors
		// before the item is handed out.
		if( window == null ) {
			WDErreurManager.declencherErreur(MessageBuilder.getMessage(encryptedStrings[0]));
		}
		if( window.isReleased() ) {
			WDErreurManager.declencherErreur(MessageBuilder.getMessage(encryptedStrings[1]));
		}
		return window;
	}

	@Override
	public void opPriseReference( WDObjet valeur , boolean bPassageParametre ) {
		// Assignment accepts, in this order, another such variable (its item is shared), a
		// ListItem itself, or a null value, which clears the reference. Any other type reports a
		// type error naming the value's type.
		WDChampWL _chpl = valeur.checkType(WDChampWL.class);
		if( _chpl != null ) {
			// on récupère juste la référence
			window = _chpl.window;
		} else {
			ListItem _objet = valeur.checkType( ListItem.class );
			if( _objet != null ) {
				window = _objet;
			} else if( valeur.isValeurNull() ) {
				window = null;
			} else {
				WDErreurManager.declencherErreur(MessageBuilder.getMessage(encryptedStrings[3],valeur.getNomType(),MessageBuilder.getText(encryptedStrings[2])));
			}
		}
	}

	public static final Creator<WDChampWL> CREATOR = new ChampWLCreator();

	private static final String[] encryptedStrings={
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
		};;

	private static char[] toChars( String s ) {
		char[] val = s.toCharArray();
		if( val.length < 2 ){
			val[0] ^= 0x29;
		}
		return val;
	}
	
	/**
	 * Each character is XORed with a key chosen by its index modulo 5, and the result is interned
	 * so that equal strings share one instance.
	 */
	private static String decode( char[] t ){
		for( int i = 0, l = t.length; i < l; i++ ){
			switch( i % 5 ){
				case 0 :
					t[i] ^= 0x26;
					break;
				case 1 :
					t[i] ^= 0x16;
					break;
				case 2 :
					t[i] ^= 0x3B;
					break;
				case 3 :
					t[i] ^= 0x43;
					break;
				default :
					t[i] ^= 0x29;
					break;
			}
		}
		return new String( t ).intern();
	}
}

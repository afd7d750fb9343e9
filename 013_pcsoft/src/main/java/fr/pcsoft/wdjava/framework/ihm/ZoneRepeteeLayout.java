/*
 * Layout for a WDZoneRepetee that holds hidden clones of the fields editable in the zone, added in
 * one pass by addEditableChamps on a still empty layout.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.util.Collection;

abstract class ZoneRepeteeLayout extends WDLayout {

	final private static String message = decrypt( toXorChars( "" ) );

	final WDZoneRepetee zoneRepetee;

	public ZoneRepeteeLayout( WDZoneRepetee wdZoneRepetee , Context context ) {
		super( context );
		this.zoneRepetee = wdZoneRepetee;
	}

	public void addEditableChamps( Collection<Champ> champs ) {
		// Checks that no child views exist yet, so the clones are added only once.
		ErrorLog.verifier( getChildCount() == 0 , message );
		for( Champ champ : champs ) {
			if( champ.isChampEditableDansZR() ) {

				// Only fields editable in the zone are cloned, and a null clone adds nothing.
				Champ cloneChamp = champ.clonerChampPourZR();
				if( cloneChamp != null ) {
					// The container is added first and then hidden, so the layout gains a child
					// that starts invisible.
					addView( cloneChamp.getCompConteneur() );
					// Le clone est ajouté masqué
					cloneChamp.appliquerVisibilite( false );
				}
			}
		}
	}

	private static char[] toXorChars( String source ) {
		char[] txt = source.toCharArray();
		if( txt.length < 2 ) {
			txt[ 0 ] ^= 36;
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
					key = 39;
					break;
				case 1 :
					key = 94;
					break;
				case 2 :
					key = 62;
					break;
				case 3 :
					key = 72;
					break;
				default :
					key = 36;
					break;
			}
			c[ i ] ^= key;
		}
		return new String( c ).intern();
	}

}

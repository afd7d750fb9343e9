/*
 * Forwards focus changes of a field's view to that field: a gain reaches the FocusManager only
 * when modeZR is 0 and runs p-codes 11 then 15, while a loss notifies the field's ZR and runs
 * p-codes 12 then 16.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.focus.FocusManager;

class ChampFocusListener implements View.OnFocusChangeListener {

	final Champ champ;

	ChampFocusListener( Champ champ ) {
		this.champ = champ;
	}

	@Override
	public void onFocusChange( View v , boolean hasFocus ) {
		if( hasFocus ) {
			// Uniquement hors ZR
			if( champ.modeZR == 0 ) {
				FocusManager.getInstance().notifPriseFocus( champ );
				// The p-codes, and on loss the ZR notice, wait until the parent window has
				// finished opening, so focus moves during opening trigger none of them.
				if( champ.fenetreMere != null
						&& champ.fenetreMere.getFinOuverture() ) {
				champ.appelPCode( 11 );
				champ.appelPCode( 15 );
				}
			}
		} else {
			if( champ.fenetreMere != null && champ.fenetreMere.getFinOuverture() ) {
				ZoneElement zr = champ.getZR();
				if( zr != null ) {
					zr.notifFinFocus( champ );
				}
				champ.appelPCode( 12 );
				champ.appelPCode( 16 );
			}
		}
	}

}

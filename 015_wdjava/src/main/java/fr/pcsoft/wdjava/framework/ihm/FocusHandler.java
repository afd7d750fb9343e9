/*
 * Turns focus changes on one element of an option group into group-level handling. On gain, it
 * records the group as the current field and, once the window has finished opening, runs the
 * group's focus codes and propagates the event. On loss, it does the same for leaving, but only
 * when focus goes outside the group. Both paths repaint the label and refresh the internal state
 * in Vista mode, and both do nothing while focusBlocked is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.focus.FocusTracker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusHandler extends FocusAdapter {

	final IconesVides iconesVides;

	FocusHandler( IconesVides p_iconesVides ){
		iconesVides = p_iconesVides;
	}

	@Override
	public void focusGained( FocusEvent e ){
		if( iconesVides.focusBlocked ){
			return;
		}
		// Only a group whose _getEtat is 0 handles a focus gain; in any other state the gain is
		// ignored.
		if( iconesVides.group._getEtat() != 0 ){
			return;
		}

		FocusTracker.getInstance().setChampCourant( iconesVides.group );
		// Entry codes run only when the group is not already marked as focused and the window has
		// finished opening.
		if( !iconesVides.group.hasFocus() ){
			if( iconesVides.fenetre != null && iconesVides.fenetre.getFinOuverture() ){
				iconesVides.group.notifPriseFocusOption();
				iconesVides.group.appelPCode( 11 );
				// Code 15 is skipped when the group's last focus loss was temporary.
				if( !iconesVides.group.isPerteFocusTemporaire() ){
					iconesVides.group.appelPCode( 15 );
				}
				iconesVides.group.propagerEvenementFocus( e, 0 );
			}
		}
		iconesVides.labelComponent.repaint();
		if( iconesVides.group.isModeVista() ){
			iconesVides.majEtatInterneChamp( iconesVides.etat );
		}
	}

	@Override
	public void focusLost( FocusEvent e ){
		if( iconesVides.focusBlocked ){
			return;
		}
		boolean focusInterne = false;
		// Elements are fetched 1-based through get(i + 1). If the component receiving focus is one
		// of them, focus stayed inside the group and no leave codes run.
		for( int i = 0; i < iconesVides.group._getOccurrence(); i++ ){
			IconesVides icone = (IconesVides)iconesVides.group.get( i + 1 );
			if( icone.getCompOption() == e.getOppositeComponent() ){
				focusInterne = true;
				break;
			}
		}
		if( !focusInterne && ( iconesVides.fenetre != null && iconesVides.fenetre.getFinOuverture() ) ){
			iconesVides.group.appelPCode( 12 );
			// The temporary flag is stored before it is checked, so both this check and the next
			// focusGained can skip their paired code.
			iconesVides.group.setPerteFocusTemporaire( e.isTemporary() );
			if( !iconesVides.group.isPerteFocusTemporaire() ){
				iconesVides.group.appelPCode( 16 );
			}
			iconesVides.group.propagerEvenementFocus( e, 1 );
			iconesVides.group.notifPerteFocus();
		}
		iconesVides.labelComponent.repaint();
		if( iconesVides.group.isModeVista() ){
			iconesVides.majEtatInterneChamp( iconesVides.etat );
		}
	}

}

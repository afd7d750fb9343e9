package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus event listener for option components with WLanguage event propagation.
 * <p>
 * This class handles focus acquisition and loss events on AbstractCheckOption components,
 * triggering the WLanguage PCode events of the parent field and propagating the focus
 * event, including temporary focus loss detection.
 * </p>
 *
 * @see FocusAdapter
 * @see AbstractCheckOption
 */
class FocusHandler extends FocusAdapter
{
	private final AbstractCheckOption m_champ;

	/**
	 * Constructs a new FocusHandler for the specified option.
	 *
	 * @param champ the option to handle focus events for
	 */
	FocusHandler( AbstractCheckOption champ )
	{
		super();
		m_champ = champ;
	}

	/**
	 * Handles focus gained events for the option.
	 * <p>
	 * This method performs the following actions when the option gains focus:
	 * </p>
	 * <ul>
	 *   <li>Returns if the parent field is not in state 0</li>
	 *   <li>Sets the parent field as the focused field in the project</li>
	 *   <li>Triggers the PCode events of the parent field if it does not have the focus</li>
	 *   <li>Propagates the focus event</li>
	 *   <li>Updates visual appearance and mode-specific state</li>
	 * </ul>
	 *
	 * @param e the focus event containing event details
	 */
	public void focusGained( FocusEvent e )
	{
		// Options of a parent field whose state is not 0 get no focus handling at all.
		if ( m_champ.champParent._getEtat() != 0 )
			return;

		// Recorded before any PCode call, even when the parent already has focus or the window is
		// still opening.
		WDProjet.getInstance().setChampFocus( m_champ.champParent );

		// Moving between options of the same parent fires no gain events.
		if ( !m_champ.champParent.hasFocus() )
		{
			// Trigger focus gained event if window is fully opened
			if( m_champ.fenetre != null && m_champ.fenetre.getFinOuverture() )
			{
				m_champ.champParent.notifPriseFocusOption();
				m_champ.champParent.appelPCode( 11 );
				// The second event is skipped when the last loss was recorded as temporary, so a
				// return from such a loss fires only the first.
				if( !m_champ.champParent.isPerteFocusTemporaire() )
					m_champ.champParent.appelPCode( 15 );
				m_champ.champParent.propagerEvenementFocus( e, 0 );
			}
		}

		// Update field appearance
		AbstractCheckOption.getLibelleComponent( m_champ ).repaint();
		if( m_champ.champParent.isModeVista() )
			m_champ.majEtatInterneChamp( m_champ.etatInterne );
	}

	/**
	 * Handles focus lost events from the option.
	 * <p>
	 * This method performs the following actions when focus is lost:
	 * </p>
	 * <ul>
	 *   <li>Checks if focus is moving to another option of the same field</li>
	 *   <li>Otherwise triggers the PCode events of the parent field</li>
	 *   <li>Records temporary focus loss information</li>
	 *   <li>Propagates the focus event</li>
	 *   <li>Updates visual appearance and mode-specific state</li>
	 * </ul>
	 *
	 * @param e the focus event containing event details
	 */
	public void focusLost( FocusEvent e )
	{
		boolean go = WDFlags.controlFlag ;
		
		boolean bFocusedOnAnotherComponentOfTheGroup = false;

		// Check if focus is moving to another component in the same group
		for ( int i = 0; i < m_champ.champParent._getOccurrence(); i++ )
		{
			// Assumes every element of the parent is an AbstractCheckOption.
			if ( ( (AbstractCheckOption) m_champ.champParent.get( i + 1 ) ).getCompOption() == e.getOppositeComponent() )
			{
				bFocusedOnAnotherComponentOfTheGroup = true;
				if( !go )
					break;
			}
			if ( go )
				break;
		}
			
		
		if( !bFocusedOnAnotherComponentOfTheGroup )
		{
			// Trigger focus lost events
			if( m_champ.fenetre != null && m_champ.fenetre.getFinOuverture() )
			{
				m_champ.champParent.appelPCode( 12 );
				// Stored here and read back by focusGained on the next focus gain.
				m_champ.champParent.setPerteFocusTemporaire( e.isTemporary() );
				if( !m_champ.champParent.isPerteFocusTemporaire() )
					m_champ.champParent.appelPCode( 16 );
				m_champ.champParent.propagerEvenementFocus( e, 1 );
				// Order: PCode events, then propagation, then the loss notification.
				m_champ.champParent.notifPerteFocus();
			}
		}
		
		// Update field appearance
		AbstractCheckOption.getLibelleComponent( m_champ ).repaint();

		if ( m_champ.champParent.isModeVista() )
			m_champ.majEtatInterneChamp( m_champ.etatInterne );

	}
}

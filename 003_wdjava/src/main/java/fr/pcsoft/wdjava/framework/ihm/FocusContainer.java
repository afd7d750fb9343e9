/*
 * Radio-button option: the constructor builds a MouseRadioButton tied to this option, attaches a
 * FocusKeyListener, turns opacity off and adds it into composant. Selection passes to the group's
 * next option when the selected button is hidden or given state 4.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Option d'un groupe de boutons radio.
 */
public class FocusContainer extends ChampToggle
// ========================================================================================================================
{
	// -----------------------------------------------------------------------
	public FocusContainer()
	// -----------------------------------------------------------------------
	{
		toggleButton = new MouseRadioButton( this );
		toggleButton.addKeyListener( new FocusKeyListener( this ) );
		toggleButton.setOpaque( false );
		composant.add( toggleButton );
	}

	@Override
	public void setVisible( boolean _visible )
	// -----------------------------------------------------------------------
	{
		super.setVisible( _visible );

		// Checked after the superclass call, so a selected option that becomes hidden hands
		// selection to the group's next option.
		if( !_visible && toggleButton.isSelected() )
		{
			groupe.selectionnerOptionSuivante();
		}
	}

	@Override
	public void setEtat( int _etat )
	// -----------------------------------------------------------------------
	{
		super.setEtat( _etat );
		if( _etat == 4 )
		{
			if( toggleButton.isSelected() )
			{
				groupe.selectionnerOptionSuivante();
			}
		}
	}
}

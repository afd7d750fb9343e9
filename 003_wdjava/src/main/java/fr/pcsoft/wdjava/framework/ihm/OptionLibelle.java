/*
 * Checkbox option: the constructor puts a ChampCaseCheckBox tied to this option, with a
 * FocusKeyAdapter attached and opacity off, into composant, and isCaseACocher reports true.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Option de type case à cocher.
 */
public class OptionLibelle extends ChampToggle
// ========================================================================================================================
{
	// -----------------------------------------------------------------------
	public OptionLibelle()
	// -----------------------------------------------------------------------
	{
		toggleButton = new ChampCaseCheckBox( this );
		toggleButton.addKeyListener( new FocusKeyAdapter( this ) );
		// Non-opaque, so the container's background shows behind the box.
		toggleButton.setOpaque( false );
		composant.add( toggleButton );
	}

	@Override
	public boolean isCaseACocher()
	// -----------------------------------------------------------------------
	{
		return true;
	}
}

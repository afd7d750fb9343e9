/*
 * Field state holding a pressed flag, false at start, stored and returned unchanged.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.DefaultChamp;

public class PressedState extends DefaultChamp
{
	private boolean pressed = false;

	@Override
	public boolean isPressed()
	{
		return pressed;
	}

	@Override
	public void setPressed( boolean state )
	{
		pressed = state;
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.JToggleButton;

/**
 * Composant JToggleButton spécifique au composant graphique bouton on/off.
 */
class WDBoutonOnOffButton extends JToggleButton
// ========================================================================================================================
{
	private final WDBoutonOnOff boutonOnOff;

	WDBoutonOnOffButton( WDBoutonOnOff a_WDBoutonOnOff )
	// ----------------------------------------------------------------------------------------------------------------
	{
		boutonOnOff = a_WDBoutonOnOff;
	}

	/**
	 * Le composant ne peut demander le focus que si le focus n'est pas désactivé sur le bouton.
	 *
	 * @return true si le focus peut être demandé
	 */
	@Override
	public boolean isRequestFocusEnabled()
	{
		return !boutonOnOff.focusDesactive;
	}

	@Override
	protected void processMouseEvent( MouseEvent e )
	// ----------------------------------------------------------------------
	{
		// In state 1, presses and single left clicks are handled here and never reach the default
		// Swing handling, so the toggle does not change its own state.
		if( (boutonOnOff.etat == 1) && (e.getID() == MouseEvent.MOUSE_PRESSED || (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1)) )
		{
			// The single click is swallowed, and only the press runs a handler.
			if( e.getID() != MouseEvent.MOUSE_PRESSED )
			{
				return;
			}
			// The press position is stored before the handler runs, so the handler can read xAppui
			// and yAppui.
			boutonOnOff.xSouris = e.getX();
			boutonOnOff.ySouris = e.getY();
			switch( e.getButton() )
			{
				case MouseEvent.BUTTON1 :
				{
					boutonOnOff.appuiSurBoutonGauche();
					break;
				}
				case MouseEvent.BUTTON2 :
				{
					boutonOnOff.appuiSurBoutonMilieu();
					break;
				}
				case MouseEvent.BUTTON3 :
				{
					boutonOnOff.appuiSurBoutonDroit();
					break;
				}
				default :
					break;
			}
			return;
		}
		// Every other state or event keeps the default Swing behaviour.
		super.processMouseEvent( e );
	}
}

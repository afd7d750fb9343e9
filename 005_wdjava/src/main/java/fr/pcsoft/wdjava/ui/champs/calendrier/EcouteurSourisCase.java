package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class EcouteurSourisCase extends MouseAdapter
{
	final NavigationButton bouton;		
	final WDCalendrier calendrier;	
	EcouteurSourisCase(NavigationButton b, WDCalendrier cal)
	{
		super();
		
		bouton = b;
		calendrier = cal;
	}
	
	@Override
	public void mouseEntered(MouseEvent e)
	{
		// Se met en mode survol
		NavigationButton.setHover(bouton, true);
		bouton.repaint();
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		// Quitte le mode survol
		NavigationButton.setHover(bouton, false);
		bouton.repaint();
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		// L'utilisateur a pressé sur le bouton
		if (SwingUtilities.isLeftMouseButton(e))
		{
			bouton.pressed = true;
			bouton.repaint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		// L'utilisateur a relevé le clic
		if (SwingUtilities.isLeftMouseButton(e))
		{
			bouton.pressed = false;
			bouton.repaint();
		}
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonMouseListener extends MouseAdapter
{
	ButtonMouseListener(WDBouton p_bouton){
		bouton=p_bouton;
	}

	// Evénement d'entrer de souris dans le bouton
	@Override
	public void mouseEntered(final MouseEvent event) {
		bouton.boutonSwing.getModel().setRollover(true);
		bouton.majEtatBouton(false);
	}
	
	// Evénement de sortie de la souris du bouton
	@Override
	public void mouseExited(final MouseEvent event) {
		bouton.boutonSwing.getModel().setRollover(false);
		bouton.majEtatBouton(false);		
	}
	
	// Evénement pression sur le bouton
	@Override
	public void mousePressed(final MouseEvent event) {
		bouton.majEtatBouton(false);
	}
	
	// Evénement relâchement de la pression sur le bouton
	@Override
	public void mouseReleased(final MouseEvent event) {
		bouton.majEtatBouton(false);
	}

	private final WDBouton bouton;
}

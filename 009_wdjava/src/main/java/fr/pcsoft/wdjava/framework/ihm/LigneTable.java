package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// ecoute des touches fleches du bouton d'option
class LigneTable extends KeyAdapter 
{
	private final Option composant;

	LigneTable(Option composant) {
		this.composant=composant;
	}

	public void keyPressed(KeyEvent e) 
	{
		// Fleche du haut et gauche appuyee
		if( e.getKeyCode()==KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_LEFT )
			composant.groupe.donnerFocusOptionPrecedente();
		// Fleche du bas et droite appuyee
		if( e.getKeyCode()==KeyEvent.VK_DOWN || e.getKeyCode()==KeyEvent.VK_RIGHT )
			composant.groupe.donnerFocusOptionSuivante();
	}
}//FIN LigneTable

package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * {@link KeyAdapter} utilisé pour gérer la navigation par les touches fléchées dans un
 * groupe d'options
 */
class ArrowKeyNavigationAdapter extends KeyAdapter {
	/**
	 * Instance de l'option associée au listener
	 */
	final ChampOptionBase option;

	/**
	 * Constructeur
	 * 
	 * @param vue la vue de l'option associée au listener
	 */
	ArrowKeyNavigationAdapter(ChampOptionBase vue) {
		option = vue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyPressed(KeyEvent keyevent) {
		// Up and Left go to the previous option, Down and Right to the next. The checks are
		// separate ifs, but a key event has only one key code.
		if(keyevent.getKeyCode() == KeyEvent.VK_UP
				|| keyevent.getKeyCode() == KeyEvent.VK_LEFT)
		{
			option.groupe.donnerFocusOptionPrecedente();
		}
		if(keyevent.getKeyCode() == KeyEvent.VK_DOWN
				|| keyevent.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			option.groupe.donnerFocusOptionSuivante();
		}
	}

}

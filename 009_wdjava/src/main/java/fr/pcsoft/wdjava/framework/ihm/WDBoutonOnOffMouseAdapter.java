/*
 * Mirrors pointer activity on a WDBoutonOnOff: on entry and exit the button model's rollover flag
 * is changed before majEtatBouton runs, and on press or release majEtatBouton is called with no
 * other change.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WDBoutonOnOffMouseAdapter extends MouseAdapter {
	private final WDBoutonOnOff boutonOnOff;

	WDBoutonOnOffMouseAdapter(WDBoutonOnOff p_boutonOnOff) {
		boutonOnOff = p_boutonOnOff;
	}

	@Override
	public void mouseEntered(MouseEvent pEvent) {
		boutonOnOff.button.getModel().setRollover(true);
		boutonOnOff.majEtatBouton();
	}

	@Override
	public void mouseExited(MouseEvent pEvent) {
		boutonOnOff.button.getModel().setRollover(false);
		boutonOnOff.majEtatBouton();
	}

	@Override
	public void mousePressed(MouseEvent pEvent) {
		boutonOnOff.majEtatBouton();
	}

	@Override
	public void mouseReleased(MouseEvent pEvent) {
		boutonOnOff.majEtatBouton();
	}
}

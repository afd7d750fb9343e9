/*
 * Translates mouse events on a field into appelPCode calls with event codes, plus
 * propagerEvenementSouris with a kind number. The click, press and release handlers first record
 * the pointer position on the field. Double clicks are handled apart and return early; single
 * clicks are ignored when etat is 4, and single left clicks also when etat is 1. Entering and
 * leaving set survol and refresh the internal state.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChampMouseAdapter extends MouseAdapter {
	private final WDField champ;

	ChampMouseAdapter(WDField p_champ) {
		champ = p_champ;
	}

	@Override
	public void mouseClicked(MouseEvent pEvent) {
		champ.mouseX = pEvent.getX();
		champ.mouseY = pEvent.getY();
		if (pEvent.getClickCount() == 2) {
			switch (pEvent.getButton()) {
			case MouseEvent.BUTTON1:
				// A double left click on a field with a parent runs code 18 on the parent instead
				// of code 31 here.
				if (champ.champParent != null) {
					champ.champParent.appelPCode(18);
				} else {
					champ.appelPCode(31);
				}
				champ.propagerEvenementSouris(pEvent, 2);
				break;
			case MouseEvent.BUTTON3:
				champ.appelPCode(101);
				champ.propagerEvenementSouris(pEvent, 3);
				break;
			default:
				break;
			}
			return;
		}
		if (champ.etat == 4) {
			return;
		}
		switch (pEvent.getButton()) {
		case MouseEvent.BUTTON1:
			if (champ.etat == 1) {
				return;
			}
			// Buttons skip code 18 on a single left click.
			if (!champ.isBouton()) {
				champ.appelPCode(18);
			}
			champ.propagerEvenementSouris(pEvent, 0);
			break;
		case MouseEvent.BUTTON3:
			// The context menu, if set, is shown before the right-click code runs; a
			// WDMenuContextuel first receives this field's name.
			if (champ.menuContextuel != null) {
				if (champ.menuContextuel instanceof WDMenuContextuel) {
					((WDMenuContextuel) champ.menuContextuel).setNomChampOuverture(champ.getNom().getString());
				}
				champ.menuContextuel.afficherMenuContextuel(pEvent);
			}

			// A field with an alternative field runs code 18 on that field instead of code 30
			// here.
			if (champ.champAlternatif != null) {
				champ.champAlternatif.appelPCode(18);
			} else {
				champ.appelPCode(30);
			}
			champ.propagerEvenementSouris(pEvent, 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void mousePressed(MouseEvent pEvent) {
		champ.mouseX = pEvent.getX();
		champ.mouseY = pEvent.getY();
		switch (pEvent.getButton()) {
		case MouseEvent.BUTTON1:
			champ.appelPCode(102);
			champ.propagerEvenementSouris(pEvent, 4);
			return;
		case MouseEvent.BUTTON2:
			champ.appelPCode(103);
			return;
		case MouseEvent.BUTTON3:
			champ.appelPCode(104);
			champ.propagerEvenementSouris(pEvent, 6);
			return;
		default:
			return;
		}
	}

	@Override
	public void mouseReleased(MouseEvent pEvent) {
		champ.mouseX = pEvent.getX();
		champ.mouseY = pEvent.getY();
		switch (pEvent.getButton()) {
		case MouseEvent.BUTTON1:
			champ.appelPCode(105);
			champ.propagerEvenementSouris(pEvent, 5);
			return;
		case MouseEvent.BUTTON2:
			champ.appelPCode(106);
			return;
		case MouseEvent.BUTTON3:
			champ.appelPCode(107);
			champ.propagerEvenementSouris(pEvent, 7);
			return;
		default:
			return;
		}
	}

	@Override
	public void mouseEntered(MouseEvent pEvent) {
		champ.survol = true;
		champ.majEtatInterneChamp(champ.etat);
	}

	@Override
	public void mouseExited(MouseEvent pEvent) {
		champ.survol = false;
		champ.majEtatInterneChamp(champ.etat);
	}
}

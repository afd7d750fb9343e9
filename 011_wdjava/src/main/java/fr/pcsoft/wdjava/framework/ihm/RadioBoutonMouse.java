/*
 * A radio button for a ChampChoix that can take over mouse handling. When the choice's typeClic is
 * 1 or its field state is 1, presses and single left clicks never reach Swing's normal handling. A
 * press records its coordinates and runs a p-code chosen by mouse button, and a single left click
 * is swallowed. All other events, and every event outside those two conditions, go to the default
 * JRadioButton processing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JRadioButton;

class RadioBoutonMouse extends JRadioButton {
	private final ChampChoix composant;

	RadioBoutonMouse(ChampChoix composant) {
		super();
		this.composant = composant;
	}

	protected void processMouseEvent(MouseEvent e) {
		if ((composant.typeClic == 1) || (composant.champ.getEtat().getInt() == 1)) {
			if ((e.getID() == MouseEvent.MOUSE_PRESSED)
					|| ((e.getID() == MouseEvent.MOUSE_CLICKED) && (e.getClickCount() == 1) && (e.getButton() == MouseEvent.BUTTON1))) {
				// Only the press does any work. The single left click is matched just so it is
				// dropped instead of letting Swing toggle the button.
				if (e.getID() == MouseEvent.MOUSE_PRESSED) {
					// The press position is saved on the ChampChoix before the p-code runs, so
					// that code can read sourisX and sourisY.
					composant.sourisX = e.getX();
					composant.sourisY = e.getY();
					switch (e.getButton()) {
					case MouseEvent.BUTTON1: {
						composant.appelPCode(102);
						break;
					}
					case MouseEvent.BUTTON2: {
						composant.appelPCode(103);
						break;
					}
					case MouseEvent.BUTTON3: {
						composant.appelPCode(104);
						break;
					}
					}
				}
			}
			else {
				super.processMouseEvent(e);
			}
		}
		else {
			super.processMouseEvent(e);
		}
	}

	public void requestFocus() {
		super.requestFocus();
		// Taking focus also marks the ChampChoix's boutonSelection as selected.
		composant.boutonSelection.setSelected(true);
	}

	public Font getFont() {
		// The null checks matter because Swing can call getFont from inside the JRadioButton
		// constructor, before the composant field has been assigned. In that case the default font
		// is used.
		if ((composant != null) && (composant.champ != null)) {
			return composant.champ.getCompPrincipal().getFont();
		}
		else {
			return super.getFont();
		}
	}
}

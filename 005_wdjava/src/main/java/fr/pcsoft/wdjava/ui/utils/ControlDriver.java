package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Pilote un champ comme l'utilisateur (PiloteSouris, PiloteSaisie).
 */
public class ControlDriver
{
	/** Un clic (touche 1 : gauche, 2 : droite) au point du champ. */
	public static void driveMouse(ChampBase champ, int x, int y, int touche)
	{
		JComponent c = champ.getCompPrincipal();
		// Touche 2 means the right button. Every other value means the left.
		int bouton = touche == 2 ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
		int masque = touche == 2 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		long t = System.currentTimeMillis();
		// Events go out synchronously with one timestamp. Only the press carries the button mask,
		// and it is a popup trigger for the right button.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, masque, x, y, 1, touche == 2, bouton));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x, y, 1, false, bouton));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, t, 0, x, y, 1, false, bouton));
	}

	/** Saisit le texte dans le champ (mode 1 : à la suite du texte présent, sinon à sa place). */
	public static void driveInput(ChampBase champ, String texte, int mode)
	{
		JComponent c = champ.getCompPrincipal();
		if (c instanceof JTextComponent)
		{
			JTextComponent t = (JTextComponent) c;
			// Mode 1 appends and every other mode replaces. Non-text components get typed
			// characters instead.
			t.setText(mode == 1 ? t.getText() + texte : texte);
		}
		else
			KeySender.send(champ, texte);
	}
}

/*
 * Checks that the key-state query reports Control as pressed only while a Robot holds it down over
 * a focused window of this program, and as released before the press and after the release.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** ToucheEnfoncée on 015's KeyPressTracker: a key held in the program's window reads pressed until it is released. */
class ToucheEnfonceeTest
{
	@Test
	void laToucheEstEnfonceeJusquaCeQuElleSoitRelachee() throws Exception
	{
		// The baseline must read false, or the later true would prove nothing.
		assertFalse(WDAPIDiversSTD.toucheEnfoncee(KeyEvent.VK_CONTROL).getBoolean());
		JFrame fenetre = new JFrame();
		JTextField saisie = new JTextField(10);
		fenetre.add(saisie);
		fenetre.pack();
		fenetre.setVisible(true);
		// Focus is requested on the event thread so the Robot's key events reach this program's
		// window.
		SwingUtilities.invokeAndWait(saisie::requestFocusInWindow);
		Robot clavier = new Robot();
		// Each Robot event is followed by a 100 ms pause, and the 300 ms delay gives the window
		// time to show before the first press.
		clavier.setAutoDelay(100);
		clavier.delay(300);
		try
		{
			clavier.keyPress(KeyEvent.VK_CONTROL);
			clavier.waitForIdle();
			assertTrue(WDAPIDiversSTD.toucheEnfoncee(KeyEvent.VK_CONTROL).getBoolean());
		}
		finally
		{
			// Releasing in finally keeps Control from staying held for later tests when the
			// assertion fails.
			clavier.keyRelease(KeyEvent.VK_CONTROL);
			clavier.waitForIdle();
		}
		assertFalse(WDAPIDiversSTD.toucheEnfoncee(KeyEvent.VK_CONTROL).getBoolean());
		fenetre.dispose();
	}
}

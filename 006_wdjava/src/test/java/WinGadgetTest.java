/*
 * Runs the program's main on its own thread and waits for the simulation window to show. It then
 * checks the window's title and that the user image carries an icon. Finally it clicks the close
 * button on the Swing event thread and expects main to return within ten seconds, with the window
 * hidden.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** WinGadget's start: main opens FEN_Simulation with its title and user icon; Fermer ends the program. Run under xvfb-run. */
class WinGadgetTest
{
	@Test
	void startOpensTheWindowAndCloseEndsTheProgram() throws Exception
	{
		Thread programme = new Thread(() -> GWDPWinGadget.main(new String[0]));
		programme.start();
		GWDFFEN_Simulation fenetre = GWDPWinGadget.ms_Project.mWD_FEN_Simulation;
		Window w = null;
		// Polls at most 200 times, 50 ms apart, so for about ten seconds, because the window
		// appears on the program's thread and not on this one.
		for (int i = 0; i < 200 && (w == null || !w.isShowing()); i++)
		{
			Thread.sleep(50);
			w = fenetre.getFenetreSwing();
		}
		assertTrue(w != null && w.isShowing(), "FEN_Simulation is open");
		assertEquals("Java Simulateur Paie", w instanceof Frame ? ((Frame) w).getTitle() : ((java.awt.Dialog) w).getTitle());
		assertNotNull(((JLabel) fenetre.mWD_IMG_Utilisateur.getCompPrincipal()).getIcon(), "the user icon shows");

		// The click runs through invokeLater so the button is pressed on the Swing event thread;
		// join then waits up to ten seconds for main to end.
		SwingUtilities.invokeLater(() -> ((AbstractButton) fenetre.mWD_BTN_Fermer.getCompPrincipal()).doClick());
		programme.join(10000);
		assertFalse(programme.isAlive(), "main returns once the window is closed");
		assertFalse(w.isShowing());
	}
}

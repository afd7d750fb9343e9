import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaine;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/**
 * A delay on a button (DélaiAvantFermeture with a button, in hundredths of a second): its caption
 * counts the seconds down, then the button is clicked and its caption comes back. Here Reset
 * (Button1), whose click empties the docket.
 */
class DelaiBoutonTest
{
	@Test
	void theButtonCountsDownThenIsClicked() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		JButton bouton = (JButton) f.mWD_Button1.getCompPrincipal();
		Programme.surEdt(() -> {
			f.mWD_EDT_Docket.setValeur("100245");
			// 200 hundredths is 2 s, so the first caption tick shows "2".
			WDAPIFenetre.delaiAvantFermeture(new WDChaine("getdocketdetails"), new WDChaine("Button1"), 200);
		});
		// Waits up to 1 s for the first tick.
		for (int i = 0; i < 20 && !bouton.getText().contains("2"); i++)
			Thread.sleep(50); // the timer thread posts its first tick to the event queue
		assertTrue(bouton.getText().startsWith("Reset") && bouton.getText().contains("2"), "counting down: " + bouton.getText());
		assertEquals("100245", f.mWD_EDT_Docket.getValeur().getString(), "not clicked yet");
		// Waits up to 5 s for the countdown to end and the click to run.
		for (int i = 0; i < 50 && f.mWD_EDT_Docket.getValeur().getString().length() > 0; i++)
			Thread.sleep(100);
		assertEquals("", f.mWD_EDT_Docket.getValeur().getString(), "clicked: Reset emptied the docket");
		assertEquals("Reset", bouton.getText());
		Programme.surEdt(f::fermer);
	}
}

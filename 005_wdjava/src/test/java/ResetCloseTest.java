import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The reset buttons and Close: Reset (Button1) empties the docket and the result fields, RESET
 * and OUT (Button4, Button3) run Display again, Close (BTN_Button2) closes the window.
 */
class ResetCloseTest
{
	@Test
	void resetEmptiesRerunsAndCloseCloses() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		Programme.surEdt(() -> {
			f.mWD_EDT_Docket.setValeur("100245");
			f.mWD_EDT_Edit1.setValeur("Signed by someone");
			f.mWD_EDT_Edit4.setValeur("an old message");
			// Button1 empties the docket and both result fields in the same task.
			f.mWD_Button1.clicSurBoutonGauche();
		});
		assertEquals("", f.mWD_EDT_Docket.getValeur().getString());
		assertEquals("", f.mWD_EDT_Edit1.getValeur().getString());
		assertEquals("", f.mWD_EDT_Edit4.getValeur().getString());

		Programme.surEdt(() -> {
			// A one-character licence makes Display answer "Bad licence", so that text shows RESET
			// ran Display's code.
			f.mWD_Edit3.setValeur("1");
			f.mWD_Button4.clicSurBoutonGauche();
		});
		assertEquals("Bad licence", f.mWD_EDT_Edit4.getValeur().getString(), "RESET ran Display's code");

		Programme.surEdt(() -> f.mWD_BTN_Button2.clicSurBoutonGauche());
		assertFalse(f.isOuverte());
	}

	/** The predefined action "reset the window" gives each field the initial value its description sets. */
	@Test
	void theWindowsResetActionGivesTheFieldsTheirInitialValues() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		Programme.surEdt(() -> {
			f.mWD_EDT_Docket.setValeur("100245");
			// Run right after the docket is set, so the reset has to undo that value.
			fr.pcsoft.wdjava.action.WDActionPredefinie.executeActionPredefinie(fr.pcsoft.wdjava.action.ActionCodes.RAZ_WINDOW, new fr.pcsoft.wdjava.core.WDObjet[0]);
		});
		assertEquals("", f.mWD_EDT_Docket.getValeur().getString());
		Programme.surEdt(f::fermer);
	}
}

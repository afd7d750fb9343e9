import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Display (BTN_Button1) behind its licence check, which stays in force: a number not above
 * 9999999 gives "Bad licence", one whose digits do not add up to 27 "Bad licence code".
 */
class DisplayLicenceTest
{
	static String display(GWDFgetdocketdetails f, String licence) throws Exception
	{
		Programme.surEdt(() -> {
			f.mWD_Edit3.setValeur(licence);
			f.mWD_BTN_Button1.clicSurBoutonGauche();
		});
		return f.mWD_EDT_Edit4.getValeur().getString();
	}

	@Test
	void wrongLicencesAreRefused() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		// "" and 9999999 are both not above 9999999. The digits of 12345678 add up to 36, not 27.
		assertEquals("Bad licence", display(f, ""));
		assertEquals("Bad licence", display(f, "9999999"));
		assertEquals("Bad licence code", display(f, "12345678"));
		Programme.surEdt(f::fermer);
	}
}

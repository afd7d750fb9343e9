import static org.junit.jupiter.api.Assertions.*;

import java.awt.KeyboardFocusManager;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/**
 * A click on a button (Reset, Button1) goes through its click listener: refused while the field
 * being left refuses its input (a mandatory field left empty), run once the field is filled.
 */
class ButtonFocusClickTest
{
	@Test
	void clickWaitsForTheLeftFieldToAcceptItsInput() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		Programme.surEdt(() -> {
			f.mWD_Edit1.setSaisieObligatoire(true);
			f.mWD_Edit1.setValeur("");
			f.mWD_EDT_Docket.setValeur("100245");
			f.mWD_Edit1.prendreFocus();
		});
		for (int i = 0; i < 100 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != f.mWD_Edit1.getCompPrincipal(); i++)
		{
			Thread.sleep(50);
			Programme.surEdt(() -> { });
		}
		JButton reset = (JButton) f.mWD_Button1.getCompPrincipal();
		Programme.surEdt(reset::doClick);
		assertEquals("100245", f.mWD_EDT_Docket.getValeur().getString(), "refused: the user name is mandatory");

		Programme.surEdt(() -> {
			f.mWD_Edit1.setValeur("someone");
			reset.doClick();
		});
		assertEquals("", f.mWD_EDT_Docket.getValeur().getString());
		Programme.surEdt(f::fermer);
	}
}

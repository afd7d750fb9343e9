import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/**
 * A click on a button (Reset, Button1) goes through its click listener: refused while the field
 * being left refuses its input (a mandatory field left empty), run once the field is filled, and
 * the focus then goes back to that field.
 */
class ButtonFocusClickTest
{
	@Test
	void clickWaitsForTheLeftFieldToAcceptItsInput() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		Programme.surEdt(() -> {
			// A mandatory field left empty must refuse its input when focus leaves it.
			f.mWD_Edit1.setSaisieObligatoire(true);
			f.mWD_Edit1.setValeur("");
			f.mWD_EDT_Docket.setValeur("100245");
			f.mWD_Edit1.prendreFocus();
		});
		attendreFocus(f.mWD_Edit1.getCompPrincipal());
		JButton reset = (JButton) f.mWD_Button1.getCompPrincipal();
		Programme.surEdt(reset::doClick);
		// The docket is unchanged, which shows Reset's click did not run.
		assertEquals("100245", f.mWD_EDT_Docket.getValeur().getString(), "refused: the user name is mandatory");

		Programme.surEdt(() -> {
			f.mWD_Edit1.setValeur("someone");
			// Focus moves to Reset first, so Edit1 is left while holding a valid value.
			reset.requestFocusInWindow();
		});
		attendreFocus(reset);
		Programme.surEdt(reset::doClick);
		assertEquals("", f.mWD_EDT_Docket.getValeur().getString());
		assertSame(f.mWD_Edit1.getCompPrincipal(), attendreFocus(f.mWD_Edit1.getCompPrincipal()), "the focus goes back to the field");
		Programme.surEdt(f::fermer);
	}

	private static Component attendreFocus(Component attendu) throws Exception
	{
		// Returns the last focus owner even after a timeout, so assertSame reports what actually
		// had focus.
		Component c = null;
		for (int i = 0; i < 100 && c != attendu; i++)
		{
			Thread.sleep(50);
			Programme.surEdt(() -> { });
			c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		}
		return c;
	}
}

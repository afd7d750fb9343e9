import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import org.junit.jupiter.api.Test;

/**
 * Radio1, made active (it starts inactive), takes the focus as SetFocus gives it: the group hands
 * it on to its checked option.
 */
class Radio1FocusTest
{
	@Test
	void focusGoesToTheCheckedOption() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		Programme.surEdt(() -> {
			// Made active first, since it starts inactive.
			f.mWD_Radio1.setEtat(0);
			f.mWD_Radio1.setValeur(2);
			f.mWD_Radio1.prendreFocus();
		});
		assertSame(f.mWD_Radio1.mWD_Radio1_Option_1.getCompOption(), focusAttendu(f.mWD_Radio1.mWD_Radio1_Option_1.getCompOption()));
	}

	private static Component focusAttendu(Component attendu) throws Exception
	{
		Component c = null;
		// Focus moves asynchronously: up to 100 polls 50 ms apart (about 5 s), each after flushing
		// the event queue.
		for (int i = 0; i < 100 && c != attendu; i++)
		{
			Thread.sleep(50);
			Programme.surEdt(() -> { });
			c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		}
		return c;
	}
}

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/**
 * The docket and licence fields (mask "5", whose pattern is a hidden string and reads empty) take
 * the keys a user types: key events dispatched to the field's text component in the open window.
 * The mode's filter that is code (a key starting with '-', '_', '(' ... is dropped) keeps working.
 */
class MasqueSaisieClavierTest
{
	@Test
	void typedKeysGoIntoTheMaskedFields() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		// Keys go to the field's own text component, as a user's keystrokes would.
		JTextComponent docket = (JTextComponent) f.mWD_EDT_Docket.getCompPrincipal();
		JTextComponent licence = (JTextComponent) f.mWD_Edit3.getCompPrincipal();
		Programme.surEdt(() -> {
			f.mWD_EDT_Docket.setValeur("");
			f.mWD_Edit3.setValeur("");
			taper(docket, "100245");
			taper(licence, "AB-12");
		});
		assertEquals("100245", f.mWD_EDT_Docket.getValeur().getString());
		assertEquals("AB12", f.mWD_Edit3.getValeur().getString(), "mode 5's code filter still drops a key that starts with '-'");
		Programme.surEdt(f::fermer);
	}

	private static void taper(JTextComponent c, String texte)
	{
		// The caret goes to the end so each key appends after what the field already holds.
		c.setCaretPosition(c.getDocument().getLength());
		for (char ch : texte.toCharArray())
		{
			// Press, type and release share one timestamp, as in a single keystroke; a KEY_TYPED
			// event must carry VK_UNDEFINED as its key code.
			long t = System.currentTimeMillis();
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, t, 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch));
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, ch));
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, t, 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch));
		}
	}
}

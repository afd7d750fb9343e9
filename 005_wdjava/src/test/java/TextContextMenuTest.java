import static org.junit.jupiter.api.Assertions.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/**
 * The system context menu of a text field (setMenuContextuelSysteme): on a selection it offers
 * copy, delete and paste (the date entry hidden on a text field), and they act on the field;
 * paste is offered when the menu opens with text on the clipboard.
 * Its entries, in order: date, undo, -, copy, cut, paste, delete, -, select all (labels hidden).
 */
class TextContextMenuTest
{
	@Test
	void copyDeleteAndPasteActOnTheField() throws Exception
	{
		GWDFgetdocketdetails f = Programme.ouvrir();
		JTextComponent texte = (JTextComponent) f.mWD_EDT_Edit1.getCompPrincipal();
		JPopupMenu menu = texte.getComponentPopupMenu();
		assertNotNull(menu, "the field has its system context menu");
		Programme.surEdt(() -> {
			texte.setText("Signed by J. Smith");
			// Characters 10 to 17 of the text: "J. Smith".
			texte.select(10, 18);
			// Shown before its entries are read, because their states are set as the menu opens.
			menu.show(texte, 2, 2);
		});
		// Positions follow the entry order: copy 3, paste 5, delete 6.
		JMenuItem copier = (JMenuItem) menu.getComponent(3), coller = (JMenuItem) menu.getComponent(5), supprimer = (JMenuItem) menu.getComponent(6);
		assertFalse(menu.getComponent(0).isVisible(), "no date entry on a text field");
		assertTrue(copier.isEnabled() && supprimer.isEnabled());
		Programme.surEdt(copier::doClick);
		assertEquals("J. Smith", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		Programme.surEdt(supprimer::doClick);
		assertEquals("Signed by ", texte.getText());
		Programme.surEdt(() -> {
			// Hidden and shown again so paste's state is worked out with text now on the
			// clipboard.
			menu.setVisible(false);
			// No selection and caret at 0: paste inserts in front, giving "J. SmithSigned by ".
			texte.setCaretPosition(0);
			menu.show(texte, 2, 2);
		});
		assertTrue(coller.isEnabled(), "reopened with text on the clipboard: paste is offered");
		Programme.surEdt(() -> {
			coller.doClick();
			menu.setVisible(false);
		});
		assertEquals("J. SmithSigned by ", texte.getText());
		Programme.surEdt(f::fermer);
	}
}

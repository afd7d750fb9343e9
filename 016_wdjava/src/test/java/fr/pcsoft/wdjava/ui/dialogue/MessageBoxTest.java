package fr.pcsoft.wdjava.ui.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * The message boxes: the manager whose class name is a hidden string cannot be loaded, so the
 * runtime falls back to the console manager - messages are written out, questions take the
 * console's answers, a list answers its default choice.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest
{
	@Test
	public void theConsoleManagerAnswersTheMessageBoxes() {
		// With no instance set, getInstance falls back to the console manager; this relies on the
		// other tests clearing the static instance.
		AbstractMsgBoxManager boites = AbstractMsgBoxManager.getInstance();
		assertTrue(boites instanceof ConsoleMsgBoxManager);

		PrintStream sortie = System.out;
		ByteArrayOutputStream ecrit = new ByteArrayOutputStream();
		// Output is captured with autoflush and restored in finally, so a failure never leaves
		// System.out redirected.
		System.setOut(new PrintStream(ecrit, true));
		try {
			assertEquals(1, boites.showMessageBox(0, "Bonjour", new String[] {"detail"}, 0));
		} finally {
			System.setOut(sortie);
		}
		// The message is written first, then each detail on its own line.
		assertEquals("Bonjour\ndetail", ecrit.toString().trim());

		// Questions answer 0 whatever the default; type 9 answers -1.
		assertEquals(0, boites.showMessageBox(2, "Continuer ?", null, 0));
		assertEquals(0, boites.showMessageBox(5, "Confirmer ?", null, 1));
		assertEquals(-1, boites.showMessageBox(9, "?", null, 0));

		WDObjet choix = new WDTableauSimple(Arrays.<WDObjet>asList(new WDChaine("un"), new WDChaine("deux"), new WDChaine("trois")), WDChaine.getTypeDescriptor());
		// The default 1 comes back as 2. A single string is a list of one item, and a default of 5
		// gives 1.
		assertEquals(2, boites.showList("Choix", null, choix, 0, 1, AbstractMsgBoxManager.TYPE_MESSAGE));
		assertEquals(1, boites.showList("Choix", null, new WDChaine("seul"), 0, 5, AbstractMsgBoxManager.TYPE_MESSAGE));
	}
}

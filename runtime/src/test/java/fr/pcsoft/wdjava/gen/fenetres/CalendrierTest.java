/*
 * Opens the calendar window modal on a daemon thread with a title and a date. The tests then drive
 * its parts with mouse events dispatched on the event thread: a press on a day cell, a click on
 * the month label, and a press then a release on the month arrows. They check the selected day,
 * the displayed month, bounds that refuse days and clamp values, and whether the window closes.
 * Parts are found by the simple name of their class.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import static org.junit.jupiter.api.Assertions.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.ModeOuverture;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.time.LocalDate;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The runtime's calendar window, opened with a title and a date, as the date fields open it.
 */
class CalendrierTest
{
	/**
	 * Opens the window and waits up to 10 s for it to show; the caller must close it or pick a
	 * day.
	 */
	private static GWDFFEN_Calendrier ouvrir(String date) throws Exception
	{
		// The project is created only on the first call, with an application name, and later calls
		// reuse it through getInstance.
		if (WDProjet.getInstance() == null)
			new WDProjet()
			{
				public String getNomApplication()
				{
					return "CalendrierTest";
				}
			};
		FenetreChamp f = new GWDFFEN_Calendrier();
		WDObjet[] params = {new WDChaine("Date de livraison"), new WDChaine(date)};
		// The window is built on the calling thread, but ouvrirFenetre runs on its own daemon
		// thread because modal opening blocks until close.
		Thread ouverture = new Thread(() -> FenetreChamp.ouvrirFenetre(f, ModeOuverture.MODALE, params));
		ouverture.setDaemon(true);
		ouverture.start();
		for (int i = 0; i < 100 && (f.getFenetreSwing() == null || !f.getFenetreSwing().isShowing()); i++)
			Thread.sleep(100);
		assertTrue(f.getFenetreSwing().isShowing());
		return (GWDFFEN_Calendrier) f;
	}

	/**
	 * Depth-first search under c0 by simple class name, returning the first match or null; c0
	 * itself is never matched and must be a Container, or the cast fails.
	 */
	private static Component trouver(Component c0, String classe)
	{
		Container c = (Container) c0;
		for (Component e : c.getComponents())
		{
			if (e.getClass().getSimpleName().equals(classe))
				return e;
			Component r = e instanceof Container ? trouver((Container) e, classe) : null;
			if (r != null)
				return r;
		}
		return null;
	}

	/** Left press at the centre of a component's cell (column, row of a 7 x 7 grid). */
	private static void cliquer(Component c, int colonne, int ligne) throws Exception
	{
		// Cell centre: width/7 per column plus width/14 for half a cell, for example column 2 on a
		// 280-pixel grid is at 2 × 40 + 20 = 100; rows are computed the same way.
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				colonne * (c.getWidth() / 7) + c.getWidth() / 14, ligne * (c.getHeight() / 7) + c.getHeight() / 14, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	void unJourChoisiDevientLaValeurRenvoyeeEtFermeLaFenetre() throws Exception
	{
		GWDFFEN_Calendrier f = ouvrir("20240315");
		assertEquals("Date de livraison", ((JDialog) f.getFenetreSwing()).getTitle());
		assertTrue(f.calendrier.getPosition().startsWith("202403"), "the window shows the month of its date");
		// Index 1 reads the first selected day as eight digits.
		assertEquals("20240315", f.calendrier.getJourSelectionne(1));
		// Weeks start at row 1: row 1 runs from 26 February to 3 March and row 4 from 18 to 24
		// March, so column 2 of row 4 is Wednesday 20.
		Component grille = trouver(f.getFenetreSwing(), "DayGrid");
		assertTrue(grille.isShowing());
		// March 2024 starts on a Friday: its grid (weeks from Monday) starts on Monday 26 February; 20 March is row 4, column 3
		cliquer(grille, 2, 4);
		// The choice closes the window, so this waits up to 5 s for the Swing window to become
		// undisplayable.
		for (int i = 0; i < 50 && f.getFenetreSwing().isDisplayable(); i++)
			Thread.sleep(100);
		assertFalse(f.getFenetreSwing().isDisplayable(), "choosing a day closes the window");
		assertEquals("20240320", f.calendrier.getJourSelectionne(1));
		// The value the window returns is the calendar's value, and a chosen day leaves it
		// non-empty.
		assertEquals(f.calendrier.getValeur().getString(), f.getValeurRenvoyee().getString());
		assertFalse(f.getValeurRenvoyee().getString().isEmpty());
	}

	@Test
	void leBoutonAujourdhuiSelectionneAujourdhuiSansFermer() throws Exception
	{
		GWDFFEN_Calendrier f = ouvrir("20240315");
		try
		{
			// The search starts from the NavigationBar so that the MonthLabelButton found is the
			// one inside that bar.
			Component bouton = trouver(trouver(f.getFenetreSwing(), "NavigationBar"), "MonthLabelButton");
			// A click with no modifier mask is sent, not a press.
			SwingUtilities.invokeAndWait(() -> bouton.dispatchEvent(new MouseEvent(bouton, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
			LocalDate aujourdhui = LocalDate.now();
			// BASIC_ISO_DATE gives yyyyMMdd, the same form as the selected day; a run that crosses
			// midnight between the click and now() would fail.
			assertEquals(aujourdhui.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), f.calendrier.getJourSelectionne(1));
			assertTrue(f.calendrier.getPosition().startsWith(aujourdhui.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM"))));
			assertTrue(f.getFenetreSwing().isShowing(), "the today button's selection does not close the window");
			assertFalse(f.modifie.getBoolean(), "modifie, set by the today button, is reset by the selection it makes");
		}
		finally
		{
			SwingUtilities.invokeAndWait(f::fermer);
		}
	}

	@Test
	void lesJoursHorsBornesSontRefusesEtLesFlechesChangentDeMois() throws Exception
	{
		GWDFFEN_Calendrier f = ouvrir("20240315");
		try
		{
			Component grille = trouver(f.getFenetreSwing(), "DayGrid");
			Component suivant = trouver(f.getFenetreSwing(), "NextMonthButton"), precedent = trouver(f.getFenetreSwing(), "PreviousMonthButton");
			// A press and then a release are sent, as a real click sends them, to move one month
			// forward.
			SwingUtilities.invokeAndWait(() -> suivant.dispatchEvent(new MouseEvent(suivant, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1)));
			SwingUtilities.invokeAndWait(() -> suivant.dispatchEvent(new MouseEvent(suivant, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
			// The position text is the failure message, so a failure shows which month was
			// reached.
			assertTrue(f.calendrier.getPosition().startsWith("202404"), f.calendrier.getPosition());
			SwingUtilities.invokeAndWait(() -> precedent.dispatchEvent(new MouseEvent(precedent, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1)));
			SwingUtilities.invokeAndWait(() -> precedent.dispatchEvent(new MouseEvent(precedent, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
			assertTrue(f.calendrier.getPosition().startsWith("202403"), f.calendrier.getPosition());

			// Both bounds are set in one event-thread task and lie inside March 2024, from 10 to
			// 25.
			SwingUtilities.invokeAndWait(() -> {
				f.calendrier.setBorneMin(new WDChaine("20240310"));
				f.calendrier.setBorneMax(new WDChaine("20240325"));
			});
			// With both bounds in March, neither arrow can leave the month, so both are disabled.
			assertFalse(suivant.isEnabled(), "no month after the upper bound's");
			assertFalse(precedent.isEnabled(), "no month before the lower bound's");
			// Traced with the row layout above: row 1 column 0 is 26 February and row 5 column 3
			// is 28 March.
			cliquer(grille, 0, 1); // Monday 26 February, before the lower bound
			cliquer(grille, 3, 5); // Thursday 28 March, after the upper bound
			// Neither press closed the window, and the selection stays on 15 March.
			assertTrue(f.getFenetreSwing().isShowing(), "a day out of bounds is refused");
			assertEquals("20240315", f.calendrier.getJourSelectionne(1));
			SwingUtilities.invokeAndWait(() -> f.calendrier.setValeur(new WDChaine("20240401")));
			assertEquals("20240325", f.calendrier.getJourSelectionne(1), "a value past the upper bound is brought back to it");
		}
		finally
		{
			// Closing in finally, on the event thread, ends the modal opening thread even after a
			// failed assertion.
			SwingUtilities.invokeAndWait(f::fermer);
		}
	}
}

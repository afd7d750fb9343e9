package fr.pcsoft.wdjava.ui.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.exemple.ExempleActivity;

/**
 * Android's message boxes (the manager the runtime loads by a hidden class name, set here as its
 * instance): called off the UI thread, the question, list and date picker open on the example's
 * window, the user answers with their buttons, and the caller gets the answer once the box closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidMessageBoxTest
{
	@Before
	public void openTheWindow() {
		Robolectric.buildActivity(ExempleActivity.class).setup();
		// The instance is static, so it is set before each test and cleared after it; other tests
		// need the console fallback.
		AbstractMsgBoxManager.instance = new WDMsgBoxManagerImpl();
	}

	@After
	public void forgetTheManager() {
		AbstractMsgBoxManager.instance = null;
	}

	/** Runs the call as the application's code does, off the UI thread; the user acts on the box it opens. */
	private static <T> T answered(Callable<T> appel, Consumer<Dialog> utilisateur) throws Exception {
		// The last box is kept so the wait below only accepts a box opened by this call.
		Dialog avant = ShadowDialog.getLatestDialog();
		FutureTask<T> tache = new FutureTask<T>(appel);
		// The call blocks until the box is answered, so it runs on its own thread while this
		// thread drives the main looper.
		new Thread(tache).start();
		// A single 10 s limit covers both the opening and the closing of the box.
		long fin = System.currentTimeMillis() + 10000;
		while (ShadowDialog.getLatestDialog() == avant || !ShadowDialog.getLatestDialog().isShowing()) {
			assertTrue("no box opened", System.currentTimeMillis() < fin);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		utilisateur.accept(ShadowDialog.getLatestDialog());
		while (!tache.isDone()) {
			assertTrue("the box did not close", System.currentTimeMillis() < fin);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// An exception thrown by the call comes back here wrapped in an ExecutionException.
		return tache.get();
	}

	@Test
	public void theUserAnswersTheBoxesOnTheWindow() throws Exception {
		final AbstractMsgBoxManager boites = AbstractMsgBoxManager.getInstance();

		// The positive button of a type 2 box answers 1, the neutral button of a type 3 box
		// answers 2, and a cancel answers false.
		assertEquals(Integer.valueOf(1), answered(() -> boites.showMessageBox(2, "Continuer ?", null, 0),
				d -> ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		assertEquals(Integer.valueOf(2), answered(() -> boites.showMessageBox(3, "Enregistrer ?", null, 0),
				d -> ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()));
		assertEquals(Boolean.FALSE, answered(() -> boites.askConfirm("Supprimer ?", 1), d -> d.cancel()));

		final WDObjet choix = new WDTableauSimple(Arrays.<WDObjet>asList(new WDChaine("un"), new WDChaine("deux"), new WDChaine("trois")), WDChaine.getTypeDescriptor());
		// clickOnItem(1) picks the second item, which comes back as 2, 1-based.
		assertEquals(Integer.valueOf(2), answered(() -> boites.showList("Choix", null, choix, 0, 0, AbstractMsgBoxManager.TYPE_MESSAGE),
				d -> shadowOf((AlertDialog) d).clickOnItem(1)));

		WDDate date = answered(() -> boites.showDate(new WDDate(2024, 5, 17), "Livraison"), d -> {
			DatePickerDialog choixDate = (DatePickerDialog) d;
			assertEquals(2024, choixDate.getDatePicker().getYear());
			// The picker counts months from 0, so the fifth month shows as 4, and month 0 comes
			// back as 01 in the answer.
			assertEquals(4, choixDate.getDatePicker().getMonth());
			choixDate.updateDate(2025, 0, 2);
			choixDate.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		});
		assertEquals("20250102", date.getString());
	}
}

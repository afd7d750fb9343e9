/*
 * Reports an error through the Android message-box manager and checks that the box shows its
 * message while the application is locked. The test follows the box's single link to the report
 * activity and presses that activity's first button, which hands an e-mail to a chooser and
 * finishes the activity. Pressing the box's positive button then closes it and unlocks the
 * application. The window is built before the manager is installed, and the main looper is drained
 * after each step that posts to it.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.report.ErrorReport;
import fr.pcsoft.wdjava.core.erreur.report.ReportInfo;
import fr.pcsoft.wdjava.core.erreur.report.WDErrorReportActivity;
import fr.pcsoft.wdjava.exemple.ExempleActivity;

/**
 * The error report's box on the example's window: the application stays locked while it shows, its
 * link opens the error-report activity (declared by the example's manifest), whose button sends the
 * report by e-mail, and the box's button unlocks the application.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportBoxTest
{
	/**
	 * The manager is a static instance, so it is cleared after the test and later tests get the
	 * manager the runtime picks itself.
	 */
	@After
	public void forgetTheManager() {
		AbstractMsgBoxManager.instance = null;
	}

	/**
	 * Depth-first search in child order: answers the view itself if it is a Button, otherwise the
	 * first Button found among its descendants, or null if there is none.
	 */
	private static Button firstButton(View vue) {
		if (vue instanceof Button)
			return (Button) vue;
		if (vue instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
				Button b = firstButton(((ViewGroup) vue).getChildAt(i));
				if (b != null)
					return b;
			}
		return null;
	}

	@Test
	public void theReportBoxLinksToTheReportActivityAndUnlocks() {
		ExempleActivity fenetre = Robolectric.buildActivity(ExempleActivity.class).setup().get();
		AbstractMsgBoxManager.instance = new WDMsgBoxManagerImpl();

		// The box is opened through the main looper, so the looper is drained before the latest
		// dialog is read.
		AbstractMsgBoxManager.getInstance().reportError(new ErrorReport().setInfo(ReportInfo.MESSAGE, "Division par zéro"));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog boite = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(boite.isShowing());
		assertTrue(AppManager.getInstance().isLocked());

		TextView message = (TextView) boite.findViewById(android.R.id.message);
		assertEquals("Division par zéro", message.getText().toString());
		// The message text carries exactly one ErrorReportSpan, the clickable link to the report.
		ErrorReportSpan[] liens = ((Spanned) message.getText()).getSpans(0, message.length(), ErrorReportSpan.class);
		assertEquals(1, liens.length);
		// The link starts WDErrorReportActivity with FLAG_ACTIVITY_NEW_TASK, as read from the
		// window's next started intent.
		liens[0].onClick(message);
		Intent ouverture = shadowOf(fenetre).getNextStartedActivity();
		assertEquals(WDErrorReportActivity.class.getName(), ouverture.getComponent().getClassName());
		assertTrue((ouverture.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// The report activity is built from the very intent the link started, so it receives what
		// the link put in it.
		WDErrorReportActivity rapport = Robolectric.buildActivity(WDErrorReportActivity.class, ouverture).setup().get();
		// The activity's first button in view order sends the report: an ACTION_CHOOSER wrapping
		// an ACTION_SEND, after which the activity finishes.
		firstButton(rapport.getWindow().getDecorView()).performClick();
		Intent envoi = shadowOf(rapport).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, envoi.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) envoi.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertTrue(rapport.isFinishing());

		// Closing the box goes through the main looper, which is drained before the lock is
		// checked.
		boite.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(boite.isShowing());
		assertFalse(AppManager.getInstance().isLocked());
	}
}

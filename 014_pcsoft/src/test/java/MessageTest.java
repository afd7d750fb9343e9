import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;

import exemple.lanceur.ExempleLanceur;
import fr.pcsoft.wdjava.framework.exception.WDException;

/**
 * The message boxes, shown by the error exit that the generated code calls where a statement has no equivalent
 * (WDAPIJava.erreurGeneration): the yes/no box shows on the launcher (its text a hidden message, read empty), then its
 * wait in the message loop stops at once, as the queue's method is taken by a hidden name: a fatal error
 * (WDException) leaves main(), the box still shown and the application not stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest
{
	@Test
	public void mainShowsTheGenerationErrorBox()
	{
		ActivityController<ExempleLanceur> lanceur = Robolectric.buildActivity(ExempleLanceur.class);
		// Set before setup() so main() goes through the generation-error exit when the activity is
		// created.
		ExempleLanceur.rapportErreurGeneration = "Erreur sur l'objet: ExempleLanceur.main\r\n\tCode: 1000012\r\n";
		WDException erreur;
		try
		{
			erreur = assertThrows(WDException.class, lanceur::setup);
		}
		finally
		{
			// Reset in finally because the static field outlives this test, and later launches
			// must take the normal path.
			ExempleLanceur.rapportErreurGeneration = "";
		}
		// The exception is raised in the message loop's processMessages, not while the box is
		// shown.
		assertTrue(Arrays.stream(erreur.getStackTrace()).anyMatch(e -> e.getMethodName().equals("processMessages")));
		AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(boite.isShowing());
		// trim(): the message reads empty apart from possible whitespace.
		assertEquals("", shadowOf(boite).getMessage().toString().trim());
		// The fatal error did not finish the activity.
		assertFalse(lanceur.get().isFinishing());
	}
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import exemple.lanceur.ExempleLanceur;

/**
 * The Android function families the example's main() calls (toast, phone, e-mail, clipboard, speech synthesis, notifications), entered through the execution context
 * as the launcher runs them. The intents' actions, extra keys and the number's "tel:" prefix are hidden strings: they read empty.
 */
@RunWith(RobolectricTestRunner.class)
public class FamillesTest
{
	private Intent telephone, email;

	@Before
	public void lanceLApplication()
	{
		// Each test launches anew, so the static results come from this run.
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		ShadowLooper.idleMainLooper();
		// the latest started first: the barcode scanner's (cbCapture), then the mail application and the dialer
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		telephone = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void theToastShowsTheMessageAtTheBottom()
	{
		assertEquals("Bienvenue", ShadowToast.getTextOfLatestToast());
		// The toast is placed bottom-centred.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
	}

	@Test
	public void theDialerIsAskedForTheNumberAndAnEmptyOneIsRefused()
	{
		assertEquals("0102030405", telephone.getDataString());
		// An empty number is refused: the call answers false and raises a non-fatal error.
		assertFalse(ExempleLanceur.numeroVideCompose.getBoolean());
		assertTrue(ExempleLanceur.erreurCompose);
	}

	@Test
	public void theMailAppIsAskedForTheMessage()
	{
		assertEquals("Le texte", email.getExtras().get(""));
	}

	@Test
	public void theClipboardKeepsTheCopiedText()
	{
		ClipboardManager presse = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// The system clipboard and the launcher's result must hold the same text.
		assertEquals("BONJOUR AU MONDE b", presse.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("BONJOUR AU MONDE b", ExempleLanceur.pressePapier.getString());
	}

	@Test
	public void theSpeechEngineIsMadeButTheWaitForItStopsAtTheMessageLoop()
	{
		// the engine is made on the launcher's context; waiting for it on the main thread runs the message loop, whose queue method is a hidden name
		assertSame(ExempleLanceur.contexteDuMain, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getContext());
		// The engine is shut down after its wait failed. So it is not initialised, an error is
		// flagged, and nothing is speaking.
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
		assertFalse(ExempleLanceur.syntheseInitialisee.getBoolean());
		assertTrue(ExempleLanceur.erreurSynthese);
		assertFalse(ExempleLanceur.syntheseEnCours.getBoolean());
	}

	@Test
	public void theNotificationFindsNoServiceAndIsANonFatalError()
	{
		// NotifAjoute asks for the notification service by a hidden name (read empty): none, nothing is posted
		assertFalse(ExempleLanceur.notificationAjoutee.getBoolean());
		assertTrue(ExempleLanceur.erreurNotification);
		// No notification is posted to the manager.
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(notifications).size());
	}
}

package fr.pcsoft.wdjava.framework.speech.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.RecognizerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import exemple.lanceur.ExempleLanceur;

/**
 * The speech recognition functions the example's main() calls in its window FEN_Commandes, read through the registry of
 * voice commands (in its package): two commands are added to the window, one is removed; the recognizer is asked for
 * speech (an activity started for its result, with the prompt under its extra key, a hidden string read empty), then the
 * wait for its answer on the main thread stops at the message loop: a non-fatal error and no text. The command left
 * goes when its window closes. A text recognized (as the recognizer's answer would hand it to the registry) that is a
 * command of the window in progress runs its procedure, whatever its case and accents; a removed command runs nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnaissanceVocaleTest
{
	@Test
	public void mainGivesItsWindowAVoiceCommandAndStartsTheRecognizer()
	{
		// sessions is static and may still hold commands from an earlier launch, so the counts are
		// relative.
		int avant = RecognitionResults.sessions == null ? 0 : RecognitionResults.sessions.size();
		ExempleLanceur lanceur = Robolectric.buildActivity(ExempleLanceur.class).setup().get();
		ShadowLooper.idleMainLooper();
		// Ids are consecutive, so the second command's id is the first's plus one.
		assertEquals(ExempleLanceur.commandeOuvrir.getInt() + 1, ExempleLanceur.commandeFermer.getInt());
		// Two were added and one removed: one more than before.
		assertEquals(avant + 1, RecognitionResults.sessions.size());

		ShadowActivity.IntentForResult demande, reconnaissance = null;
		// Every result request is drained, and only the recognizer's, under this request code, is
		// kept.
		while ((demande = shadowOf(lanceur).getNextStartedActivityForResult()) != null)
			if (demande.requestCode == 4102)
				reconnaissance = demande;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, reconnaissance.intent.getAction());
		assertEquals("Parlez", reconnaissance.intent.getStringExtra(""));
		assertEquals("", ExempleLanceur.texteReconnu.getString());
		assertTrue(ExempleLanceur.erreurReconnaissance);

		// Closing the window removes its remaining command through onFermeture.
		ExempleLanceur.fenetreCommandes.release();
		assertEquals(avant, RecognitionResults.sessions.size());
	}

	@Test
	public void aRecognizedCommandOfTheWindowInProgressRunsItsProcedure()
	{
		Robolectric.buildActivity(ExempleLanceur.class).setup();
		ShadowLooper.idleMainLooper();
		// Makes FEN_Commandes the window in progress, because store matches only that window's
		// commands.
		WDAppelContexte.getContexte().initPCode(1116, ExempleLanceur.fenetreCommandes);
		// "Fermer" was removed, so nothing runs and the latest toast is still main()'s.
		RecognitionResults.store(new String[] { "Fermer" });
		ShadowLooper.idleMainLooper();
		assertEquals("Bienvenue", ShadowToast.getTextOfLatestToast());
		// "bonjour" matches nothing; the second result matches the remaining command.
		RecognitionResults.store(new String[] { "bonjour", "OUVRIR LA PÔRTE" });
		ShadowLooper.idleMainLooper();
		// The context is left only after the procedure's posted work has run.
		WDAppelContexte.getContexte().finPCode();
		assertEquals("Ouverture", ShadowToast.getTextOfLatestToast());
	}
}

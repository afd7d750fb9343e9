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

import exemple.lanceur.ExempleLanceur;

/**
 * The speech recognition functions the example's main() calls in its window FEN_Commandes, read through the registry of
 * voice commands (in its package): two commands are added to the window, one is removed; the recognizer is asked for
 * speech (an activity started for its result, with the prompt under its extra key, a hidden string read empty), then the
 * wait for its answer on the main thread stops at the message loop: a non-fatal error and no text. The command left
 * goes when its window closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnaissanceVocaleTest
{
	@Test
	public void mainGivesItsWindowAVoiceCommandAndStartsTheRecognizer()
	{
		int avant = RecognitionResults.sessions == null ? 0 : RecognitionResults.sessions.size();
		ExempleLanceur lanceur = Robolectric.buildActivity(ExempleLanceur.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals(ExempleLanceur.commandeOuvrir.getInt() + 1, ExempleLanceur.commandeFermer.getInt());
		assertEquals(avant + 1, RecognitionResults.sessions.size());

		ShadowActivity.IntentForResult demande, reconnaissance = null;
		while ((demande = shadowOf(lanceur).getNextStartedActivityForResult()) != null)
			if (demande.requestCode == 4102)
				reconnaissance = demande;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, reconnaissance.intent.getAction());
		assertEquals("Parlez", reconnaissance.intent.getStringExtra(""));
		assertEquals("", ExempleLanceur.texteReconnu.getString());
		assertTrue(ExempleLanceur.erreurReconnaissance);

		ExempleLanceur.fenetreCommandes.release();
		assertEquals(avant, RecognitionResults.sessions.size());
	}
}

package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.nio.file.Files;
import java.util.HashMap;

/**
 * Le moteur de synthèse vocale de l'application et ses lectures en cours (écrit d'après ses appelants :
 * WDAPISyntheseVocale, les tâches et les écouteurs de ce package).
 */
public final class TtsRegistry {
	/** Le moteur : créé par TtsInitTask, fermé avec le projet ou après la dernière lecture */
	static TextToSpeech tts = null;
	/** Les lectures en cours, par identifiant d'énoncé */
	static HashMap pendingTasks = null;
	private static int nextId = 1;

	/** Démarre le moteur et attend qu'il soit prêt */
	public static void initialise(int queue, int langue) throws MediaException {
		// Once an engine exists, later calls return at once, whatever their arguments.
		if (tts != null) {
			return;
		}
		TtsInitTask task = new TtsInitTask();
		try {
			task.executeWithWait(0, "", 0);
		} catch (Exception e) {
			// An engine the task made before failing is shut down and cleared, so the next call
			// starts afresh; the tests see it shut down.
			if (tts != null) {
				tts.shutdown();
				tts = null;
			}
			throw new MediaException(e.getMessage());
		}
		// The listener and the project-close handler are attached only after a successful start,
		// once per engine.
		tts.setOnUtteranceCompletedListener(new UtteranceListener());
		WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseHandler());
	}

	/** Lance la lecture du texte et renvoie son identifiant (0 si le moteur la refuse) */
	public static int litTexte(String texte, boolean purge) throws MediaException {
		initialise(0, 5);
		// purge stops the speech in progress before the new text is queued.
		if (purge) {
			arrete();
		}
		if (pendingTasks == null) {
			pendingTasks = new HashMap();
		}
		// Ids start at 1 and double as the utterance id, which leaves 0 free to mean refused.
		int id = nextId++;
		HashMap params = new HashMap();
		params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(id));
		SpeakTask task = new SpeakTask(tts, texte, params, id);
		task.onExecute();
		return ((Integer) task.getResult()).intValue() == TextToSpeech.SUCCESS ? id : 0;
	}

	public static int litFichier(String fichier, boolean purge) throws MediaException {
		try {
			// The whole file is read and decoded with the platform's default charset. A read
			// failure becomes a MediaException.
			return litTexte(new String(Files.readAllBytes(PathResolver.resolve(fichier).toPath())), purge);
		} catch (java.io.IOException e) {
			throw new MediaException(e.getMessage());
		}
	}

	public static boolean estEnCours() {
		// Without an engine, nothing is speaking.
		return tts != null && tts.isSpeaking();
	}

	public static void arrete() {
		if (tts != null) {
			tts.stop();
		}
	}
}

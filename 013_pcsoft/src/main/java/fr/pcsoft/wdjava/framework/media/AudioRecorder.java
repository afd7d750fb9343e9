/*
 * Records microphone audio into a 3GPP file with AMR narrowband encoding, and dispatches numbered
 * actions either to recording or to AudioPlayer. A single lazily created instance holds the
 * MediaRecorder and a recording flag. Each new recording first stops the previous one, and a close
 * listener registered at construction shuts recording down when the project closes.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

public class AudioRecorder {
	private static final String[] strings = {decode(toChars("")),
			decode(toChars(""))};

	private static final int ACTION_PAUSE = 4;
	private static final int ACTION_PLAY_FILE = 1;
	private static final int ACTION_RECORD = 2;
	private static final int ACTION_STOP = 3;
	private static AudioRecorder instance = null;
	/**
	 * True only between a successful start and the next stopRecording; it decides whether stop and
	 * reset are called.
	 */
	private boolean recording = false;
	private MediaRecorder recorder = null;

	private AudioRecorder() {
		ProjectCloseListener listener = new RecorderCloseListener(this);
		WDProjet.getInstance().ajouterEcouteurFermeture(listener);
	} // AudioRecorder

	public static AudioRecorder getInstance() {
		if (instance == null) {
			instance = new AudioRecorder();
		} // if
		return instance;
	} // getInstance

	private void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		} // if
	} // releaseRecorder

	/**
	 * The finally clears the flag even when stop throws, and the recorder is released in every
	 * case so a new one can be built.
	 */
	final void stopRecording() {
		try {
			if (recorder != null && recording) {
				recorder.stop();
				recorder.reset();
			}
			releaseRecorder();
		} finally {
			recording = false;
		}
	} // stopRecording

	private final void startRecording(String strPath) throws MediaException {
		stopRecording();
		try {
			File f = PathResolver.prepareFile(strPath, true);
			recorder = new MediaRecorder();

			// MediaRecorder needs the audio source set before the output format and the encoder
			// set after it, so these calls must keep this order.
			recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			recorder.setOutputFile(f.getPath());

			MediaRecorder.OnInfoListener oil = new AudioRecorderInfoListener(this);
			recorder.setOnInfoListener(oil);
			recorder.setOnErrorListener(new RecorderErrorListener(this));

			recorder.prepare();
			recorder.start();
			// Set only after start succeeds; on failure the catch calls stopRecording, which then
			// skips stop and only releases.
			recording = true;
		} catch (Exception e) {
			stopRecording();
			throw new MediaException(WDMSG.getMessage(strings[1]), e.getMessage());
		} // catch

	} // startRecording

	public static final void performAction(int action, String strPath)
			throws MediaException {
		switch (action) {
		case ACTION_RECORD:
			getInstance().startRecording(strPath);
			break;
		case ACTION_PAUSE:
		// Pause and stop behave the same: both also halt any AudioPlayer playback, and strPath is
		// ignored.
		case ACTION_STOP:
			if (AudioPlayer.isPlaying()) {
				AudioPlayer.getInstance().stopPlayback();
			}
			getInstance().stopRecording();
			break;
		case ACTION_PLAY_FILE:
			AudioPlayer.getInstance().play(strPath, false/* attendre */,
					false/* looping */);
			break;
		// Any other code, for example 5, throws a MediaException whose message includes "5".
		default:
			throw new MediaException(WDMSG.formatMessage(strings[0],
					String.valueOf(action)));
		} // action
	} // performAction

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x47;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 22;
				break;
			case 1:
				key = 32;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 74;
				break;
			default:
				key = 71;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

/*
 * A contract for something that starts playback and reports whether it is still playing.
 */
package fr.pcsoft.wdjava.framework.automation;

public interface Playable {

	void play();

	boolean isPlaying();

}

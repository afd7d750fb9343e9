/*
 * Contract for a message popup that is shown with text and option flags, can be updated while
 * visible, and can be hidden and destroyed.
 */
package fr.pcsoft.wdjava.ui.utils;

public interface Popup {
	int DEFAULT_OPTIONS = 1;

	void show(final String text, final int options);

	void show(final String text);

	boolean isDestroyed();

	int getOptions();

	boolean isShown();

	void updateMessage(final String text);

	void updateUI();

	void hide();

	void destroy();
}

/*
 * Callbacks from ListSwipeController as a row swipe is prepared, started, ended and completed.
 */
package fr.pcsoft.wdjava.ui.gesture;

public interface SwipeListener
{
	boolean onPrepareSwipe(int position);

	void onSwipeStart(int position, int direction);

	void onSwipeEnd(int position);

	boolean onSwipe(int position, int direction);

	void onPostSwipe(int position, int direction);
}

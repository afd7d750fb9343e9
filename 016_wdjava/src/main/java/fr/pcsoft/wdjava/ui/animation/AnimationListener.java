package fr.pcsoft.wdjava.ui.animation;

/**
 * Écouteur d'une animation image par image : son début et sa fin.
 */
public interface AnimationListener
{
	void onStart(PingPongAnimationDrawable animation);

	void onEnd(PingPongAnimationDrawable animation);
}

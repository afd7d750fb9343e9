/*
 * Repeating task that moves the renderer's displayed month forward or backward on each run. It
 * passes true only on the very first step. It then shortens its own delay as ticks accumulate, so
 * holding the action scrolls faster over time.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.utils.RepeatingTask;

/**
 * Tache répétée de changement de mois, avec accélération progressive.
 * 
 */
class MoisAnimationTask extends RepeatingTask {
	
	int tick = 0;
	final boolean moisSuivant;

	final CalendrierRenderer renderer;

	MoisAnimationTask(CalendrierRenderer renderer, int delay, boolean moisSuivant) {
		super(delay);
		this.renderer = renderer; 
		this.moisSuivant = moisSuivant;
	}

	@Override
	public void animate() {
		if (moisSuivant) {
			renderer.afficherMoisSuivant(tick == 0);
		} else {
			renderer.afficherMoisPrecedent(tick == 0);
		}

		tick++;
		// accélération progressive
		int newDelay = getDelay();
		// tick is incremented before this switch. With a 400 ms start, tick 1 gives 200, tick 2
		// gives 100, tick 6 gives 50, and tick 12 gives a fixed 20; other ticks keep the current
		// delay.
		switch (tick) {
		case 1:
			newDelay /= 2;
			break;
		case 2:
			newDelay /= 2;
			break;
		case 6:
			newDelay /= 2;
			break;
		case 12:
			newDelay = 20;
			break;
		}
		if (newDelay != getDelay()) {
			setDelay(newDelay);
		}
	}
}

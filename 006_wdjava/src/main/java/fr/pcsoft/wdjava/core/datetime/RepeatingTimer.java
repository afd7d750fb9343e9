package fr.pcsoft.wdjava.core.datetime;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Classe abstraite de timer permettant de déclencher une action périodiquement
 */
public abstract class RepeatingTimer extends Timer implements ActionListener {

	public RepeatingTimer(final int tick) {
		super(tick, null);
		addActionListener(this);
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		// déclenchement du traitement appliqué par le Timer
		onTick();
	}
	
	@Override
	public final void start() {
		startAfterDelay(0);
	}
	
	/**
	 * Démarre le timer : avec un délai nul, déclenche l'action immédiatement
	 * puis programme une action récurrente, sinon attend le délai indiqué
	 */
	public final void startAfterDelay(final int initialDelay) {
		if (initialDelay == 0) {
			onTick();
			setInitialDelay(getDelay());
		} else {
			setInitialDelay(initialDelay);
		}
		super.start();
	}

	/**
	 * Action du timer à implémenter
	 */
	public abstract void onTick();
	
	@Override
	public void stop() {
		super.stop();
		onStop();
	}
	
	/**
	 * Action à effectuer lors de l'arrêt d'un timer
	 */
	protected void onStop() {}

}

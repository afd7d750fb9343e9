package fr.pcsoft.wdjava.core.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Réécrture de la {@link Timer} afin de toujours déclencher le timer au premier lancement
 * sans attendre soit le délai soit un 2eme lancement.
 */
public abstract class DelayedTimer extends Timer implements ActionListener
{
	public DelayedTimer(int delay) {
		super(delay,null);
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		onTick();
	}

	/**
	 * Demarrer avec un déclenchement immédiat
	 */
	@Override
	public final void start() {
		startWithDelay(0);
	}

	/**
	 * @param delay Délai avant le déclenchement du timer. 0 déclenche immédiatement
	 */
	public final void startWithDelay(int delay) {
		// si pas de délai de départ, on appelle ontick directement
		if (delay == 0) {
			onTick();
			setInitialDelay(getDelay());
		} else {
			setInitialDelay(delay);
		}
		super.start();
	}

	@Override
	public void stop() {
		super.stop();
		onStop();
	}

	protected void onStop() {
		// méthode à surcharger pour déclencher un traitement au stop
	}

	public abstract void onTick();
}

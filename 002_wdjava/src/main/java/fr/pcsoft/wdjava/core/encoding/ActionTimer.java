/*
 * Swing timer that registers itself as its own listener, so each fire calls the abstract tick().
 * Starting with no delay runs tick() at once, then repeats it every period.
 */
package fr.pcsoft.wdjava.core.encoding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public abstract class ActionTimer extends Timer implements ActionListener {
	public ActionTimer(int p_iPeriodInMs) {
		super(p_iPeriodInMs, null);
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent p_oEvent) {
		tick();
	}

	@Override
	public final void start() {
		startWithDelay(0);
	}

	public final void startWithDelay(int p_iDelayInMs) {
		if (p_iDelayInMs == 0) {
			tick();
			// Makes the first timed fire wait a full period after the immediate tick.
			setInitialDelay(getDelay());
		} else {
			setInitialDelay(p_iDelayInMs);
		}
		super.start();
	}

	public abstract void tick();
}

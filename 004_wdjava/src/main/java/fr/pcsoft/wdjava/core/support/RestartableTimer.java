/*
 * Swing Timer that registers itself as its own listener and calls the abstract tick on each
 * firing. Starting can run a tick at once, and stop calls the onStop hook afterwards.
 */
package fr.pcsoft.wdjava.core.support;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public abstract class RestartableTimer extends Timer implements ActionListener {

	public RestartableTimer(int pDelai) {
		super(pDelai, null);
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		tick();
	}


	@Override
	public final void start() {
		startWithDelay(0);
	}

	// A zero delay runs the first tick immediately.
	public final void startWithDelay(int pDelai) {
		if(pDelai==0) {
			tick();
			// After an immediate tick, the first timed tick waits one full period instead of
			// firing again at once.
			setInitialDelay(getDelay());
		} else {
			setInitialDelay(pDelai);
		}
		super.start();
	}

	public abstract void tick();

	@Override
	public void stop() {
		// The hook runs only after the timer has stopped.
		super.stop();
		onStop();
	}

	protected void onStop(){}
}

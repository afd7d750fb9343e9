/*
 * Millisecond stopwatch where time holds the start timestamp while running and the elapsed total
 * while stopped.
 */
package fr.pcsoft.wdjava.framework.automation;

public class StopWatch {
	private int		timerId	= 0;
	private long	time	= 0;
	private boolean	running	= false;

	public StopWatch(int id) {
		this.timerId = id;
	}

	public final int getTimerId() {
		return this.timerId;
	}

	public void start() {
		this.running = true;
		this.time = System.currentTimeMillis();
	}

	public void resume() {
		if(this.running) {
			return;
		}
		this.running = true;
		// Shifts the start back by the elapsed total: 500 ms stored, resumed at 10000, gives 9500,
		// so elapsed at 10200 reads 700.
		this.time = System.currentTimeMillis() - this.time;
	}

	public void stop() {
		this.time = getElapsed();
		this.running = false;
	}

	public long getElapsed() {
		if(this.running) {
			return System.currentTimeMillis() - this.time;
		}
		return this.time;
	}

}

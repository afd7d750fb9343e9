/*
 * Measures milliseconds using a single field. While running, elapsed holds the start timestamp and
 * getElapsed returns the current time minus it. When stopped, elapsed holds the measured duration.
 * pause freezes that duration, and reset clears it.
 */
package fr.pcsoft.wdjava.core.util;

public class Stopwatch {

    private int index = 0;
    private long elapsed = 0L;
    private boolean running = false;

    public Stopwatch(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public void start() {
        running = true;
        elapsed = System.currentTimeMillis();
    }

    public void reset() {
        running = false;
        elapsed = 0L;
    }

    public void stop() {
        if (running)
            return;
        running = true;
        elapsed = System.currentTimeMillis() - elapsed;
    }

    /**
     * getElapsed must run before running is cleared, otherwise the raw start timestamp would be
     * stored instead of the duration.
     */
    public void pause() {
        elapsed = getElapsed();
        running = false;
    }

    public long getElapsed() {
        if (running)
            return System.currentTimeMillis() - elapsed;
        return elapsed;
    }
}

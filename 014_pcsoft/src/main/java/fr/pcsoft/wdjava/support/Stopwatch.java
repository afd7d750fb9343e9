/*
 * Measures elapsed wall-clock milliseconds; it can be started, stopped, and read while running.
 */
package fr.pcsoft.wdjava.support;

public class Stopwatch {
    private boolean running = false;
    private long startTime = 0;
    private int id = 0;

    public final int getId() {
        return this.id;
    }

    public Stopwatch(int id) {
        this.id = id;
    }

    public void start() {
        this.running = true;
        // Calling start again throws away any earlier elapsed time and starts from zero.
        this.startTime = System.currentTimeMillis();
    }

    // Once stopped, startTime holds the elapsed time
    public void stop() {
        this.startTime = getElapsedTime();
        this.running = false;
    }

    /**
     * Started at 1000 and read at 1500, it gives 500; after stop it gives the stored value, and
     * before any start it gives 0.
     */
    public long getElapsedTime() {
        return this.running ? System.currentTimeMillis() - this.startTime : this.startTime;
    }
}

/*
 * Runs a callback over and over by posting itself to an Android Handler every interval × 10 ms,
 * and each run goes through runCallback. stop only clears running. The next posted run sees this,
 * skips the callback, and drops its window and handler references.
 */
package fr.pcsoft.wdjava.support;

import android.os.Handler;

import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public class HandlerTimer extends CallbackTask implements Runnable {
    private int delayMillis;
    private WDCallback callback = null;
    private boolean running = false;
    private Handler handler = null;

    @Override // java.lang.Runnable
    public void run() {
        // Once stop has been called, a pending run no longer invokes the callback.
        if (this.running && this.handler != null) {
            runCallback(this.callback);
        }
        // Reschedules itself while running, otherwise releases its references
        if (this.running && this.handler != null) {
            this.handler.postDelayed(this, this.delayMillis);
            // Returns here only when StringUtils.flag is 0; otherwise it goes on to clear the
            // references after reposting.
            if (StringUtils.flag == 0) {
                return;
            }
        }
        this.window = null;
        this.handler = null;
    }

    public HandlerTimer(int taskId, int interval, WDCallback callback, WDAbstractFenetre window) {
        super(taskId, interval, callback, window);
        this.delayMillis = 0;
        // The interval counts in tens of milliseconds, so 50 becomes a 500 ms delay.
        this.delayMillis = interval * 10;
        this.callback = callback;
    }

    @Override // fr.pcsoft.wdjava.support.CallbackTask
    public void start() {
        this.running = true;
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one.
        this.handler = new Handler();
        this.handler.postDelayed(this, this.delayMillis);
    }

    @Override // fr.pcsoft.wdjava.support.CallbackTask
    public void stop() {
        this.running = false;
    }
}

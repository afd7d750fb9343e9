/*
 * Stops the given timer when run, doing nothing if it is null; the stored renderer is not used.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.utils.Timer;

class TimerStopTask
    implements Runnable
{
    final Timer timer;
    final CalendrierRenderer renderer;

    TimerStopTask(CalendrierRenderer renderer, Timer timer)
    {
        this.renderer = renderer;
        this.timer = timer;
    }

    @Override
    public void run()
    {
        if( timer != null )
            timer.stop();
    }
}

/*
 * A task that stops the given restartable timer when run; when no timer was given, running it does
 * nothing.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.support.RestartableTimer;

class StopTimerRunnable implements Runnable
{

    final CalendarBase base;
    final RestartableTimer timer;

    StopTimerRunnable(final CalendarBase calendarbase, final RestartableTimer restartabletimer)
    {
        base = calendarbase;
        timer = restartabletimer;
    }

    public void run()
    {
        if(timer != null)
            timer.stop();
    }
}

/*
 * A task that, when run, calls appelPCode(17) on the close listener's source field, and does
 * nothing when the listener has no source field.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

class ChampSourceEventRunnable implements Runnable
{

    final CalendarCloseListener listener;

    ChampSourceEventRunnable(final CalendarCloseListener calendarcloselistener)
    {
        listener = calendarcloselistener;
    }

    public void run()
    {
        // The source field is read when the task runs, not when the task is built.
        if(listener.champSource != null)
        {
            listener.champSource.appelPCode(17);
            return;
        }
    }
}

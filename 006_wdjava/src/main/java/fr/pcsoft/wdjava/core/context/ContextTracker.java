/*
 * Holds the SubstringCursor objects currently open, plus a small run state made of the running,
 * paused and depth fields. findCursor returns the first registered cursor matching a string and a
 * direction, so the result depends on registration order. reset releases every cursor before
 * dropping the list, while the run state changes only through start, suspend, stop and
 * incrementDepth.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedList;

public class ContextTracker implements Resettable
{
    private LinkedList<SubstringCursor>	cursors	= null;
    private boolean	running	= false;
    private boolean	paused	= false;
    private int		depth	= 0;

    public ContextTracker()
    {
        super();
    }

    @Override
    public void reset()
    {
        if (cursors != null)
        {
            // Each cursor is released so its position array is dropped even if other code still
            // holds a reference to the cursor.
            for (SubstringCursor cursor : cursors)
            {
                cursor.release();
            }
            cursors.clear();
            cursors = null;
        }
    }

    public void addCursor(SubstringCursor cursor)
    {
        if (cursors == null)
        {
            cursors = new LinkedList<SubstringCursor>();
        }
        cursors.add(cursor);
    }

    public void removeCursor(SubstringCursor cursor)
    {
        if (cursors != null)
        {
            cursors.remove(cursor);
        }
    }

    public SubstringCursor findCursor(WDObjet substring, boolean first)
    {
        if (cursors != null)
        {
            for (SubstringCursor cursor : cursors)
            {
                if (cursor.matches(substring, first))
                {
                    return cursor;
                }
            }
        }
        return null;
    }

    /**
     * start and suspend both set depth to 1 and stop sets it to 0; incrementDepth counts up from
     * whichever value is current.
     */
    public void start()
    {
        running		= true;
        paused		= false;
        depth		= 1;
    }

    public void suspend()
    {
        running		= false;
        paused		= true;
        depth		= 1;
    }

    public void stop()
    {
        running		= false;
        paused		= false;
        depth		= 0;
    }

    public boolean isRunning()
    {
        return running;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public int getDepth()
    {
        return depth;
    }

    public int incrementDepth()
    {
        return ++depth;
    }
}

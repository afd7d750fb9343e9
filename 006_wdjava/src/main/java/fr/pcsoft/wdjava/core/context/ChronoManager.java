/*
 * Manages a lazily created list of StopWatch objects identified by integer ids. start creates a
 * watch on first use and starts it; stop, getElapsed, resetTimer and getValue look the watch up by
 * id and report error 1125, with the id in the message, when none exists. reset drops the whole
 * list, so every id has to be started again afterwards. Each lookup is a linear scan from the
 * start of the list.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.datetime.StopWatch;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.util.ArrayList;
import java.util.Iterator;

public class ChronoManager implements Resettable
{
    /**
     * Raw list of StopWatch objects, null until the first start; indexOf treats null as an empty
     * list.
     */
    private ArrayList				timers	= null;
    private static final String	message	= decode(toChars(""));

    public ChronoManager()
    {
        super();
    }

    public void reset()
    {
        if (timers != null)
        {
            timers.clear();
            timers = null;
        }
    }

    public void start(int timerId)
    {
        StopWatch watch = null;
        // Starting an id that already exists reuses its watch, so calling start twice never adds a
        // duplicate entry.
        int p = indexOf(timerId);
        if (p >= 0)
        {
            watch = (StopWatch) timers.get(p);
        }
        else
        {
            watch = new StopWatch(timerId);
            if (timers == null)
            {
                timers = new ArrayList();
            }
            timers.add(watch);
        }

        if (watch != null)
        {
            watch.start();
        }
    }

    public void stop(int timerId)
    {
        int p = indexOf(timerId);
        if (p < 0)
        {
            // The error message is formatted with the timer id as its only argument.
            WDErreurManager.raiseError(1125, new String[] { MessageFormatter.format(message, String.valueOf(timerId)) });
        }
        ((StopWatch) timers.get(p)).resume();
    }

    public long getElapsed(int timerId)
    {
        int p = indexOf(timerId);
        if (p < 0)
        {
            WDErreurManager.raiseError(1125, new String[] { MessageFormatter.format(message, String.valueOf(timerId)) });
        }
        StopWatch watch = (StopWatch) timers.get(p);
        // getElapsed stops the watch before reading it, so the reported time no longer advances
        // afterwards.
        watch.stop();
        return watch.getElapsedMillis();
    }

    public void resetTimer(int timerId)
    {
        int p = indexOf(timerId);
        if (p < 0)
        {
            WDErreurManager.raiseError(1125, new String[] { MessageFormatter.format(message, String.valueOf(timerId)) });
        }
        ((StopWatch) timers.get(p)).reset();
    }

    public long getValue(int timerId)
    {
        int p = indexOf(timerId);
        if (p < 0)
        {
            WDErreurManager.raiseError(1125, new String[] { MessageFormatter.format(message, String.valueOf(timerId)) });
        }

        // Unlike getElapsed, the watch is read without being stopped.
        StopWatch _watch = (StopWatch) timers.get(p);
        return _watch.getElapsedMillis();
    }

    /**
     * Returns the position of the first watch with the given id, or -1 when the list is null or
     * holds no watch with that id.
     */
    private final int indexOf(int timerId)
    {
        if (timers != null)
        {
            int p = 0;
            StopWatch c;
            Iterator iterator = timers.iterator();
            while (iterator.hasNext())
            {
                c = (StopWatch) iterator.next();
                if (c.getTimerId() == timerId)
                {
                    return p;
                }

                p++;
            }
        }
        return -1;
    }

    // Decoding of the obfuscated string constants
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2 && chars.length > 0)
        {
            chars[0] ^= 0xc;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

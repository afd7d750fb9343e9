/*
 * Holds per-task state for string iteration: a list of WDContexteIterateur entries and a
 * running/suspended/level flag set. addEntry, findEntry and removeEntry manage the list, while
 * begin, suspend and stop move the flags between three fixed combinations. reset releases and
 * drops the iterators but leaves the flags alone, and duplicate yields null, so this state is
 * never copied.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedList;

public class WDContexteChaine implements WDContexteState
{
	
	WDContexteChaine()
	{
	}
	
	/**
	 * Created lazily by the first addEntry and set back to null by reset, so every reader checks
	 * for null first.
	 */
	private LinkedList<WDContexteIterateur> entries = null;
	private boolean running = false;
	private boolean suspended = false;
	private int level = 0;
	public final static WDContexteCreator<WDContexteChaine> CREATOR =  new WDContexteChaineCreator();
	
	@Override
	public void reset()
	{
	    // Each iterator's positions are released before the list is dropped; running, suspended
	    // and level keep their values.
	    if(entries!=null)
	    {
	        for(WDContexteIterateur cur : entries)
	            cur.release();
	        entries.clear();
	        entries=null;
	    }
	}
	
	@Override
	public WDContexteState duplicate(boolean pSerializing) 
	{
		return null;
	}
	
	public void addEntry(WDContexteIterateur pIterateur)
	{
	    if(entries==null)
	        entries = new LinkedList<WDContexteIterateur>();
	    entries.add(pIterateur);
	}
	
	public void removeEntry(WDContexteIterateur pIterateur)
	{
	    if(entries!=null)
	        entries.remove(pIterateur);
	}
	
	/**
	 * Returns the first entry, in insertion order, whose character count, hash and direction all
	 * match, so when two entries match, the one added earlier wins; returns null when nothing was
	 * added.
	 */
	public WDContexteIterateur findEntry(WDObjet pString, boolean pForward)
	{
	    if(entries!=null)
	    {
	        for(WDContexteIterateur cur : entries)
                if(cur.matches(pString,pForward))
                    return cur;
	    }
	    return null;
	}
	
	/**
	 * begin gives running=true, suspended=false, level=1; suspend gives false, true, 1; stop gives
	 * false, false, 0.
	 */
	public void begin()
	{
	    running = true;
	    suspended = false;
	    level = 1;
	}
	
	public void suspend()
	{
        running = false;
        suspended = true;
        level = 1;
	}
	
	public void stop()
	{
	    running = false;
	    suspended = false;
	    level = 0;
	}
	
	public boolean isRunning()
	{
	    return running;
	}
	
	public boolean isSuspended()
	{
	    return suspended;
	}
	
	public int getLevel()
	{
	    return level;
	}
	
	/**
	 * Pre-increment, so the new value is returned: right after begin, the first call returns 2.
	 */
	public int incrementLevel()
	{
	    return ++level;
	}
}

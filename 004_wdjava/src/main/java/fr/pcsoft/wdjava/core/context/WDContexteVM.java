/*
 * Per-task set of Stopwatch timers, one per int type, found by a linear search in indexOf. start
 * is the only method that creates a timer: for an unknown type it appends a new one, and for a
 * known type it restarts the existing one. stop, readElapsedAndReset, pause and getElapsed all
 * expect the type to exist and raise error 1125, with the type in the message, when it does not.
 * The calls these methods make differ from their names: stop calls pause, readElapsedAndReset
 * calls resume and then reads the elapsed time, and pause calls reset. reset drops the whole list.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.Stopwatch;

import java.util.ArrayList;
import java.util.Iterator;

public class WDContexteVM implements WDContexteState
{
	
	/**
	 * Raw ArrayList of Stopwatch, created by the first start and set back to null by reset; start
	 * reuses existing entries, so each type appears once.
	 */
	private ArrayList counters = null;
	
	WDContexteVM()
	{
		
	}
	
	@Override
	public void reset()
	{
		if(counters!=null)
		{
			counters.clear();
			counters=null;
		}
	}
	
	@Override
	public WDContexteState duplicate(boolean pSerializing) 
	{
		return null;
	}
	
	public void start(int pType)
	{
		Stopwatch cnt = null;
	    int indice = indexOf(pType);
	    // start(5) called twice leaves one timer for type 5, started twice.
	    if(indice>=0)
            cnt = (Stopwatch)counters.get(indice);
	    else
	    {
	        cnt = new Stopwatch(pType);
	        if(counters==null)
	            counters = new ArrayList();
	        counters.add(cnt);
	    }
	    if(cnt!=null)
	        cnt.start();
	}
	
	/**
	 * Calls pause on the timer, not reset.
	 */
	public void stop(int pType)
	{
        int indice = indexOf(pType);
        if(indice<0)
            WDErreurManager.declencherErreurCode(1125,new String[] { MessageBuilder.getMessage(encodedText,String.valueOf(pType)) });
        Stopwatch cnt = (Stopwatch)counters.get(indice);
        cnt.pause();
	}
	
	/**
	 * Calls resume on the timer and then returns its elapsed value.
	 */
	public long readElapsedAndReset(int pType)
	{
        int indice = indexOf(pType);
        if(indice<0)
            WDErreurManager.declencherErreurCode(1125,new String[] { MessageBuilder.getMessage(encodedText,String.valueOf(pType)) });
        Stopwatch cnt = (Stopwatch)counters.get(indice);
        cnt.resume();
	    return cnt.getElapsed();
	}
	
	/**
	 * Calls reset on the timer, not pause.
	 */
	public void pause(int pType)
	{
        int indice = indexOf(pType);
        if(indice<0)
            WDErreurManager.declencherErreurCode(1125,new String[] { MessageBuilder.getMessage(encodedText,String.valueOf(pType)) });
        Stopwatch cnt = (Stopwatch)counters.get(indice);
        cnt.reset();
	}
	
	/**
	 * Reads the elapsed value without changing the timer's state.
	 */
	public long getElapsed(int pType)
	{
        int indice = indexOf(pType);
        if(indice<0)
            WDErreurManager.declencherErreurCode(1125,new String[] { MessageBuilder.getMessage(encodedText,String.valueOf(pType)) });
        Stopwatch cnt = (Stopwatch)counters.get(indice);
	    return cnt.getElapsed();
	}
	
	/**
	 * Returns the position in counters, or -1 when the list is null or the type is absent: with
	 * types [3, 7], indexOf(7) is 1.
	 */
	private final int indexOf(int pType)
	{
	    if(counters!=null)
	    {
    	    int index = 0;
    	    Iterator it = counters.iterator();
    	    while(it.hasNext())
    	    {
    	        Stopwatch c = (Stopwatch)it.next();
    	        if(c.getType()==pType)
    	            return index;
    	        else
    	            index++;
    	    }
	    }
	    return -1;
	}
	
	
	
	public final static WDContexteCreator<WDContexteVM> CREATOR =  new WDContexteVMCreator();
	/**
	 * Message template, resolved when the class loads, that the error 1125 calls fill with the
	 * type number.
	 */
	private	final static String	encodedText	= decode(toXorChars(""));private static char [] toXorChars ( String value )
    {
        char []carr = value.toCharArray();
        if(carr.length<2)
        carr[0]=(char)(carr[0]^0x40);
        return carr;
    }

    private static String decode(char [] text)
    {
        char []xorchars = text;
        int []xor = { 0x0050, 0x006c, 0x0037, 0x0071, 0x0040 };
        int m = 0;
        for( int i = 0 , n = xorchars.length ; i < n ; i++ )
        {
            xorchars[i] = (char)((int)xorchars[i] ^ xor[m]);
            m = (m + 1) % 5;
        }
        return new String(xorchars).intern();
    }
}

/*
 * Per-task registry of MathElement objects keyed by name regardless of case, plus two independent
 * integers, counter and index. Names are lowercased both when stored and when looked up. A lookup
 * can either return null or raise an error through WDErreurManager when the name is missing.
 * removeElement calls release on the element it removes. reset empties and drops the map but
 * leaves counter and index untouched, and duplicate returns null.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.math.MathElement;

import java.util.HashMap;

public class WDContexteMath implements WDContexteState
{
	/**
	 * Raw HashMap from lowercased name to MathElement, created lazily by addElement.
	 */
	private HashMap entries = null;
	private int counter        =  0;
	private int index          =  0;

	WDContexteMath()
	{
	}

    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.context.WDContexteState#reset()
     */
    @Override
    public void reset()
    {
        if(entries!=null)
        {
            entries.clear();
            entries=null;
        }
    }

    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.core.context.WDContexteState#duplicate(boolean)
     */
    @Override
    public WDContexteState duplicate( boolean pSerializing )
    {
        return null;
    }
    
    public void addElement(MathElement pElement)
    {
        if(entries==null)
            entries = new HashMap();
	    // An element named "Alpha" is stored under "alpha", so getElement("ALPHA") finds it;
	    // adding another element with the same name replaces the earlier mapping.
	    entries.put(pElement.getName().toLowerCase(), pElement);
    }

    
    public MathElement getElement(String pLName,boolean pExceptionIfNotFound)
    {
        MathElement tmp = null;
        // When the map is missing or empty, the lookup is skipped and tmp stays null.
        if(entries!=null && !entries.isEmpty())
            tmp = (MathElement)entries.get(pLName.toLowerCase());
        
        // Raises the error only when the caller asked for it; if declencherErreur returns, null is
        // still returned.
        if(tmp==null && pExceptionIfNotFound)
            WDErreurManager.declencherErreur(MessageBuilder.getMessage(encodedText));
        return tmp;
    }
    
    public void removeElement(String pLName)
    {
        if(entries!=null)
        {
            // release is called only when a mapping actually existed for that name.
            MathElement var = (MathElement)entries.remove(pLName.toLowerCase());
            if(var!=null)
                var.release();
        }
    }
    
    /**
     * counter and index are plain values set by the caller; reset does not clear them.
     */
    public final void resetCounter()
    {
        counter = 0;
    }
    
    
    public final void setCounter(int pIndex)
    {
        counter = pIndex;
    }
    
    public final int getCounter()
    {
        return counter;
    }
    
    public final void resetIndex()
    {
        index = 0;
    }
    
    
    public final void setIndex(int pIndex)
    {
        index = pIndex;
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    public final static WDContexteCreator<WDContexteMath> CREATOR =  new WDContexteMathCreator();
	/**
	 * Message text resolved once when the class loads and used for the not-found error.
	 */
	private	final static String	encodedText	= decode(toXorChars(""));private static char [] toXorChars ( String value )
    {
        char []carr = value.toCharArray();
        if(carr.length<2)
        carr[0]=(char)(carr[0]^0x6c);
        return carr;
    }

    private static String decode(char [] text)
    {
        char []xorchars = text;
        int []xor = { 3, 0x0053, 0x0042, 0x001f, 0x006c };
        int m = 0;
        for( int i = 0 , n = xorchars.length ; i < n ; i++ )
        {
            xorchars[i] = (char)((int)xorchars[i] ^ xor[m]);
            m = (m + 1) % 5;
        }
        return new String(xorchars).intern();
    }
    
}

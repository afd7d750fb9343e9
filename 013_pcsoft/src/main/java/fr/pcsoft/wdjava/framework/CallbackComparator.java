/*
 * Orders runtime values by calling a user procedure with the two elements. The integer the
 * procedure returns becomes the comparison result directly. An IllegalArgumentException becomes a
 * runtime error, any other exception makes the pair compare equal, and a null result raises an
 * error with a fixed message.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Comparator;

class CallbackComparator implements Comparator
{

    /**
     * User procedure; it is called once for every pair the sort compares.
     */
    private final WDCallback trintracalsque;

    public CallbackComparator(WDCallback trintracalsque)
    {
        this.trintracalsque = trintracalsque;
    }

    public int compare(Object oEl1, Object oEl2)
    {
        WDObjet el1 = (WDObjet)oEl1;
        WDObjet el2 = (WDObjet)oEl2;

        WDObjet result= null;

        try
        {
            // An IllegalArgumentException is reported with its own message. Any other exception
            // returns 0, so the sort carries on and treats the pair as equal.
            result= (WDObjet) trintracalsque.executerProcedureCallback(new WDObjet[] { el1, el2 }, 1);
        }
        catch( IllegalArgumentException iae)
        {
            WDErreurManager.raiseError(iae.getMessage());
        }
        catch( Exception e)
        {
            return 0;
        }

        // A null result raises a runtime error. The inner catch rethrows an
        // IllegalArgumentException unchanged, so it propagates out of compare.
        if( result==null )
        {
            try
            {
				WDErreurManager.raiseError(WDMSG.getMessage(messageKey));
            }
            catch( IllegalArgumentException iae)
            {
                throw iae;
            }
        }
        // For example, a callback returning -1 puts el1 before el2 in an ascending sort.
        return result.getInt();
    }
    
    /**
     * Message key rebuilt once at class load.
     */
    private static final String messageKey= decode(toChars(""));

    private static char[] toChars( String s )
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x59;
        }
        return chars;
    }

    // Reverses the XOR encoding of a constant string
    private static String decode( char[] chars )
    {
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 89;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

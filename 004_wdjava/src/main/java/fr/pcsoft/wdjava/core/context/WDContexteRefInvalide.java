/*
 * Reference proxy that stands for a reference that cannot be resolved. Every dereference raises an
 * error through WDErreurManager, using a message built from text resolved when the class loads. It
 * returns null only if that raise returns, and release does nothing because the proxy holds no
 * data.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDRefProxy;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

final class WDContexteRefInvalide extends WDRefProxy
{

    @Override
    public WDObjet getRefProxy()
    {
        // The error is raised on every access, not only the first.
        WDErreurManager.declencherErreur(MessageBuilder.getMessage(encodedText));
        return null;
    }

    @Override
    public void release()
    {

    }
	private	final static String	encodedText	= decode(toXorChars(""));private static char [] toXorChars ( String value )
    {
        char []carr = value.toCharArray();
        if(carr.length<2)
        carr[0]=(char)(carr[0]^0x1b);
        return carr;
    }

    /**
     * XORs each character in place against a five-entry key, with m cycling 0 to 4, and interns
     * the result.
     */
    private static String decode(char [] text)
    {
        char []xorchars = text;
        int []xor = { 0x006e, 0x003c, 0x005d, 0x0047, 0x001b };
        int m = 0;
        for( int i = 0 , n = xorchars.length ; i < n ; i++ )
        {
            xorchars[i] = (char)((int)xorchars[i] ^ xor[m]);
            m = (m + 1) % 5;
        }
        return new String(xorchars).intern();
    }
}

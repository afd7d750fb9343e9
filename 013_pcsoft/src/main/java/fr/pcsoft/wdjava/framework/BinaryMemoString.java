/*
 * Holds a string value that can also carry an open byte stream, and reports itself as a binary
 * memo with type code 30. Only the BufferedInputStream constructor sets the stream, and it starts
 * with an empty string value. Each of the four overridden setValeur methods stores the new value
 * and then closes and drops the stream; finalization closes it too. Once a plain value has been
 * assigned, getFluxOctet returns null and the object acts as an ordinary string.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

public class BinaryMemoString extends WDChaine
{

    /**
     * Open byte source, or null. This object closes it on reassignment and on finalization.
     */
    BufferedInputStream stream;

    public BinaryMemoString()
    {
    }

    public BinaryMemoString( BufferedInputStream aStream )
    {
        // Starts with an empty string value. The stream passed in is closed by this object, so the
        // caller hands it over.
        super ("");
        stream = aStream;
    }

    public BinaryMemoString( String aValeur )
    {
    }

    public BinaryMemoString( int nValeur )
    {
        // Wraps the int in WDEntier for the parent constructor that takes a WDObjet. The boolean
        // and double constructors do the same with WDBooleen and WDReel.
        super (new WDEntier (nValeur));
    }

    public BinaryMemoString( boolean nValeur )
    {
        super (new WDBooleen(nValeur));
    }

    public BinaryMemoString( double nValeur )
    {
        super (new WDReel(nValeur));
    }


    public BinaryMemoString( WDObjet autre )
    {
        super(autre);
    }

    @Override
    public void setValeur( boolean newValeur )
    {
        // The value is set first and the stream closed afterwards. A close failure is ignored but
        // the field is still cleared, so after any assignment no stream remains.
        super.setValeur(newValeur);
        if (stream!=null)
        {
            try
            {
                stream.close();
                stream = null;
            }
            catch (IOException e)
            {
                stream = null;
            }
        }
    }

    @Override
    public void setValeur( double newValeur )
    {
        // Same close-and-clear step as the boolean setter.
        super.setValeur(newValeur);
        if (stream!=null)
        {
            try
            {
                stream.close();
                stream = null;
            }
            catch (IOException e)
            {
                stream = null;
            }
        }
    }

    @Override
    public void setValeur( int newValeur )
    {
        super.setValeur(newValeur);
        if (stream!=null)
        {
            try
            {
                stream.close();
                stream = null;
            }
            catch (IOException e)
            {
                stream = null;
            }
        }
    }

    @Override
    public void setValeur( String newValeur )
    {
        super.setValeur(newValeur);
        if (stream!=null)
        {
            try
            {
                stream.close();
                stream = null;
            }
            catch (IOException e)
            {
                stream = null;
            }
        }
    }

    @Override
    public boolean isMemoBinaire()
    {
        return true;
    }

    /**
     * Returns the held stream reference itself, so every reader shares its read position.
     */
    public BufferedInputStream getFluxOctet()
    {
        return stream;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Closes a stream still held when the object is collected, then runs the parent finalizer.
        if (stream!=null)
        {
            try
            {
                stream.close();
                stream = null;
            }
            catch (IOException e)
            {
                stream = null;
            }
        }
        super.finalize();
    }

    @Override
    public int getTypeVar()
    {
        // Fixed type code. Type checks such as those in the array walks compare getTypeVar
        // results.
        return 30;
    }
    

    @Override
    public String getNomType()
    {
        // The type name is a message label looked up by a key rebuilt once at class load.
        return WDMSG.getLabel(nomTypeKey);
    }    
    
    private static final String nomTypeKey= decode(toChars(""));

    private static char[] toChars( String s )
    {
        // One-character literals get their first char XORed here before decode runs.
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x54;
        }
        return chars;
    }

    // Reverses the XOR encoding of a constant string
    private static String decode( char[] chars )
    {
        // XORs each char with a key chosen by its position modulo 5, then interns the result.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}

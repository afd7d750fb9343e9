/*
 * Computes keyed message authentication codes with a javax.crypto.Mac chosen by algorithm name.
 * The public constructor obtains the Mac and then installs the key through setKey. This order
 * matters, because Mac.doFinal fails on a Mac that has not been initialised. setKey remembers the
 * last key string so that passing the same key again skips re-initialisation. compute resets the
 * Mac before each run, so each result covers only the bytes it is given.
 */
package fr.pcsoft.wdjava.framework.encoding;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

//=========================================================================
class HmacAlgorithm extends CryptoAlgorithm
//=========================================================================
{

	/**
	 * Created once per instance and re-keyed in place by setKey.
	 */
	private Mac		mac			= null;

	/**
	 * Starts null, so the first setKey call always initialises the Mac.
	 */
	private String	currentKey	= null;

	private static final String emptyKeyMessage = xorDecodeChars(toXorChars(""));

	/**
	 *
	 * @param pName
	 * @throws NoSuchAlgorithmException
	 */
	//=========================================================================
	private HmacAlgorithm(String pName) throws NoSuchAlgorithmException
	//=========================================================================
	{
		super(pName);
		// Mac.getInstance throws NoSuchAlgorithmException for an unknown name, so no object is
		// built without a Mac.
		mac = Mac.getInstance(pName);
	}

	/**
	 *
	 * @param pAlgorithmName
	 * @param pKey
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 */
	//=========================================================================
	public HmacAlgorithm(String pAlgorithmName, String pKey) throws NoSuchAlgorithmException, InvalidKeyException
	//=========================================================================
	{
		this(pAlgorithmName);
		// The Mac is keyed before the constructor returns, so compute can be called right away.
		setKey(pKey);
	}

	/**
	 * Renvoie la somme de vérification des données.
	 * @see fr.pcsoft.wdjava.framework.encoding.CryptoAlgorithm#compute(byte[])
	 */
	//=========================================================================
	@Override
	public byte[] compute(byte[] pData)
	//=========================================================================
	{
		// Clears any partial update state; doFinal then returns the MAC of pData alone and leaves
		// the Mac ready for the next call with the same key.
		mac.reset();
		return mac.doFinal(pData);
	}

	/**
	 *
	 * @param pKey
	 * @throws InvalidKeyException
	 */
	//=========================================================================
	public void setKey(String pKey) throws InvalidKeyException
	//=========================================================================
	{
		// A null pKey throws NullPointerException here, because pKey.equals is called. A string
		// equal to the stored key returns early and keeps the current Mac state.
		if (currentKey != null && pKey.equals(currentKey))
		{
			return;
		}
		// An empty key is reported through WDErreurManager, using the message text looked up from
		// emptyKeyMessage.
		if (pKey.equals(""))
		{
			WDErreurManager.raiseError(WDMSG.getMessage(emptyKeyMessage));
		}
		currentKey = pKey;
		SecretKeySpec signingKey = new SecretKeySpec(ValueConverter.toBytes(pKey), getAlgorithmName());
		// init replaces any earlier key, so later compute calls sign with this one.
		mac.init(signingKey);
	}

    /**
     * Only a one-character input has its single char XORed with 22. Longer arrays come back
     * unchanged.
     */
    private static char[] toXorChars(String source) {
        char[] chars = source.toCharArray();
        if (chars.length < 2) {
            final char firstChar = chars[0];
            chars[0] = (char) (firstChar ^ 22);
        }
        return chars;
    }

    /**
     * Each char is XORed with one of five fixed values picked by its index modulo 5, so the sixth
     * char reuses the first value. The resulting string is interned.
     */
    private static String xorDecodeChars(char[] chars) {
        int i;
        for (i = 0; i < chars.length; i++) {
            char result = chars[i];
            switch (i % 5) {
                case 0:
                    result ^= 87;
                    break;
                case 1:
                    result ^= 122;
                    break;
                case 2:
                    result ^= 47;
                    break;
                case 3:
                    result ^= 98;
                    break;
                default:
                    result ^= 22;
                    break;
            }
            chars[i] = result;
        }
        return new String(chars).intern();
    }
}

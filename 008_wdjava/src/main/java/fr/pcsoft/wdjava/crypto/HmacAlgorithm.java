/*
 * Computes keyed MACs with a javax.crypto Mac whose algorithm name also labels the key. The public
 * constructor obtains the Mac and then calls setKey, so digest can run right after construction.
 * setKey can later switch keys, and it reinitialises the Mac only when the key changes. One Mac
 * instance is held per object and reused by every digest call.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HmacAlgorithm extends HashAlgorithm{
	private       Mac        mac                         = null;
	private       String     currentKey                  = null;
	
	private HmacAlgorithm(String algorithmName) throws NoSuchAlgorithmException {
		super(algorithmName);
		this.mac = Mac.getInstance(algorithmName);
	}
	
	/**
	 * Constructeur à la HMAC
	 */
	public HmacAlgorithm(final String algorithmName,final String key) throws NoSuchAlgorithmException,InvalidKeyException {
		this(algorithmName);	
		this.setKey(key);
	}
	
	/**
	 * Fonction qui calculera la trace du texte passé en argument en fonction de
	 * l'algorithme choisi
	 */
	@Override
	public byte[] digest(byte[] toDigest){		
		// Clears any partial input left in the Mac, so the result covers only toDigest.
		this.mac.reset();
		return this.mac.doFinal(toDigest);
	}

	/**
	 * Initialise le MAC avec la clé si elle a changé
	 */
	public void setKey(final String key) throws InvalidKeyException{
		// Skips init when the same key is set again. A null key throws NullPointerException on
		// equals.
		if (this.currentKey==null || !key.equals(this.currentKey)){
			if (key.equals("")) {
				WDErreurManager.raiseError(ErrorMessages.getMessage(HmacAlgorithm.emptyKeyError));
			}
			this.currentKey=key;
			this.mac.init(new SecretKeySpec(TextCodec.stringToBytes(key),this.getAlgorithm()));
		}
	}
	
	private final static String emptyKeyError = (HmacAlgorithm.decodeString(HmacAlgorithm.decodeChars(""))).intern();
	
	/**
	 * A lone character is XORed with 0x59 here. Combined with decodeString's index-0 mask, its
	 * total is 0x59 ^ 0x61 = 0x38.
	 */
	private static char[] decodeChars(final String encStr){
		final char[] cc=encStr.toCharArray();
		if (cc.length < 2 && cc.length > 0){
			cc[0]^=0x59;
		}
		return cc;
	}
	
	private static String decodeString(char[] c){
		for(int i=0,l=c.length;i<l;i++){
			final int mask;
			switch(i%5){
				default:
				case 4:
					mask = 0x59;
					break;
				case 3:
					mask = 0x10;
					break;
				case 2:
					mask = 0x5B;
					break;
				case 1:
					mask = 0x15;
					break;
				case 0:
					mask = 0x61;
					break;
			}
			c[i]^=mask;
		}
		return (new String(c)).intern();
	}
}

package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HmacDigest
	extends HashAlgorithm {
	private Mac mac = null;
	private String key = null;
	private static final String errorMessage = xorToString(xorToChars(""));

	/**
	 * @param algName
	 *            javax.crypto.Mac#getInstance() format
	 * @throws NoSuchAlgorithmException
	 */
	private HmacDigest(String algName) throws NoSuchAlgorithmException {
		super(algName);
		// throws NoSuchAlgorithmException
		mac = Mac.getInstance(algName);
	}

	public HmacDigest(String algName, String key)
		throws NoSuchAlgorithmException, InvalidKeyException {
		this(algName);
		setKey(key);
	}

	@Override
	public byte[] digest(byte[] mes) {
		mac.reset();
		return mac.doFinal(mes);
	}

	/**
	 * <p>
	 * Set key to mac engine
	 * </p>
	 */
	public void setKey(String key)
		throws InvalidKeyException {

		if (this.key == null || !key.equals(this.key)) {
			if (key.equals("")) {
				WDErreurManager.raiseError(WDMSG.getErrorMessage(errorMessage));
			}
			this.key = key;
			mac.init(new SecretKeySpec(CalendarFactory.stringToBytes(key), getAlgorithm()));
		}

	}

	/**
	 * <p>
	 * First step of the XOR decoding of an obfuscated string
	 * </p>
	 */
	private static char[] xorToChars(String src) {
		char[] x = src.toCharArray();
		if (x.length < 2) {
			x[0] ^= 0x4b;
		}
		return x;
	}

	// Second step: XOR with a cycle of five keys
	private static String xorToString(char[] x) {
		for (int i = 0, max = x.length; i < max; i++) {
			char c = x[i];
			int k = ((i % 5) == 0) ? 0x3c : (((i % 5) == 1) ? 0x7c
				: (((i % 5) == 2) ? 0x6f : (((i % 5) == 3) ? 0x3a : 0x4b)));
			c ^= k;
			x[i] = c;
		} // end for i
		return new String(x).intern();
	}
}

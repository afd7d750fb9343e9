/*
 * Computes an HMAC of byte arrays with a javax.crypto Mac for the named algorithm, keyed with the
 * bytes of a password. The public constructor sets the key, and setKey can change it later. digest
 * resets the Mac before finishing it, so each call covers only its own input.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HmacDigest extends DigestBase {
    /**
     * Password last used to initialise mac; setKey compares against it to skip a needless re-init.
     */
    private Mac mac = null;
    private String key = null;
    private static String errorKey = unscramble(toScrambledChars(""));

    /**
     * Mac.getInstance throws NoSuchAlgorithmException for an unknown name. This constructor is
     * private, so callers must go through the one that sets a key.
     */
    private HmacDigest(String algorithm) throws NoSuchAlgorithmException {
        super(algorithm);
        this.mac = Mac.getInstance(algorithm);
    }

    public HmacDigest(String algorithm, String password) throws NoSuchAlgorithmException, InvalidKeyException {
        this(algorithm);
        setKey(password);
    }

    @Override // fr.pcsoft.wdjava.support.DigestBase
    public byte[] digest(byte[] contenu) {
        // Reset drops any partial input, so the result depends on contenu alone.
        this.mac.reset();
        return this.mac.doFinal(contenu);
    }

    public void setKey(String password) throws InvalidKeyException {
        // The MAC is only re-initialised when the key changes
        if (this.key == null || !password.equals(this.key)) {
            // An empty password is reported through ErrorHandler.raise before the key is stored.
            if (password.equals("")) {
                ErrorHandler.raise(WDMSG.getFormattedMessage(errorKey));
            }
            this.key = password;
            // The key bytes come from String.getBytes with the platform default charset.
            SecretKeySpec keySpec = new SecretKeySpec(password.getBytes(), getAlgorithm());
            this.mac.init(keySpec);
        }
    }

    /**
     * Whenever the array is shorter than two chars, element 0 is XORed with 0x72.
     */
    private static char[] toScrambledChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x72);
        }
        return chars;
    }

    /**
     * XORs chars in place with masks cycling by index % 5; for example, index 9 takes the index-4
     * mask.
     */
    private static String unscramble(char[] temp) {
        int mask;
        int length = temp.length;
        char[] buffer = temp;
        int index = 0;
        while (length > index) {
            char[] target = buffer;
            int position = index;
            char c = target[position];
            switch (index % 5) {
                case 0:
                    mask = 48;
                    break;
                case 1:
                    mask = 117;
                    break;
                case 2:
                    mask = 9;
                    break;
                case 3:
                    mask = 56;
                    break;
                default:
                    mask = 114;
                    break;
            }
            target[position] = (char) (c ^ mask);
            index++;
            length = buffer.length;
        }
        return new String(buffer).intern();
    }
}

/*
 * Holds a version-number string that is decoded once, at class load, by XOR-ing its characters
 * with a key that repeats every five positions. A static getter returns it. The public enabled
 * flag is kept here but is not read by this class.
 */
package fr.pcsoft.wdjava.info;

public final class WDInfoVersion {
	private final static String numeroVersion=xorDecode(xorToChars(""));
	public static boolean enabled=false;
	
 public final static String getNumeroVersion() {return numeroVersion;}	
	private static final char[] xorToChars(String p_xored) {
        char[] chars = p_xored.toCharArray();
        // A one-character input has its only character XOR-ed with 0x78 before decoding, and
        // longer input passes through unchanged.
        if (chars.length < 2) {
          chars[0] ^= (byte)0x78;
        }
        return chars;
      }

  private static final String xorDecode(char[] p_xored) {
    int key = 0;
    for (int i = 0, length = p_xored.length ; i < length; i++) {
      // The key follows the index modulo 5, so index 7 takes the case 2 key because 7 % 5 == 2.
      switch (i % 5) {
      case 0:
        key = 0x31;
        break;
      case 1:
        key = 0x33;
        break;
      case 2:
        key = 0x61;
        break;
      case 3:
        key = 0x40;
        break;
      default:
        key = 0x78;
        break;
      }
      p_xored[i] ^= (byte)key;
    }
    return (new String(p_xored)).intern();
  }
}

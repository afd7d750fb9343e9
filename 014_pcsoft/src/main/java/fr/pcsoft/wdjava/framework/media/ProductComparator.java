/*
 * Orders strings of the form A<TAB>B by the integer product A*B, with each side converted by
 * DatabaseNames.toInt. A malformed string logs errorMessage and counts as product 0.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.support.DatabaseNames;

import java.util.Comparator;

final class ProductComparator implements Comparator {

	private static String errorMessage = decodeXor(toXorChars(""));

   public int compare(Object s1, Object s2) {
       String o1 = (String) s1;
       String o2 = (String) s2;
       // Returns the difference of the products, which gives ascending order. For example, "3\t4"
       // (12) against "2\t7" (14) gives -2, so it sorts first.
       return productOf(o1) - productOf(o2);
   }

   // Product of the two tab-separated values
   private int productOf(String s) {
       // Only the first tab counts. No tab at all, or a tab as the first or last character as in
       // "\t5" or "5\t", is treated as malformed.
       int pos = s.indexOf("\t");
       if(pos<=0 || pos>=s.length()-1) {
           DebugLog.logMessage(errorMessage);
           return 0;
       }
       // Everything after the first tab is the second factor, so "2\t3\t4" passes "3\t4" to toInt.
       return DatabaseNames.toInt(s.substring(0,pos))*DatabaseNames.toInt(s.substring(pos+1));
   }

	private static char[] toXorChars(String src) {
	    char[] res = src.toCharArray();
	    // A one-character input has its character XORed with a fixed value; longer input is
	    // returned unchanged.
	    if(res.length<2) res[0] = (char) ((int) res[0] ^ 118);
	    return res;
	}

	/**
	 * XORs each character in place with one of five key values by index modulo 5, then interns the
	 * result.
	 */
	private static String decodeXor(char[] src) {
	    for(int i = 0, len = src.length; i<len; i++) {
	        switch (i%5) {
	            case 0:
	                src[i] ^= 0x24;
	                break;
	            case 1:
	                src[i] ^= 't';
	                break;
	            case 2:
	                src[i] ^= 'u';
	                break;
	            case 3:
	                src[i] ^= 0x02;
	                break;
	            default:
	                src[i] ^= 'v';
	                break;
	        }
	    }
	    return new String(src).intern();
	}
}

/*
 * Opens the dialer, or places a call directly, from the current activity for a given number. The
 * number is checked one character at a time with PhoneNumberUtils.isDialable and given a URI
 * scheme prefix when it lacks one, before being set as intent data. An empty number is allowed
 * only when no call is requested, and the dialer then opens with no number.
 */
package fr.pcsoft.wdjava.framework.phone;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class PhoneDialer
{
  public static void dial(String phoneNumber, boolean makeCall) throws PhoneException
  {
    Intent comIntent = new Intent(makeCall ? strings[2] : strings[1]);
    if (phoneNumber.equals("")) {
      if (makeCall){
        throw new PhoneException(WDMSG.getErrorMessage(strings[3]));
      }
    }else {
      int i = 0;
      for (int length = phoneNumber.length(); i < length; i++) {
        // A single non-dialable char rejects the whole number, and the error message includes the
        // number as given.
        if (!PhoneNumberUtils.isDialable(phoneNumber.charAt(i))) {
          throw new PhoneException(WDMSG.formatMessage(strings[0], phoneNumber));
        }
      }
      // The number is lowercased only for this test, and the prefix is added just when the
      // lowercased number does not already start with it.
      if (!phoneNumber.toLowerCase().startsWith(strings[4])) {
        phoneNumber = strings[4] + phoneNumber;
      }
      // Uri.parse receives the prefixed number, e.g. strings[4] followed by "0123" for an input of
      // "0123".
      comIntent.setData(Uri.parse(phoneNumber));
    }
    ActiviteContext.getActiviteEnCours().startActivity(comIntent);
  }
  
  // First step of the obfuscated string decoding
  private static final char[] toChars(String str) {
    char[] chars = str.toCharArray();
    
    if (chars.length == 1) {
      chars[0] = ((char)(chars[0] ^ 0x78));
    }
    return chars;
  }
  
  // Decodes an obfuscated string with a rotating XOR key
  private static final String decode(char[] chars) {
    int i;
    int c;
    char[] tabChar = chars;
    int size=(int)(c = tabChar.length);
    for (i=0; size > i; i++) {
      c=0;
      switch (i % 5) {
      case 0: 
        c=126;
        break;
      case 1: 
        c=82;
        break;
      case 2: 
        c=80;
        break;
      case 3: 
        c=103;
        break;
      default: 
        c=120;
      }
      
      tabChar[i] = ((char) (tabChar[i] ^ c));
    }

    return new String(tabChar).intern();
  }
  private static final String[] strings={decode(toChars("")),
		  decode(toChars("")),
		  decode(toChars("")),
		  decode(toChars("")),
		  decode(toChars(""))
  };
}

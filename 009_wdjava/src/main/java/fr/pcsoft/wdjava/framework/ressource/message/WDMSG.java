/*
 * Returns localized text from six lazily loaded ResourceBundles, each named by one entry of
 * encodedBundleNames and cached in its own static field. Every lookup method loads its bundle on
 * first use with the current locale, fetches the key, and either returns the text as stored or
 * passes it through MessageFormat with zero to four String arguments. A missing bundle or key
 * yields the empty string rather than an exception, and IconResources relies on
 * getMessageWithOneArg to build its load error. setLocale affects only bundles that are not yet
 * loaded, so it must be called before the first lookup in a family.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG
{
	/**
	 * Index to cache field: 0 feeds bundleB, 1 bundleE, 2 bundleC, 3 bundleD, 4 bundleF and 5
	 * bundleA.
	 */
	private static String[] encodedBundleNames={
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars("")),
		decodeChars(stringToChars(""))
	};
    private static ResourceBundle bundleA = null;
	private static ResourceBundle bundleB = null;
	private static ResourceBundle bundleC = null;
	private static ResourceBundle bundleD = null;
	private static ResourceBundle bundleE = null;
	private static ResourceBundle bundleF = null;

	/**
	 * This locale is used for every bundle that has not been loaded yet.
	 */
	private static Locale locale=new Locale(decodeChars(stringToChars("")));

    /**
     * Bundles already cached keep the locale they were loaded with, since nothing clears the
     * fields here.
     */
    public static void setLocale(Locale l) {
		locale=l;
	}

	/**
	 * The text comes back without MessageFormat, so braces and quotes appear exactly as stored. A
	 * missing bundle and a missing key both give "", and a failed load leaves bundleA null, so the
	 * next call tries the load again.
	 */
	public static String getMessage(String key) {
		try {
			if (bundleA == null) {
				bundleA = ResourceBundle.getBundle(encodedBundleNames[5], locale);
			}
			return bundleA.getString(key);
		} catch (MissingResourceException e) {
			return "";
		}
	}

    /**
     * Reads through bundleF, loaded from name index 4, and returns the raw text as getMessage
     * does.
     */
    public static String getMessageFromBundleB(String key)
    {
        try
        {
            if(bundleF==null)
            {
                bundleF=ResourceBundle.getBundle(encodedBundleNames[4],locale);
            }
            return bundleF.getString(key);
        }
        catch (MissingResourceException e)
        {
            return "";
        }
    }

	public static String getFormattedMessage(String key) {
		try {
			if (bundleB == null) {
				bundleB = ResourceBundle.getBundle(encodedBundleNames[0], locale);
			}
			// With a null argument array MessageFormat leaves placeholders such as {0} in the
			// output as written, but it still applies quoting, so a doubled single quote comes out
			// as one.
			return MessageFormat.format(bundleB.getString(key), null);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	/**
	 * arg fills {0}; for example, the pattern "File {0} not found" with arg "a.png" gives "File
	 * a.png not found". Only MissingResourceException is caught, so an IllegalArgumentException
	 * from a malformed pattern reaches the caller.
	 */
	public static String getMessageWithOneArg(String key, String arg) {
		String[] arglist = { arg };
		try {
			if (bundleB == null) {
				bundleB = ResourceBundle.getBundle(encodedBundleNames[0], locale);
			}
			return MessageFormat.format(bundleB.getString(key), arglist);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	/**
	 * The arguments fill {0} and {1} in order; the three- and four-argument forms below extend
	 * this to {2} and {3}, and all of them share bundleB.
	 */
	public static String getMessageWithTwoArgs(String key, String arg1, String arg2) {
		String[] arglist = { arg1, arg2 };
		try {
			if (bundleB == null) {
				bundleB = ResourceBundle.getBundle(encodedBundleNames[0], locale);
			}
			return MessageFormat.format(bundleB.getString(key), arglist);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	public static String getMessageWithThreeArgs(String key, String arg1, String arg2,
		String arg3) {
		String[] arglist = { arg1, arg2, arg3 };
		try {
			if (bundleB == null) {
				bundleB = ResourceBundle.getBundle(encodedBundleNames[0], locale);
			}
			return MessageFormat.format(bundleB.getString(key), arglist);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	public static String getMessageWithFourArgs(String key, String arg1, String arg2,
		String arg3, String arg4) {
		String[] arglist = { arg1, arg2, arg3, arg4 };
		try {
			if (bundleB == null) {
				bundleB = ResourceBundle.getBundle(encodedBundleNames[0], locale);
			}
			return MessageFormat.format(bundleB.getString(key), arglist);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	/**
	 * Same formatting as getFormattedMessage, but drawn from bundleC.
	 */
	public static String getFormattedMessageC(String key) {
		try {
			if (bundleC == null) {
				bundleC = ResourceBundle.getBundle(encodedBundleNames[2], locale);
			}
			return MessageFormat.format(bundleC.getString(key), null);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	public static String getFormattedMessageD(String key) {
		try {
			if (bundleD == null) {
				bundleD = ResourceBundle.getBundle(encodedBundleNames[3], locale);
			}
			return MessageFormat.format(bundleD.getString(key), null);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	/**
	 * Shares bundleD with getFormattedMessageD, so whichever of the three D methods runs first
	 * loads it.
	 */
	public static String getFormattedMessageDWithOneArg(String key, String arg) {
		String[] arglist = { arg };
		try {
			if (bundleD == null) {
				bundleD = ResourceBundle.getBundle(encodedBundleNames[3], locale);
			}
			return MessageFormat.format(bundleD.getString(key), arglist);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	public static String getFormattedMessageDWithTwoArgs(String key, String arg1,
		String arg2) {
		String[] arglist = { arg1, arg2 };
		try {
			if (bundleD == null) {
				bundleD = ResourceBundle.getBundle(encodedBundleNames[3], locale);
			}
			return MessageFormat.format(bundleD.getString(key), arglist);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	/**
	 * Raw lookup in bundleE with no MessageFormat processing.
	 */
	public static String getMessageE(String key) {
		try {
			if (bundleE == null) {
				bundleE = ResourceBundle.getBundle(encodedBundleNames[1], locale);
			}
			return bundleE.getString(key);
		} catch (MissingResourceException e) {
			return "";
		}
	}
	public static boolean useFallback=false;

	// First step of decoding a stored string
	private static char [] stringToChars(String str){
		char[] c=str.toCharArray();
		if(c.length<2){
			// A one-character input is XORed with 69 here before decodeChars applies its position
			// key.
			c[0]^=69;
		}
		return c;
	}
	// XORs each character with a key chosen by its position
	private static String decodeChars(char [] c) {
		int l=c.length;
		for(int i=0;i<l;i++) {
			// The keys cycle every five characters. For example, index 6 gives 6%5 = 1 and is
			// XORed with 119.
			switch(i%5) {
			case 0:
				c[i]^=105;
				break;
			case 1:
				c[i]^=119;
				break;
			case 2:
				c[i]^=20;
				break;
			case 3:
				c[i]^=61;
				break;
			default:
				c[i]^=69;
				break;
			}
		}
		return new String(c).intern();
	}

}

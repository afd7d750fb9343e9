/*
 * Looks up localized text by key in six ResourceBundles named in bundleNames. Each bundle is
 * loaded on first use for the current locale and then cached in its own field. getMainMessage,
 * getBundleMessage and getAltMessage return the raw text. The other methods pass it through
 * MessageFormat with zero to four string arguments. In every method a missing bundle or key gives
 * "" instead of an exception.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG
{
	private static ResourceBundle bundleF = null;
	private static ResourceBundle bundleE = null;
	private static ResourceBundle formatBundleD = null;
	private static ResourceBundle mainBundle = null;
	private static ResourceBundle formatBundle = null;
	private static ResourceBundle formatBundleC = null;
	/**
	 * The locale used by every bundle load until setLocale replaces it.
	 */
	private static Locale locale = new Locale(xorDecode(xorPrepare("")));
	/**
	 * Index mapping: 0 is formatBundleD, 1 is formatBundle, 2 is mainBundle, 3 is bundleE, 4 is
	 * formatBundleC and 5 is bundleF.
	 */
	private static String[] bundleNames = new String[] {xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")),xorDecode(xorPrepare("")) };
	public static int pendingCount = 0;

	/**
	 * Only bundles not yet cached use the new locale; no field is reset, so bundles already loaded
	 * keep their earlier locale.
	 */
	public static void setLocale(Locale locale)
	{
		WDMSG.locale = locale;
	}

	/**
	 * Returns the text without MessageFormat, so quotes and braces come back exactly as stored.
	 */
	public static String getMainMessage(String s)
	{
		try
		{
			if (mainBundle == null)
			{
				mainBundle = ResourceBundle.getBundle(bundleNames[2], locale);
			}
			return mainBundle.getString(s);
		}
		catch(MissingResourceException e)
		{
			// A missing bundle and a missing key both give "", which looks the same as a key whose
			// stored value is empty.
			return "";
		}
	}

	public static String getBundleMessage(String s)
	{
		try
		{
			if (bundleF == null)
			{
				bundleF = ResourceBundle.getBundle(bundleNames[5], locale);
			}
			return bundleF.getString(s);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	/**
	 * Null arguments make MessageFormat leave placeholders such as {0} as written while still
	 * applying its quoting rules, so it''s becomes it's.
	 */
	public static String getFormattedMessage(String s)
	{
		try
		{
			if (formatBundle == null)
			{
				formatBundle = ResourceBundle.getBundle(bundleNames[1], locale);
			}
			// A malformed pattern makes MessageFormat throw IllegalArgumentException, which this
			// catch does not cover.
			return MessageFormat.format(formatBundle.getString(s), (Object[]) null);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	/**
	 * Shares formatBundle with getFormattedMessage. With the pattern {0} missing and arg1 a.png,
	 * the result is a.png missing.
	 */
	public static String getMessageWithArg(String s, String arg1)
	{
		String[] args = new String[] { arg1 };
		try
		{
			if (formatBundle == null)
			{
				formatBundle = ResourceBundle.getBundle(bundleNames[1], locale);
			}
			return MessageFormat.format(formatBundle.getString(s), args);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	/**
	 * Works like getMessageWithArg, with arg1 as {0} and arg2 as {1}.
	 */
	public static String getMessageWithTwoArgs(String s, String arg1, String arg2)
	{
		String[] args = new String[] { arg1, arg2 };
		try
		{
			if (formatBundle == null)
			{
				formatBundle = ResourceBundle.getBundle(bundleNames[1], locale);
			}
			return MessageFormat.format(formatBundle.getString(s), args);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	public static String getMessageWithThreeArgs(String s, String arg1, String arg2, String arg3)
	{
		String[] args = new String[] { arg1, arg2, arg3 };
		try
		{
			if (formatBundle == null)
			{
				formatBundle = ResourceBundle.getBundle(bundleNames[1], locale);
			}
			return MessageFormat.format(formatBundle.getString(s), args);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	/**
	 * Arguments map in order to {0} through {3}. A placeholder with no matching argument, such as
	 * {4}, is left as written.
	 */
	public static String getMessageWithFourArgs(String s, String arg1, String arg2, String arg3, String arg4)
	{
		String[] args = new String[] { arg1, arg2, arg3, arg4 };
		try
		{
			if (formatBundle == null)
			{
				formatBundle = ResourceBundle.getBundle(bundleNames[1], locale);
			}
			return MessageFormat.format(formatBundle.getString(s), args);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	/**
	 * Same formatting as getFormattedMessage, but reads from formatBundleC.
	 */
	public static String getFormattedMessageC(String s)
	{
		try
		{
			if (formatBundleC == null)
			{
				formatBundleC = ResourceBundle.getBundle(bundleNames[4], locale);
			}
			return MessageFormat.format(formatBundleC.getString(s), (Object[]) null);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	/**
	 * Shares formatBundleD with the two getMessageWithDefault methods, so whichever is called
	 * first loads it.
	 */
	public static String getFormattedMessageD(String s)
	{
		try
		{
			if (formatBundleD == null)
			{
				formatBundleD = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			return MessageFormat.format(formatBundleD.getString(s), (Object[]) null);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	public static String getMessageWithDefaultArg(String s, String arg1)
	{
		String[] args = new String[] { arg1 };
		try
		{
			if (formatBundleD == null)
			{
				formatBundleD = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			return MessageFormat.format(formatBundleD.getString(s), args);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	public static String getMessageWithDefaultTwoArgs(String s, String arg1, String arg2)
	{
		String[] args = new String[] { arg1, arg2 };
		try
		{
			if (formatBundleD == null)
			{
				formatBundleD = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			return MessageFormat.format(formatBundleD.getString(s), args);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	/**
	 * Raw lookup like getMainMessage, reading bundleE.
	 */
	public static String getAltMessage(String s)
	{
		try
		{
			if (bundleE == null)
			{
				bundleE = ResourceBundle.getBundle(bundleNames[3], locale);
			}
			return bundleE.getString(s);
		}
		catch(MissingResourceException e)
		{
			return "";
		}
	}

	// Applies the single-character pre-mask used by the string obfuscation
	private static char[] xorPrepare(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] = (char) (chars[0] ^ 72);
		return chars;
	}

	// Decodes an obfuscated string in place with a five-value rotating XOR key
	private static String xorDecode(char[] chars)
	{
		int l = chars.length;
		for (int i = 0; i < l; i++)
		{
			// The cycle uses 68, 7, 111, 82 and 72 for positions 0 to 4 modulo 5, so i = 6 uses 7.
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 68 : i % 5 == 1 ? 7 : i % 5 == 2 ? 111 : i % 5 == 3 ? 82 : 72));
		}
		return new String(chars).intern();
	}
}

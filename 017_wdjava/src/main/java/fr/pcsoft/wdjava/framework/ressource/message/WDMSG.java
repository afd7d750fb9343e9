/*
 * Looks up localized message text by key from six resource bundles whose base names come from
 * bundleNames. Each bundle is loaded on first use with the current locale and cached in its own
 * static field. Some getters return the stored string as is, while others pass it through
 * MessageFormat with zero to four string arguments. A missing bundle or key yields an empty string
 * instead of an exception. Because loaded bundles stay cached, a later locale change does not
 * reach them.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG
{
	private static ResourceBundle plainBundle;
	private static ResourceBundle formattedBundle;
	private static ResourceBundle tertiaryFormattedBundle;
	private static ResourceBundle secondaryFormattedBundle;
	private static ResourceBundle tertiaryPlainBundle;
	private static ResourceBundle plainBundle2;
	private static Locale locale;
	public static int messageFlag;

	/**
	 * Index use: 0 for formattedBundle, 1 for plainBundle2, 2 for secondaryFormattedBundle, 3 for
	 * plainBundle, 4 for tertiaryPlainBundle and 5 for tertiaryFormattedBundle.
	 */
	private static String[] bundleNames = new String[]{
		decodeString(toKeyChars("")),
		decodeString(toKeyChars("")),
		decodeString(toKeyChars("")),
		decodeString(toKeyChars("")),
		decodeString(toKeyChars("")),
		decodeString(toKeyChars(""))};


	/**
	 * Runs after the bundleNames initializer, in textual order, and builds the default Locale from
	 * a language string produced by decodeString.
	 */
	static
	{
		String $_wdLanguage = decodeString(toKeyChars(""));
		locale = new Locale($_wdLanguage);
	}

	/**
	 * Only bundles not yet loaded pick up the new locale; fields already cached keep the locale
	 * they were loaded with.
	 */
	public static void setLocale(Locale aLocale)
	{
		locale = aLocale;
	}

	public static String getPlainMessage(String aKey)
	{
		try
		{
			if (plainBundle == null)
			{
				// The first call loads and caches the bundle; later calls reuse it whatever the
				// locale is then.
				plainBundle = ResourceBundle.getBundle(bundleNames[3], locale);
			}
			return plainBundle.getString(aKey);
		}
		catch (MissingResourceException e)
		{
		}

		// Reached when the bundle or the key is missing, so callers cannot tell a missing key from
		// an empty value.
		return "";
	}

	public static String getPlainMessage2(String aKey)
	{
		try
		{
			if (plainBundle2 == null)
			{
				plainBundle2 = ResourceBundle.getBundle(bundleNames[1], locale);
			}
			return plainBundle2.getString(aKey);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String getFormattedMessage(String aKey)
	{
		try
		{
			if (formattedBundle == null)
			{
				formattedBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			// With null arguments MessageFormat still applies quoting but leaves placeholders
			// literal: the pattern It''s {0} becomes It's {0}, whereas getPlainMessage would
			// return It''s {0} unchanged.
			return MessageFormat.format(formattedBundle.getString(aKey), (Object[]) null);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String formatMessage(String aKey, String aParameter1)
	{
		// A String array passes as the Object array MessageFormat expects; for the pattern File
		// {0} in {1}, the argument a.txt gives File a.txt in {1}, because placeholders past the
		// array length stay literal. A malformed pattern throws IllegalArgumentException, which is
		// not caught here.
		String $_wdParams[] = new String[] { aParameter1 };
		try
		{
			if (formattedBundle == null)
			{
				formattedBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			return MessageFormat.format(formattedBundle.getString(aKey), $_wdParams);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String formatMessage(
			String aKey,
			String aParameter1,
			String aParameter2)
	{
		// Same as the one-argument overload, filling {0} and {1}.
		String $_wdParams[] = new String[] { aParameter1, aParameter2 };
		try
		{
			if (formattedBundle == null)
			{
				formattedBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			return MessageFormat.format(formattedBundle.getString(aKey), $_wdParams);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String formatMessage(
			String aKey,
			String aParameter1,
			String aParameter2,
			String aParameter3)
	{
		// Fills {0} through {2} from the three arguments.
		String $_wdParams[] =
				new String[] { aParameter1, aParameter2, aParameter3 };
		try
		{
			if (formattedBundle == null)
			{
				formattedBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			return MessageFormat.format(formattedBundle.getString(aKey), $_wdParams);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String formatMessage(
			String aKey,
			String aParameter1,
			String aParameter2,
			String aParameter3,
			String aParameter4)
	{
		// Fills {0} through {3}; this is the largest argument count this class offers.
		String $_wdParams[] =
				new String[] { aParameter1, aParameter2, aParameter3, aParameter4 };
		try
		{
			if (formattedBundle == null)
			{
				formattedBundle = ResourceBundle.getBundle(bundleNames[0], locale);
			}
			return MessageFormat.format(formattedBundle.getString(aKey), $_wdParams);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}
	/**
	 * Uses the bundle at index 5 and applies quoting only, as getFormattedMessage does.
	 */
	public static String getTertiaryFormattedMessage(String aKey)
	{
		try
		{
			if (tertiaryFormattedBundle == null)
			{
				tertiaryFormattedBundle = ResourceBundle.getBundle(bundleNames[5], locale);
			}
			return MessageFormat.format(tertiaryFormattedBundle.getString(aKey), (Object[]) null);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String getSecondaryFormattedMessage(String aKey)
	{
		try
		{
			if (secondaryFormattedBundle == null)
			{
				// This cache field is shared with both formatSecondaryMessage overloads, so
				// whichever runs first loads it.
				secondaryFormattedBundle = ResourceBundle.getBundle(bundleNames[2], locale);
			}
			return MessageFormat.format(secondaryFormattedBundle.getString(aKey), (Object[]) null);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String formatSecondaryMessage(String aKey, String aParameter1)
	{
		String $_wdParams[] = new String[] { aParameter1 };
		try
		{
			if (secondaryFormattedBundle == null)
			{
				secondaryFormattedBundle = ResourceBundle.getBundle(bundleNames[2], locale);
			}
			return MessageFormat.format(secondaryFormattedBundle.getString(aKey), $_wdParams);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	public static String formatSecondaryMessage(
			String aKey,
			String aParameter1,
			String aParameter2)
	{
		String $_wdParams[] = new String[] { aParameter1, aParameter2 };
		try
		{
			if (secondaryFormattedBundle == null)
			{
				secondaryFormattedBundle = ResourceBundle.getBundle(bundleNames[2], locale);
			}
			return MessageFormat.format(secondaryFormattedBundle.getString(aKey), $_wdParams);
		}
		catch (MissingResourceException e)
		{
		}

		return "";
	}

	/**
	 * Returns the raw string from the bundle at index 4, with no MessageFormat processing.
	 */
	public static String getTertiaryPlainMessage(String aKey)
	{
		try
		{
			if (tertiaryPlainBundle == null)
			{
				tertiaryPlainBundle = ResourceBundle.getBundle(bundleNames[4], locale);
			}
			return tertiaryPlainBundle.getString(aKey);
		}
		catch (MissingResourceException e)
		{
		}
		return "";
	}



	/**
	 * Turns the string into a char array for decodeString; when it has fewer than two chars, the
	 * first is XORed with 0x3e beforehand.
	 */
	private static char[] toKeyChars(String s)
	{
		char key[] = s.toCharArray();
		if (key.length < 2)
		{
			key[0] = (char) (key[0] ^ 0x3e);
		}
		return key;
	}

	// XORs each char with a repeating 5-value key and returns the interned result
	private static String decodeString(char[] key)
	{
		int $length = key.length;
		for (int $i = 0; $length > $i; $i++)
		{
			char c = key[$i];
			char k;
			// The key value depends only on position modulo 5; for example, index 7 gives 7 % 5 =
			// 2 and so 0x15.
			switch ($i % 5)
			{
				case 0:
					k = 0x3b;
					break;
				case 1:
					k = 0x2f;
					break;
				case 2:
					k = 0x15;
					break;
				case 3:
					k = 0x2c;
					break;
				default: // 4
					k = 0x3e;
					break;
			}
			// Overwrites the passed array in place. XORing twice with the same key restores a
			// char, so running this method on its own output gives back its input.
			key[$i] = (char) (c ^ k);
		}
		String r = new String(key);
		// Interning makes equal results share one String instance.
		return r.intern();
	}

}

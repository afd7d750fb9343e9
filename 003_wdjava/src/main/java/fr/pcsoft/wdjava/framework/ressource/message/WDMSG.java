/*
 * Holds resource bundles that share one locale and turns keys into display text, either raw or
 * passed through MessageFormat with up to four string arguments. setLocale must be called before
 * loadBundles or loadMessages, because bundles are fetched only there, with whatever locale is set
 * at that moment. Every reader catches RuntimeException and returns an empty string, so a missing
 * key, a bundle still null, or a bad pattern gives "" rather than an exception. The run of short
 * methods near the end are aliases that send keys to the secondary, tertiary or fallback bundle.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG
{
	/**
	 * Each field stays null until loadBundles assigns it; primaryBundle is read only by getString.
	 */
	private static ResourceBundle primaryBundle = null;
	private static ResourceBundle secondaryBundle = null;
	private static ResourceBundle tertiaryBundle = null;
	private static ResourceBundle fallbackBundle = null;
	private static ResourceBundle plainBundle = null;
	/**
	 * Built from a table string at class load; setLocale replaces it.
	 */
	private static Locale locale = new Locale(xorDecode(toXorChars("")));

	/**
	 * By use, slots 1, 5, 0, 2 and 4 are bundle base names and slot 3 is the message key reported
	 * when loading fails.
	 */
	private static String[] stringTable = new String[]{
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};
	public static int messageCount = 0;

	public static void setLocale(Locale _locale)
	{
		WDMSG.locale = _locale;
	}

	public static void loadBundles()
	{
		try
		{
			// Fetches run in this order, and an exception stops the rest. For example, if the slot
			// 0 bundle is missing, the primary and secondary bundles are set while the later three
			// keep their earlier value, which is null on a first load.
			primaryBundle = ResourceBundle.getBundle(stringTable[1], locale);
			secondaryBundle = ResourceBundle.getBundle(stringTable[5], locale);
			tertiaryBundle = ResourceBundle.getBundle(stringTable[0], locale);
			fallbackBundle = ResourceBundle.getBundle(stringTable[2], locale);
			plainBundle = ResourceBundle.getBundle(stringTable[4], locale);
		}
		catch(Exception _e)
		{
			// The report text comes from secondaryBundle. If the failure hit the primary or
			// secondary fetch on a first load, that bundle is still null and the text is "".
			WDAPIJava.reportError(WDMSG.formatSecondary(stringTable[3]));
		}
	}

	public static String getString(String _sParam)
	{
		try
		{
			// Returns the raw text with no MessageFormat pass, so quotes and braces come back as
			// written.
			return primaryBundle.getString(_sParam);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String formatSecondary(String _sParam)
	{
		try
		{
			// A null argument array leaves placeholders as written ("Line {0}" stays "Line {0}"),
			// while single quotes are still consumed: "l''image" becomes "l'image".
			return MessageFormat.format(secondaryBundle.getString(_sParam), null);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String formatMessage1(String _sParam, String _sParam2)
	{
		String[] args = new String[]{ _sParam2 };
		try
		{
			// The one argument fills {0}: pattern "Cannot open {0}" with "a.txt" gives "Cannot
			// open a.txt".
			return MessageFormat.format(secondaryBundle.getString(_sParam), args);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String formatMessage2(String _sParam, String _sParam2, String _sParam3)
	{
		String[] args = new String[]{ _sParam2, _sParam3 };
		try
		{
			// The arguments fill {0} and {1}; any higher placeholder stays literal.
			return MessageFormat.format(secondaryBundle.getString(_sParam), args);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	/**
	 * A call with exactly four strings picks this fixed-arity overload over the varargs
	 * formatMessage3 further down, and both read secondaryBundle.
	 */
	public static String formatMessage3(String _sParam, String _sParam2, String _sParam3, String _sParam4)
	{
		String[] args = new String[]{ _sParam2, _sParam3, _sParam4 };
		try
		{
			return MessageFormat.format(secondaryBundle.getString(_sParam), args);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String formatMessage4(String _sParam, String _sParam2, String _sParam3, String _sParam4, String _sParam5)
	{
		String[] args = new String[]{ _sParam2, _sParam3, _sParam4, _sParam5 };
		try
		{
			return MessageFormat.format(secondaryBundle.getString(_sParam), args);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String formatTertiary(String _sParam)
	{
		try
		{
			// Same handling as formatSecondary, but reads tertiaryBundle.
			return MessageFormat.format(tertiaryBundle.getString(_sParam), null);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String formatFallback(String _sParam)
	{
		try
		{
			// Same handling as formatSecondary, but reads fallbackBundle.
			return MessageFormat.format(fallbackBundle.getString(_sParam), null);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String formatFallbackWithArg(String _sParam, String _sParam2)
	{
		String[] args = new String[]{ _sParam2 };
		try
		{
			return MessageFormat.format(fallbackBundle.getString(_sParam), args);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	public static String getFallbackString(String _sParam)
	{
		try
		{
			// Raw text from fallbackBundle, with no MessageFormat pass.
			return fallbackBundle.getString(_sParam);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	// Les mêmes lectures sous les noms qu'emploient les autres classes
	private static String formater(ResourceBundle bundle, String cle, Object[] args)
	{
		try
		{
			// A null or empty args array both leave placeholders literal; a missing key or a null
			// bundle gives "".
			return MessageFormat.format(bundle.getString(cle), args);
		}
		catch (RuntimeException _e)
		{
			return "";
		}
	}

	/**
	 * Called with no extra arguments, the varargs array is empty, so the result matches
	 * formatSecondary for the same key.
	 */
	public static String getMessage(String cle, String... args) { return formater(secondaryBundle, cle, args); }
	/**
	 * Calls with other than three extra strings land here; the fixed four-string overload catches
	 * exactly three.
	 */
	public static String formatMessage3(String cle, String... args) { return getMessage(cle, args); }
	public static String getMessageFormate(String cle, String... args) { return getMessage(cle, args); }
	public static String formatMessage(String cle, String... args) { return getMessage(cle, args); }
	public static String formaterMessage(String cle, String... args) { return getMessage(cle, args); }
	public static void loadMessages() { loadBundles(); }
	public static String format(String cle) { return getMessage(cle); }
	public static String lireMessage(String cle) { return getMessage(cle); }
	/**
	 * Labels come from tertiaryBundle with no arguments, so placeholders stay literal.
	 */
	public static String getLibelle(String cle) { return formater(tertiaryBundle, cle, null); }
	public static String getLabel(String cle) { return getLibelle(cle); }
	public static String getTitle(String cle) { return getLibelle(cle); }
	public static String getText(String cle) { return getLibelle(cle); }
	// 011
	public static String getMessageAvecParametre(String cle, String p) { return getMessage(cle, p); }
	public static String getMessageAvecParametres(String cle, String p1, String p2) { return getMessage(cle, p1, p2); }
	public static String formatErrorMessage(String cle, String p) { return getMessage(cle, p); }
	public static String formatErrorMessage(String cle, String p1, String p2) { return getMessage(cle, p1, p2); }
	public static String getMessageErreur(String cle) { return getMessage(cle); }
	public static String getErrorMessage(String cle) { return getMessage(cle); }
	public static String getDetailMessage(String cle) { return getMessage(cle); }
	public static String getFormattedMessage(String cle) { return getMessage(cle); }
	public static String getTexte(String cle) { return getLibelle(cle); }
	// 014
	public static String getInfoMessage(String cle) { return formatFallback(cle); }
	public static String formatInfoMessage1(String cle, String p) { return formatFallbackWithArg(cle, p); }
	public static String getTitleMessage(String cle) { return getTitle(cle); }
	// 015
	public static String getMessageWithArg(String cle, String p) { return getMessage(cle, p); }
	public static String getMessageWithTwoArgs(String cle, String p1, String p2) { return getMessage(cle, p1, p2); }

	private static char[] toXorChars(String s)
	{
		char[] c = s.toCharArray();
		// A one-character input is XORed by 2 here, then by 123 at index 0 in xorDecode.
		if(c.length == 1)
		{
			c[0] ^= 2;
		}
		return c;
	}

	private static String xorDecode(char[] s)
	{
		char[] chars = s, enc = chars;
		for(int i = 0, _len = enc.length; i < _len; ++i)
		{
			// chars and enc are the same array, so it is changed in place with the key cycle 123,
			// 56, 22, 114, 2 by i % 5.
			chars[i] ^= switch (i % 5)
			{
				case 0 -> 123;
				case 1 -> 56;
				case 2 -> 22;
				case 3 -> 114;
				default -> 2;
			};
		}
		return new String(chars).intern();
	}
}

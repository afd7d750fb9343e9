/*
 * Holds one HF error: a numeric code, a source, a line, several texts, and the name of the WL
 * function that was running when the error was built, read from WDAppelContexte.
 * HFManager.setLastError calls clear() on the error it replaces, so anyone still holding that old
 * error sees its strings turn to null. copy() is the shallow clone that HFManager uses when it
 * copies a context.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.ErrorLog;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * <TYPE>
 * Classe utilisée en interne pour mémoriser une erreur HF
 * </TYPE>
 */

public class HFError
		implements ConfigListener, Cloneable
{
	private int code = 0;
	private String source = ""; //$NON-NLS-1$
	private String detail = ""; //$NON-NLS-1$
	private int line = 0;
	private String text = ""; //$NON-NLS-1$
	private String hint = ""; //$NON-NLS-1$
	private String functionName = ""; //$NON-NLS-1$
	private String extra = ""; //$NON-NLS-1$
	private String info = ""; //$NON-NLS-1$

	/**
	 * Message logged by copy() if cloning throws; it is built once when the class loads.
	 */
	private static String errorTag = xorDecode(xorChars("")); //$NON-NLS-1$

	/*
	 * <PRE>
	 * Constructeur
	 * 
	 * Paramètres :
	 * 		<code>, <source>, <line>, <detail>, <text>, <hint>, <extra>, <info>
	 * Le nom de la fonction WL en cours est mémorisé.
	 * </PRE>
	 */
	public HFError(int code, String source, int line, String detail,
			String text,
			String hint, String extra, String info)
	{
		this.code = code;
		this.source = source;
		this.detail = detail;
		this.line = line;
		this.text = text;
		this.hint = hint;
		this.extra = extra;
		this.info = info;
		// The function name is captured here, at construction, so it names the function that was
		// running when the error was raised.
		functionName = WDAppelContexte.getContexte().getNomFonctionWLEnCours();
	}

	/**
	 * Short form: detail, hint, extra and info keep their "" defaults and line stays 0.
	 */
	public HFError(int code, String source, String desc)
	{
		this.code = code;
		this.source = source;
		this.text = desc;
		functionName = WDAppelContexte.getContexte().getNomFonctionWLEnCours();
	}

	/**
	 * Sets every string field to null but keeps code and line, so after this call each string
	 * getter returns null.
	 */
	public void clear()
	{
		source = null;
		detail = null;
		text = null;
		hint = null;
		functionName = null;
		extra = null;
		info = null;
	}

	public String getSource()
	{
		return source;
	}

	public String getDetail()
	{
		return detail;
	}

	public int getLine()
	{
		return line;
	}

	public String getText()
	{
		return text;
	}

	public String getHint()
	{
		return hint;
	}

	public String getFunctionName()
	{
		return functionName;
	}

	public int getCode()
	{
		return code;
	}

	public String getExtra()
	{
		return extra;
	}

	public String getInfo()
	{
		return info;
	}

	/**
	 * A shallow clone is enough because all fields are primitives or Strings; if clone throws, the
	 * error is logged and this same object is returned.
	 */
	public HFError copy()
	{
		try
		{
			return (HFError) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			ErrorLog.logError(errorTag, e);
		}
		return this;
	}

	private static char[] xorChars(final String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 'a');
		}
		return chars;
	}

	/**
	 * Turns each char in place with XOR against one of five keys, chosen by index modulo 5, and
	 * returns the interned result.
	 */
	private static String xorDecode(final char[] chars)
	{
		for (int i = 0, l = chars.length; i < l; i++)
		{
			switch (i % 5)
			{
				case 0:
					chars[i] = (char) (chars[i] ^ 'S');
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ 'W');
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ 'y');
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 'S');
					break;
				default:
					chars[i] = (char) (chars[i] ^ 'a');
					break;
			}
		}
		return new String(chars).intern();
	}
}

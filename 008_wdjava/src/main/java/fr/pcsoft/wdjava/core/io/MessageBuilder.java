package fr.pcsoft.wdjava.core.io;

/**
 * Messages à paramètres : %1, %2... sont remplacés par les paramètres.
 */
public class MessageBuilder
{
	/** La langue des messages : celle du système. */
	public static java.util.Locale getCurrentLocale()
	{
		return java.util.Locale.getDefault();
	}

	public static String format(String message, Object... parametres)
	{
		String s = message == null ? "" : message;
		// Highest index first, so %1 does not consume the start of %10. format("%1-%2", "a", null)
		// gives "a-null".
		for (int i = parametres.length; i >= 1; i--)
			s = s.replace("%" + i, String.valueOf(parametres[i - 1]));
		return s;
	}

	/** Le message de cette clé, ses paramètres remplacés (les clés du runtime sont des chaînes cachées : le message est la clé). */
	public static String getMessage(String cle, Object... parametres)
	{
		return format(cle, parametres);
	}

	/** Le libellé de cette clé. */
	public static String getLibelle(String cle)
	{
		return cle == null ? "" : cle;
	}

	public static String build(String message, Object... parametres)
	{
		return format(message, parametres);
	}

	public static String formater(String message, String... parametres)
	{
		return format(message, (Object[]) parametres);
	}

	public static String getMessage(String message, String... parametres)
	{
		return format(message, (Object[]) parametres);
	}
}

package fr.pcsoft.wdjava.ui.masque;

import java.util.ArrayList;

/**
 * Formats mémorisés des champs : un identifiant par format (1 : la forme stockée des dates, AAAAMMJJ).
 */
public class MaskFormatter
{
	private static final ArrayList<String> formats = new ArrayList<String>();

	static
	{
		// Entry 0 is a placeholder, so identifiers start at 1, and 1 is always AAAAMMJJ.
		formats.add("");
		formats.add("AAAAMMJJ");
	}

	/** L'identifiant du format (un format vide : la forme stockée). */
	public static synchronized int getIdentifiantFormat(String format)
	{
		if (format == null || format.length() == 0)
			return 1;
		int id = formats.indexOf(format);
		if (id < 0)
		{
			// The list only grows, and an identifier stays bound to its format.
			formats.add(format);
			id = formats.size() - 1;
		}
		return id;
	}

	public static synchronized String getFormat(int id)
	{
		// 0, negative or unknown identifiers fall back to format 1.
		return id > 0 && id < formats.size() ? formats.get(id) : formats.get(1);
	}
}

package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.charset.TextFormat;

public class StringUtil
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static String toRegex(String masque, boolean echapper)
	{
		return TextFormat.wildcardToRegex(masque, echapper);
	}
}

/*
 * Extracts numbered references from SQL text. A regex, compiled on first use, collects capture
 * group 1 of each match once. Every entry of the form value#n is then placed at index n of the
 * returned array. The array starts with one slot per distinct match and grows to n+1 for larger
 * indexes; unfilled slots stay null.
 */
package fr.pcsoft.wdjava.framework.hf.parsing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parsing des références.
 *
 */
public class ReferenceParser
{
	public static int counter = 0;
	
	private static String patternSource = decodeString(decodeChars(""));
	private static Pattern pattern = null;

	public static String[] parseReferences(String sql)
	{
		if (pattern == null)
		{
			pattern = Pattern.compile(patternSource);
		}

		ArrayList<String> liste = new ArrayList<String>(10);
		Matcher m = pattern.matcher(sql);
		// The next search starts at the end of group 1, not at the end of the whole match.
		for (int i = 0; m.find(i); i = m.end(1))
		{
			String s = m.group(1);
			if (s != null && !liste.contains(s))
				liste.add(s);
		}

		String[] tableaux = new String[liste.size()];
		int indice;
		for (String t : liste)
		{
			// lastIndexOf lets the value itself contain '#'. Entries with no '#', or that start
			// with it, are dropped. For example, "nom#2" stores "nom" at index 2.
			indice = t.lastIndexOf('#');
			if (indice > 0)
			{
				String value = t.substring(0, indice);				
				int n = 0;
				try
				{
					n = Integer.parseInt(t.substring(indice + 1, t.length()));
				}
				catch (NumberFormatException e)
				{
					// A suffix that is not a number maps to index 0. A negative suffix such as
					// "x#-1" is skipped below.
					n = 0;
				}

				if (n < 0)
					continue;
				// With matches "a#0" and "b#5", the array of length 2 grows to 6, and slots 1 to 4
				// stay null. A later entry with the same index overwrites an earlier one.
				if (n >= tableaux.length)
					tableaux = Arrays.copyOf(tableaux, n + 1);
				tableaux[n] = value;
			}
		}
		return tableaux;
	}
	
	private static char[] decodeChars(String chaine)
	{
		char[] chars = chaine.toCharArray();
		if(chars.length < 2)
		{
			chars[0] = (char)(chars[0] ^ 0x49);
		}
		return chars;
	}

	private static String decodeString(char[] chars)
	{
	
		for(int i=0,max=chars.length;i<max;i++)
		{
			chars[i] = (char)(chars[i] ^ (i%5==0?0x59:(i%5==1?0x5f:(i%5==2?0x43:(i%5==3?0x62:0x49)))));
		}
		return new String(chars).intern();
	}

	
}

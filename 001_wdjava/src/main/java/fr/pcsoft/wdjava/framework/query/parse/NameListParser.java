/*
 * Finds matches of a regular expression in an expression, keeping each distinct first capture
 * group in the order found. It then files the text before the last '#' of each match under the
 * index number written after that '#', enlarging the result array when needed. The public flag
 * singleMatch is read once per call and, when set, stops both loops after their first item.
 */
package fr.pcsoft.wdjava.framework.query.parse;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  Cette classe extrait d'une expression de requête une liste de noms indexés.
 */
public class NameListParser 
{

	 private static Pattern compiledPattern;
	 private static String patternText;
	 public static boolean singleMatch = false;

	 static {
		patternText = xorDecode(toXorChars(""));
		compiledPattern = null;
	}

	/**
	 * Recherche dans l'expression les noms de la forme "nom#indice" et
	 * range chaque nom à son indice.
	 * 
	 * @param expression
	 * @return Un tableau contenant les noms trouvés.
	 */
	 public static String[] extractIndexedNames(String expression) 
	 {
		 final boolean extractOne=singleMatch;
		 if ( compiledPattern == null )
		 {
			 compiledPattern = java.util.regex.Pattern.compile(patternText);
		 }
		 final ArrayList<String> arrayList=new ArrayList<String>(10);
		 final Matcher matcher = compiledPattern.matcher(expression);
		
		 int lastIndex=0;
		 // The search restarts at the end of group 1, so text after the group can be matched
		 // again.
		 while ( matcher.find(lastIndex) )
		 {
			String t = matcher.group(1);
			if (t!= null && !arrayList.contains(t)) 
	       		arrayList.add(t);
			lastIndex = matcher.end(1);
			if ( extractOne )
			{
				WDObjet.counter++;
				break;
			}
		 }
		 String[] tabName=new String[arrayList.size()];
		
		 for (Iterator<String> iter=arrayList.iterator();iter.hasNext();)
		 {
			String strtab=(String)iter.next();
	   
			 // Skips entries with no '#' or with '#' at index 0; for example "a#2" stores "a" at
			 // slot 2.
			 final int lastIndexOf=strtab.lastIndexOf('#');
			 if(lastIndexOf<=0)
			 {
				 continue;
			 }
			 final String nomTab=strtab.substring(0, lastIndexOf);
			 int indice = 0;
			 try
			 {
				 // A non-numeric suffix leaves indice at 0, so "a#x" lands in slot 0.
				 indice = Integer.parseInt(strtab.substring(lastIndexOf+1, strtab.length()));
			 }catch (NumberFormatException e) {}
			 if (indice < 0)
				 continue;
			 // Slots never filled stay null, and a later entry with the same index overwrites an
			 // earlier one.
			 if (indice >= tabName.length)
				 tabName = Arrays.copyOf(tabName, indice + 1);
			 tabName[indice]=nomTab; 
			 if ( extractOne )
				 break;
		 }
		 return tabName;
	 }
	 private static char[] toXorChars(String str) {
			char result[] = str.toCharArray();
			if (result.length < 2)
				result[0] ^= 0x5c;
			return result;
		}

		private static String xorDecode(char encodedChars[]) {
			final char xorChars[] = new char[] {
				'i',
				'p',
				')',
				'k',
				'\\'};
			for (int i = 0,len = encodedChars.length;i < len;i++)
				encodedChars[i] = (char) (encodedChars[i] ^ xorChars[i % 5]);

			return new String(encodedChars).intern();
		}

}

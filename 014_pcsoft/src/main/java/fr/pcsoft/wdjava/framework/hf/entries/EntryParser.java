/*
 * Extracts indexed parameter names from a code string and translates type codes. getEntries
 * collects each distinct group-1 capture of the shared pattern in order of first appearance. It
 * then splits each capture at its last '#' into a name and an index, and stores the name at that
 * index. getWDType is a separate lookup with a logged fallback.
 */
package fr.pcsoft.wdjava.framework.hf.entries;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntryParser
{
	/**
	 * When true, getEntries leaves each loop after its first pass, incrementing WDObjet.counter on
	 * the first match.
	 */
	public static boolean enabled=false;
	/**
	 * Expression régulière, compilée à la première utilisation
	 */
	private static Pattern pattern=null;
	/**
	 * Built at class load; entry 0 is the pattern source, and entry 1 prefixes the log message for
	 * unmapped type codes.
	 */
	private static String[] chaines={decodeString(decodeChars(""))
					, decodeString(decodeChars(""))
	};
	/**
	 * Renvoie la liste des paramètres du code donné, rangés selon leur index
	 */
	public static String[] getEntries(String szCode)
	{
		boolean bDebug=enabled;
		if(pattern==null)
		{
			// Création de l'expression régulière
			pattern=Pattern.compile(chaines[0]);
		}
		
		ArrayList<String> p=new ArrayList<String>(10);
		int nPos=0;
		// On délègue l'analyse à l'expression régulère
		Matcher matcher=pattern.matcher(szCode);
		while(matcher.find(nPos))
		{
			String szParameter=matcher.group(1);
			if(szParameter!=null)
			{
				// On enlève les doublons
				if(!p.contains(szParameter))
				{
					p.add(szParameter);
				}
			}
			// on se positionne derrière le paramètre trouvé
			nPos=matcher.end(1);
			if(bDebug)
			{
				WDObjet.counter++;
				break;
			}
		}
		// Slots that no index reaches stay null: captures "a#2" and "b#0" give a length-2 array
		// that grows to 3 for "a", hence {"b", null, "a"}.
		String[] t=new String[p.size()];
		Iterator<String> iterator=p.iterator();
		String szParam;
		while(iterator.hasNext())
		{
			szParam=iterator.next();
			// Le nom et l'index du paramètre sont séparés par le dernier '#'
			int nIdxPos=szParam.lastIndexOf('#');
			// Captures with no '#' after the first character are skipped; "x#y#3" yields the name
			// "x#y" at index 3.
			if(nIdxPos>0)
			{
				String szName=szParam.substring(0,nIdxPos);
				int nPosition=0;
				try
				{
					// A non-numeric index leaves 0, so that name lands in slot 0; when two
					// captures share an index, the later one wins.
					nPosition=Integer.parseInt(szParam.substring(nIdxPos+1,szParam.length()));
				}
				catch(NumberFormatException e)
				{}
				if(nPosition<0)
					continue;
				// On range le nom à son index dans la liste des paramètres
				if(nPosition>=t.length)
					t=Arrays.copyOf(t,nPosition+1);
				t[nPosition]=szName;
			}
			if(bDebug)
			{
				break;
			}
		}
		
		return t;
	}
	
	public static int getWDType(int nType) 
	{
	    // Codes 16, 18 and 21 all give 30, 15 and 30 give 29, and 2 and 29 give 2; an unlisted
	    // code such as 8 is logged and treated as 2.
	    switch(nType)
	    {
    		case 1 :
    		    return 24 ;
    		case 2 :
    		    return 2 ;
    		case 3 :
    		    return 3 ;
    		case 4 :
    		    return 4 ;
    		case 5 :
    		    return 5 ;
    		case 6 :
    		    return 6 ;
    		case 7 :
    		    return 7 ;
    		case 9 :
    		    return 9 ;
    		case 10 :
    		    return 14 ;
    		case 11 :
    		    return 11 ;
    		case 12 :
    		    return 36 ;
    		case 14 :
    		    return 14 ;
    		case 15 :
    		    return 29 ;
    		case 16 :
    		    return 30 ;
    		case 17 :
    		    return 17 ;
    		case 18 :
    		    return 30 ;
    		case 19 :
    		    return 25 ;
    		case 20 :
    		    return 27 ;
    		case 21 :
    		    return 30 ;
    		case 22 :
    		    return 26 ;
    		case 23 :
    		    return 28 ;
    		case 24 :
    		    return 34 ;
    		case 25 :
    		    return 35 ;
    		case 26 :
    		    return 12 ;
    		case 27 :
    		    return 37 ;
    		case 28 :
    		    return 38 ;
    		case 29 :
    		    return 2 ;
    		case 30 :
    		    return 29 ;
    		case 31 :
    		    return 17 ;
		}
	    DebugLog.logMessage(chaines[1]+nType) ;
		return 2 ;
	}
	
	/**
	 * Arrays of two or more chars pass through unchanged; otherwise the first char is XORed with
	 * 0x50.
	 */
	private static char[] decodeChars(String s)
	{
		char[] c=s.toCharArray();
		if(c.length<2)
			c[0]=(char)(c[0]^0x50);
		return c;
	}	
	
	private static String decodeString(char[] c)
	{	
		// Each char is XORed with one of five keys picked by its position modulo 5.
		for(int i=0,n=c.length;i<n;i++)
		{
			switch(i%5)
			{
				case 0:
					c[i]=(char)(c[i]^0x18);
					break;
				case 1:
					c[i]=(char)(c[i]^0x11);
					break;
				case 2:
					c[i]=(char)(c[i]^0x44);
					break;
				case 3:
					c[i]=(char)(c[i]^0x75);
					break;
				default:
					c[i]=(char)(c[i]^0x50);
					break;					
			}	
	    }
		return new String(c).intern();
	}
}

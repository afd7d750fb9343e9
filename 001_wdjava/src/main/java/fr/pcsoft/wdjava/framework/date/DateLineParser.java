/*
 * Turns one line of a Unix-style long directory listing into a FileInfo. isValidPrefix checks the
 * entry-type character at the start of a line. parseLine splits the line into fields and reads the
 * type, the permission letters, the size and a date built from month, day and either a year or a
 * time, then rebuilds the name from the remaining fields. The split separator and the date pattern
 * come from the strings table built at class load by decodeChars, and the current year comes from
 * a Calendar shared by every instance.
 */
package fr.pcsoft.wdjava.framework.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateLineParser implements LineParser
{
	/**
	 * Locale.US keeps parsing independent of the default locale.
	 */
	private SimpleDateFormat	dateFormat	= new SimpleDateFormat(strings[0], Locale.US);

	private static final char	CHAR_L				= 'l';				
	private static final char[]	DELIMITERS		= new char[] {		
															'-',
															'p' };
	private static final char	CHAR_D				= 'd';				
	private static final String SUFFIX_MARK		= decodeChars(toXorChars("")); 

	private static final int	MIN_FIELD_COUNT	= 8;				

	
	/**
	 * Accepts a line whose first character is 'd', 'l' or a DELIMITERS entry; an empty string
	 * fails at charAt(0) with StringIndexOutOfBoundsException.
	 */
	public static boolean isValidPrefix(String s)
	{
		// le premier caractère donne le type de l'entrée
		char l_oChar = s.charAt(0);
		boolean l_bOK = l_oChar==CHAR_D || l_oChar==CHAR_L;

		for (int i =0;!l_bOK && i<DELIMITERS.length;i++)
		{
			
			l_bOK = l_oChar==DELIMITERS[i];
			if (FileInfo.a_permettreExecution)
			{
				
				break;
			}
		}

		return l_bOK;

	}
	
	
	public boolean isUnixFormat()
	{
		
		return true;
	}

	
	
	/**
	 * Returns null when the line has fewer than MIN_FIELD_COUNT fields or the date does not parse;
	 * otherwise the FileInfo for p_sPath, named from the line only when p_sPath is null. Fields
	 * are consumed left to right through l_iDataCount, so each optional column shifts every later
	 * index.
	 */
	public FileInfo parseLine(String p_sPath, String p_sLine)
	{
		boolean badBreak = FileInfo.a_permettreExecution;
		
		FileInfo l_oFileInfo = new FileInfo(p_sPath);

		String[] l_sDatas = p_sLine.split(strings[2]);
		if (l_sDatas.length>=MIN_FIELD_COUNT)
		{
			int l_iDataCount = 0;
			String l_sLabel = l_sDatas[l_iDataCount++];
			char l_cType = l_sLabel.charAt(0);
			
			// A 'd' entry is flagged through setHidden.
			l_oFileInfo.setHidden(l_cType==CHAR_D);

			boolean l_bIsLink = l_cType==CHAR_L;
			// Read-only when the owner letters read 'r' without 'w', e.g. "-r--r--r--"; a label of
			// three chars or fewer is left writable.
			if (l_sLabel.length()>3 && l_sLabel.charAt(2)!='w' && l_sLabel.charAt(1)=='r')
			{
				
				l_oFileInfo.setReadOnly(true);
			}

			// A numeric second field is skipped as a count.
			if (Character.isDigit(l_sDatas[l_iDataCount].charAt(0)))
			{
				
				l_iDataCount++;
			}
			
			
			// Skips one more field before the candidate size columns.
			l_iDataCount++;
			
			String l_sData1 = l_sDatas[l_iDataCount++];
			String l_sSize =  l_sDatas[l_iDataCount];
			// Handles listings with or without an extra column before the size. In "-rw-r--r-- 1
			// user group 1234 Jan 5 12:00 a.txt" the field after "group" is "1234", so it is the
			// size and the index moves past it; in "-rw-r--r-- 1 user 1234 Jan 5 2020 a.txt" the
			// next field "Jan" is not numeric, so "1234" is the size and the index stays on "Jan".
			if (!Character.isDigit(l_sSize.charAt(0)) 
				 && Character.isDigit(l_sData1.charAt(0)))
			{
				// la taille précède le champ courant
				l_sSize = l_sData1;
				if (badBreak)
				{
					l_iDataCount++;
				}
			}
			else
			{
				
				l_iDataCount++;
			}
			
			l_oFileInfo.setSize(l_sSize);

			
			// Date text is the month field, '-', the day field, '-', then either the year or the
			// current year followed by the time.
			StringBuffer l_oSBDate = new StringBuffer(l_sDatas[l_iDataCount++]);
			
			l_oSBDate.append('-').append(l_sDatas[l_iDataCount++]).append('-');
			
			String l_sTime = l_sDatas[l_iDataCount++];
			try
			{
				
				boolean l_bCurrentYearTreated = false;

				// A field without ':' is taken as a year and followed by the fixed suffix in
				// strings[1].
				if (l_sTime.indexOf(':')<0)
				{
					// pas d'heure : le champ contient l'année
					l_oSBDate.append(l_sTime);
					l_oSBDate.append(" ").append(strings[1]);
					
					l_oFileInfo.setDate(dateFormat.parse(l_oSBDate.toString()));
					
					l_bCurrentYearTreated = !badBreak;
				}
			
				// A time-of-day entry carries no year, so the current year is assumed and one year
				// is subtracted if the result lies after now: "Dec 30 10:00" read on 5 January
				// would give a future December, so it is moved back to the previous one.
				if (!l_bCurrentYearTreated)
				{
					// année courante, ou précédente si la date obtenue est dans le futur
					calendar.setTime(new Date());
					l_oSBDate.append(calendar.get(Calendar.YEAR));
					l_oSBDate.append(" ").append(l_sTime);
					Date l_oDate = dateFormat.parse(l_oSBDate.toString());
					
					if (l_oDate.after(calendar.getTime()))
					{
						
						calendar.setTime(l_oDate);
						
						calendar.add(Calendar.YEAR, -1);
						l_oDate = calendar.getTime();
					}
					l_oFileInfo.setDate(l_oDate);
				}

				if (p_sPath==null)
				{
					// le nom est formé des champs restants
					String l_sName = "";
					for (int l_iNameIndex=l_iDataCount;l_iNameIndex<l_sDatas.length;l_iNameIndex++)
					{
						
						if (l_iNameIndex>l_iDataCount)
						{
							
							l_sName+=" ";
						}
						
						l_sName+=l_sDatas[l_iNameIndex];
						if (badBreak)
						{
							break;
						}
					}
					// The name is the remaining fields rejoined with single spaces.
					if (l_sName.length()>0)
					{
						
						if (l_bIsLink)
						{
							// For a link, everything from the first SUFFIX_MARK onward is dropped,
							// leaving the link's own name.
							int l_iLinkToIndex = l_sName.indexOf(SUFFIX_MARK);
							if (l_iLinkToIndex>=0)
							{
								// on retire la cible du lien
								l_sName = l_sName.substring(0,l_iLinkToIndex);
							}
						}
						l_oFileInfo.setPath(l_sName);
					}
				}
				
			}
			catch (ParseException e)
			{
				return null;
			}
			
			return l_oFileInfo;
			
		}

		
		
		return null;
	}

	/**
	 * Shared by every instance and every parseLine call; setTime overwrites it on each use.
	 */
	private static Calendar calendar = Calendar.getInstance();			

	/**
	 * Index 0 is the date pattern, 1 the suffix appended after a year, 2 the regular expression
	 * given to String.split.
	 */
	private static String[] strings = new String[] {
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")) };

	/**
	 * Flips the first char with 42 when the input has fewer than two chars; longer input comes
	 * back as its char array unchanged.
	 */
	private static char[] toXorChars(final String s) {
		final char[] sChars = s.toCharArray();
		if (sChars.length < 2) sChars[0]^=42;
		return sChars;
	}
	/**
	 * XORs each char in place with a key chosen by its index mod 5 and returns the interned
	 * String, so equal constants share one instance.
	 */
	private static String decodeChars(final char[] xorChars) {

		final
		int iLength = xorChars.length;

		

		
		for (int i=0;i<iLength;i++)
		{
			xorChars[i] ^= switch (i % 5) {
		    case 0 -> 77;
		    case 1 -> 68;
		    case 2 -> 74;
		    case 3 -> 26;
		    default -> 42;
			};
		}
		// ~ Création du String "décodé".
			return new String(xorChars).intern();
	}

}

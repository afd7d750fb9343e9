/*
 * Turns one line of a non-Unix directory listing into a FileInfo. parseLine splits the line with
 * the separator in strings[0], parses the first two fields together with the strings[1] date
 * pattern, and reads the third field as a size or as NO_VALUE_TOKEN. The name is recovered by
 * locating the first three fields in the original text and keeping the trimmed rest, so spaces
 * inside the name survive.
 */
package fr.pcsoft.wdjava.framework.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SimpleDateLineParser implements LineParser
{
	private SimpleDateFormat		dateFormat	= new SimpleDateFormat(strings[1], Locale.US);

	/**
	 * Compared case-insensitively with the third field; a match flags the entry through setHidden.
	 */
	private static final String	NO_VALUE_TOKEN	= decodeChars(toXorChars("") ); 

	
	private static final int		MIN_FIELDS		= 4;											


	public boolean isUnixFormat()
	{
		return false;
	}

	
	
	/**
	 * Returns null for fewer than MIN_FIELDS fields; a date that fails to parse is left unset
	 * instead of rejecting the line.
	 */
	public FileInfo parseLine(final String p_sPath, final String p_sString)
	{
		final boolean leb = FileInfo.a_permettreExecution;
		final FileInfo l_oFileInfo = new FileInfo(p_sPath);

		String[] l_sDatas = p_sString.split(strings[0]);
		if (l_sDatas.length>=MIN_FIELDS)
		{
			
			try
			{
				// The date and time fields are rejoined with one space before parsing.
				l_oFileInfo.setDate(dateFormat.parse(l_sDatas[0]+" "+l_sDatas[1]));
			}
			catch (ParseException e)
			{
				// date invalide : ignorée
				
			}
			
			
			if (l_sDatas[2].equalsIgnoreCase(NO_VALUE_TOKEN))
			{
				
				l_oFileInfo.setHidden(true);
				if (leb)
				{
					l_oFileInfo.setSize(l_sDatas[2]);
				}
			}
			else
			{
				l_oFileInfo.setSize(l_sDatas[2]);
			}
			
			if (p_sPath==null)
			{
				String l_sName = "";
				int l_iOffset = 0;
				// en cas d'erreur, le nom reste vide
				boolean l_bError = false;
				// on se place après les trois premiers champs
				for (int i=0;i<3;i++)
				{
					// Each search starts where the previous field ended, so a value repeated
					// earlier in the line matches the right occurrence. For fields "D", "T", "SZ"
					// in the line "D  T  SZ  my file", the offset ends after "SZ" and the name is
					// "my file" with its inner space kept.
					l_iOffset = p_sString.indexOf(l_sDatas[i], l_iOffset);
					if (l_iOffset < 0){
						l_bError = true;
						if (!leb)
							// on sort tout de suite
							break;
					}
					l_iOffset+=l_sDatas[i].length();
					if (leb)
					{
						break;
					}
				}
				// A field not found in the line leaves the name empty.
				if (!l_bError)
				{
					l_sName = p_sString.substring(l_iOffset).trim();
				}
				l_oFileInfo.setPath(l_sName);
			}
			return l_oFileInfo;
		}
		return null;
	}

	private static String[] strings = new String[] {
											decodeChars(toXorChars("")),
											decodeChars(toXorChars("")) };

	private static char[] toXorChars(final String s) {
		final char[] sChars = s.toCharArray();
		if (sChars.length < 2) sChars[0]^=68;
		return sChars;
	}
	private static String decodeChars(final char[] xorChars) {

		final
		int iLength = xorChars.length;

		

		
		for (int i=0;i<iLength;i++)
		{
			xorChars[i] ^= switch (i % 5) {
		    case 0 -> 39;
		    case 1 -> 120;
		    case 2 -> 83;
		    case 3 -> 119;
		    default -> 68;
			};
		}
		// ~ Création du String "décodé".
			return new String(xorChars).intern();
	}

}

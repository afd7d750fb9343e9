/*
 * Turns one line of a listing in the syntax that usesNetscapeSyntax reports as Netscape into a
 * Cookie. The first character of the first field sets the secure flag and the HTTP-only flag.
 * Optional numeric columns are skipped and a max age is chosen. Three fields form the expiry date.
 * When no domain is passed, the remaining fields are joined to form the path. A line with fewer
 * than eight fields gives null, and so does an expiry that does not parse. startsWithFlag lets
 * callers test whether a line starts with one of the recognised flag characters.
 */
package fr.pcsoft.wdjava.framework.cookie;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Analyseur pour les cookies de Netscape.
 */
public class NetscapeCookieParser implements CookieParser
{
	private static char[] xorChars( String text )
	{
		char[] data = text.toCharArray();
		if( data.length < 2 )
		{
			data[0] ^= 'm';
		}
		return data;
	}

	private static String xorDecode( char[] data )
	{
		for( int ii = 0, len = data.length; len > ii; ii++ )
		{
			int xorKey;
			switch( ii % 5 )
			{
				case 0:
					xorKey = '<';
					break;
				case 1:
					xorKey = '9';
					break;
				case 2:
					xorKey = '2';
					break;
				case 3:
					xorKey = '<';
					break;
				default:
					xorKey = 'm';
					break;
			}
			data[ii] = (char) ( data[ii] ^ xorKey );
		}
		return new String( data ).intern();
	}

	private static final String[]			literals		= new String[] {
			xorDecode( xorChars( "" ) ),
			xorDecode( xorChars( "" ) ),
			xorDecode(xorChars("")),
	};

	private static final char[]				prefixChars		= new char[] {
			'-',
			'p',
		};

	private SimpleDateFormat				dateParser		= new SimpleDateFormat( literals[2], Locale.US );

	private static Calendar					calendar		= Calendar.getInstance();

	private static final int				minFieldCount	= 8;

	private static final char				secureChar		= 'd';

	private static final char				httpOnlyChar	= 'l';

	private static final String				endMarker		= xorDecode( xorChars( "" ) );

	public boolean usesNetscapeSyntax()
	{
		return true;
	}

	public Cookie parse( String strDomain,String ligneCookie )
	{
		Cookie cookie = new Cookie( strDomain );
		String[] fields = ligneCookie.split( literals[0] );
		if( fields.length < minFieldCount )
		{
			return null;
		}

		int iField = 0;
		String string = fields[iField++];
		// Only this first character decides the secure flag. The local httpOnly only controls
		// whether the path is cut at endMarker further down.
		char flags = string.charAt( 0 );
		cookie.setSecure( flags == secureChar );
		boolean httpOnly = false;
		if( flags == httpOnlyChar )
		{
			httpOnly = true;
		}
		// A first field longer than three characters sets the cookie's HTTP-only flag when its
		// second character is 'r' and its third is not 'w'.
		if( string.length() > 3 )
		{
			if( string.charAt( 2 ) != 'w' && string.charAt( 1 ) == 'r' )
			{
				cookie.setHttpOnly( true );
			}
		}

		// A numeric second field is an extra column and is skipped. Then one more field is always
		// skipped.
		if( Character.isDigit( fields[iField].charAt( 0 ) ) )
		{
			iField++;
		}

		iField++;

		string = fields[iField++];
		String maxAge = fields[iField];
		// If the next field is not numeric but string is, string is taken as the max age and
		// iField stays put, so the date starts at that non-numeric field. Otherwise the next field
		// is the max age and is consumed.
		if( !Character.isDigit( maxAge.charAt( 0 ) ) && Character.isDigit( string.charAt( 0 ) ) )
		{
			maxAge = string;
		}
		else
		{
			iField++;
		}
		cookie.setMaxAge( maxAge );

		StringBuffer expiry = new StringBuffer( fields[iField++] );
		expiry.append( '-' ).append( fields[iField++] ).append( '-' );
		string = fields[iField++];
		try
		{
			// Without a colon, the third date field is a year and literals[1] supplies the time.
			// With a colon, it is a time and the calendar's current year is used.
			if( string.indexOf( ':' ) < 0 )
			{
				expiry.append( string );
				expiry.append( " " ).append( literals[1] );
				cookie.setExpiry( dateParser.parse( expiry.toString() ) );
			}
			else
			{
				expiry.append( calendar.get( Calendar.YEAR ) );
				expiry.append( " " ).append( string );
				Date date = dateParser.parse( expiry.toString() );
				// A date later than the calendar's time is moved back one year. Because calendar
				// is static, setTime also moves the reference point for later parses.
				if( date.after( calendar.getTime() ) )
				{
					calendar.setTime( date );
					calendar.add( Calendar.YEAR, -1 );
					date = calendar.getTime();
				}
				cookie.setExpiry( date );
			}

			if( strDomain == null )
			{
				String path = "";
				// The remaining fields are concatenated with no separator, because the split
				// removed the separators.
				for( ; iField < fields.length; iField++ )
				{
					path += fields[iField];
				}
				if( path.length() > 0 )
				{
					if( httpOnly )
					{
						int spos = path.indexOf( endMarker );
						if( spos >= 0 )
						{
							path = path.substring( 0, spos );
						}
					}
					cookie.setPath( path );
				}
			}
		}
		catch( ParseException e )
		{
			cookie = null;
		}
		return cookie;

	}

	public static boolean startsWithFlag( final String string )
	{
		final char flag = string.charAt( 0 );
		if( flag == secureChar || flag == httpOnlyChar )
		{
			return true;
		}
		for( int i = 0; i < prefixChars.length; i++ )
		{
			if( flag == prefixChars[i] )
			{
				return true;
			}
		}
		return false;
	}
}

/*
 * Turns one line of a cookie listing into a Cookie. The line is split into fields by the pattern
 * in literals[0]. The first two fields, joined by a space, are parsed as the expiry date. The
 * third field either marks the cookie secure or gives its max age. When no domain is passed, the
 * text after the first three fields becomes the path.
 */
package fr.pcsoft.wdjava.framework.cookie;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Analyseur de cookie.
 */
public class LegacyCookieParser implements CookieParser
{
	private static char[] xorChars( String text )
	{
		char[] data = text.toCharArray();
		if( data.length < 2 )
		{
			data[0] ^= '{';
		}
		return data;
	}

	/**
	 * Changes each character using a key picked by its position modulo 5, then returns the
	 * interned string; only the static strings below are built with it.
	 */
	private static String xorDecode( char[] data )
	{
		for( int ii = 0, len = data.length; len > ii; ii++ )
		{
			int xorKey;
			switch( ii % 5 )
			{
				case 0:
					xorKey = 'F';
					break;
				case 1:
					xorKey = '4';
					break;
				case 2:
					xorKey = 'y';
					break;
				case 3:
					xorKey = '\u0017';
					break;
				default:
					xorKey = '{';
					break;
			}
			data[ii] = (char) ( data[ii] ^ xorKey );
		}
		return new String( data ).intern();
	}

	private static final String[]	literals		= new String[] {
			xorDecode( xorChars( "" ) ),
			xorDecode( xorChars( "" ) ),
	};

	private SimpleDateFormat		dateParser		= new SimpleDateFormat( literals[1], Locale.US );

	private static Calendar			calendar		= Calendar.getInstance();

	private static final int		minFieldCount	= 4;

	private static final String		sessionValue	= xorDecode( xorChars( "" ) );

	public boolean usesNetscapeSyntax()
	{
		return false;
	}

	public Cookie parse( String strDomain,String ligneCookie )
	{
		Cookie cookie = new Cookie( strDomain );
		String[] fields = ligneCookie.split( literals[0] );
		// Fewer than four fields means the line is not an entry, so the caller gets null.
		if( fields.length < minFieldCount )
		{
			return null;
		}
		try
		{
			// A date that does not parse is ignored, so the expiry keeps its constructor value of
			// null.
			cookie.setExpiry( dateParser.parse( fields[0] + " " + fields[1] ) );
		}
		catch( ParseException e )
		{
		}
		if( fields[2].equalsIgnoreCase( sessionValue ) )
		{
			cookie.setSecure( true );
		}
		else
		{
			cookie.setMaxAge( fields[2] );
		}
		if( strDomain == null )
		{
			String path = "";
			int spos = 0;
			boolean trouve = true;
			// Searches for each of the first three fields in turn, starting after the previous
			// match, so that the path begins after the third field.
			for( int ii = 0; ii < 3; ii++ )
			{
				spos = ligneCookie.indexOf( fields[ii], spos );
				if( spos < 0 )
				{
					trouve = false;
					break;
				}
				else
				{
					spos += fields[ii].length();
				}
			}
			if( trouve )
			{
				path = ligneCookie.substring( spos ).trim();
			}
			cookie.setPath( path );
		}
		return cookie;
	}

}

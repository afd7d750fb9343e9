/*
 * Swing file filter built from one descriptor of the form "description, tab, semicolon-separated
 * wildcards". Each wildcard is converted to a regular expression. accept matches file names
 * against these expressions without regard to case, and always lets directories through. The first
 * wildcard that contains a dot also yields an extension, which the chooser dialog reads to
 * complete saved names.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

import fr.pcsoft.wdjava.core.charset.TextFormat;

class ExtensionFileFilter extends FileFilter 
{
	/**
	 * Patterns matched against lowercased file names; a single match is enough to accept a file.
	 */
	private final ArrayList patterns = new ArrayList();
	private String  description = "";
	private String  extension = "";

	//-----------------------------------------------------------------------
	public ExtensionFileFilter( String pDesc )
	{
		super();
		String filtersString;
		// Example: "Images\t*.jpg;*.png" gives description "Images" and filter text "*.jpg;*.png".
		// Any text after a second tab is ignored, and with no tab at all both stay empty.
		final int firstSplitPos = pDesc.indexOf( "\t" );
		if ( firstSplitPos != -1 )
		{
			description = pDesc.substring( 0, firstSplitPos );
			final int secondSplitPos = pDesc.indexOf( "\t", firstSplitPos + 1 );
			if ( secondSplitPos != -1 )
			{
				filtersString = pDesc.substring( firstSplitPos + 1, secondSplitPos );
			}
			else
			{
				filtersString = pDesc.substring( firstSplitPos + 1, pDesc.length() );
			}
		}
		else
		{
			filtersString = "";
		}

		// With no filter text, the default pattern constant is stored as it is, without the regex
		// conversion applied to tokens below.
		if ( filtersString.equals( "" ) )
		{
			patterns.add( encodedDefaultPattern );
		}

		final StringTokenizer lStringTokens = new StringTokenizer( filtersString, ";" );
		String token = null;
		while ( lStringTokens.hasMoreElements() )
		{
			token = lStringTokens.nextToken();
			// Only the first token holding a dot sets the extension, kept from its last dot
			// inclusive, so "*.tar.gz" gives ".gz". Later tokens never replace it.
			if ( extension.equals( "" ) )
			{
				if ( !token.equals( encodedDefaultPattern ) )
				{
					final int lIndex = token.lastIndexOf( '.' );
					if ( lIndex != -1 )
					{
						extension = token.substring(lIndex, token.length() );
					}
				}
			}

			// Tokens are stored in regex form because accept uses String.matches on them.
			final String filter = TextFormat.wildcardToRegex( token, true );
			patterns.add( filter );
		}
	}
	//-----------------------------------------------------------------------
	@Override
	public boolean accept ( File f )
	{
		// Directories always pass so the user can still browse into folders.
		if ( f.isDirectory() )
		{
			return true;
		}
		else
		{
			final Iterator it = patterns.iterator();
			while ( it.hasNext() ) 
			{
				final String current = (String)it.next();
				// Both the name and the pattern are lowercased, so "PHOTO.JPG" matches the pattern
				// built from "*.jpg".
				if( f.getName().toLowerCase().matches(current.toLowerCase()) )
				{
					return true;
				}
			}
			return false;
		}
	}
	//-----------------------------------------------------------------------
	@Override
    public String getDescription()
    {
		return description;
    }
	//-----------------------------------------------------------------------
	public String getExtension()
	{
		// Empty when no token had a dot; the chooser dialog then adds nothing for this filter.
		return extension;
	}
	
	//CONSTANTS
	private static final String encodedDefaultPattern = decodeString(toKeyedChars(""));

	private static char[] toKeyedChars( String pStr )
	{
		final char[] lChar = pStr.toCharArray();
		if ( lChar.length < 2 && lChar.length > 0 )
		{
			lChar[ 0 ] = (char)( lChar[ 0 ] ^ 0x47 );
		}
		return lChar;
	}
	
	/**
	 * Each character is XORed with one of five values picked by its index modulo 5, and the
	 * resulting string is interned.
	 */
	private static String decodeString( final char[] pInfos )
	{
		final char[] lInfo = pInfos;
		for ( int i = 0, lMax = lInfo.length; i < lMax; i++ )
		{
			int lColIdx = 0x47;
			final int lOffset = ( i % 5 );
			switch ( lOffset )
			{
    			case 0 : lColIdx = 0x5f; break;
    			case 1 : lColIdx = 0x23; break;
    			case 2 : lColIdx = 0x2a; break;
    			case 3 : lColIdx = 0x51; break;
			}			
			lInfo[ i ] = (char) ( lInfo[ i ] ^ lColIdx );
		}
		return new String( lInfo ).intern();
	}
}

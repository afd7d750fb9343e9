package fr.pcsoft.wdjava.api.WDSTD;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IniSection
{
	private String name;
	
	private Map entryMap;

	private List entryList;

	private static final char separator = '=';
	
	private static final char commentMarker = ';';
	
	// Sorted, as required by Arrays.binarySearch
	private static final char[] whitespaceChars = { '\t', ' ' };
	
    public static final char CARACTERE_DEBUT = '[';
	
    public static final char CARACTERE_FIN = ']';

    private static final int maxLineLength = 1024;
    
    private static final char[] sectionBrackets = { CARACTERE_DEBUT, CARACTERE_FIN };


	
	public IniSection( String name )
	{
		if( !isValidName( name ) )
			name = "";

		this.name = name;
		
		entryMap = new HashMap();
		entryList = new LinkedList();
	}

	
	/**
	 * @return name of the section.
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * @return list of keys, in order encountered within the section.
	 */
	public List getKeys()
	{
		Object entry;
		LinkedList keys = new LinkedList();
		
		for (Iterator iter = entryList.iterator(); iter.hasNext();) {
			
			entry = iter.next();
			
			if( !(entry instanceof IniKeyValue) )
				continue;
			
			keys.add( ((IniKeyValue) entry).getKey() );
		}
		return keys;
	}	
	
	/**
	 * @param k
	 * @return true if entry specified by given key exists.
	 */
	public boolean hasKey( String k )
	{
		return entryMap.containsKey( normalizeKey(k) );
	}

	/**
	 * @return the section header.
	 */
	private String formatHeader()
	{	
		return CARACTERE_DEBUT + name.trim() + CARACTERE_FIN;
	}

	/**
	 * @param key
	 * @return value of entry(if exists). 
	 * Otherwise null.
	 */
	public String getValue( String key )
	{
		key = normalizeKey( key );
		
		if( hasKey( key ) == true )
			return getEntry( key ).getValue();
		return null;
	}


	/**
	 * @param key
	 * @param value
	 * @return true if value for specified key 
	 * has been set.
	 */
	public boolean setValue( String key, String value )
	{
		String nKey = normalizeKey( key );
		IniKeyValue entryValue;
		
		if( hasKey( nKey ) == true )
		{
			return getEntry( nKey ).setValue( value );
		}
		else
		{
			entryValue = new IniKeyValue( key, value ); 
			entryMap.put( nKey, entryValue );
			return entryList.add( entryValue );
		}
	}

	/**
	 * Removes the specified key from this ini section.
	 * @param key
	 * @return true if the key is removed.
	 */
	public boolean removeKey( String key )
	{
		key = normalizeKey( key );
		
		if( hasKey( key ) == true )
		{
			entryList.remove( getEntry( key ) );
			entryMap.remove( key );
			return true;
		}
		return false;
	}


	/**
	 * Reads the entries of this section until the next section header
	 * or the end of the input.
	 * @param in
	 * @throws IOException
	 */
	public void readFrom(BufferedReader in ) throws IOException
	{
		String line;		
		int[] location = new int[2];
		
		while( in.ready() )
		{
			in.mark( maxLineLength );
			line = in.readLine().trim();
			
			if( line.length() > 0 && line.charAt( 0 ) == CARACTERE_DEBUT )
			{
				// Found the start of another section.
				in.reset();
				return;
			}
				
			// Blank lines and lines starting with the comment marker are skipped.
			if( line.length() == 0 || line.charAt( 0 ) == commentMarker )
				continue;
			
			location[0] = -1;
			location[1] = -1;
			
			// Find first occurrence of '='.
			searchLocation( line, location );
			
			if( location[0] == 0 )
				continue;
			
			if( location[0] < 0 )
			{
				if( location[1] < 0 )
				{
					// No whitespace, no equal sign.
					setValue( line, "" );
					continue;
				}
				else
				{
					setValue( line.substring( 0, location[1] ),
							line.substring( location[1] + 1 ) );
					continue;
				}
			}
			
			setValue( line.substring( 0, location[0] ),
					line.substring( location[0] + 1 ) );
		}
	}


	/**
	 * Stores in location[0] the position of the first '=' and in location[1]
	 * the position of the last whitespace before the key ends.
	 * @param line
	 * @param location
	 */
	private void searchLocation(String line, int[] location ) 
	{
		boolean rpAtSymbol = false;
		int l = line.length();
		
		for( int i = 0; i < l && location[0] < 0; i++)
		{
			if( line.charAt( i ) == separator )
			{
				location[0] = i;
				continue;
			}
			
			rpAtSymbol = ( Arrays.binarySearch( whitespaceChars, line.charAt( i ) ) >= 0 );
			if(  rpAtSymbol == false && location[1] >= 0 )
				break;
			
			if( rpAtSymbol == true )
				location[1] = i;
		}

	}

	public void writeTo(PrintWriter out )
			throws IOException 
	{
		for( Iterator iter = entryList.iterator(); iter.hasNext(); )
		{
			out.println( ((IniEntry)iter.next()).toString() );
		}
		
		if( out.checkError() )
			throw new IOException();
	}

	/**
	 * @param key
	 * @return entry associated with given key
	 */
	private IniKeyValue getEntry( String key )
	{
		return (IniKeyValue)entryMap.get( key );
	}
	
	/**
	 * @param sectionName
	 * @return true if the section name is valid.
	 */
	private static boolean isValidName( String sectionName )
	{
		if( sectionName.trim().equals( "" ) )
			return false;
		
		for( int i = 0; i < sectionBrackets.length; i++ )
		{
			if( sectionName.indexOf( sectionBrackets[i] ) >= 0 )
				return false;
		}
		
		return true;
	}
	
	/**
	 * @param key
	 * @return normalized key
	 */
	private static String normalizeKey( String key )
	{
		return key.toLowerCase().trim();
	}
	
	static String headerOf( IniSection section )
	{
		return section.formatHeader();
	}
	
}

/*
 * One key/value line of an INI section. The constructor replaces a blank key, or one containing
 * '=', with an empty key. It then routes the value through setValue, which trims it and drops
 * every character found in delimiters. toString renders the pair as key, spaced separator, value.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.util.StringTokenizer;

class IniKeyValue implements IniEntry
{

	private String key;
	
	private String value;

	private static final char serparator = '=';
	
	private static final String delimiters = decryptString( decodeChars( "" ) );
	

	public IniKeyValue( String key, String value )
	{	
		if( !isValidKey( key ) )
			key = "";
		
		this.key = key;
		this.value = value;
	
		// Overwrites the raw value assigned just above with the filtered one.
		setValue( value );
	}
	
	/**
	 * @return the name of the key.
	 */
	public String getKey()
	{
		return key;
	}
	
	/**
	 * @return the value of the entry.
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the value, dropping the delimiter characters.
	 * @param value the new value, may be null
	 * @return always true
	 */
	public boolean setValue( String value )
	{
		if( value == null )
		{
			this.value = value;			
			return true;
		}	
		
		// Tokens are the runs between delimiter characters, and joining them with nothing in
		// between removes those characters.
		StringTokenizer st = new StringTokenizer( value.trim(), delimiters );
		StringBuffer buffer = new StringBuffer();
		
		while( st.hasMoreTokens() )
		{
			buffer.append( st.nextToken() );
		}
		this.value = buffer.toString();
		
		return true;
		
	}
	
	public String toString()
	{
		// For key "Port " and value "80" this yields "Port = 80".
		return key.trim() +
		" " +
		serparator +
		" " +
		value.trim();
	}

	/**
	 * @param key
	 * @return true if key is valid
	 */
	private static boolean isValidKey( String key )
	{
		if( key.trim().equals( "" ) )
			return false;
		
		if( key.indexOf( serparator ) >= 0 )
			return false;	
		
		return true;	
	}

    /**
     * Changes only a one-character string, XORing that character with 0x30; other lengths come
     * back unchanged.
     */
    private static char[] decodeChars( String _s )
    {
      char[] res = _s.toCharArray();
      if( res.length < 2 && res.length > 0 ) {
        res[ 0 ] ^= 0x30;
      }
      return res;
    }
      
    /**
     * XORs each character in place with one of five constants picked by index modulo 5, so the
     * caller's array is changed, then interns the result.
     */
    private static String decryptString( char[] _ac )
    {
        char[] ac = _ac;
        for( int i = 0, n = ac.length; i < n; i++ )
            switch( i % 5 )
                {
                    case 0:
                        ac[ i ] ^= 77;
                        break;
                        
                    case 1:
                        ac[ i ] ^= 43;
                        break;
                        
                    case 2:
                        ac[ i ] ^= 37;
                        break;
                        
                    case 3:
                        ac[ i ] ^= 114;
                        break;
                        
                    default:
                        ac[ i ] ^= 48;
                    }
        
        return new String( ac ).intern();
    }

}

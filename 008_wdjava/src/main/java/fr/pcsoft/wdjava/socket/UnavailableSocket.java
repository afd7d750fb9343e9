/*
 * Connection whose constructor always throws ConnectionException with a message looked up through
 * ErrorMessages, so that constructor never yields an instance. Its overrides do nothing useful:
 * they return null, false or 0, and setTimeout ignores its argument.
 */
package fr.pcsoft.wdjava.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

public class UnavailableSocket extends Connection
{

   	/**
   	 * Message key built at class load from the two private helpers, so it is ready before the
   	 * constructor runs.
   	 */
   	private static final String errorMessage = charsToString(stringToChars(""));

	/**
	 * Both arguments are ignored, and every call ends in the exception.
	 */
	public UnavailableSocket(String _host, String _port) throws ConnectionException, IOException
	{
		throw new ConnectionException( ErrorMessages.getMessage(errorMessage) );
	}
	
	@Override
	public SocketConnection accept() throws IOException
	{
		return null;
	}

	@Override
	public boolean isReadable(int _timeout) throws IOException
	{
		return false;
	}

	@Override
	public String getHost()
	{
		return null;
	}

	@Override
	public InputStream getInputStream() throws IOException
	{
		return null;
	}

	@Override
	public int getPort()
	{
		return 0;
	}

	@Override
	public OutputStream getOutputStream() throws IOException
	{
		return null;
	}

	@Override
	public boolean isConnected() throws IOException
	{
		return false;
	}

	@Override
	public boolean isReusable() throws IOException
	{
		return false;
	}

	@Override
	public void setTimeout(int _timeout) throws SocketException
	{
	}


   	/**
   	 * Alters only a one-character value by XORing its first character; values of other lengths
   	 * pass through unchanged.
   	 */
   	private static char[] stringToChars( String _value )
   	{
       	char[] tmp = _value.toCharArray();
		if( tmp.length < 2 && tmp.length > 0 )
		{
	   		tmp[0] ^= 34;
		}
   		return tmp; 
   	}
   	
   	/**
   	 * XORs each character in place with a mask picked by its index modulo 5, then returns the
   	 * interned string.
   	 */
   	private static String charsToString( char[] _value )
   	{
   		int nLength = _value.length;
       	char[] chars = _value;       	       	
		for( int i=0; nLength > i; i++ )
		{
			int nMask;
			switch( i % 5 )
			{
				case 0:{
						nMask = 13;
					}break;
				case 1:{
						nMask = 80;
					}break;
				case 2:{
						nMask = 103;
					}break;
				case 3:{
						nMask = 98;
					}break;
				default:{
						nMask = 34;
					}break;
			}
			chars[i] ^= nMask;
		}
       	return new String( chars ).intern(); 
   	}	
}

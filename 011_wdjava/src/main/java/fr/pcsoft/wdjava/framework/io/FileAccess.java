/*
 * Opens a RandomAccessFile on a given file and keeps the file's absolute path, which getPath and
 * toString return. The constructor's flag chooses the mode argument. The class's mode strings are
 * static constants built by xorDecode.
 */
package fr.pcsoft.wdjava.framework.io;

import java.io.File;
import java.io.RandomAccessFile;

public class FileAccess
{
	private String path = "";

	private RandomAccessFile file = null;

	public static int openCount;

	public FileAccess(File _file, int _open) throws Exception
	{
		path = _file.getAbsolutePath();
		// An _open of 0 passes the literal given here, and any other value passes writeMode. Any
		// exception from RandomAccessFile leaves the constructor unchanged.
		if(_open==0)
		{
	    	file = new RandomAccessFile(_file,"");
		}
		else
		{
	    	file = new RandomAccessFile(_file,writeMode);
		}
	}

	public RandomAccessFile getRandomAccessFile()
	{
		return file;
	}

	public String getPath()
	{
		return path;
	}

    public static final String mode = xorDecode( toXorChars( "" ) );
    private static String writeMode = xorDecode( toXorChars( "" ) );

	public String toString()
	{
		return path;
	}

	// Déchiffrement des chaînes constantes
	private static char[] toXorChars(String _text)
	{
		char[] chars = _text.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x48;
		}
		return chars;
	}

	/**
	 * XORs each character with a key picked by its index modulo 5 and returns the interned string.
	 */
	private static String xorDecode(char[] _chars)
	{
		for (int i = 0; i < _chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 65;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 35;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 72;
					break;
			}
			_chars[i] = (char) (_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}

}

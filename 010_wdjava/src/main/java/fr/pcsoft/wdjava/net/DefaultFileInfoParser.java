package fr.pcsoft.wdjava.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DefaultFileInfoParser implements FileInfoParser
{

	private static final String	TRUE_TOKEN	= xorString(xorChars(""));

	private static final String[] tokens = { xorString(xorChars("")), xorString(xorChars("")) };

	private static final int FIELD_COUNT = 4;

	private SimpleDateFormat dateParser = new SimpleDateFormat(tokens[1], Locale.US);

	public void reset()
	{
		dateParser = null;
	}

	public boolean isConnected()
	{
		return false;
	}

	public FileInfo parse(String name, String rawLine)
	{
		final FileInfo info = new FileInfo(name);
		final String[] parts = rawLine.split(tokens[0]);
		if (parts.length < FIELD_COUNT)
		{
			return null;
		}
		try
		{
			info.setDate(dateParser.parse(parts[0] + " " + parts[1]));
		}
		catch (final ParseException ignored)
		{}
		if (parts[2].equalsIgnoreCase(TRUE_TOKEN))
		{
			info.setHidden(true);
		}
		else
		{
			info.setSize(parts[2]);
		}
		if (name == null)
		{
			int pos = 0;
			boolean found = true;
			for (int k = 0; k < 3; k++)
			{
				pos = rawLine.indexOf(parts[k], pos);
				if (pos < 0)
				{
					found = false;
					break;
				}
				pos += parts[k].length();
			}

			String fileName = "";
			if (found)
			{
				fileName = rawLine.substring(pos).trim();
			}

			info.setName(fileName);
		}

		return info;
	}

	private static char[] xorChars(String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x4f;
		}
		return chars;
	}

	private static String xorString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 75;
					break;
				case 1:
					key = 122;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 36;
					break;
				default:
					key = 79;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

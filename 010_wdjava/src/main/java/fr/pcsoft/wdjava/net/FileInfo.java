package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.file.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileInfo
{
	private String	comment		= "";
	private String	name		= "";
	private Date	date		= null;
	private boolean	hidden		= false;
	private boolean	directory	= false;
	private long	size		= 0;

	public FileInfo(String name)
	{
		this.name = name;
	}

	public FileInfo(String name, Date d, boolean isHidden, boolean isDirectory, long size)
	{
		this.name = name;
		date = d;
		hidden = isHidden;
		directory = isDirectory;
		this.size = size;
	}

	public String getName()
	{
		return name;
	}

	public String getDatePart()
	{
		return getDateFormat().format(date).substring(0, 8);
	}

	public String getTimePart()
	{
		return getDateFormat().format(date).substring(8);
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public boolean isDirectory()
	{
		return directory;
	}

	public long getSize()
	{
		return size;
	}

	public String getComment()
	{
		return comment;
	}

	public String getFlagsText()
	{
		final StringBuilder flags = new StringBuilder();
		if (isDirectory())
		{
			flags.append("");
		}
		if (isHidden())
		{
			flags.append("");
		}
		return flags.toString();
	}

	public void setHidden(boolean flag)
	{
		hidden = flag;
	}

	public void setSize(String value)
	{
		try
		{
			size = Long.parseLong(value);
		}
		catch (final NumberFormatException ignored)
		{}
	}

	public void setDate(Date d)
	{
		date = d;
	}

	public void setName(String value)
	{
		if (value.indexOf("") >= 0)
		{
			value = FileUtils.convertPath(value, 12);
		}
		name = value;
	}

	public void setDirectory(boolean flag)
	{
		directory = flag;
	}

	private static SimpleDateFormat dateFormat = null;

	private static final String DATE_PATTERN = xorString(xorChars(""));

	private SimpleDateFormat getDateFormat()
	{
		try
		{
			if (dateFormat == null)
			{
				dateFormat = new SimpleDateFormat(DATE_PATTERN);
			}
		}
		catch (final NumberFormatException e)
		{
			throw e;
		}

		return dateFormat;
	}

	public void setComment(String text)
	{
		comment = text;
	}

	private static char[] xorChars(String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x5e;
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
					key = 28;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 125;
					break;
				case 3:
					key = 120;
					break;
				default:
					key = 94;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

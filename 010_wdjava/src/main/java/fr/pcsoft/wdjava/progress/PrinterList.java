package fr.pcsoft.wdjava.progress;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class PrinterList extends UnitConverter
{

	private static final String SEPARATOR = xorString(xorChars(""));

	public static final String listPrinterNames()
	{
		final StringBuilder names = new StringBuilder();
		final PrintService[] printServices = PrintServiceLookup.lookupPrintServices(null, null);
		for (int i = 0; i < printServices.length; i++)
		{
			if (i > 0)
			{
				names.append(SEPARATOR);
			}
			names.append(printServices[i].getName());
		}
		return names.toString();
	}

	public static final void selectPrinter(String name) throws ProgressException
	{

	}

	private static char[] xorChars(String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x6b;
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
					key = 39;
					break;
				case 1:
					key = 54;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 63;
					break;
				default:
					key = 107;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

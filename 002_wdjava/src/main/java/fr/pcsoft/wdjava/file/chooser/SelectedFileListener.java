package fr.pcsoft.wdjava.file.chooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

/**
 * Listener to update the preview when the selected file changes.
 */
class SelectedFileListener
    implements PropertyChangeListener
{
	
	final PreviewAccessory owner;
	
	/**
	 * Constructor.
	 */
	SelectedFileListener(
        final PreviewAccessory thePane)
	{
		super();
		owner = thePane;
	}
	
	private static final String propertyName = decode(toChars(""));
	
	/**
	 * Update the preview only for <B>one</B> specific property change.
	 */
	public void propertyChange(
        final PropertyChangeEvent e)
	{
		if (e.getPropertyName() == propertyName)
		{
			owner.updatePreview((File) e.getNewValue());
		}
	}

	/**
	 * Turns an encoded string constant into chars.
	 */
	private static char[] toChars(
        final String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x59;
		}
		return chars;
	}

	/**
	 * Decodes the chars of an encoded string constant.
	 */
	private static String decode(
        final char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			final int key;
			switch (i % 5)
			{
				case 0:
					key = 59;
					break;
				case 1:
					key = 103;
					break;
				case 2:
					key = 125;
					break;
				case 3:
					key = 33;
					break;
				default:
					key = 89;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

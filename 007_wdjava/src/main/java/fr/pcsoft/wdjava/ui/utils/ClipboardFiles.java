/*
 * Reads a list of files out of AWT clipboard or drag-and-drop data. containsFileList checks
 * whether the offered flavors include the Java file-list flavor. getFilePaths pulls that flavor
 * from a Transferable and turns each File into its path string. A caller would normally test the
 * flavors first, because getFilePaths logs any failure to read the list and then returns null.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

public class 
		ClipboardFiles
{
	/**
	 * Returns false for a null array, an empty array, or one with no javaFileListFlavor entry, and
	 * stops at the first match.
	 */
	public static boolean containsFileList(final DataFlavor[] p_txFlavor)
	{
		if(p_txFlavor == null)
			return false;

		for(int i = 0; i < p_txFlavor.length; i++)
			if (DataFlavor.javaFileListFlavor.equals(p_txFlavor[i]))
				return true;
		
		return false;
	}
	
	/**
	 * The paths keep the list's order. Returns null when the content is null, or when reading the
	 * flavor throws (for example because the flavor is not offered); in the second case the
	 * exception is also reported under logTag.
	 */
	public static String[] getFilePaths(final Transferable p_xContent)
	{
		if(p_xContent != null)
		{
			try
			{
				@SuppressWarnings("unchecked")
				final List<File> txFile = (List<File>)p_xContent.getTransferData(DataFlavor.javaFileListFlavor);
				final String[] tsFiles = new String[txFile.size()];
				for(int i = 0; i < txFile.size(); i++)
					tsFiles[i] = txFile.get(i).getPath();
				return tsFiles;
			}
			catch (Exception e) 
			{
				DebugLog.reportException(logTag, e);
			}
		}
		
		return null;
	}
	
	private final static String logTag;

	private static char[] xorChars(final String p_sStr)
	{
		final char[] tcStr = p_sStr.toCharArray();
		if(tcStr.length < 2)
			tcStr[0] = (char)(0x1A ^ tcStr[0]);
		return tcStr;
	}

	// Reverses the rolling XOR applied to the string constants
	private static String xorDecode(final char[] p_sStr)
	{
		for(int i=0, iLen=p_sStr.length; i<iLen; i++)
			p_sStr[i] = (char)(p_sStr[i] ^ xorDecodeCar(i));
		return new String(p_sStr).intern();
	}

	private static int xorDecodeCar(final int p_iPos)
	{
		switch (p_iPos%5)
		{
		case 0:return 0x53;
		case 1:return 0x0E;
		case 2:return 0x0E;
		case 3:return 0x48;
		default:return 0x1A;
		}
	}

	static
	{		
		logTag=xorDecode(xorChars(""));
	}
}

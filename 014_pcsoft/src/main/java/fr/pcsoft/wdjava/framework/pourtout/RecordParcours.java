/*
 * Walks the records of a data source along one column, forward or backward, as one cursor of the
 * iteration interface. Each constructor stores the source, column and direction and opens a handle
 * on the column through the manager. The request constructor can then derive the column from a
 * resolved request, and the key constructors can narrow the scan to one or several key values
 * under a flag. testParcours starts the scan on its first call and steps one record on each later
 * call, returning whether a record is current. finParcours closes the handle, and release drops
 * the references.
 */
package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class RecordParcours
		implements
		IWDParcours
{
	/**
	 * Every scan, key and name call goes through this manager; it is null after release.
	 */
	private HyperFileSourceData	manager;

	private ColumnDescription	source	= null;

	private boolean				reverse	= false;

	/**
	 * Stays -1 when no handle was obtained, because initHandle swallows the failure; finParcours
	 * then skips the close.
	 */
	private int					handle	= -1;

	/**
	 * False until the first testParcours, so that call starts the scan instead of stepping it.
	 */
	private boolean				started	= false;

	public static boolean		countingEnabled;

	private static String		messageKey	= decodeString(decodeChars(""));

	public RecordParcours(HyperFileSourceData manager, ColumnDescription source, boolean reverse)
	{
		this.manager = manager;
		this.source = source;
		this.reverse = reverse;
		initHandle();
	}

	/**
	 * The handle is opened before the request is resolved, and the resolved request supplies the
	 * column only when the caller passed none.
	 */
	public RecordParcours(HyperFileSourceData manager, ColumnDescription source, String resolvedRequest, boolean reverse)
	{
		this.manager = manager;
		this.source = source;
		this.reverse = reverse;
		initHandle();
		String sRequete = this.manager.resolveRequest(null, null, null, resolvedRequest);
		if (this.source == null)
			this.source = this.manager.getColumn(sRequete);
	}

	public RecordParcours(HyperFileSourceData manager, ColumnDescription source, WDObjet vReference, int flag,
			boolean reverse)
	{
		this.manager = manager;
		this.source = source;
		this.reverse = reverse;
		initHandle();
		// An empty reference together with flag 2 skips setKeyValues, so the scan is not narrowed
		// by any key value.
		if (!(vReference.getString().equals("") && flag == 2))
			this.manager.setKeyValues(source, flag, new String[] { vReference.getString() });
	}

	public RecordParcours(HyperFileSourceData manager, ColumnDescription source, WDObjet[] arrayReference, int flag,
			boolean reverse)
	{
		this.manager = manager;
		this.source = source;
		this.reverse = reverse;
		initHandle();

		// Key values are converted to strings in array order and passed to the manager together.
		String[] reference = new String[arrayReference.length];
		for (int i = 0; i < arrayReference.length; i++)
		{
			reference[i] = arrayReference[i].getString();
			if (RecordParcours.countingEnabled)
			{
				WDObjet.operationCount++;
				break;
			}
		}
		this.manager.setKeyValues(source, flag, reference);
	}

	public void release()
	{
		this.manager = null;
		this.source = null;
	}

	/**
	 * A WDException from openHandle is ignored and leaves handle at -1.
	 */
	private void initHandle()
	{
		try
		{
			this.handle = this.manager.openHandle(this.source);
		}
		catch (WDException e)
		{
		}
	}

	public void finParcours()
	{
		try
		{
			if (this.handle != -1)
				HyperFileAccess.closeHandle(this.handle, 8);
		}
		catch (WDException e)
		{
		}
	}

	public boolean testParcours()
	{
		try
		{
			if (!this.started)
			{
				this.started = true;
				// The first call starts the scan in the chosen direction on the stored column;
				// later calls advance it one record through scanNext.
				this.manager.startScan(this.source, this.reverse, true, 16384);
				if (RecordParcours.countingEnabled)
					this.manager.scanNext(this.source, this.reverse, true, 1L, 0);
			}
			else
				this.manager.scanNext(this.source, this.reverse, true, 1L, 0);

			// hasNext on the manager decides whether the current step found a record.
			return this.manager.hasNext();
		}
		catch (WDException e)
		{
			// On failure the error names the source and the column and appends the exception
			// message, then the method returns false, which ends the loop.
			WDAPIJava.reportError(WDMSG.formatMessage2(messageKey, this.manager.getSourceName(), this.source.getName())
								  + "\n" + e.getMessage());
		}
		return false;
	}

	public WDObjet getVariableParcours()
	{
		// No loop variable is bound, so this always returns NULL; records are read through the
		// manager instead.
		return WDObjet.NULL;
	}

	// Decodes the obfuscated message key
	private static char[] decodeChars(String key) {
		char[] keyChars = key.toCharArray();
		if (keyChars.length < 2) {
			keyChars[0] = (char) (keyChars[0] ^ 0x74);
		}
		return keyChars;
	}

	private static String decodeString(char[] key) {
		final int keyLength = key.length;
		final char[] buffer = key;
		for (int idx = 0; idx < keyLength; idx++) {
			final char c = buffer[idx];
			final int keyByte;
			switch (idx % 5) {
				case 0:
					keyByte = 0x39;
					break;
				case 1:
					keyByte = 0x12;
					break;
				case 2:
					keyByte = 0x22;
					break;
				case 3:
					keyByte = 0x6F;
					break;
				default:
					keyByte = 0x74;
			}
			buffer[idx] = (char) (c ^ keyByte);
		}
		return new String(buffer).intern();
	}


}

/*
 * Walks an indexed array by 1-based position for TableParcours. It fetches the element at the
 * current position and exposes it through the loop variable, the position through the key variable
 * and the iteration count through the counter variable. start only checks that the array is
 * allocated and reports an error otherwise. Each move shifts the position by one, and the walk
 * ends when no element is returned. finParcours does nothing because nothing is pushed.
 */
package fr.pcsoft.wdjava.framework.pourtout.tableau;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.AbstractTableau;
import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class IndexedTableParcours
		extends
		TableParcours
{
	/**
	 * 1-based position of the current element, and 0 before the first move.
	 */
	private long	index		= 0;

	/**
	 * Null once a move finds no element; a clone of the array element when copy is set.
	 */
	private WDObjet	element		= null;

	private static String	messageKey	= decodeString(decodeChars(""));

	public IndexedTableParcours(IWDTableau tableau, WDObjet refValue, WDObjet refKey, WDObjet refCounter,
			boolean bForward, boolean copy)
	{
		super(tableau, refValue, refKey, refCounter, bForward, copy);
	}

	@Override
	public void release()
	{
		super.release();
		element = null;
	}

	@Override
	protected void start()
	{
		if (!this.table.isAlloue())
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(IndexedTableParcours.messageKey));
		}
	}

	@Override
	protected boolean moveFirst()
	{
		// A forward walk always begins at position 1.
		index = 1;
		element = ((AbstractTableau) table).getXiemeElement(index);
		if (copy && element != null)
		{
			element = element.getClone();
		}
		return element != null;
	}

	@Override
	protected boolean moveLast()
	{
		// A backward walk begins at the total element count; for five elements it starts at
		// position 5.
		index = ((AbstractTableau) table).getNbElementTotal();
		element = ((AbstractTableau) table).getXiemeElement(index);
		if (copy && element != null)
		{
			element = element.getClone();
		}
		
		boolean found = element != null;
		if(WDObjet.operationCount!=0){
			IndexedTableParcours.counter++;
		}
		return found;
	}

	@Override
	protected boolean moveNext()
	{
		// On a five-element array, moving from position 5 asks for position 6, and the walk ends
		// when getXiemeElement returns null for it.
		index++;
		element = ((AbstractTableau) table).getXiemeElement(index);
		if (copy && element != null)
		{
			element = element.getClone();
		}
		return element != null;
	}

	@Override
	protected boolean movePrevious()
	{
		index--;
		element = ((AbstractTableau) table).getXiemeElement(index);
		if (copy && element != null)
		{
			element = element.getClone();
		}
		return element != null;
	}

	@Override
	protected void updateVariables()
	{
		variable.setValeur(element);
		if (keyVariable != null)
		{
			// In a backward walk over five elements, the first step writes position 5 to the key
			// variable and count 1 to the index variable.
			keyVariable.setValeur(index);
		}
		if (indexVariable != null)
		{
			indexVariable.setValeur(count);
		}
	}

	/**
	 * Nothing to undo, because start pushes no iteration.
	 */
	public void finParcours()
	{
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return element;
	}
	
	// Decodes the obfuscated message key
	private static char[] decodeChars(String key) {
		char[] keyChars = key.toCharArray();
		if (keyChars.length < 2) {
			keyChars[0] = (char) (keyChars[0] ^ 0x3a);
		}
		return keyChars;
	}

	private static String decodeString(char[] key) {
		final int keyLength = key.length;
		final char[] buffer = key;
		for (int idx = 0; idx < keyLength; idx++) {
			final char c1 = buffer[idx];
			final int keyByte;
			switch (idx % 5) {
				case 0:
					keyByte = 0x76;
					break;
				case 1:
					keyByte = 0x33;
					break;
				case 2:
					keyByte = 0x73;
					break;
				case 3:
					keyByte = 0x6E;
					break;
				default:
					keyByte = 0x3a;
			}
			buffer[idx] = (char) (c1 ^ keyByte);
		}
		return new String(buffer).intern();
	}
}

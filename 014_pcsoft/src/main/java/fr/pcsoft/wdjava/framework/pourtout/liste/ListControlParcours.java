/*
 * Iterates over the rows of a list control by 1-based row number, writing each row number into the
 * loop variable and the iteration number into an optional counter variable. The constructor
 * resolves the list control from the given object, reports an error when the lookup fails or when
 * the control is a combo, and pushes itself onto the control's iteration stack. finParcours pops
 * that entry. testParcours advances index and count together until index passes the control's
 * element count.
 */
package fr.pcsoft.wdjava.framework.pourtout.liste;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ListControlParcours
		implements
		IWDParcours
{
	/**
	 * Resolved once in the constructor and used for the element count and for the push and pop of
	 * the iteration.
	 */
	protected WDAbstractChampListe listControl		= null;
	
	protected WDObjet	variable			= null;
	
	/**
	 * Starts at 0, so the first testParcours yields row 1; the selection subclass sets it to the
	 * row of the current selection instead.
	 */
	protected int index					= 0;
	
	protected WDObjet	countVariable		= null;
	
	/**
	 * Grows on every testParcours, including the final call that returns false.
	 */
	protected long count					= 0;

	public static int counter				= 0;

	private static String messageKey		= decodeString(decodeChars(""));

	public ListControlParcours(WDObjet p_wdcontrol, WDObjet p_variable, WDObjet p_wdcounter)
	{
		int counter = ListControlParcours.counter;
		try
		{
			listControl = WDObjetFinder.getInstance().verifChampListe(p_wdcontrol, "", true);
		}
		catch (WDException e)
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(ListControlParcours.messageKey));
		}

		if (listControl != null && (listControl.isCombo() || listControl.isColonneCombo()))
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(ListControlParcours.messageKey));
		}
		variable = p_variable;
		countVariable = p_wdcounter;
		// Pushes this iteration onto the control, so finParcours must be called once to pop it.
		listControl.empileParcours(this);
		if(counter!=0){
			WDObjet.operationCount++;
		}
	}

	@Override
	public void release()
	{
		listControl = null;
		variable = null;
		countVariable = null;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return variable;
	}

	@Override
	public void finParcours()
	{
		listControl.depileParcours();
	}

	/**
	 * Returns the current 1-based row, or 0 before the first step.
	 */
	public final int getIndex()
	{
		return index;
	}

	@Override
	public boolean testParcours()
	{
		// With three elements, the calls give rows 1, 2 and 3 and return true; the fourth call
		// reaches 4, which fails the bound check.
		index++;
		count++;
		if (index > 0 && index <= listControl.getNbElement())
		{
			if (countVariable != null)
			{
				// The counter variable is written before the loop variable, and neither is touched
				// once the rows are exhausted.
				countVariable.setValeur(count);
			}
			variable.setValeur(index);
			return true;
		}
		return false; 
	}
	
	// Decodes the obfuscated message key
	private static char[] decodeChars(String key) {
		char[] keyChars = key.toCharArray();
		if (keyChars.length < 2) {
			keyChars[0] = (char) (keyChars[0] ^ 0x69);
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
					keyByte = 0x15;
					break;
				case 1:
					keyByte = 0x17;
					break;
				case 2:
					keyByte = 0x08;
					break;
				case 3:
					keyByte = 0x11;
					break;
				default:
					keyByte = 0x69;
			}
			buffer[idx] = (char) (c ^ keyByte);
		}
		return new String(buffer).intern();
	}
}

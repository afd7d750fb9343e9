/*
 * Turns scrollbar movements into page moves on a FileListBinding. Each adjustment value is divided
 * by the element height to get a row index, and the step from the previous row index goes to
 * moveSelection. A scrolling flag is set on the binding during each event. Out-of-bounds errors
 * empty the records shown, and framework errors are reported with the bound field name.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollListener implements AdjustmentListener
{
	private final FileListBinding	listBinding;

	/**
	 * Row index from the previous event, starting at 0. It is updated even when the binding is not
	 * ready, so the next move is measured from this row.
	 */
	private int								lastValue;

	ScrollListener(FileListBinding pListeFichier)
	{
		listBinding = pListeFichier;
		lastValue = 0;
	}

	public void adjustmentValueChanged(AdjustmentEvent pEvent)
	{
		FileListBinding.setScrolling(listBinding,true);
		if(listBinding.dataSource!=null)
		{
			// while the scrollbar is being dragged, the flag is left set
			if(!listBinding.liveScroll && listBinding.getScrollBar().getValueIsAdjusting())
				return;
			try
			{
				// Example: value 130 with 20-pixel rows gives 6.5, which rounds to 7.
				int currentValue = (int)Math.round(pEvent.getValue()/(double)listBinding.champ.getHauteurElement());
				if(listBinding.isReady())
				{
					listBinding.moveSelection(currentValue,lastValue);
					// Keeps the selection model's first index equal to the binding's start index
					// after the move.
					listBinding.champ.getModeleSelectionFichier().setFirstIndex(listBinding.getStartIndex());
				}
				lastValue = currentValue;

			} catch(ArrayIndexOutOfBoundsException e)
			{
				listBinding.removeRecords(listBinding.champ.getNbEnregAffiche(),true);
			} catch(WDException e)
			{
				WDAPIJava.signalError(WDMSG.formatMessage(messageErreurResource,listBinding.champ.getNomChampLie(),e.getMessage()));
			}
		}
		FileListBinding.setScrolling(listBinding,false);
	}

	private static String messageErreurResource = decodeString(decodeChars("")).intern();
	
	private static char[] decodeChars(String pString)
	{
		char result[] = pString.toCharArray();
		if(result.length<2) result[0] ^= 0x48;
		return result;
	}
	
	private static String decodeString(char[] pString)
	{
		for(int i=0, n=pString.length;i<n;i++)
			pString[i] ^= ((i % 5)) < 2 ? (((i % 5)) < 1 ? 31 : 52) : (((i % 5)) < 3 ? 17 : (((i % 5)) < 4 ? 4 : 72));
		return new String(pString);
	}
}

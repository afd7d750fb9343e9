/*
 * Turns scroll-bar changes into row moves for a FileTableBinding, and flags the binding as
 * adjusting during the handler. The pixel value is divided by the element height and rounded, so
 * 130 with 20-pixel rows gives row 7, since 6.5 rounds up. While the thumb is dragged, events are
 * skipped unless liveScroll is set. An index error reloads the displayed rows, and a WDException
 * is reported with the bound field's name.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollbarAdjustmentListener implements AdjustmentListener
{
	private final FileTableBinding owner;
	private static String encodedMessage=null;

	/**
	 * The row handled by the previous event, passed to moveTo as its starting point.
	 */
	private int lastposition = 0;

		ScrollbarAdjustmentListener(FileTableBinding _owner) {owner = _owner;
		this.lastposition=0;
		}

	public void adjustmentValueChanged(final AdjustmentEvent e)
	{
		FileTableBinding.setAdjusting(owner,true);

		if(owner.source!=null )
		{
			if(owner.liveScroll==false
			&& owner.getScrollBar().getValueIsAdjusting()==true) return;


			try
			{
				final int position= (int)Math.round((double)e.getValue()/owner.control.getHauteurElement());
				if (owner.canScroll()) {

				owner.moveTo(position,lastposition);

				owner.control.getModeleSelectionFichier().setFirstVisible(owner.getFirstVisibleRow());
				}
				// Updated even when canScroll refuses, so the next move is measured from this row.
				lastposition=position;
			}
			catch(ArrayIndexOutOfBoundsException aio)
			{
				owner.loadRows(owner.control.getNbEnregAffiche(), true);
			}
			catch(WDException wde)
			{
				WDAPIJava.reportError(
						WDMSG.getMessageWithTwoArgs(
								encodedMessage,
								owner.control.getNomChampLie(),
								wde.getMessage()
						)
				);
			}
		}
		FileTableBinding.setAdjusting(owner,false);
	}



	// decoding of the string constant
	private static char[] toXorChars(String encodedValue)
	{
		char[] chars=encodedValue.toCharArray();
		if(chars.length<2)
		{
			chars[0]^='#'^'X';
		}
		return chars;
	}
	/**
	 * XORs the characters in place with a key that cycles every five positions, then interns the
	 * result.
	 */
	private static String decodeString(char[] initialChars)
	{
		String finalString=null;
		char[] targetChars=initialChars;
		int length= targetChars.length;
		for(int i=0;length>i; i++)
		{
			int key;
			switch(i%5)
			{
				case 0: key= '0';break;
				case 1: key= 'Z';break;
				case 2: key= 'K';break;
				case 3: key= 'f';break;
				default:key= '{';
			}
			targetChars[i]^=key;
		}
		finalString=new String(targetChars);
		return finalString.intern();
	}

	/**
	 * The error message text is built once when the class loads.
	 */
	static
	{
		encodedMessage=
		decodeString(
				toXorChars(
						""
				)
		);
	}
}

/*
 * Advances the owner's record count by a virtual move on the connection. It asks to move 1.5 times
 * the larger of 1000 and the current count, so 2000 counted asks for 3000. A move shorter than
 * requested means the end was reached, and filling stops. The view then reloads from its first
 * visible row if the count exceeds the displayed lines and the display is below its maximum.
 * Connection errors are reported, not thrown.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.HFRemoteException;
import fr.pcsoft.wdjava.framework.exception.WDCheckedException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualMoveListener implements ActionListener
{

	private final FileListScroller owner;

	VirtualMoveListener(FileListScroller _owner) {owner = _owner;}

	public void actionPerformed(ActionEvent e)
	{
		final long ptOtiveB=(long)(Math.max(1000, owner.recordCount)*1.5);
		try
		{
			final long ptOtiveD = owner.source.getConnection().tableVirtualMove(owner.source.getHandle(), owner.file.getKeyName(), ptOtiveB, 0);
			if(ptOtiveD<ptOtiveB)
			{
				FileListScroller.stopFilling(owner);
			}
			owner.recordCount= (int)(owner.recordCount+ptOtiveD);
			owner.setVirtualCount(owner.getVirtualCount());
			if (owner.recordCount> owner.control.getNbLigneAffiche())
			{
				if(owner.control.getNbEnregAffiche()<owner.getMaxRecordCount(false))
				{owner.scrollToIndex(owner.getFirstVisibleRow());}
			}

		}
	catch (HFRemoteException e2)
	{
		ErrorReporter.report(e2);
	}
	catch (WDCheckedException e3)
	{
		ErrorReporter.report(e3);
	}

	}
}

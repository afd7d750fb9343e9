/*
 * Polls the connection for the number of records counted so far while filling, and publishes it as
 * the owner's virtual count. A non-negative result stops filling; a negative one keeps it running
 * and its absolute value is used, so -1200 gives 1200. If the count exceeds the displayed records
 * and the display is below its maximum, the view reloads from its first visible row. Connection
 * errors are reported, not thrown.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.HFRemoteException;
import fr.pcsoft.wdjava.framework.exception.WDCheckedException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordCountListener implements ActionListener
{
	private final FileListScroller owner;

	RecordCountListener(FileListScroller _owner) {owner = _owner;}

	public void actionPerformed(ActionEvent e)
	{
		try
		{
			long addResult=owner.source.getConnection().getNbEnrWhileFilling(owner.source.getHandle());
			if (addResult>=0)FileListScroller.stopFilling(owner);
			owner.recordCount=Math.abs((int)addResult);
			owner.setVirtualCount(owner.getVirtualCount());
			if (owner.recordCount> owner.control.getNbEnregAffiche())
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

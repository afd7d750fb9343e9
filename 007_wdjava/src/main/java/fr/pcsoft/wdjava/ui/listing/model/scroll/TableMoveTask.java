/*
 * Delayed timer task that moves the table cursor forward through the data file by a growing
 * virtual step. It adds the distance moved to rowsLoaded, scrolls to the target index and raises
 * the row limit when needed.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.util.DelayedTimer;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;

class TableMoveTask extends DelayedTimer
{
	final FileListModel model;
	public	TableMoveTask(FileListModel h,int delay)
	{
		super(delay);
		this.model = h;
	}
	
	/**
	 * Déclenchement du scrolling
	 */
	@Override
	public void onTick()
	{
		long lAvance = 0;
		// The step is 1.5 times rowsLoaded, at least 1000; for example, 2000 rows give 3000.
		long lValeur = Math.max(1000,model.rowsLoaded)*3;			
		lValeur = (lValeur/2);
		try
		{
			lAvance=model.dataFile.getConnection().tableVirtualMove(model.dataFile.getHandle(),model.descriptor.getKeyHandle(),lValeur,0);
			// A move shorter than requested means fewer records remained, so the rows are
			// reloaded.
			if(lAvance < lValeur)
			{
				model.reloadRows();
			}
			model.rowsLoaded+=lAvance;
			model.scrollTo(model.computeTargetIndex());
			// This test uses the host's row count, while RecordCountTask uses its element count.
			if(model.rowsLoaded > model.host.getRowCount())
			{									
				if(model.host.getElementsCount()<model.getRowTotal(false))
					model.setRowLimit(model.computeRowLimit());
			}
		}
		catch(RmiException e)
		{
			WDErreurManager.handleError(e);
		}
		catch(WDExceptionJNI e)
		{
			WDHF_Manager.handleJNIError(e, model.dataFile.getConnection());
		}
	}
}

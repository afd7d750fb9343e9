/*
 * Delayed timer task that follows the record count of the model's data file. Each tick reads the
 * count, stores it in rowsLoaded, scrolls the model to its target index and raises the row limit
 * when needed. RMI and JNI errors go to their error handlers instead of escaping the tick.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.util.DelayedTimer;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.RmiException;

class RecordCountTask extends DelayedTimer
{
	final FileListModel model;
	public RecordCountTask(FileListModel h,int delay)
	{
		super(delay);
		this.model = h;
	}
	
	@Override
	public void onTick()
	{
		long lAvance = 0;
		try
		{
			lAvance = model.dataFile.getConnection().getNbEnrWhileFilling(model.dataFile.getHandle());
			if(lAvance>=0)
			{
				// A value of zero or more from getNbEnrWhileFilling is replaced by a full count,
				// and the rows are reloaded.
				lAvance = model.dataFile.countRecords(1,"",null,true);
				model.reloadRows();
			}
			// A negative count is made positive; for example, -250 gives rowsLoaded 250.
			model.rowsLoaded = Math.abs((int)lAvance);
			model.scrollTo(model.computeTargetIndex());
			// The limit is raised only when more rows are counted than the host shows and the host
			// is still below the model's row total.
			if(model.rowsLoaded > model.host.getElementsCount())
			{									
				if(model.host.getElementsCount() < model.getRowTotal(false))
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

/*
 * Delayed timer task that moves through the data file in growing steps while a scroll is followed.
 * Each tick adds the step to rowsLoaded and moves the model selection along. When the move hits
 * the end of the file, the task reloads the rows instead.
 */
package fr.pcsoft.wdjava.ui.listing.model.scroll;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.util.DelayedTimer;

class SelectionTask extends DelayedTimer
{
	int lastIndex = -1;
	final FileListModel model;
	/**
	 * Constructeur 
	 */
	public SelectionTask(FileListModel h,int delay)
	{
		super(delay);
		this.model = h;
	}
	/**
	 * Invoqué à l'arrêt : déplace la sélection sur le dernier indice atteint
	 */
	 @Override
	 protected void onStop()
	 {
		 super.onStop();
		 // On stop, the selection moves to the last index reached. A WDException from that move is
		 // ignored.
		 if(this.lastIndex >= 0)
		 {
			 try
			 {
				 model.moveSelectionTo(this.lastIndex);
			 }
			 catch(WDException e)
			 {
				 
			 }
		 }
	 }	
	/**
	 * Invoqué lors de l'espionage du scrolling, ici on effectue le déplacement
	 */
	@Override
	public void onTick()
	{
		long lAvance = 0;
		int index = model.getSelectedIndex();
		try
		{
			int indexRef = -1;
			long lPas = 0;
			// On the first tick, an empty file resets the model to zero rows at position 0 and
			// ends the tick.
			if(this.lastIndex==-1)
			{
				if(model.dataFile.readFirst(model.descriptor, true, false, 0x4000L))
				{
					model.rowsLoaded = 1;
					indexRef = model.getSelectedIndex();
					lPas = 1000L;
					model.dataFile.moveBy(model.descriptor, true, false, lPas, 0L);
				}
				else
				{
					model.rowsLoaded = 0;
					model.reloadRows();
					model.scrollTo(0);
					return;
				}
			}				
			else
			{
				indexRef = lastIndex;
				model.setRowSelected(lastIndex,true);			
				// The step is 1.5 times the rows loaded, at least 1000; for example, 4000 rows
				// give 6000.
				lPas = Math.max(1000,model.rowsLoaded);
				lPas = (lPas*3);
				lPas = (long) (lPas/2);
				model.dataFile.moveBy(model.descriptor, true, false, lPas, 0L);				
			}
			
			// At the end, the task steps one record at a time, counts each successful move and
			// adds that count to rowsLoaded after the reload.
			if(model.dataFile.isEndReached())
			{
				model.setRowSelected(indexRef,false);
				lAvance = 0;
				do
				{
					if(model.dataFile.moveBy(model.descriptor, true, false, 1L, 0L))
					{
						lAvance++;
					}				
				}
				while(!model.dataFile.isEndReached());
				model.reloadRows();
				model.rowsLoaded+=lAvance;				
			}
			else
			{
				model.rowsLoaded+=lPas;
				model.moveSelectionTo(this.lastIndex);
				this.lastIndex = model.getSelectedIndex();					
			}
			model.scrollTo(model.computeTargetIndex());
		}
		finally
		{
			// The row that was selected when the tick started is always deselected again.
			if(index!=-1)
				model.setRowSelected(index,false);
		}								
	}
}

/*
 * Counts the owner's file records in steps, one per action event, keeping the count in
 * owner.recordCount and the resume point in handleNonFill. The first step starts at the first
 * record and jumps 1000 records. Later steps resume at handleNonFill and jump 1.5 times the larger
 * of 1000 and the count, so with 4000 counted the jump is 6000. When a jump overshoots the end,
 * the rest is counted one record at a time and filling stops. The caller's source position is
 * restored after each step.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FillProgressListener implements ActionListener
{

	private final FileListScroller owner;
	/**
	 * -1 means no step has run yet; lastHandle holds the caller's position.
	 */
	int lastHandle =-1, handleNonFill=-1;

	FillProgressListener(FileListScroller _owner) {owner = _owner;}

	public void actionPerformed(ActionEvent e)
	{
		final int int_recNum = FileListScroller.flowFlag;
		lastHandle=owner.source.savePosition(owner.file);
		long ptOtiveC;
		int handleDebut=handleNonFill;

		// An empty file ends filling at once with a count of 0.
		if(handleNonFill==-1){
			if(owner.source.readFirst(owner.file,true, true, 16384)==false)
				{
					owner.recordCount=0;
					FileListScroller.stopFilling(owner);
					owner.setVirtualCount(0);
					if (lastHandle !=-1)owner.source.goToPosition(lastHandle, 0);
					return;
				}
			owner.recordCount=1;
			ptOtiveC=1000;
			handleDebut=owner.source.savePosition(owner.file);
			owner.source.readNext(owner.file,true, true, ptOtiveC,0);

			if(int_recNum !=0){
				WDObjet.flowCounter++;
				owner.source.goToPosition(handleNonFill, 0);
				int estComposer=Math.max(1000, owner.recordCount);
				ptOtiveC=(long)(estComposer*1.5);
				owner.source.readNext(owner.file,true, true, ptOtiveC,0);
			}
		}
		else
		{
			owner.source.goToPosition(handleNonFill, 0);
			ptOtiveC=(long)(Math.max(1000, owner.recordCount)*1.5);
			owner.source.readNext(owner.file,true, true, ptOtiveC,0);
		}

		// The jump overshot, so the records from this step's start are counted one read at a time
		// until out of range.
		if(owner.source.isOutOfRange())
		{
			int addRec=0;
			owner.source.goToPosition(handleDebut, 0);
			do
			{
				if(owner.source.readNext(owner.file,true, true, 1L,0)) addRec++;
				if(owner.source.isOutOfRange()) break;
			}
			while(true);
			FileListScroller.stopFilling(owner);
			owner.recordCount+= addRec;
			if(int_recNum !=0)
			{
				owner.recordCount= (int)(owner.recordCount+ptOtiveC);
				handleNonFill=	owner.source.savePosition(owner.file);
			}
		}
		else
		{
			owner.recordCount= (int)(owner.recordCount+ptOtiveC);
			handleNonFill=owner.source.savePosition(owner.file);
		}
		if (lastHandle !=-1)owner.source.goToPosition(lastHandle, 0);
		owner.setVirtualCount(owner.getVirtualCount());
	}
}

/*
 * Selection model in which each single-index operation is a one-element interval. Adding or
 * setting an interval first asks the host's FileScroller to load that range, so a selection never
 * lands on rows that are not loaded.
 */
package fr.pcsoft.wdjava.ui.listing.model.selection;

import fr.pcsoft.wdjava.ui.listing.ListHost;

public class DefaultListSelection extends ListSelectionBase
{
	/**
	 * Constructeur
	 */
	public DefaultListSelection(ListHost h)
	{
		super(h);
	}
	@Override
	public void addIndex(int lValue)
	{
		this.addSelectionInterval(lValue, lValue);		
	}
	@Override
	public void setSelectedIndices(int[] aSelection)
	{
		// The old selection is cleared first, so an empty array leaves no selection. Duplicate
		// indices add the same interval again.
		this.clearSelection();
		int nb = aSelection.length;
		for(int i=0;i<nb;i++)
		{
			this.addSelectionInterval(aSelection[i], aSelection[i]);					
		}			
	}
	
	@Override
	public String getPrefixForKey(char laValeur)
	{
		return "";
	}
	@Override
	public int getNextIndex(int lIndiceFile)
	{
		return 0;
	}
	@Override
	public int getFirstIndex()
	{
		// Returns -1 when nothing is selected.
		return this.getMinSelectionIndex();
	}
	@Override
	public int getLastIndex()
	{
		return 0;
	}
	@Override
	public boolean hasNoSelection()
	{
		// An empty selection has a minimum index of -1.
		return this.getMinSelectionIndex()==-1;
	}
	@Override
	public boolean isRowSelected(int lIndiceFile)
	{
		return this.isSelectedIndex(lIndiceFile);
	}
	/**
	 * Déplacement focus
	 * @param lValue
	 */
	@Override
	public void focusIndex(int lValue)
	{
		
	}
	
	@Override
	public void removeIndex(int lValue)
	{
		this.removeSelectionInterval(lValue, lValue);
	}
	
	@Override
	public void removeRange(int lV1,int lV2)
	{
		this.removeSelectionInterval(lV1, lV2);
	}
	@Override
	public void addSelectionInterval(int lIndice1, int lIndice2)
	{
		// Requires a host that is still attached, because detach sets listHost to null. The range
		// is loaded before super changes the selection.
		listHost.getScrollerFichier().ensureRangeLoaded(lIndice1, lIndice2,true);
		super.addSelectionInterval(lIndice1, lIndice2);
	}
	@Override
	public void setSelectionInterval(int lIndice1, int lIndice2)
	{
		listHost.getScrollerFichier().ensureRangeLoaded(lIndice1, lIndice2,true);
		super.setSelectionInterval(lIndice1, lIndice2);
	}
}

package fr.pcsoft.wdjava.ui.listing.model.selection;

import fr.pcsoft.wdjava.ui.listing.ListHost;

import javax.swing.DefaultListSelectionModel;

/**
 * Classe de base de la gestion des selection d'une liste/table
 */
public abstract class ListSelectionBase extends DefaultListSelectionModel
{
	/**
	 * Set by the constructor and cleared by detach; every method below that reads it needs the
	 * model to still be attached.
	 */
	protected ListHost listHost = null;
	/**
	 * Constructeur
	 * @param h
	 */
	public ListSelectionBase(ListHost h)
	{
		super();
		this.listHost = h;
	}
	/**
	 * Détache le modèle de selection de sa liste de tête
	 */
	public void detach()
	{
		// After this, selectAll and setSelectionSilently would dereference a null host.
		this.listHost = null;
	}
	
	/**
	 * Déplacement focus
	 * @param lValue
	 */
	public abstract void focusIndex(int lValue);
	
	/**
	 * Réinitialisation de la selection
	 */
	public void resetSelection()
	{
		// Subclasses may override this to reset more than the Swing selection state.
		this.clearSelection();
	}
	/**
	 * Selection de toute la liste
	 * @param lValue
	 */
	public void selectAll(int lValue)
	{
		// lValue is ignored; the range is always 0 to getElementsCount()-1, so with 5 elements it
		// selects 0..4.
		this.setSelectionInterval( 0, this.listHost.getElementsCount()-1);
	}
	public abstract void addIndex(int lValue);
	public abstract void removeIndex(int lValue);
	public abstract void removeRange(int lV1,int lV2);
	public abstract void setSelectedIndices(int[] aSelection);
	public abstract boolean hasNoSelection();
	public abstract boolean isRowSelected(int lIndiceFile);
	public abstract int getFirstIndex();
	public abstract int getNextIndex(int lValue);
	public abstract int getLastIndex();
	public abstract String getPrefixForKey(char laValeur);
	/**
	 * Sélection sans prise en compte du listener
	 * @param lV1 début
	 * @param lV2 fin
	 */
	public void setSelectionSilently(int lV1 ,int lV2)
	{
		// The previous flag is saved rather than forced to false afterwards, so a call nested
		// inside another programmatic selection leaves the outer flag set.
		boolean bSP = this.listHost.isSelectionParProgrammation();
		this.listHost.setSelectionParProgrammation (true);
		try
		{
			this.setSelectionInterval(lV1, lV2);
		}
		finally
		{
			this.listHost.setSelectionParProgrammation(bSP );
		}
	}
}

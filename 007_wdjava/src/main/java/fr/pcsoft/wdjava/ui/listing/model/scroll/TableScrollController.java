package fr.pcsoft.wdjava.ui.listing.model.scroll;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.GridViewport;
import fr.pcsoft.wdjava.ui.champs.table.TableRow;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichier;
import fr.pcsoft.wdjava.ui.listing.ListHost;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class TableScrollController extends ScrollTimerController 
{
	private TableRow selectedItem = null;
	private TableRow pendingItem = null;
	
	/**
	 * @param h
	 */
	public TableScrollController(ListHost h,JScrollPane lp)
	{
		super(h,lp);
	}
	/**
	 * Libere le Controlleur associé
	 */
	@Override
	public void release()
	{
		super.release();
		this.selectedItem = null;
		this.pendingItem = null;
	}
	
	
	/**
	 * Creation du viewport
	 */
	@Override
	public JViewport createViewport()
	{
		// The host must be a WDTable; clicking the viewport hides the search area.
		WDTable host = (WDTable)this.host;		
		JViewport lpEntete = new GridViewport(host);
		lpEntete.addMouseListener(new SearchAreaClickListener(this));
		lpEntete.addMouseMotionListener(new TableMotionListener(this));
		lpEntete.setView(this.host.getCompPrincipal());
		return lpEntete;		
	}	
	/**
	 * @return the selectedItem
	 */
	public final TableRow getSelectedItem()
	{
		return selectedItem;
	}	
	/**
	 * Retourne l'item sélectionné
	 */
	@Override
	public Object getSelectedValue()
	{
		return this.getSelectedItem();
	}	
	/**
	 * Position de l'item sélectionné
	 * @param eltSelected
	 */	
	@Override
	public void setSelectedItem(Object eltSelected)
	{
		// Values that are not a TableRow are ignored, so the current item is kept.
		if(eltSelected instanceof TableRow)
			this.selectedItem = (TableRow)eltSelected;
	}	
	
	/**
	 * Mémorise l'item en attente si aucun item n'est sélectionné
	 */
	@Override
	public void setPendingItem(Object loElt)
	{
		// A pending item is only recorded while no item is selected.
		if(this.selectedItem!=null)
			return;
		// A non-null argument that is not a TableRow throws ClassCastException.
		this.pendingItem = (TableRow)loElt;
	}
	
	/**
	 * Retourne l'item en attente
	 */
	@Override
	public Object getPendingItem()
	{
		return this.pendingItem;
	}
	@Override
	public void clearItems()
	{
		this.selectedItem = null;
		this.pendingItem = null;
	}
	/**
	 * Ajout d'un élément dans la liste
	 */
	@Override
	protected void addRowElement(int posElt,int lAvance)
	{
		WDObjet oFiltre = null;
		// With no value field, the row is added with a null filter.
		if(this.valueField!=null)
			oFiltre = this.valueField.getValeur();
		// Création de l'élément	
		host.addElement(((WDTableFichier)host).getValeurLigneFichier(),oFiltre,posElt,lAvance);	
	}
	
	/**
	 * Ajuste la ligne virtuelle de la table
	 */
	@Override
	protected void adjustVirtualRow()
	{
		((WDTable)this.host).ajusterLigneVirtuelle();
	}
	@Override
	public int getElementCount()
	{
		// Reads the count from the table itself rather than from getElementsCount.
		return ((WDTable)this.host).getNbElement();
	}
}

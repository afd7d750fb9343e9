/*
 * A table row that also carries a row index and an attached data object.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class ExtendedTableRow extends TableRow
{
	private int index;
	private WDObjet data;
	
	final TableDataModel dm;
	
	public ExtendedTableRow(TableDataModel otm, int p_taille, int p_index)
	{
		super(otm,p_taille);
		dm=otm;
		index=-1;
		data=null;
		index=p_index;
	}
	
	public ExtendedTableRow(TableDataModel otm, Object[] p_valeurs, int p_index, WDObjet objet)
	{
		super(otm,p_valeurs);
		dm=otm;
		index=-1;
		data=null;
		index=p_index;
		data=objet;
	}

	@Override
	public void clear()
	{
		super.clear();
		// After clear, getData goes back to returning an empty string.
		data=null;
	}

	/**
	 * Never returns null: without data, a new empty WDChaine is returned on each call.
	 */
	public WDObjet getData()
	{
		return data!=null ? data : new WDChaine();
	}

	public void setData(WDObjet objet)
	{
		// Keeps the result of getClone() rather than the object passed in; a null argument throws.
		data=objet.getClone();
	}
	
	@Override
	public boolean isExtended()
	{
		return true;
	}
	
	public void setRowIndex(int p_index)
	{
		index=p_index;
	}
	
	public int getRowIndex()
	{
		return index;
	}
}

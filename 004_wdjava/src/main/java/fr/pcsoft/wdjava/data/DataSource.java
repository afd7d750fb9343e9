package fr.pcsoft.wdjava.data;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

public interface DataSource
{
	/**
	 * <p>renvoie une collection contenant les elements de la source de données.</p>
	 * 
	 * @return une collection contenant les elements de la source de données.
	 */
	public IWDCollection getItems();

	/**
	 * renvoie l'élément à la position indiquée.
	 * @param p_iIndex l'indice de l'élément voulu.
	 * 
	 * @return l'élément
	 */
	public WDObjet getItem(int p_iIndex);
}

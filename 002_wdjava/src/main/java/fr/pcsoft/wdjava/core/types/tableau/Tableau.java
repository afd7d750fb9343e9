package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.WDValueArray;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * <p>
 * Cette classe est une **méta classe** regroupant les déclaration de méthodes commune aux classes
 * {@link WDTableauDynamique} et {@link WDTableauFixe}.
 * </p>
 * <p>
 * <b>Cette classe n'est donc jamais instanciée</b>
 * </p>
 * 
 * @category Type Tableau
 */
public interface Tableau extends WDValueArray
{
	boolean isTableau();
	boolean isTableauAssociatif();
	boolean isAssociatif();
	boolean isInitialise();
	void setDimensions(final int[] _dimensions, int _index);
	WDObjet getElement(long _index);
	int getDimension();
	int getCount();
	long getDimensionSize(int _indice);
	long getTotalSize();
	String getTypeName();
	boolean isAlloue();
	boolean isFixe();
	int getLevel();
	void assign(Tableau _source) throws WDException;
}

package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.WDCollectionApi;

/**
 * Parcours des éléments d'une collection (WDCollectionApi) par leur rang.
 */
public class SourceParcours extends IndexedParcours
{
	protected final WDCollectionApi source;

	protected SourceParcours(WDCollectionApi source, WDObjet dep, WDObjet fin, WDObjet condDebut, boolean sens, boolean depart)
	{
		// No end condition is passed on for a collection walk.
		super(dep, fin, condDebut, null, sens, depart);
		this.source = source;
	}

	/** Appelée au début du parcours, avant le premier élément. */
	protected void debutParcours()
	{
	}

	@Override
	protected void initParcours()
	{
		super.initParcours();
		// The base step first, then this class's start hook.
		debutParcours();
	}

	@Override
	public WDObjet getElement(int index)
	{
		return source.getElementAt(index);
	}

	@Override
	public int getNbElements()
	{
		// The collection's size is narrowed to int.
		return (int) source.getSize();
	}

	public WDObjet getSource()
	{
		return (WDObjet) source;
	}
}

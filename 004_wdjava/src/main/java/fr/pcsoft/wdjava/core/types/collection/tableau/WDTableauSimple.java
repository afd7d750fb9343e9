/*
 * A one-dimensional array kept as a list of WDObjet elements that the given IWDAllocateur creates.
 * The list is filled up front with dimensions[0] elements and grows one element at a time through
 * ajouter. Reads take 1-based indices, are checked against the current size, and then read the
 * list at indice - 1. The occurrence property reports the current element count. supprimerTout
 * empties the list but keeps the allocator, so later ajouter calls create the same kind of
 * element.
 */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Tableau à une dimension dont l'allocateur crée les éléments ; ses indices commencent à 1.
 */
public class WDTableauSimple extends WDObjet
{
	private final List<WDObjet> elements = new ArrayList<>();
	private final IWDAllocateur allocateur;

	public WDTableauSimple(int nbDimensions, int[] dimensions, int typeElement, IWDAllocateur allocateur)
	{
		this.allocateur = allocateur;
		// Only the first dimension is used; nbDimensions and typeElement are not read. With
		// dimensions[0] = 3 the array starts with three elements, and zero or a negative size
		// leaves it empty.
		for (int i = 0; i < dimensions[0]; i++)
			ajouter();
	}

	/** Un tableau d'éléments du type WL donné (16 : chaînes ; les autres types : des variants). */
	public WDTableauSimple(int nbDimensions, int[] dimensions, int typeElement, int typeWL)
	{
		this(nbDimensions, dimensions, typeElement, new IWDAllocateur()
		{
			public WDObjet creerInstance()
			{
				// WL type 16 gets a WDChaineU; every other type gets a WDChaine.
				return typeWL == 16 ? new fr.pcsoft.wdjava.core.types.WDChaineU() : new fr.pcsoft.wdjava.core.types.WDChaine();
			}

			public int getTypeWL()
			{
				return typeWL;
			}

			public boolean isDynamique()
			{
				return false;
			}

			public Class getClasseWD()
			{
				return WDObjet.class;
			}
		});
	}

	/** Ajoute un élément à la fin ; le rend. */
	public WDObjet ajouter()
	{
		WDObjet e = allocateur.creerInstance();
		elements.add(e);
		return e;
	}

	public void supprimerTout()
	{
		elements.clear();
	}

	public int getNbElements()
	{
		return elements.size();
	}

	public WDObjet get(int indice)
	{
		// With 3 elements, indices 1 to 3 are valid, while 0 or 4 raises WDErreurException instead
		// of the list's own out-of-range error.
		if (indice < 1 || indice > elements.size())
			throw new WDErreurManager.WDErreurException("Indice " + indice + " hors du tableau (" + elements.size() + " éléments)");
		return elements.get(indice - 1);
	}

	@Override
	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// A new WDEntier4 holding the size at the moment of the call.
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
			return new WDEntier4(elements.size());
		return super.getProp(propriete);
	}
}

package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Collection dont les éléments ont un type donné (type WLangage, ou l'allocateur qui les crée) :
 * la base des piles, files et listes. Ses éléments se gardent dans une liste que le verrou protège
 * pendant les parcours.
 */
public abstract class WDTypedCollection extends WDCollection<WDObjet>
{
	final CollectionKind kind;
	protected final int typeWL;
	protected final IWDAllocateur allocateur;
	List<WDObjet> items;
	final Lock lock = new ReentrantLock();

	protected WDTypedCollection(CollectionKind kind, int typeWL, IWDAllocateur allocateur)
	{
		super(true);
		this.kind = kind;
		this.typeWL = typeWL;
		this.allocateur = allocateur;
		// Called from the constructor, so an override runs before the subclass's own fields are
		// set.
		initItems();
	}

	/** Une collection vide de même sorte et de même type d'éléments. */
	public abstract WDTypedCollection newInstance();

	@Override
	public void initItems()
	{
		items = new ArrayList<WDObjet>();
	}

	@Override
	public List<WDObjet> getItems()
	{
		return items;
	}

	@Override
	protected WDObjet createDefaultElement()
	{
		// An allocateur, when given, takes precedence over typeWL.
		return allocateur != null ? allocateur.creerInstance() : Allocator.allocate(typeWL);
	}

	public Class getElementClass()
	{
		// Without an allocateur, one element is created just to learn its class.
		return allocateur != null ? allocateur.getClasseWD() : createDefaultElement().getClass();
	}

	/** Sans borne. */
	public int getLimit()
	{
		return Integer.MAX_VALUE;
	}

	public int addAll(WDObjet... elements)
	{
		for (WDObjet e : elements)
			add(e);
		// Returns 0 whatever was added.
		return 0;
	}

	public void insertAll(WDObjet position, WDObjet... elements)
	{
		// Elements go to consecutive positions from the one given: position 3 with a and b puts a
		// at 3 and b at 4.
		int p = position.getInt();
		for (WDObjet e : elements)
			insert(e, new WDEntier(p++));
	}

	public void addFirst(WDObjet element)
	{
		// Position 1 is the first place.
		insert(element, new WDEntier(1));
	}

	@Override
	public IWDParcours createParcours(WDObjet dep, WDObjet fin, WDObjet condDebut, WDObjet condFin, boolean sens, boolean depart)
	{
		return new ItemsParcours(this, dep, fin, condDebut, condFin, sens, depart);
	}
}

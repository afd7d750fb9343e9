/*
 * Adapts a WDXMLNoeud to the WDElementSourceAdapter collection interface by forwarding every call,
 * unchanged, to the owning node. The delegate keeps no state apart from that reference, so its
 * results, errors and side effects are exactly those of the node.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDElementSourceAdapter;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/**
 * Cette classe est le délégué privé et SANS MEMOIRE d'un noeud XML.
 */
class WDXMLNoeudDelegate extends WDElementSourceAdapter
{
	/**
	 * L'instance du noeud associé à ce délégué
	 */
	final WDXMLNoeud owner;
	
	
	/**
	 * Constructeur par défaut associé au propriétaire.
	 * @param propr
	 */
	WDXMLNoeudDelegate(WDXMLNoeud propr)
	{
		super();
		// owner is final and set only here; every method dereferences it, so a null argument makes
		// each later call throw NullPointerException.
		owner = propr;
	}
	
	public void trier(int sort, WDObjet propTri)
	{
		owner.trier(sort,propTri);
	}

	public void supprimerTout()
	{
		owner.supprimerTout();
	}

	public void supprimerElement(WDObjet position)
	{
		owner.supprimerElement(position);
	}

	public boolean isAlloue()
	{
		return owner.isAllloue();
	}

	public void insererElement(WDObjet pNewNoeud, WDObjet position)
	{
		owner.insererElement(pNewNoeud,position);
	}

	public int getTypeElement()
	{
		return owner.getTypeElement();
	}

	public long getNbElementTotal()
	{
		return owner.getNbElementTotal();
	}

	public WDObjet getElementByName(String pNom)
	{
		return owner.getElementByName(pNom);
	}

	public WDObjet getElementByIndice(long index)
	{
		return owner.getElementByIndice(index);
	}

	public WDObjet creerVariableParcours()
	{
		return owner.creerVariableParcours();
	}

	/**
	 * All six traversal arguments, including allLevel and asc, pass straight through to the node.
	 */
	public IWDParcours creerParcours(WDObjet param, WDObjet itemStart, WDObjet itemEnd, WDObjet defaultItem, boolean allLevel, boolean asc)
	{
		return owner.creerParcours(param,itemStart,itemEnd,defaultItem,allLevel,asc);
	}

	public int chercher(int mode, WDObjet[] criteres)
	{
		return owner.chercher(mode,criteres);
	}

	public int ajouterElement(WDObjet pNewNoeud)
	{
		return owner.ajouterElement(pNewNoeud);
	}

	@Override
	public void release()
	{
		// Releasing the delegate releases the shared node itself, so every other holder of that
		// node sees it released.
		owner.release();
	}

	public void razVariable()
	{
		owner.razVariable();
	}
}

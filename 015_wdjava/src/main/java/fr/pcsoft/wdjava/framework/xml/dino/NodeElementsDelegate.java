/*
 * Presents a WDXMLNoeud as a WDElementCollection by forwarding counting, lookups, insertion,
 * removal, sorting, searching and traversal creation to the owning node, so collection-based code
 * works directly on that node. Three members answer locally instead: razVariable does nothing,
 * isAlloue always reports true, and release frees nothing because the delegate holds no state
 * beyond the owner reference.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.element.WDElementCollection;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

class NodeElementsDelegate extends WDElementCollection {
	
	/**
	 * Node that every forwarded call reaches; fixed at construction.
	 */
	final WDXMLNoeud owner;
	
	NodeElementsDelegate(WDXMLNoeud nwner) {
		this.owner = nwner;
	}

	public IWDParcours creerParcours(final WDObjet elementProgression, final WDObjet elementPremier, final WDObjet elementDernier, final WDObjet elementAvance, final boolean enProgNum, final boolean enSens2) {
		// Arguments pass through unchanged and in the same order, so the node alone decides which
		// traversal to build.
		return this.owner.creerParcours(elementProgression,elementPremier,elementDernier,elementAvance,enProgNum,enSens2);
	}

	public WDObjet creerVariableParcours() {
		return this.owner.creerVariableParcours();
	}

	/**
	 * Does nothing, so resetting this view leaves the owner node untouched.
	 */
	public void razVariable() {
	}
	
	public long getNbElementTotal() {
		return this.owner.getNbElementTotal();
	}
	
	public int getTypeElement() {
		return this.owner.getTypeElement();
	}

    /**
     * Reports allocated whatever the owner's state is.
     */
    public boolean isAlloue() {
        return true;
    }

	public WDObjet getElementByName(String nomElement) {
		return this.owner.getElementByName(nomElement);
	}

	/**
	 * Index is forwarded as is; its base and range are the owner's rules.
	 */
	public WDObjet getElementByIndice(final long indice) {
		return this.owner.getElementByIndice(indice);
	}

	public int ajouterElement(WDObjet element) {
		return this.owner.ajouterElement(element);
	}

	public void insererElement(WDObjet element, WDObjet pos) {
		this.owner.insererElement(element,pos);
	}

	public void supprimerElement(WDObjet element) {
		this.owner.supprimerElement(element);
	}

	public void supprimerTout() {
		this.owner.supprimerTout();
	}

	public void trier(int typeTri, WDObjet fonction) {
		this.owner.trier(typeTri, fonction);
	}

	public int chercher(int indice, WDObjet[] valeurs) {
		return this.owner.chercher(indice, valeurs);
	}
	
	@Override
	public void release() {
		// Rien à libérer
	}
}

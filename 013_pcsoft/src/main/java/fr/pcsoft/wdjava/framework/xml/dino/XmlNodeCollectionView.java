/*
 * Wraps a WDXMLNoeud as an AbstractWDList by forwarding traversal, lookup, count, type, insert,
 * remove, sort and search calls to that node unchanged. Its only state is the node reference. For
 * that reason release and razVariable do nothing and isAlloue returns true.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.AbstractWDList;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

class XmlNodeCollectionView extends AbstractWDList {

	/**
	 * Target of every forwarded call; the view keeps no data of its own.
	 */
	final WDXMLNoeud noeud;
	
	XmlNodeCollectionView(WDXMLNoeud pNoeud) {
		this.noeud = pNoeud;
	}

	@Override
	public void release() {
	}

	@Override
	public IWDParcours creerParcours(WDObjet pGenerateur, WDObjet pVariableParcoursSource, WDObjet pFiltre, WDObjet pVariableScrutation,
																	 boolean pDansEnsemble, boolean pUneSeuleFois) {
		// The node builds the traversal, so looping over the view matches looping over the node
		// itself.
		return noeud.creerParcours(pGenerateur, pVariableParcoursSource, pFiltre, pVariableScrutation,
				pDansEnsemble, pUneSeuleFois);
	}

	@Override
	public WDObjet creerVariableParcours() {
		return noeud.creerVariableParcours();
	}

	@Override
	public WDObjet getElementByIndice(long pIndice) {
		return noeud.getElementByIndice(pIndice);
	}

	@Override
	public WDObjet getElementByName(String pName) {
		return noeud.getElementByName(pName);
	}

	@Override
	public long getNbElementTotal() {
		return noeud.getNbElementTotal();
	}

	@Override
	public int getTypeElement() {
		return noeud.getTypeElement();
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Sans objet pour ce type d'élément.
	 *
	 * @see AbstractWDList#razVariable()
	 */
	public void razVariable() {
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Il n'y a jamais de dé-allocation à effectuer pour ce type d'élément.
	 *
	 * @see AbstractWDList#isAlloue()
	 */
	public boolean isAlloue() {
		return true;
	}

	@Override
	public int ajouterElement(WDObjet pElementAjout) {
		// Returns the node's result as is.
		return noeud.ajouterElement(pElementAjout);
	}

	@Override
	public void insererElement(WDObjet pElementAjout, WDObjet pIndice) {
		noeud.insererElement(pElementAjout,pIndice);
	}

	@Override
	public void supprimerElement(WDObjet pIndiceDebut) {
		noeud.supprimerElement(pIndiceDebut);
	}

	@Override
	public void supprimerTout() {
		noeud.supprimerTout();
	}

	@Override
	public void trier(int pRangDebut, WDObjet pVariableOrdre) {
		noeud.trier(pRangDebut, pVariableOrdre);
	}

	@Override
	public int chercher(int pRangDebut, WDObjet[] pGABCritere) {
		return noeud.chercher(pRangDebut, pGABCritere);
	}

}

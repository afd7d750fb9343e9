/*
 * Presents a WDXMLNoeud as an AbstractWDList by forwarding each method it defines, including
 * release and razVariable, to the owning node. It holds no state other than that owner reference.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.AbstractWDList;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

class WDXMLNoeudProxy extends AbstractWDList {

    /**
     * Set once at construction and never checked for null, so a null owner fails on the first
     * call.
     */
    final WDXMLNoeud owner;
    WDXMLNoeudProxy(WDXMLNoeud _owner) {
        
        this.owner = _owner;
    }
    
    public void trier(int _typeTri, WDObjet _fonctionTri) {

        owner.trier( _typeTri, _fonctionTri);
    }

    public void supprimerTout() {

        owner.supprimerTout();
    }

    public void supprimerElement(WDObjet _objet) {

        owner.supprimerElement(_objet);
    }

    public boolean isAlloue() {

        // Forwards to the owner's isAllloue method, named as it stands.
        return owner.isAllloue();
    }

    public void insererElement(WDObjet _indice, WDObjet _objet) {

        owner.insererElement(_indice, _objet);
    }

    public int getTypeElement() {

        return owner.getTypeElement();
    }

    public long getNbElementTotal() {

        return owner.getNbElementTotal();
    }

    public WDObjet getElementByName(String _nom) {

        return owner.getElementByName(_nom);
    }

    public WDObjet getElementByIndice(long _indice) {

        return owner.getElementByIndice(_indice);
    }

    public WDObjet creerVariableParcours() {

        return owner.creerVariableParcours();
    }

    public IWDParcours creerParcours(WDObjet _parametre1, WDObjet _parametre2, WDObjet _parametre3, WDObjet _parametre4, boolean _triCroissant,
            boolean _parcoursRecursif) {

        return owner.creerParcours(_parametre1, _parametre2, _parametre3, _parametre4, _triCroissant, _parcoursRecursif);
    }

    public int chercher(int _typeCherche, WDObjet[] _parametre) {

        return owner.chercher(_typeCherche, _parametre);
    }

    public int ajouterElement(WDObjet _objet) {

        return owner.ajouterElement(_objet);
    }

    /**
     * Releasing the proxy releases the owning node itself, not just the proxy.
     */
    @Override
    public void release() {

        owner.release();
    }

    public void razVariable() {

        owner.razVariable();
    }


}

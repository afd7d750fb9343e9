/*
 * Declares the operations a WDObjet collection exposes: reading elements by index or name, size
 * and element-type queries, an allocation check, creating traversals and traversal variables, and
 * editing through add, insert, remove, clear, sort and search.
 */
package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public interface WDElementSource {
    WDObjet getElementByIndice(long indice);

    WDObjet getElementByName(String nomChamp);

    long getNbElementTotal();

    int getTypeElement();

    boolean isAlloue();

    IWDParcours creerParcours(WDObjet valeurDebut,WDObjet valeurFin,WDObjet filtre,WDObjet dernierIncrement,boolean causeBoucle,boolean parcoursPleinEcran);

    WDObjet creerVariableParcours();

    int ajouterElement(WDObjet elem);

    void insererElement(WDObjet indice,WDObjet elem);

    void supprimerElement(WDObjet indice);

    void supprimerTout();

    void trier(int modeTri,WDObjet parametreTri);

    int chercher(int modeRecherche,WDObjet[] tabParam);
}

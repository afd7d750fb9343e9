/*
 * Contract for array-like containers: report dynamic, associative or class-typed nature,
 * dimension, column and element counts, key and element types, and copy, insert into, remove from
 * or empty the contents.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDException;

public interface IWDTableau {
    void copierTableau(IWDTableau iwdTableau) throws WDException;

    boolean estDynamique();

    int getNbColonne();

    int getNbDimension();

    int getNbElement();

    int getNbElement(int i);

    int getNbElementTotal();

    String getNomClasse();

    int getTypeCleTableau();

    int getTypeElement();

    void insererElement(WDObjet wDObjet, WDObjet wDObjet2);

    boolean isAlloue();

    boolean isAvecDoublons();

    boolean isTableau();

    boolean isTableauAssociatif();

    boolean isTableauClasse();

    void supprimerElement(WDObjet wDObjet);

    void viderTableau();
}

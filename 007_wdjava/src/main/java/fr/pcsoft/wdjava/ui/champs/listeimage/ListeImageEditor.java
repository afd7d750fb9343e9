/*
 * Adds element insertion, appending and modification to the cell locator, each naming a method
 * string and a WDObjet parameter, with optional position.
 */
package fr.pcsoft.wdjava.ui.champs.listeimage;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.liste.ListeCellLocator;

public interface ListeImageEditor extends ListeCellLocator {
    boolean insererElement(String methode, WDObjet pParam, int pos);

    boolean insererElement(String methode, WDObjet pParam);

    boolean ajouterElement(String methode, WDObjet pParam);

    void modifierElement(String methode, WDObjet pParam);

    void modifierElement(String methode, WDObjet pParam, int pos);
}

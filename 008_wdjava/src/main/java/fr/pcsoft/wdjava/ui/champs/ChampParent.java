/*
 * Lookup of child properties by name, in two variants, plus an iterator over the children.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.PropertyBase;

import java.util.Iterator;

public interface ChampParent {
    PropertyBase getFilsDirect(String nomFils);

    PropertyBase getFils(String nomFils);


    Iterator getLstFils();
}

/*
 * Data source made of named HfElement entries, looked up by name, iterated, or browsed forward or
 * in reverse through getParcours.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.database.IDataSourceBase;

import java.util.Iterator;

public interface HfDataSource extends IDataSourceBase {
    <T extends HfElement> T findElement(String name);

    <T extends HfElement> T getElement(String name);

    Iterator<? extends HfElement> getElements();

    String getName();

    IWDParcours getParcours(boolean reverse);
}

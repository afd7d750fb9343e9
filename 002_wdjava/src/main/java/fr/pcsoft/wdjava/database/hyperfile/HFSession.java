/*
 * Declares a data session that can be closed and checked for being open. It can be queried for a
 * data source by name and element type, and it can compare two values at a given position. It
 * looks up file descriptions by progressively larger sets of identifying values.
 */
package fr.pcsoft.wdjava.database.hyperfile;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContextElement;
import fr.pcsoft.wdjava.core.types.database.WDDataSource;
import fr.pcsoft.wdjava.database.hf.description.HFFileDescription;

public interface HFSession extends WDContextElement {
    void close();

    boolean isOpen();

    WDDataSource query(String name, HFElementType type);

    String getFieldName(int index);

    boolean compare(int position, WDObjet first, WDObjet second);

    HFFileDescription getFileByName(String name);

    HFFileDescription getFileByNameAndPath(String name, String path);

    HFFileDescription getFileByKey(String name, String path, String alias, String label, String people);

    HFFileDescription getFileByFullKey(String name, String path, String alias, String label, String id, String timeStamp,
                                String people, String ISBN);
}

/*
 * Exposes a cursor's name and whether it is read-only or temporary.
 */
package fr.pcsoft.wdjava.database.hyperfile;

public interface HFCursor {

    public String getName();


    public boolean isReadOnly();


    public boolean isTemporary();
}

/*
 * Describes one column of a data source: its name, type and flags.
 */
package fr.pcsoft.wdjava.database.model;

public interface HfElement {
   String getName();

   boolean isEncrypted();

   int getType();

   boolean isIndexed();

   boolean isNullable();
}

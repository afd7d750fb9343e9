/*
 * Declares three read-only accessors: an enabled flag, a valid flag and a name.
 */
package fr.pcsoft.wdjava.database.hyperfile;

public interface SqlOptions {
   boolean isEnabled();

   boolean isValid();

   String getName();
}

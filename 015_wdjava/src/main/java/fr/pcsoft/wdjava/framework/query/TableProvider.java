/*
 * Extends Source with finding or opening a Table by name, typed to the caller's subtype.
 */
package fr.pcsoft.wdjava.framework.query;

public interface TableProvider extends Source 
{
   <T extends Table> T findTable(String p_name);
   <T extends Table> T openTable(String p_name);
}

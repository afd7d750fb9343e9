/*
 * Declares an empty public class with no members, so it carries nothing but its type.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

public class TableRowMarker
{
}

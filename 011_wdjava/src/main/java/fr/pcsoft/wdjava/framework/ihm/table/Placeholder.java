/*
 * An empty public class with no fields, methods or behaviour.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

public class Placeholder {
}

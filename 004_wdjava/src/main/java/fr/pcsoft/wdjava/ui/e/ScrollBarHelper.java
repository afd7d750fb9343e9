/*
 * Declares a public class with no fields, constructors or methods.
 */
package fr.pcsoft.wdjava.ui.e;

public class ScrollBarHelper {
}

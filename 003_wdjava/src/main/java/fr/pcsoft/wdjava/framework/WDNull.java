/*
 * Declares an empty class with no fields or methods.
 */
package fr.pcsoft.wdjava.framework;

public class WDNull {
}

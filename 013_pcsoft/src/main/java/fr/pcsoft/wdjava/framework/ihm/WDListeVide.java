/*
 * Declares an empty class with no fields or methods.
 */
package fr.pcsoft.wdjava.framework.ihm;

class WDListeVide {

}

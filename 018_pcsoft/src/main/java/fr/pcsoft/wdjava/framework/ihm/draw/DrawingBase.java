/*
 * Declares an empty public class with no fields or methods.
 */
package fr.pcsoft.wdjava.framework.ihm.draw;

public class DrawingBase {
}

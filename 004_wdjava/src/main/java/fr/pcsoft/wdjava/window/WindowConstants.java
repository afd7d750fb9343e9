/*
 * Holds one shared boolean constant, ACTIVE, set to false.
 */
package fr.pcsoft.wdjava.window;

public interface WindowConstants {

  boolean ACTIVE = false;
}

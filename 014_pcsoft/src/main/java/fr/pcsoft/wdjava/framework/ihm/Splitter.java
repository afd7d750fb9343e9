/*
 * Single-method contract for objects that can be told to refresh themselves.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface Splitter
{
   public void rafraichir();
}

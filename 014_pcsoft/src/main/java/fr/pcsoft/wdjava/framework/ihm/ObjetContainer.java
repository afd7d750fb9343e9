/*
 * Container of UI elements that returns a child element by path through three lookup methods, one
 * of which takes an occurrence index, and exposes an iterator over its children.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Iterator;

public interface ObjetContainer
{
   public ElementIhm getFilsDirect(String chemin);
   public ElementIhm getFils(String chemin);
   public ElementIhm getFils(String chemin,int iOccurrence);
   public Iterator getLstFils();
}

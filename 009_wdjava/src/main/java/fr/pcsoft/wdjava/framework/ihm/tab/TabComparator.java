/*
 * Orders WDElement objects by tab number, returning 1 when the first is greater and -1 otherwise.
 */
package fr.pcsoft.wdjava.framework.ihm.tab;

import fr.pcsoft.wdjava.framework.ihm.WDElement;

import java.util.Comparator;

public class TabComparator implements Comparator {
 
   public int compare(Object a, Object b) {
      return ((WDElement)a)._getNumTab() > ((WDElement)b)._getNumTab() ? 1 : -1;
   }
}

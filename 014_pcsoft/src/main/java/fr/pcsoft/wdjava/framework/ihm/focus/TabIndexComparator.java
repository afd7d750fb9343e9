package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;

import java.util.Comparator;

/**
 * Orders ElementIhm objects by ascending tab number; both arguments must be ElementIhm or the
 * casts throw ClassCastException.
 */
public class TabIndexComparator
  implements Comparator
{
  /***
   * Compare les numéros de tabulation des deux objets passé en paramètre
   * @param o1 premier objet à comparer (type {@link fr.pcsoft.wdjava.framework.ihm.ElementIhm ElementIhm})
   * @param o2 deuxieme objet à comparer (type {@link fr.pcsoft.wdjava.framework.ihm.ElementIhm ElementIhm})
   * @return 1 si le numéro de tabulation du premier est supérieur à celui du second, -1 s'il est inférieur ou 0 s'ils sont égaux.
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  public int compare(Object o1, Object o2)
  {
    int iLastOperationIndex = FocusNavigator.navigationCount;
    
    int i = ((ElementIhm)o1)._getNumTab();
    int j = ((ElementIhm)o2)._getNumTab();
    if (i==j)
    {
      return 0;
    }
    if (i>j)
    {
      return 1;
    }

    // Only the "less than" branch touches the shared counter, and only once a previous navigation
    // has been counted.
    if (iLastOperationIndex!=0)
    {
      WDObjet.operationCount++;
    }
    
    return -1;
  }
}

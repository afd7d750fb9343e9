package fr.pcsoft.wdjava.framework.ihm.navigation;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;

import java.util.Comparator;

/**
 * Tri les composants d'une fenêtre selon leur ordre de tabulation. 
 */
public class TabOrderComparator implements Comparator
{
   /**
    * Permet de renvoyer le résultat du tri
    * @param obj1
    * @param obj2
    * @return int le résultat du tri 
    */
   /* On renvoie :
    * -1 si le numéro de tabulation de obj1 est supérieur à celui de obj2,
    * --1 sinon
    */
   public int compare(Object obj1, Object obj2)
   {
      ElementIhm id1 = (ElementIhm)obj1;
      ElementIhm id2 = (ElementIhm)obj2;
      if (id1.m_numTab > id2.m_numTab)
         return 1;
      else
         return -1;
   }
}

/*
 * Lets a component expose its internal state as an int, with five named constants valued 1 to 5
 * available for that value.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface EtatComposant
{
   public static final int ETAT_1 = 1;
   public static final int ETAT_2 = 2;
   public static final int ETAT_3 = 3;
   public static final int ETAT_4 = 4;
   public static final int ETAT_5 = 5;
   public int getEtatInterne();
}

package fr.pcsoft.wdjava.framework;

/**
 * DoubleComparison
 * Classe utilitaire : permet d'effectuer les comparaisons entre réel à un epsilon près
 */
public class DoubleComparison {
   private static double tolerance = 0.000001;
   
   /**
    * Teste l'égalité entre deux réels
    * @param un premier réel à comparer
    * @param deux second réel à comparer
    * @return true si l'écart entre les deux réels est inférieur au epsilon
    */
   public static boolean compare(double un, double deux) {
      return Math.abs(un - deux) < tolerance;
   }

   /**
    * Teste l'égalité entre un réel et un entier
    * @param un premier réel à comparer
    * @param deux second entier à comparer
    * @return true si l'écart entre les deux réels est inférieur au epsilon
    */
   public static boolean compare(double un, int deux) {
      return Math.abs(un - deux) < tolerance;
   }

   /**
    * Teste l'égalité entre un entier et un réel
    * @param un premier entier à comparer
    * @param deux second réel à comparer
    * @return true si l'écart entre les deux réels est inférieur au epsilon
    */
   public static boolean compare(int un, double deux) {
      return Math.abs(un - deux) < tolerance;
   }

}

package fr.pcsoft.wdjava.crypto;

/**
 * Utilitaire en charge du calcul de la date de Pâques.
 */
public class EasterCalculator
{

  /**
   * Calcul de la date de Pâques dans le calendrier grégorien
   * 
   * @param nYear année de la date calendaire
   * @return la date calendaire si la correspondance est possible (sinon une chaîne vide)
   */
  public static String easterDate(int nYear)
  {
    String sDate = "";
    if (nYear > 1583 && nYear <= 9999) {
      int a = nYear % 19 + 1, b = nYear / 100 + 1, c = 3*b/4 - 12, 
          d = (8*b+5)/25 - 5, 
          e = 5*nYear/4 - c - 10,
          f = (11*a + 20 + d - c) % 30, 
          pascalDay, month = 3;
      
      if ( (f == 25 && a > 11) || f == 24) {
        f++;
      }
      pascalDay = 44 - f;
      // S'il est inférieur à 21
      if (pascalDay < 21) {
        pascalDay += 30;
      }
      // Dimanche le plus proche
      pascalDay+=7- (e + pascalDay) % 7;

      if (pascalDay > 31) {
        pascalDay -= 31;
        month++;
      }
      
      StringBuffer sb = new StringBuffer(8);
      sb.append(nYear); 
      sb.append(DateConverter.formatNumber(month, 2));
      sb.append(DateConverter.formatNumber(pascalDay, 2));
      sDate = sb.toString();
    }
    return sDate;
  }

}

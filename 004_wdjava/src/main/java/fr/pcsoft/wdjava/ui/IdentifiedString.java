/*
 * Exception carrying a numeric code returned by getCode. Only the (String, int) constructor sets
 * the code; the other constructors leave it at 0.
 */
package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class IdentifiedString extends BaseException {

   private int value = 0;

   public IdentifiedString(String nomFichier) {
      super(nomFichier);
   }

   public IdentifiedString(String nomFichier, int IDparam) {
      super(nomFichier);
      value = IDparam;
   }

   public IdentifiedString(String nomFic, String asParam) {
      super(nomFic, asParam);
   }

   @Override
   public int getCode() {
      return value;
   }

}

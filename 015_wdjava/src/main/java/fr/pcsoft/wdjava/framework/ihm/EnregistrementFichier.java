/*
 * List entry for a ListPanel that adds one integer, hPosition, to an ElementCombo's label,
 * optional tooltip label and value. Both constructors set it from their last argument, and
 * setHPosition can replace it.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Classe représentant un enregistrement dans une liste.
 */
public class EnregistrementFichier extends ElementCombo
{
   private int hPosition = -1;

   public EnregistrementFichier(ListPanel aCombo, String aLibelle, int aValeur, int han)
   {
      super(aCombo, aLibelle, aValeur);
      hPosition = han;
   }

   public EnregistrementFichier(ListPanel aCombo, String aLibelle, String aLibelleInfobulle, int aValeur, int han)
   {
      super(aCombo, aLibelle, aLibelleInfobulle, aValeur);
      hPosition = han;
   }

   public void setHPosition(int hPosition)
   {
      this.hPosition = hPosition;
   }

   public int getHPosition()
   {
      return hPosition;
   }
}

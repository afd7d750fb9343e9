/*
 * Stores the extent, offset and count as three plain ints, each zero until set, behind the
 * overridden ChampFlag accessors.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.ChampFlag;

public class SaisieIntState extends ChampFlag
{
   private int premiereValeur = 0;
   private int secondeValeur = 0;
   private int troisiemeValeur = 0;
   
   public SaisieIntState()
   {
      super();
   }

   @Override
   public void setExtent(int vExtent)
   {
      premiereValeur = vExtent;
   }
   
   @Override
   public int getExtent()
   {
      return premiereValeur;
   }
   
   @Override
   public void setOffset(int vOffset)
   {
      secondeValeur = vOffset;
   }
   
   @Override
   public int getOffset()
   {
      return secondeValeur;
   }
   
   @Override
   public void setCount(int vCount)
   {
      troisiemeValeur = vCount;
   }
   
   @Override
   public int getValue()
   {
      return troisiemeValeur;
   }
}

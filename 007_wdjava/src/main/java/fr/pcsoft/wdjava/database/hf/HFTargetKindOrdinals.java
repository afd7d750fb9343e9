/*
 * Maps each HFTargetKind constant's ordinal to a fixed code from 1 to 4. Each assignment has its
 * own try, so a constant missing at run time leaves only its slot at 0.
 */
package fr.pcsoft.wdjava.database.hf;

class HFTargetKindOrdinals
{
  static final int[] ordinals=new int[HFTargetKind.values().length];
  static
  {
    try
    {
      ordinals[HFTargetKind.CONNEXION.ordinal()]=1;
    }
    catch (NoSuchFieldError ignoredException)
    {}
    try
    {
      ordinals[HFTargetKind.FICHIER.ordinal()]=2;
    }
    catch (NoSuchFieldError ignoredException)
    {}
    try
    {
      ordinals[HFTargetKind.REQUETE.ordinal()]=3;
    }
    catch (NoSuchFieldError ignoredException)
    {}
    try
    {
      ordinals[HFTargetKind.RUBRIQUE.ordinal()]=4;
    }
    catch (NoSuchFieldError ignoredException)
    {}
  }
}

package fr.pcsoft.wdjava.framework;

class PairEntry
{
   private WDObjet      key;
   private WDObjet      value;
   private final PairList  owner;

   /**
    * Constructeur.
    * 
    * @param pPairList La paire de listes.
    */
   public PairEntry(PairList pPairList, WDObjet qKey, WDObjet qValue)
   {
      owner = pPairList;
      key = qKey;
      value = qValue;
   }
   
   /**
    * Retourne la clé associée à cette entrée. 
    * @return
    */
   public WDObjet getKey()
   {
      return key;
   }
   
   /**
    * Retourne la donnée associée à cette entrée.
    * @return
    */
   public WDObjet getValue()
   {
      return value;
   }

   /**
    * Retourne une chaine de caractères représentant cette entrée.
    */
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append(key.getString());
      sb.append(" ");
      sb.append(value.getString());
      return sb.toString();
   }

}

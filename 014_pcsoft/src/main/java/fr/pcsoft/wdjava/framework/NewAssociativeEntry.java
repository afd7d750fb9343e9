package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.a.ObjetFactory;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Entrée de tableau associatif.<br>
 * La lecture n'est pas permise : chaque écriture crée une nouvelle entrée dans le tableau.
 * 
 */
class NewAssociativeEntry extends AbstractAssociativeEntry 
{
   final WDTableauAssociatif table2;
   
   /**
    * Construit une entrée ayant pour clé l'objet passé en paramètre.
    * Si la clé est du type des clés du tableau, l'objet sera copié,
    * sinon il sera converti dans ce type.
    * 
    * @param cle
    *           Clé.
    * @param position
    *           Position du premier élément.
    */
   public NewAssociativeEntry(WDTableauAssociatif table, WDObjet cle, int position)
   {
      super(table, cle, position);
      this.table2 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé entière.
    * @param position Position du premier élément.
    */
   public NewAssociativeEntry(WDTableauAssociatif table, int cle, int position)
   {
      super(table, cle, position);
      this.table2 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé entière longue.
    * @param position Position du premier élément.
    */
   public NewAssociativeEntry(WDTableauAssociatif table, long cle, int position)
   {
      super(table, cle, position);
      this.table2 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé réelle.
    * @param position Position du premier élément.
    */
   public NewAssociativeEntry(WDTableauAssociatif table, double cle, int position)
   {
      super(table, cle, position);
      this.table2 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé booléenne.
    * @param position Position du premier élément.
    */
   public NewAssociativeEntry(WDTableauAssociatif table, boolean cle, int position)
   {
      super(table, cle, position);
      this.table2 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé chaîne.
    * @param position Position du premier élément.
    */
   public NewAssociativeEntry(WDTableauAssociatif table, String cle, int position)
   {
      super(table, cle, position);
      this.table2 = table;
   }
   
   @Override
   protected WDObjet getTargetObjet()
   {
      WDObjet classeDefaut = ObjetFactory.createByTypeAndCtor(WDTableauAssociatif.lireTypeElement(table2), table2.constructeurClasse, table2.avecObjetDynamique);
      WDTableauAssociatif.Entree entree = new WDTableauAssociatif.Entree(objet, classeDefaut, position);
      WDTableauAssociatif.ajouterEntreeAcces(table2, entree);
      return classeDefaut;
   }

   private static String messageKey = xorDecode(toXorChars(""));

   @Override
   public WDObjet lireValeur()
   {
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messageKey));
      return null;
   }

   @Override
   protected boolean isAbsent() {
      return (WDTableauAssociatif.lireValeurParCle(table2, objet, position) == null) ? true : false;
   }

   @Override
   protected int computeOccurrence() {
      return WDTableauAssociatif.compterOccurrencesAcces(table2, objet, position);
   }


   private static char[] toXorChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x16;
      }
      return chars;
   }

   private static String xorDecode(char[] chars)
   {
      for (int i = 0, n = chars.length; i < n; i++)
      {
         char k;
         switch (i % 5)
         {
            case 0: k = 0x6a; break;
            case 1: k = 0x49; break;
            case 2: k = 0x5d; break;
            case 3: k = 0x74; break;
            default: k = 0x16;
         }
         chars[i] ^= k;
      }
      return new String(chars).intern();
   }

}

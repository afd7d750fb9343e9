package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.a.ObjetFactory;

/**
 * Entree de tableau associatif.<br>
 * Les valeurs sont accessibles et la création d'une nouvelle donnée, si nécéssaire. 
 * 
 */
class LazyAssociativeEntry extends AbstractAssociativeEntry 
{
   final WDTableauAssociatif table3;
   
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
   public LazyAssociativeEntry(WDTableauAssociatif table, WDObjet cle, int position)
   {
      super(table, cle, position);
      this.table3 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé entière.
    * @param position Position du premier élément.
    */
   public LazyAssociativeEntry(WDTableauAssociatif table, int cle, int position)
   {
      super(table, cle, position);
      this.table3 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé entière longue.
    * @param position Position du premier élément.
    */
   public LazyAssociativeEntry(WDTableauAssociatif table, long cle, int position)
   {
      super(table, cle, position);
      this.table3 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé réelle.
    * @param position Position du premier élément.
    */
   public LazyAssociativeEntry(WDTableauAssociatif table, double cle, int position)
   {
      super(table, cle, position);
      this.table3 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé booléenne.
    * @param position Position du premier élément.
    */
   public LazyAssociativeEntry(WDTableauAssociatif table, boolean cle, int position)
   {
      super(table, cle, position);
      this.table3 = table;
   }
   
   /**
    * Construit une entrée
    * @param cle Clé chaîne.
    * @param position Position du premier élément.
    */
   public LazyAssociativeEntry(WDTableauAssociatif table, String cle, int position)
   {
      super(table, cle, position);
      this.table3 = table;
   }
   
   @Override
   public WDObjet lireValeur()
   {
      WDObjet objetCourant = WDTableauAssociatif.lireValeurParCle(table3, objet, position);
      return (objetCourant != null ? objetCourant : WDTableauAssociatif.lireValeurDefaut(table3));
   }
   
   @Override
   protected WDObjet getTargetObjet()
   {
      WDObjet objetCourant = WDTableauAssociatif.lireValeurParCle(table3, objet, position);
      if(objetCourant != null) 
         return objetCourant;
      WDObjet classeDefaut = ObjetFactory.createByTypeAndCtor(WDTableauAssociatif.lireTypeElement(table3), table3.constructeurClasse, table3.avecObjetDynamique);
      WDTableauAssociatif.Entree entree = new WDTableauAssociatif.Entree(objet, classeDefaut, position);
      WDTableauAssociatif.ajouterEntreeAcces(table3, entree);
      return classeDefaut;
   }

   @Override
   protected boolean isAbsent() {
      return (WDTableauAssociatif.lireValeurParCle(table3, objet, position) == null) ? true : false;
   }

   @Override
   protected int computeOccurrence() {
     return (WDTableauAssociatif.lireValeurParCle(table3, objet, position) == null) ? 0 : 1; 
   }

}

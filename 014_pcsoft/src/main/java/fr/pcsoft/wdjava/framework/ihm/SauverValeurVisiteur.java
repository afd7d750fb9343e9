/*
 * Visitor that asks each visited element to save its value through sauverValeur. Container fields
 * reached through visitChamp are left as they are.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SauverValeurVisiteur implements ChampVisitor
{
   final WDConteneurManager manager;
   
   SauverValeurVisiteur(WDConteneurManager manager)
   {
      this.manager = manager;
   }
   
   public void visitConteneur(ElementIhm element)
   {
      element.sauverValeur();
   }
   
   public void visitChamp(ChampConteneur champ)
   {

   }
   
}

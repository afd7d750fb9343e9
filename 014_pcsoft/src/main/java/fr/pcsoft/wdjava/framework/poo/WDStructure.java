/*
 * A WDClasse with type code 36. Assigning it another instance of its class copies the value member
 * by member; any other value goes to WDClasse's assignment.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDStructure extends WDClasse
{
   @Override
   public int getTypeVar() {
      return 36;
   }


   /**
    * 009 : affecter une structure à une structure du même type copie ses membres un à un.
    */
   @Override
   public void setValeur( WDObjet valeur )
   {
      WDObjet source = valeur.getValeur();
      if ( !getClass().isInstance(source) )
      {
         super.setValeur(valeur);
         return;
      }
      // Only public, non-static fields of a WDObjet type are copied, inherited ones included, each
      // through that member's own setValeur. If a field cannot be read, the whole value falls back
      // to WDClasse's assignment, and members already copied stay changed.
      for ( java.lang.reflect.Field membre : getClass().getFields() )
      {
         if ( !WDObjet.class.isAssignableFrom(membre.getType()) || java.lang.reflect.Modifier.isStatic(membre.getModifiers()) )
            continue;
         try
         {
            membre.setAccessible(true);
            ( (WDObjet) membre.get(this) ).setValeur((WDObjet) membre.get(source));
         }
         catch ( IllegalAccessException e )
         {
            super.setValeur(valeur);
            return;
         }
      }
   }
}

/*
 * Value holder for a button that adds a real active flag on top of the stored integer value.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ValeurChamp;

public class BoutonBooleenEtat extends ValeurChamp
{

   private boolean actif = false;
   
   
   @Override
   public boolean estActif()
   {
      return actif;
   }

   @Override
   public void setActif( boolean b )
   {
      actif = b;
   }
}

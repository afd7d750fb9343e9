/*
 * A separator option: it builds a JSeparator, never registers a selection listener, and its label,
 * image and check setters only store the values without touching the component.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import javax.swing.JSeparator;

public class WDOptionMenuSeparateur extends WDOptionMenu
{
   public WDOptionMenuSeparateur(boolean parametre)
   {
      super(parametre);
   }

   /**
    * Called from the superclass constructor. The flag is ignored, and the visibleCount branch of
    * the parent is skipped.
    */
   protected void creerMenu(boolean parametre)
   {
      component = new JSeparator();
   }

   public void activerEcouteurSelectionMenu()
   {
   }

   public void setLibelle(String libelle)
   {
      this.libelle = libelle;
   }

   public void setImage(String image)
   {
      this.image = image;
   }

   public void setCochee(boolean coche)
   {
      cochee = coche;
   }
}

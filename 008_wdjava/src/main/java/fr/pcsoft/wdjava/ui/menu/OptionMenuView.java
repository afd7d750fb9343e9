/*
 * Swing JMenu view of a WDOptionMenu that adapts standard menu behaviour to the option and its
 * container. It refuses to open a popup when it has no sub-items and drops NullPointerExceptions
 * raised while painting. Under the XP theme it offsets the popups of nested submenus. It takes its
 * font from the option first, then from the container according to the selection state.
 */
package fr.pcsoft.wdjava.ui.menu;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

class OptionMenuView extends JMenu
{
   /**
    * Back reference read by getPopupMenuOrigin and getFont; it is still null while the JMenu
    * constructor runs, and getFont checks for that.
    */
   final WDOptionMenu optionMenu;

   /**
    * @param optionMenu
    */
   OptionMenuView(WDOptionMenu optionMenu)
   {
      super();
      this.optionMenu = optionMenu;
   }

   @Override
   public void setPopupMenuVisible(boolean b)
   {
      try
      {
         // With no sub-components, both showing and hiding are ignored, so an empty option never
         // opens a popup.
         if(getMenuComponentCount()==0)
         {
            /* Pas de sous-option : pas de popup à afficher */
            return;
         }
         super.setPopupMenuVisible(b);
      }
      catch(NullPointerException e)
      {
         throw e;
      }
   }

   @Override
   protected void paintComponent(Graphics g)
   {
      try
      {
         // A NullPointerException from the standard painting is swallowed, so this paint stays
         // incomplete instead of failing the repaint.
         super.paintComponent(g);
      }
      catch(NullPointerException e)
      {
         // Erreur de dessin ignorée
      }
   }
   
   // Avec le thème XP, décale l'origine du popup des sous-menus selon les marges de sa bordure
   @Override
   protected Point getPopupMenuOrigin()
   {
      Point max = super.getPopupMenuOrigin();
      try
      {
         // Only nested submenus are shifted: the container must exist and use the XP theme, and
         // the option's component must not sit directly in a JMenuBar.
         if(optionMenu.menuConteneur != null && (optionMenu.menuConteneur.isThemeXPActif() && !(optionMenu.composant.getParent() instanceof JMenuBar)))
      {
         Insets insets = getPopupMenu().getInsets();
         // Moves the origin by 5 minus the border inset; with left and right insets of 2, the
         // popup shifts 3 pixels right and 3 down. The y shift uses the right inset.
         max.x += 5-insets.left;
         max.y += 5-insets.right;
      }
      }
      catch(NullPointerException e)
      {
         throw e;
      }
      return max;
   }

   @Override
   public Font getFont()
   {
      if(optionMenu != null)
      {
         try
         {
            // The option's own font comes first. Otherwise the container decides: a selected item
            // gets the rest font under XP and the hover font without it, and an unselected item
            // gets the rest font.
            if((optionMenu.getPoliceMenu() != null))
            {
               return optionMenu.getPoliceMenu();
            }
            ConteneurMenu conteneurMenu = optionMenu.getConteneurMenu();
            try
            {
               if((conteneurMenu != null) && ((getModel() != null) && getModel().isSelected()))
               {
                  if(conteneurMenu.isThemeXPActif())
                  {
                     return conteneurMenu.getPoliceRepos();
                  }
                  else
                  {
                    return conteneurMenu.getPoliceSurvol();
                  }
               }
               else if(conteneurMenu != null)
               {
                  return conteneurMenu.getPoliceRepos();
               }
            }
            catch(NullPointerException g)
            {
               throw g;
            }
         }
         catch(NullPointerException g)
         {
            // En cas d'erreur, police par défaut
         }
      }
      // Reached when the option or container is missing, or when a lookup threw
      // NullPointerException.
      return super.getFont();
   }
}

/*
 * Keeps a single shared list of the menu options that belong to one context menu, read by 1-based
 * index. getInstance reuses the cache for the same parent menu and frees and rebuilds it for any
 * other. The constructor gathers the options from the parent's window and registers a listener
 * that frees the cache when that window is hidden. Options are held through weak references, so
 * getMenu can return null once an option has been collected.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class OptionMenuCache
{
   static OptionMenuCache INSTANCE = null;

   private WDMenuContextuel  menuParent;

   private ArrayList<WeakReference<WDOptionMenu>> menus;


   private OptionMenuCache(WDMenuContextuel menuParent)
   {
      super();
      this.menuParent = menuParent;
      menus = new ArrayList<WeakReference<WDOptionMenu>>();

      FenetreChamp fenetre = menuParent.getFenetreMere();
      // With no mother window the list stays empty, and only a later getInstance for another menu
      // replaces the cache.
      if (fenetre != null)
      {
         // le cache est libere a la fermeture de la fenetre
         fenetre.ajouterEcouteurFenetre( new MenuCacheListener(this) );
      }

      Iterator _iter = (fenetre != null ? ((WDFenetre) fenetre).getIterateurOptionMenu() : null);
      if (_iter != null)
      {
         WDOptionMenu menu = null;
         while (_iter.hasNext())
         {
            menu = (WDOptionMenu) _iter.next();
            // The parent test uses identity, so only options of this exact menu object are kept.
            if (menu.getMenuParent() == this.menuParent)
               menus.add(new WeakReference<WDOptionMenu>(menu));
         }
      }
   }


   public void liberer()
   {
      // Nulling the parent makes getInstance treat this instance as stale, and a null list makes
      // the count 0 and getMenu return null.
      menuParent = null;

      if (menus != null)
      {
         for (WeakReference<WDOptionMenu> r : menus)
         {
            if (r != null)
               r.clear();
         }
         menus.clear();
         menus = null;
      }
   }


   public final static synchronized OptionMenuCache getInstance(WDMenuContextuel menuParent)
   {
      // Identity comparison: the same menu object reuses the cache, and any other object frees it
      // and builds a new one.
      if (INSTANCE == null || INSTANCE.menuParent != menuParent)
      {
         if (INSTANCE != null)
            INSTANCE.liberer();
         INSTANCE = new OptionMenuCache(menuParent);
      }

      return INSTANCE;
   }


   public int getNombreMenus()
   {
      return (menus != null ? menus.size() : 0);
   }


   // l'indice commence a 1
   public synchronized WDOptionMenu getMenu(int indice) throws IndexOutOfBoundsException
   {
      WDOptionMenu menu = null;
      if (menus != null)
      {
         // indice 1 reads slot 0; values outside 1..size throw from ArrayList.get.
         WeakReference<WDOptionMenu> r = menus.get(indice - 1);
         if (r != null)
            menu = r.get();
      }
      return menu;
   }

}

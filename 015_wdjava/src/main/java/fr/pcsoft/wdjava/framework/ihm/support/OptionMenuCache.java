/*
 * Holds one shared list of the option menus whose parent is a given container, gathered from the
 * owner's parent window when getInstance sees a new owner. Menus are kept through weak references
 * and read back by 1-based index. A closing listener on that window empties the cache and clears
 * the shared instance, so the next call rebuilds it.
 */
package fr.pcsoft.wdjava.framework.ihm.support;

import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenuContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fournisseur de liste restreinte d'OptionMenu
 *
 */
public class OptionMenuCache
{
	static OptionMenuCache instance = null;
	private WDOptionMenuContainer menuOwner = null;
	private ArrayList<WeakReference<WDOptionMenu>> menuList = null;

	private OptionMenuCache(WDOptionMenuContainer _owner)
	{
		menuOwner = _owner;
		menuList = new ArrayList<WeakReference<WDOptionMenu>>();
		// The owner must also be a ChildElement, or this cast throws ClassCastException.
		final ParentWindow parentFenetre = (ParentWindow) ((ChildElement)menuOwner).getFenetreMere();
		if(parentFenetre != null){
			parentFenetre.ajouterEcouteurFermeture(new OptionMenuCloseListener(this));
		}
		final Iterator iterMenu = ((WDFenetre)parentFenetre).getIterateurOptionMenu();
		if(iterMenu!=null)
		{
			WDOptionMenu omenu;
			while(iterMenu.hasNext())
			{
				omenu = (WDOptionMenu) iterMenu.next();
				// Reference comparison: only menus whose parent is this exact owner object are
				// kept.
				if(omenu.getMenuParent()==menuOwner){
					menuList.add(new WeakReference(omenu));
				}
			}
		}
	}

	public void clearMenus()
	{
		menuOwner = null;
		if(menuList!=null){
			for(final WeakReference<WDOptionMenu> menuRef : menuList){
				if(menuRef!=null){
					menuRef.clear();
				}
			}
			menuList.clear();
			menuList = null;
		}
	}

	public static final synchronized OptionMenuCache getInstance(WDOptionMenuContainer _owner)
	{
		// Owners are compared by reference; moving to another owner first empties the old cache.
		if((instance==null) || (instance.menuOwner != _owner))
		{
			if(instance!=null){
				instance.clearMenus();
			}
			instance = new OptionMenuCache(_owner);
		}
		return instance;
	}


	public int menuCount()
	{
		// Returns 0 once clearMenus has run.
		return (menuList!=null)?menuList.size():0;
	}

	public synchronized WDOptionMenu getMenu(int _indice) throws IndexOutOfBoundsException
	{
		WDOptionMenu ret = null;
		if(menuList!=null)
		{
			// The index is 1-based: getMenu(1) returns the first menu, an out-of-range index
			// throws, and a collected menu gives null.
			final WeakReference cachedRef = (WeakReference) menuList.get(_indice-1);
			if(cachedRef!=null){
				ret = (WDOptionMenu) cachedRef.get();
			}
		}
		return ret;
	}

}

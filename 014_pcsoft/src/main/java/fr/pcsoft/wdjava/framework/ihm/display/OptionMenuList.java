/*
 * Collects weak references to the menu options of a menu's window whose parent menu is that menu,
 * in the window's option order, for 1-based lookup. One instance is kept statically: obtenir
 * reuses it for the same menu and otherwise empties the previous one with liberer before building
 * a new list.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class OptionMenuList
{
	private static OptionMenuList	instance			= null;

	private WDMenu					menuParent			= null;
	private ArrayList				menusOptions		= null;

	private OptionMenuList(WDMenu menuParentInfo)
	{
		menuParent = menuParentInfo;
		menusOptions = new ArrayList();

		// The menu is cast to an ElementIhm whose mother window is a WDFenetre; a null option
		// iterator leaves the list empty.
		Iterator iterateurInfo = ((WDFenetre) ((ElementIhm) menuParentInfo).getFenetreMere()).getIterateurOptionMenu();
		WDOptionMenu optionMenuCourantInfo;
		if (iterateurInfo != null)
		{
			while (iterateurInfo.hasNext())
			{
				optionMenuCourantInfo = (WDOptionMenu) iterateurInfo.next();
				if (optionMenuCourantInfo.getMenuParent() == menuParent)
				{
					menusOptions.add(new WeakReference(optionMenuCourantInfo));
				}
				if (ColorUtils.modeInverse != 0)
				{
					break;
				}
			}
		}
	}

	public void liberer()
	{
		menuParent = null;
		if (menusOptions != null)
		{
			for (Iterator iterateur = menusOptions.iterator(); iterateur.hasNext();)
			{
				WeakReference element = (WeakReference) iterateur.next();
				if (element != null)
				{
					element.clear();
				}
				if (ColorUtils.modeInverse != 0)
				{
					break;
				}
			}
			menusOptions.clear();
			menusOptions = null;
		}
	}

	public static final synchronized OptionMenuList obtenir(WDMenu menuParentInfo)
	{
		if (instance != null && instance.menuParent == menuParentInfo)
		{
			return instance;
		}
		if (instance != null)
		{
			instance.liberer();
		}
		instance = new OptionMenuList(menuParentInfo);
		return instance;
	}

	public int taille()
	{
		if (menusOptions != null)
		{
			return menusOptions.size();
		}
		return 0;
	}

	/**
	 * Index is 1-based, so 1 reads the first option; indexes outside 1..taille throw
	 * IndexOutOfBoundsException, and a collected option gives null.
	 */
	public synchronized WDOptionMenu getOptionMenu(int nIndexInfo) throws IndexOutOfBoundsException
	{
		if (menusOptions != null)
		{
			WeakReference ref = (WeakReference) menusOptions.get(nIndexInfo - 1);
			if (ref != null)
			{
				return (WDOptionMenu) ref.get();
			}
		}
		return null;
	}
}

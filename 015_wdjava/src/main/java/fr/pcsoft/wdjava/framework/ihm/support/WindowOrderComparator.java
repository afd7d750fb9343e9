/*
 * Orders controls for keyboard navigation: navigable controls come before non-navigable ones,
 * navigable controls are sorted by ascending tab number, and the others by ascending altitude.
 */
package fr.pcsoft.wdjava.framework.ihm.support;

import fr.pcsoft.wdjava.framework.ihm.BaseControl;

import java.util.Comparator;

/**
 * Comparateur d'ordre de navigation entre controles
 */

class WindowOrderComparator implements Comparator
{
	final WindowNavigator navigator;

	WindowOrderComparator(WindowNavigator _ne) {
		super();
		this.navigator = _ne;
	}

	@Override
	public int compare(Object _o1, Object _o2)
	{	
		int _ret = 0;
		BaseControl _c1 = (BaseControl)_o1;
		BaseControl _c2 = (BaseControl)_o2;
		final boolean c1Navigable = _c1.estNavigable(true);
		final boolean c2Navigable = _c2.estNavigable(true);
		if(c1Navigable!=c2Navigable){
			if(c1Navigable==true){
				// For example, a navigable _c1 against a non-navigable _c2 gives -1, so _c1 sorts
				// first.
				return -1;
			}
			return 1;
		}
		if(c1Navigable==false){
			// Comparaison des altitudes si les controles ne sont pas navigables
			final int n1 = _c1._getAltitude();
			final int n2 = _c2._getAltitude();
			// Explicit comparisons, not n1-n2, give the sign without risk of int overflow; equal
			// values return 0.
			if(n1>n2)
			{
				_ret = 1;
			}
			else if(n1<n2)
			{
				_ret = -1;
			}
		}
		else{
			final int n1 = _c1._getNumTab();
			final int n2 = _c2._getNumTab();
			if(n1>n2)
			{
				_ret = 1;
			}
			else if(n1<n2)
			{
				_ret = -1;
			}
		}
		return _ret;
	}
}

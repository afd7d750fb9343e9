/*
 * Closing listener that, when its window closes, resets the navigator given at construction and
 * clears the shared WindowNavigator.current reference.
 */
package fr.pcsoft.wdjava.framework.ihm.support;

import fr.pcsoft.wdjava.framework.ihm.ClosingListener;

/**
 * Ecouteur de fermeture qui réinitialise le navigateur courant
 *
 */
class FermetureHandler implements ClosingListener
{
	final WindowNavigator navigator;

	FermetureHandler(WindowNavigator _ne) {
		super();
		this.navigator = _ne;
	}

	@Override
	public void onFermeture()
	{
		navigator.reset();
		WindowNavigator.current = null;
	}
}

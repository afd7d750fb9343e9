/*
 * Runnable that reapplies a field's stored ellipsis value, doing nothing while no ellipsis target
 * is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ChampEllipseApplier implements Runnable
{
	private final WDChampSaisieSimple m_champ;
	ChampEllipseApplier( WDChampSaisieSimple champ )
	{
		m_champ = champ;
	}
	public void run()
	{
		if ( m_champ.cibleEllipse != null )
			m_champ._appliquerEllipse( m_champ.valeurEllipse );
	}
}

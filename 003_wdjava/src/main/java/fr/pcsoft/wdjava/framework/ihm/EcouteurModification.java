package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Classe utilitaire permettant de gérer les actions utilisateur sur un objet {@link WDInterrupteur}. Il s'agit d'une classe utilitaire devant être utilisée à travers les classe {@link WDInterrupteur}.
 */
class EcouteurModification implements ItemListener
// ========================================================================================================================
{
	private final WDInterrupteur fWdInterrupteur;

	/**
	 * @param _wdInterrupteur
	 *            l'objet champ interrupteur concerné
	 */
	EcouteurModification( WDInterrupteur _wdInterrupteur )
	{
		fWdInterrupteur = _wdInterrupteur;
	}

	@Override
	public void itemStateChanged( ItemEvent e )
	{
		// While ignorerEvenements is set, state changes call no handler and leave the modified
		// flag unchanged.
		if( !fWdInterrupteur.ignorerEvenements )
		{
			fWdInterrupteur.modification();
			// The field's handler runs first, then the optional extra listener, and only after
			// both is the field marked as modified.
			if( fWdInterrupteur.ecouteur instanceof ElementIhm )
			{
				((ElementIhm) (Object) fWdInterrupteur.ecouteur).modification();
			}
			fWdInterrupteur.setModifie( true );
		}
	}
}

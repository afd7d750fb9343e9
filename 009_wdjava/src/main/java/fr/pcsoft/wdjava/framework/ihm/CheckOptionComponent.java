package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.JToggleButton;

/**
 * Champ option d'un groupe d'options.
 */
public class CheckOptionComponent extends Option{

	
	protected JToggleButton creerOption() 
	{
		return new OptionRadioButton( CheckOptionComponent.this );		
	}

	public void setTailleChamp(int _iLargeur, int _iHauteur)
	{
		super.setTailleChamp( _iLargeur, _iHauteur );
	}
	
	/**
	 * Affectation de la visibilité du champ.
	 * @param visible visibilite a appliquer au champ.
	 */
	public void setVisible(boolean visible)
	{
		super.setVisible( visible );

		if( !visible && bouton.isSelected() )
			// il faut selectionner le bouton suivant
			groupe.selectionnerOptionSuivante();
	}

	/**
	 * Affectation de l'etat du champ.
	 * @param etat etat à appliquer au champ.
	 */
	public void setEtat(int etat)
	{			
		super.setEtat( etat );
		
		if( etat == 4 && bouton.isSelected() )
				// il faut selectionner le bouton suivant
				groupe.selectionnerOptionSuivante();
	}	

	
}

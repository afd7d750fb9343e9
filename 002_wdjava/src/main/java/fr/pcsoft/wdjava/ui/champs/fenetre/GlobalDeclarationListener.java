/*
 * A field visitor that runs executerDeclarationGlobales on each visited ModeleChamp. All other
 * field types, and every ColumnControl passed to visiterObjet, are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;

/**
 * Classe GlobalDeclarationListener
 */
 class GlobalDeclarationListener implements ChampVisitor
{
	final FenetreWindow owner;

	GlobalDeclarationListener(FenetreWindow fenetrewindow)
	{
		super();
		owner = fenetrewindow;
	}

	public void visiterChamp(Champ unChamp)
	{
        if(unChamp instanceof fr.pcsoft.wdjava.ui.champs.modelechamp.ModeleChamp)
	    {
	        ((fr.pcsoft.wdjava.ui.champs.modelechamp.ModeleChamp)unChamp).executerDeclarationGlobales();
	    }
	}

	public void visiterObjet(ColumnControl unObjet)
	{
	}
}// GlobalDeclarationListener - Fin

/*
 * Visitor that resets child controls. Value elements are left untouched, while elements reached
 * through visitPlan are cast to BaseControl and reset by raz, passing bViderListe.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ClearListHandler implements ChampVisiteur {

	final boolean bViderListe;
	final WDConteneurManager manager;

	ClearListHandler( WDConteneurManager p_manager, boolean p_bViderListe ){
		manager = p_manager;
		bViderListe = p_bViderListe;
	}

	public void visitValue( ChildElement p_champ ){
	}

	public void visitPlan( EditeurFichier p_champ ){
		((BaseControl)p_champ).raz( bViderListe );
	}

}

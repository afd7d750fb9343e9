/*
 * List control whose file rows are held in memory through a RefreshingListBinding scroller.
 * Selecting by stored value, or reaching a 1-based position past the displayed rows
 * (getNbEnregAffiche), first forces chargerTout, so the row is loaded before ListeBase handles it.
 * Values come from the scroller, and selection counts as by stored value whenever a stored item is
 * set.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.AbstractRowBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.RefreshingListBinding;

public class WDListeFichierEnMemoire extends ListeBase {

	@Override
	protected AbstractRowBinding creerScroller() {
		return new RefreshingListBinding(this);
	}

	@Override
	public void setValeur(WDObjet pContenu) {
		if(getScrollerFichier().getRubriqueMemorisee()!=null) {
			((RefreshingListBinding)getScrollerFichier()).chargerTout();
		} else {
			// Position au-delà des enregistrements affichés
			if( pContenu.getInt()>getNbEnregAffiche()) {
				((RefreshingListBinding)getScrollerFichier()).chargerTout();
			}
		}
		super.setValeur(pContenu);
	}
	

	@Override
	public WDObjet getValeur() {
		return getScrollerFichier().getValeur();
	}


	@Override
	public boolean isSelectionSurValeurMemorisee() {
		return super.isSelectionSurValeurMemorisee() || (getScrollerFichier().getRubriqueMemorisee()!=null);
	}


	@Override
	public boolean isAccesDirect() {
		return false;
	}

	@Override
	public   WDEntier getTypeRemplissage() {
		// Fill type 2 goes with isAccesDirect returning false.
		return new WDEntier(2);
	}

	@Override
	public WDObjet get(int pPosition) {
		// Position au-delà des enregistrements affichés
		if(pPosition>getNbEnregAffiche()) {
			((RefreshingListBinding)getScrollerFichier()).chargerTout();
		}
		return super.get(pPosition);
	}

}

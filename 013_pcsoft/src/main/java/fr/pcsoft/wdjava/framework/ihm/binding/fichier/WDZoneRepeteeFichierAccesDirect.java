/*
 * Repeated zone that shows a data file in direct access. A RepeatedZoneBinding scroller keeps a
 * window of records, and a ModeleZoneRepeteeFichier adapter displays it. Indices are converted
 * between adapter and view by adding or subtracting the window start, insertion and modification
 * are refused, and selection, values, position and search are delegated to the scroller. A size
 * change on a created window makes the scroller adjust its visible records.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValue;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.liaison.FileLink;
import fr.pcsoft.wdjava.framework.ihm.ZoneItem;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.AbstractRowBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.ListFileBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.RepeatedZoneBinding;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

public class WDZoneRepeteeFichierAccesDirect extends ZoneRepeteeBase {



	@Override
	public void setTailleChamp(int pLargeur, int pHauteur, boolean pAutoTronq) {
		int largeur=_getLargeur();
		int hauteur=_getHauteur();
		super.setTailleChamp(pLargeur, pHauteur, pAutoTronq);
		if(isFenetreCree()) {
			// Changement de taille effectif
			if(_getLargeur()!=largeur
					|| _getHauteur()!=hauteur) {
				((ListFileBinding)getScrollerFichier()).adjustVisibleRecords();
			}
		}
	}

	@Override
	protected ArrayAdapter<ZoneItem> creerModeleInterne() {
		return new ModeleZoneRepeteeFichier(this, ActiviteContext.getContexte(), 0);
	}

	@Override
	protected int _insererItem(ZoneItem pItem, final int pNbItem,
			boolean pImmediatement) {
		// Pas d'insertion en accès direct
		return -1;
	}
	@Override
	protected boolean _modifierItem(ZoneItem pItem, int pPosition) {
		// Pas de modification en accès direct
		return false;
	}
	/**
	 * Model indices are relative to the window. With a window starting at record 40, model row 2
	 * is view row 42, and convertirIndiceVueVersModele maps 42 back to 2.
	 */
	@Override
	protected int convertirIndiceModeleVersVue(int indexOfSouce) {
		return indexOfSouce+getScrollerFichier().getIndiceDebut();
	}

	@Override
	protected int convertirIndiceVueVersModele(int indexOfSouce) {
		return indexOfSouce-getScrollerFichier().getIndiceDebut();
	}
	
	@Override
	protected AbstractRowBinding creerScroller() {
		return new RepeatedZoneBinding(this);
	}


	@Override
	public void setValeur(int pIndice) {
		// pIndice is 1-based. Index -1 (from 0), or an index beyond getNbElement, leaves no
		// selection with nIndiceSelection at -1. bSelectionEnCours is raised only around the
		// scroller call and is reset in finally.
		int nIndex=pIndice-1;
		bSelectionEnCours=true;
		try {
			getScrollerFichier().selectionner(nIndex, true, false);
			if(nIndex>=0 && nIndex<getNbElement()) {
				nIndiceSelection=nIndex+1;
			} else {
				nIndiceSelection=-1;
			}
		} finally {
			bSelectionEnCours=false;
		}
	}
	
	@Override
	public void setValeur(WDObjet pContenu) {
		// With a stored item, the value is matched against that item. Otherwise it is read as an
		// absolute 1-based index and routed through setValeur(int).
		if(getScrollerFichier().getRubriqueMemorisee()!=null) {
			getScrollerFichier().selectionnerValeur(pContenu);
		} else {
			// C'est un indice absolu sinon
			setValeur(pContenu.getInt());
		}
	}

	@Override
	public WDObjet getValeur() {
		return ((ListFileBinding)getScrollerFichier()).getValeur();
	}	
	@Override
	public WDValue getValeurAffichee() {
		return new WDChaine(((ListFileBinding)getScrollerFichier()).getValeurAffichee());
	}

	@Override
	public WDChaine getValeurMemorisee() {
		return new WDChaine(((ListFileBinding)getScrollerFichier()).getValeurMemorisee());
	}

	
	@Override
	public boolean isAccesDirect() {
		return true;
	}

	@Override
	public   WDEntier getTypeRemplissage() {
		return new WDEntier(1);
	}

	@Override
	public void getPosition(int pPosition) throws WDException {
		((ListFileBinding)getScrollerFichier()).setPosition(pPosition);
	}

	@Override
	public int getPosition() {
		return getScrollerFichier().getIndiceDebut()+1;
	}

	@Override
	public int chercherElementSurAttribut(WDAttributZR pAttribut,String pLibelle,boolean pbClesAbsolues,int pFlag) {
	// The search needs the attribute's file link to know which item to search, so an attribute
	// without one yields -1.
	FileLink liaison=pAttribut.getLiaisonFichier();
		return liaison!=null? getScrollerFichier().chercher(liaison.getRubrique(),pLibelle, pbClesAbsolues, pFlag) : -1;
	}

	@Override
	public int getNbEnregAffiche() {
		return ((ModeleZoneRepeteeFichier)vue.getModele()).countSuper();
	}

}

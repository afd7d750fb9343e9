/*
 * List control that reads a data file in direct access. A ListFileBinding scroller keeps only a
 * window of records, starting at getIndiceDebut, and a ModeleListeFichier adapter shows that
 * window. Selection, displayed and stored values, position and search all go through the scroller.
 * Resizing the created control makes the scroller recompute how many records are visible, element
 * modification is a no-op, and fill type 1 marks direct access.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValue;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ListItem;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.AbstractRowBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.ListFileBinding;

public class WDListeFichierAccesDirect extends ListeBase {

	protected AbstractRowBinding creerScroller() {
		return new ListFileBinding(this);
	}

	
	@Override
	protected ArrayAdapter<ListItem> creerModele() {
		return new ModeleListeFichier(this, ActiviteContext.getContexte(), 0);
	}
	

	@Override
	public void setValeur(WDObjet pContenu) {
		// bSelectionEnCours stays raised for the whole selection and is reset in finally, even if
		// the scroller throws.
		bSelectionEnCours=true;
		try {
			if(getScrollerFichier().getRubriqueMemorisee()!=null) {
				getScrollerFichier().selectionnerValeur(pContenu);
			} else {
				// C'est un indice absolu sinon
				int nIndex=pContenu.getInt()-1;
				getScrollerFichier().selectionner(nIndex, true, false);
				// nIndiceSelection stays 1-based. A value of 0 (index -1), or one past
				// getNbElement, stores -1, meaning no selection.
				if(nIndex>=0 && nIndex<getNbElement()) {
					nIndiceSelection=nIndex+1;
				} else {
					nIndiceSelection=-1;
				}
			}
		} finally {
			bSelectionEnCours=false;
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
	public void setTailleChamp(int pLargeur, int pHauteur, boolean pAutoTronq) {
		// On mémorise les anciennes dimensions
		int largeur=_getLargeur();
		int hauteur=_getHauteur();
		super.setTailleChamp(pLargeur, pHauteur, pAutoTronq);
		// The visible record count is recalculated only when the window exists and the size really
		// changed. The old dimensions were captured before super changed them.
		if(isFenetreCree()) {
			// Changement de taille effectif
			if(_getLargeur()!=largeur 
					|| _getHauteur()!=hauteur) {
				((ListFileBinding)getScrollerFichier()).adjustVisibleRecords();
			}
		}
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
		// Converts the 0-based first displayed record to a 1-based position, so a window starting
		// at 0 gives 1.
		return getScrollerFichier().getIndiceDebut()+1;
	}

	@Override
	public int getNbEnregAffiche() {
		return ((ModeleListeFichier)modele).countSuper();
	}


	@Override
	public int chercherElement(String pLibelle, boolean pbClesAbsolues,int pFlag) {
		return getScrollerFichier().chercher(null,pLibelle, pbClesAbsolues, pFlag);
	}

	@Override
	public void modifierElement(String pLibelle, int nIndice) throws WDException {
		// Aucune modification en accès direct
	}

}

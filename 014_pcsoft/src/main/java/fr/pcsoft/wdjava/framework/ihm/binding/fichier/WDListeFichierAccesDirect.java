package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.PagedListeDirect;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;

/**
 * Classe liée à une liste déroulante associée à un fichier.<br>
 * Le fichier est alors accédé en accès direct.<br>
 */
public class WDListeFichierAccesDirect extends ListeFichier {
	@Override
	public void modifierElement(String pValeur, int pPosition) throws WDException {
		// Aucune modification d'élément en accès direct
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected @Override ArrayAdapter creerModele() {
		// The adapter constructor takes this list's adapterView as a ListView to install its
		// scroll listener, so that view must already exist here.
		return new ListeFichierAdapter(this, ActiviteContext.getActiviteEnCours(), 0);
	}

	protected @Override RepeatedZoneFileBinding creerScroller() {
		// getValeur, the displayed and memorized values, positioning and both scroll listeners
		// cast the scroller to PagedListeDirect.
		return new PagedListeDirect(this);
	}

	public @Override void setValeur(WDObjet pValeur) {
		// Read once so the whole call follows a single value of the flag.
		boolean utiliserIndex = FileZoneRepetee.drapeau;
		// Cleared in finally, so an exception from the scroller never leaves the selection flag
		// set.
		selectionEnCours = true;
		try {
			// With a memorized field the value is first assigned as a key; it is also used as an
			// index below only when drapeau is set.
			if (getScrollerFichier().getTertiaryField() != null) {
				getScrollerFichier().assignValue(pValeur);
				if (!utiliserIndex) {
					return;
				}
			}
			// The value is 1-based: 1 selects record 0. Out-of-range values still reach
			// selectRecord and end with indiceSelection at -1.
			int i = pValeur.getInt() - 1;
			getScrollerFichier().selectRecord(i, true, false);
			if (i >= 0 && i < getNbElement()) {
				// indiceSelection keeps the 1-based form.
				indiceSelection = i + 1;
				return;
			}
			indiceSelection = -1;
		} finally {
			selectionEnCours = false;
		}
	}

	public @Override WDObjet getValeur() {
		return getScrollerFichier().getCurrentItemValue();
	}

	/**
	 * Retourne la valeur affichée de l'élément de la liste sélectionné.<br>
	 * 
	 */
	public @Override WDOperand getValeurAffichee() {
		return new WDChaine(((PagedListeDirect) getScrollerFichier()).getValeurAffichee());
	}

	public @Override WDChaine getValeurMemorisee() {
		return new WDChaine(((PagedListeDirect) getScrollerFichier()).getValeurMemorisee());
	}

	public @Override boolean isAccesDirect() {
		return true;
	}

	public @Override WDEntier getTypeRemplissage() {
		return new WDEntier(1);
	}

	/**
	 * Méthode fixant la position dans le fichier.<br>
	 * Paramètre : position à atteindre dans le fichier<br>
	 * 
	 * @param pPosition
	 * @throws WDException 
	 */
	public @Override void getPosition(int pPosition) throws WDException {
		((PagedListeDirect) getScrollerFichier()).positionnerElement(pPosition);
	}

	/**
	 * Retourne la position en cours dans le fichier.<br>
	 */
	public @Override int getPosition() {
		// The first visible record is 0-based and the returned position 1-based: record 0 gives 1.
		return getScrollerFichier().getFirstVisibleRecord() + 1;
	}

	/**
	 * Retourne le nombre d'enregistrements actuellement affichés le contenu d'un fichier (pour permettre d'optimiser le chargement
	 * des valeurs)<br>
	 * 
	 */
	public @Override int getNbEnregAffiche() {
		// Counts the items the adapter actually holds; the adapter's getCount() reports the full
		// element count instead.
		return ((ListeFichierAdapter) adaptateur).getVisibleCount();
	}

	@Override
	public int chercherElement(String pValeur, boolean pValeurExacte,
			int pPosition) {
		// No field is passed here, unlike the looping zone, which searches on the field bound to
		// an attribute.
		return getScrollerFichier().findRecord(null, pValeur, pValeurExacte, pPosition);
	}

	/**
	 * Gives ListeFichierAdapter access to this list's adapterView.
	 */
	static AdapterView getAdapterView(WDListeFichierAccesDirect pListeFichier) {
		return pListeFichier.composantPrincipal;
	}
}

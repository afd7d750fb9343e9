package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.PagedListeDirect;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

/**
 * Zone répétée directement liée à un fichier en accès direct.<br>
 * Seuls un certain nombre d'enregistrements sont chargés en mémoire. La navigation dans l'ensemble d'enregistrements se fait par
 * paquet.
 */
public class WDZoneRepeteeFichierAccesDirect extends FileZoneRepetee {
	protected @Override RepeatedZoneFileBinding creerScroller() {
		// Positioning, the value getters and the scroll listener cast the scroller to
		// PagedListeDirect.
		return new PagedListeDirect(this);
	}

	/**
	 * Selects by 1-based index, so 1 means record 0. selectRecord is called even for out-of-range
	 * values.
	 */
	public @Override void setValeur(int valeur) {
		// Cleared in finally, so an exception from the scroller never leaves the flag set.
		selectionEnCours = true;
		try {
			final int i = valeur - 1;

			getScrollerFichier().selectRecord(i, true, false);

			// Only an index inside the element count keeps indiceSelection, in 1-based form;
			// otherwise it ends at -1.
			if (i >= 0 && i < getNbElement()) {
				indiceSelection = i + 1;
				return;
			}
			indiceSelection = -1;
		} finally {
			selectionEnCours = false;
		}
	}

	public @Override void setValeur(WDObjet valeur) {
		// With a memorized field the value is assigned as a key; it goes on to the index path only
		// when drapeau is set.
		if (getScrollerFichier().getTertiaryField() != null) {
			getScrollerFichier().assignValue(valeur);
			if (!FileZoneRepetee.drapeau) {
				return;
			}
		}
		// The int overload sets and clears selectionEnCours around the selection.
		setValeur(valeur.getInt());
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
		// 0-based first visible record to 1-based position: record 0 gives 1.
		return getScrollerFichier().getFirstVisibleRecord() + 1;
	}

	/**
	 * Retourne le nombre d'enregistrements actuellement affichés le contenu d'un fichier (pour permettre d'optimiser le chargement
	 * des valeurs)<br>
	 * 
	 */
	public @Override int getNbEnregAffiche() {
		// Counts the items the adapter actually holds; its getCount() reports getNbElement()
		// instead.
		return ((ZoneRepeteeAdapter) modeleDonnees.getAdaptateur()).getVisibleCount();
	}

	/**
	 * -1 reports that nothing was inserted.
	 */
	@Override
	protected int _insererItem(WDAbstractZoneRepetee.WDItemZR pItem, int pNumPos, boolean pInsererAvantFinRepetition) {
		// Pas de modification des données d'une zone répétée associée à un fichier
		return -1;
	}

	/**
	 * false reports that nothing was modified.
	 */
	@Override
	protected boolean _modifierItem(WDAbstractZoneRepetee.WDItemZR pItem, int pNumPos) {
		// Pas de modification des données d'une zone répétée associée à un fichier
		return false;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected @Override ArrayAdapter creerModeleInterne() {
		// The adapter constructor installs a scroll listener on listView, so listView must be set
		// before this runs.
		ZoneRepeteeAdapter adapter = new ZoneRepeteeAdapter(this, ActiviteContext.getActiviteEnCours(), 0);
		return adapter;
	}

	@Override
	public int chercherElementSurAttribut(WDAttributZR pAttribut,
			String pClef, boolean pValeurExacte, int pStartPosition) {
		// Stays -1 when the attribute has no file binding, so no search is made.
		int index = -1;
		LiaisonFichier pLiaison = pAttribut.getLiaisonFichier();
		if (pLiaison != null) {
			// Searches on the field the attribute is bound to, from pStartPosition.
			index = getScrollerFichier().findRecord(pLiaison.getRubrique(),
					pClef, pValeurExacte, pStartPosition);
		}
		return index;
	}

	/**
	 * Gives ZoneRepeteeAdapter access to this zone's listView.
	 */
	static ListView getListView(WDZoneRepeteeFichierAccesDirect pZoneRepetee) {
		return pZoneRepetee.listView;
	}
}

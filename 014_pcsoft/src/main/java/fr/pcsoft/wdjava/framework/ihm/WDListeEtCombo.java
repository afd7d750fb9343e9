package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;

/**
 * La base commune des listes et des combos : la vue Android (composantPrincipal), le modèle qui tient les
 * éléments (adaptateur) et la sélection (indice à partir de 1, -1 : aucune).
 */
public abstract class WDListeEtCombo extends WDAbstractChampListe implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	protected AdapterView composantPrincipal;
	protected ArrayAdapter adaptateur;
	/**
	 * The selection is 1-based and -1 means none. positionnerSurIndice stores position + 1, so
	 * selecting adapter position 0 gives 1.
	 */
	protected int indiceSelection = -1;
	protected boolean selectionEnCours = false;
	private int hauteurLigne = 48;
	private int couleurFond = Color.TRANSPARENT;

	/**
	 * Le modèle des éléments tenus en mémoire : chaque ligne est dessinée par le renderer du champ.
	 */
	public static class ModeleListeEtComboMemoire extends ArrayAdapter
	{
		protected final WDListeEtCombo champ;
		protected final int typeListe;

		public ModeleListeEtComboMemoire(WDListeEtCombo champ, Context contexte, int typeListe)
		{
			super(contexte, 0);
			this.champ = champ;
			this.typeListe = typeListe;
		}

		@Override
		public View getView(int position, View vue, ViewGroup parent)
		{
			// A recycled view is reused only if it is a TextItemView. Otherwise the field makes a
			// new renderer.
			final TextItemView renderer = vue instanceof TextItemView ? (TextItemView) vue : champ.creerRenderer(getContext());
			final Object item = getItem(position);
			// The position is 0-based and the selection is 1-based, so row 2 is highlighted when
			// indiceSelection is 3. An item that is not a WDItem shows as empty text.
			renderer.bindItem(item instanceof WDItem ? ((WDItem) item)._getValeurAffichee() : "",
					position + 1 == champ.indiceSelection, Color.BLACK, champ.couleurFond, DefaultFont.getDefault(), champ._getHauteurLigne());
			return renderer.getTextView();
		}

		@Override
		public View getDropDownView(int position, View vue, ViewGroup parent)
		{
			// Combo drop-down rows are drawn exactly like the closed rows.
			return getView(position, vue, parent);
		}
	}

	public WDListeEtCombo()
	{
		// Order matters because the view must exist before the model is attached to it. Both
		// factories run inside this constructor, before any subclass field initialisers, so they
		// must not rely on subclass fields.
		composantPrincipal = creerComposantPrincipal();
		adaptateur = creerModele();
		composantPrincipal.setAdapter(adaptateur);
	}

	protected abstract AdapterView creerComposantPrincipal();

	protected ArrayAdapter creerModele()
	{
		return new ModeleListeEtComboMemoire(this, ActiviteContext.getCurrent(), 0);
	}

	protected abstract TextItemView creerRenderer(Context pContext);

	public abstract String getNomType();

	public boolean isListe()
	{
		return false;
	}

	public boolean isCombo()
	{
		return false;
	}

	protected boolean isMultiselection()
	{
		return false;
	}

	public View getCompPrincipal()
	{
		return composantPrincipal;
	}

	public boolean isAffiche()
	{
		return composantPrincipal.getVisibility() == View.VISIBLE;
	}

	public int _getHauteurLigne()
	{
		return hauteurLigne;
	}

	protected void appliquerCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	protected void appliquerCouleurFondTransparent()
	{
		couleurFond = Color.TRANSPARENT;
	}

	public void repeindreChamp()
	{
		adaptateur.notifyDataSetChanged();
	}

	// Eléments
	@Override
	public int getNbElement()
	{
		return adaptateur.getCount();
	}

	@Override
	public WDObjet get(int indice)
	{
		// The index is 1-based, so get(1) returns the adapter's item 0.
		return (WDObjet) adaptateur.getItem(indice - 1);
	}

	/** Insère l'élément à l'indice donné (à partir de 0) ; au-delà de la fin, l'ajoute. */
	protected void _insererItem(WDItem item, int indice)
	{
		// The index is 0-based, and an index equal to the count appends at the end. A negative or
		// larger index also appends instead of failing.
		if (indice >= 0 && indice <= adaptateur.getCount())
			adaptateur.insert(item, indice);
		else
			adaptateur.add(item);
	}

	// Sélection
	public int getIndiceElementCourant()
	{
		return indiceSelection;
	}

	protected void modifierSelection(int index)
	{
		composantPrincipal.setSelection(index);
	}

	/** Sélectionne l'élément d'indice donné (à partir de 0). */
	public void positionnerSurIndice(int indice)
	{
		// Stores the 1-based form while the view gets the 0-based one: positionnerSurIndice(0)
		// selects the first element, stored as 1.
		indiceSelection = indice + 1;
		modifierSelection(indice);
		repeindreChamp();
	}

	/**
	 * La valeur de la liste : l'indice de l'élément sélectionné, ou sa valeur mémorisée.
	 */
	@Override
	public WDObjet getValeur()
	{
		// With no selection, both modes give -1, not an empty value.
		if (isSelectionSurValeurMemorisee())
			return indiceSelection > 0 ? ((WDItem) get(indiceSelection)).getValeurMemorisee() : new WDEntier(-1);
		return new WDEntier(indiceSelection);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The value is 1-based: 3 selects adapter position 2.
		positionnerSurIndice(valeur.getInt() - 1);
	}

	public void listeAffiche(int indice)
	{
		repeindreChamp();
		// getPosition(int) scrolls the view; it does not read a position.
		getPosition(indice);
	}

	public void listeAffiche(String mode)
	{
		repeindreChamp();
	}

	public void getPosition(int indice) throws WDException
	{
		// Converts the 1-based index to the adapter's 0-based position.
		composantPrincipal.setSelection(indice - 1);
	}

	/** L'indice (à partir de 1) du premier élément affiché. */
	public int getPosition()
	{
		return composantPrincipal.getFirstVisiblePosition() + 1;
	}

	/** La valeur affichée de l'élément sélectionné ("" sans sélection). */
	public WDOperand getValeurAffichee()
	{
		return new WDChaine(indiceSelection > 0 ? ((WDItem) get(indiceSelection))._getValeurAffichee() : "");
	}

	/** La valeur mémorisée de l'élément sélectionné ("" sans sélection). */
	public WDObjet getValeurMemorisee()
	{
		return indiceSelection > 0 ? ((WDItem) get(indiceSelection)).getValeurMemorisee() : new WDChaine("");
	}

	/** Remplace la valeur affichée de l'élément d'indice donné (à partir de 1), qui garde sa valeur mémorisée. */
	public void modifierElement(String valeur, int indice) throws WDException
	{
		final WDItem item = (WDItem) get(indice);
		// Remove, then insert at indice - 1, so the element keeps its place. The new item carries
		// over the old stored value.
		adaptateur.remove(item);
		adaptateur.insert(new WDItem(this, valeur, item._getValeurMemorisee()), indice - 1);
	}

	/**
	 * L'indice (à partir de 1) du premier élément, à partir de l'indice donné, dont la valeur affichée est la valeur
	 * (exacte, ou qui commence par elle) ; -1 si aucun.
	 */
	public int chercherElement(String valeur, boolean valeurExacte, int indice)
	{
		// A start below 1 is clamped to 1. The count is read again on every pass.
		for (int i = Math.max(indice, 1); i <= getNbElement(); i++)
		{
			final String affichee = ((WDItem) get(i))._getValeurAffichee();
			// The comparison is case-sensitive.
			if (valeurExacte ? affichee.equals(valeur) : affichee.startsWith(valeur))
				return i;
		}
		return -1;
	}

	public void onItemClick(AdapterView<?> parent, View vue, int position, long id)
	{
		// Marks the change as coming from a user click. The finally clears the mark even if
		// selecting throws.
		selectionEnCours = true;
		try
		{
			// AdapterView positions are 0-based, which is what positionnerSurIndice expects.
			positionnerSurIndice(position);
		}
		finally
		{
			selectionEnCours = false;
		}
	}

	public boolean onItemLongClick(AdapterView<?> parent, View vue, int position, long id)
	{
		// Returning false leaves the long click unconsumed, so the view's default handling goes
		// on.
		return false;
	}
}

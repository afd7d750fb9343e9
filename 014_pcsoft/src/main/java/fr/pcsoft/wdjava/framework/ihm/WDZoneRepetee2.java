/*
 * Shows a repeated zone as an Android ListView whose rows are built by an inner ArrayAdapter. The
 * data model from creerModeleDonnees wraps that adapter, so adding, inserting, removing or sorting
 * items updates the list directly. All rows share one layout that holds every cell field's view:
 * getView creates it once, and a touch down moves it onto an empty row that was touched. Row
 * height and colours are stored in an IndexedPropertyStore, and getView reads the height each time
 * it runs. Clicks turn 0-based list positions into the 1-based indiceCourant and run row and
 * parent code in states 0 and 1; multiselection is not supported.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.cache.IndexedPropertyStore;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.display.ScreenUtils;
import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;
import fr.pcsoft.wdjava.framework.ihm.layout.Size;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleDonneesBase;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;

import java.util.Collection;
import java.util.Comparator;

public class WDZoneRepetee2 extends WDAbstractZoneRepetee implements OnItemClickListener, OnItemLongClickListener {

	/**
	 * The list that shows the rows; release sets it to null, so no list method may be called
	 * afterwards.
	 */
	protected ListView listView;

	/**
	 * A single layout holding the container view of every cell field, shared by all rows. It is
	 * created by the first getView that builds a new row and is later moved between rows by
	 * ZoneRepeteeListView.
	 */
	private WDLayout	layoutCellule			= null;
	/**
	 * Adapter position of the row that last received the shared layout on a touch down; it stays
	 * -1 until that happens.
	 */
	private int			indiceCellulePointee	= -1;

	/**
	 * Size recorded by setTailleChamp, used to measure how much the width has changed.
	 */
	private Size dimensionZone = null;

	/**
	 * Row height used when no height has been stored in slot 10.
	 */
	private static final int HAUTEUR_LIGNE_DEFAUT = 40;

	/**
	 * Cell colours stored by setCouleurCellule; no code here reads them.
	 */
	private RgbColor	couleurCellulePrincipale	= RgbColor.transparent();
	private RgbColor	couleurCelluleSecondaire	= RgbColor.transparent();

	/**
	 * Slot store: slot 10 holds the row height, slot 2 the foreground colour and slot 3 the
	 * background colour, as written by the setters below.
	 */
	private IndexedPropertyStore	proprietes	= new IndexedPropertyStore();

	// Texte chiffré écrit sur la sortie standard à chaque affichage de cellule
	private static String texteSortie = dechiffrer(preparer(""));

	/**
	 * The list must exist before the model is bound to it, and the model's adapter must exist
	 * before setAdapter. Only then is the list added to the container view.
	 */
	public WDZoneRepetee2() {
		super();

		// On crée la liste qui constitue le container
		listView = creerListView();

		// On crée le modèle de données
		modeleDonnees = creerModeleDonnees();

		// On initialise la liste avec l'adaptateur qui contient le modèle
		listView.setAdapter((ListAdapter) modeleDonnees.getAdaptateur());

		// On ajoute le tout dans le composant qui contient (layout container)
		((ViewGroup) getCompConteneur()).addView(listView);

		// Listeners are installed only when none is set, so a listener already on the list is
		// kept.
		if (listView.getOnItemClickListener() == null) {
			listView.setOnItemClickListener(this);
		}
		if (listView.getOnItemLongClickListener() == null) {
			listView.setOnItemLongClickListener(this);
		}
	}

	/**
	 * Drops references to views, properties and colours; the object cannot be used after this.
	 */
	@Override
	public void release() {
		super.release();
		listView = null;

		if (proprietes != null) {
			proprietes.clear();
			proprietes = null;
		}

		layoutCellule = null;
		dimensionZone = null;

		couleurCellulePrincipale = null;
		couleurCelluleSecondaire = null;
	}

	private ListView creerListView() {
		return new ZoneRepeteeListView(ActivityHolder.getActivity());
	}

	@Override
	public View getCompPrincipal() {
		return listView;
	}

	/**
	 * Takes a 1-based index. For example, 3 with 5 items stores 3 and selects list position 2.
	 * Zero, negative or too-large values reset indiceCourant to -1 but leave the list's selection
	 * as it is.
	 */
	@Override
	public void setValeur(int valeur) {
		if (valeur <= 0 || valeur > getNbElement()) {
			indiceCourant = -1;
		} else {
			indiceCourant = valeur;
			listView.setSelection(valeur - 1);
		}
	}

	/**
	 * The first call only records the size. Later calls anchor every cell field by the width
	 * difference, for example 320 to 480 gives 160, and then re-lay the shared layout to the list
	 * width and row height. A call that changes only the height is not recorded.
	 */
	@Override
	public void setTailleChamp(int largeur, int hauteur, boolean redimContenu) {
		super.setTailleChamp(largeur, hauteur, redimContenu);

		if (dimensionZone == null) {
			dimensionZone = new Size(largeur, hauteur);
		} else {
			// Si la largeur a changé, il faut ancrer les champs de la cellule
			int diff = largeur - dimensionZone.m_nLargeur;
			if (diff != 0) {
				for (ChampConteneur champ : (Collection<ChampConteneur>) champsCellule.values()) {
					if (champ != null) {
						champ.ancrer(diff, 0, 0, 0, false);
					}
				}
				dimensionZone.m_nLargeur = largeur;
				dimensionZone.m_nHauteur = hauteur;

				if (layoutCellule != null) {
					layoutCellule.layout(0, 0, listView.getWidth(), _getHauteurLigne());
				}
			}
		}

	}

	@Override
	protected boolean isChampFocusable() {
		return true;
	}

	/**
	 * Row adapter for the list. Because getView is overridden, the text view resource id given to
	 * the superclass is never used.
	 */
	public class ModeleDonneesZR extends ArrayAdapter {

		public ModeleDonneesZR(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public View getView(int indiceItem, View vue, ViewGroup groupeVues) {
			System.out.println(texteSortie);

			dessinEnCours = true;

			try {
				RepeteeItemView celluleVue;
				// On affiche une cellule de la ZoneRepeteeDonnees
				if (vue == null) {
					celluleVue = new RepeteeItemView(WDZoneRepetee2.this, ActivityHolder.getActivity());

					if (layoutCellule == null) {
						layoutCellule = new ZoneRepeteeLayout(this, ActivityHolder.getActivity());
						for (ChampConteneur champ : (Collection<ChampConteneur>) champsCellule.values()) {
							layoutCellule.addView(champ.getCompConteneur());
						}
						layoutCellule.setBackgroundDrawable(null);

						celluleVue.addView(layoutCellule, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					}
					celluleVue.requestLayout();

				} else {
					// Recycled views come from this adapter, so they are RepeteeItemView
					// instances.
					celluleVue = (RepeteeItemView) vue;
				}

				final int hauteurLigne;

				// Same lookup as _getHauteurLigne, falling back to the default height when slot 10
				// is empty.
				Integer hauteur = (Integer) proprietes.readSlot(10);
				if (hauteur != null) {
					hauteurLigne = (int) (hauteur);
				} else {
					hauteurLigne = HAUTEUR_LIGNE_DEFAUT;
				}

				// On affiche les datas
				WDItemZR item = (WDItemZR) getItem(indiceItem);
				if (item != null) {
					// The row display code runs once per item, because the celluleAffichee flag
					// stops it from running again when a row is recycled or scrolled back. The
					// timer is turned off around the call and turned back on in finally. For file
					// items, getRecordIndex is called first and its result is not kept.
					if (isPCodeAffichageLigne() && !item.isCelluleAffichee()) {
						item.setCelluleAffichee(true);
						setCellulePaintEnCours(indiceItem);

						try {
							// On empèche l'activation la temporisation
							Temporisation.ms_bTemporisationActive = false;

							if (item.isItemFichier()) {
								ZoneRepeteeFichierItem fichierItem = (ZoneRepeteeFichierItem) item;
								fichierItem.getRecordIndex();
							}
							appelPCode(21);

						} finally {
							// On réactive la temporisation
							Temporisation.ms_bTemporisationActive = true;
						}
					}
					// Records which item the view now shows; if the item is null, the view keeps
					// its previous index.
					celluleVue.m_nIndiceItem = indiceItem;
				}

				// The height is applied to new and recycled rows alike, so a changed row height
				// takes effect as rows are redrawn.
				celluleVue.setItemHeight(hauteurLigne);
				return celluleVue;

			} finally {
				dessinEnCours = false;
			}
		}
	}

	/**
	 * Creates the row adapter, passing 0 as its resource id.
	 */
	protected ArrayAdapter creerModeleInterne() {
		return new ModeleDonneesZR(ActivityHolder.getActivity(), 0);
	}

	/**
	 * Builds a local model with the same behaviour as ModeleDonneesZoneRepeteeSimple, but it gets
	 * its adapter straight from this instance's creerModeleInterne.
	 */
	@Override
	protected ModeleZR creerModeleDonnees() {
		class ModeleDonneesZoneRepetee2 extends ModeleDonneesBase {
			private ArrayAdapter adaptateur;

			ModeleDonneesZoneRepetee2() {
				super();
				// On initialise le modèle interne
				adaptateur = creerModeleInterne();
			}

			public void initialiser() {
			}

			public Object getAdaptateur() {
				return adaptateur;
			}

			@SuppressWarnings("unchecked")
			public void ajouter(Object element) {
				adaptateur.add((WDItemZR) element);
			}

			public Object getItem(int indice) {
				return adaptateur.getItem(indice);
			}

			public int getNombreElements() {
				return adaptateur.getCount();
			}

			@SuppressWarnings("unchecked")
			public void inserer(Object element, int indice) {
				adaptateur.insert((WDItemZR) element, indice);
			}

			/**
			 * Inserts the element at indice and then removes the item that was shifted to indice +
			 * 1. For example, [A,B] with X at 0 becomes [X,A,B] and then [X,B]. Notification is
			 * off during the swap when notifier is false, and finally turns it back on.
			 */
			@SuppressWarnings("unchecked")
			public void insererEnRemplacant(Object element, int indice, boolean notifier) {
				if (!notifier) {
					adaptateur.setNotifyOnChange(false);
				}
				try {
					adaptateur.insert((WDItemZR) element, indice);
					WDItemZR item = (WDItemZR) adaptateur.getItem(indice + 1);
					if (item != null) {
						adaptateur.remove(item);
					}
				} finally {
					if (!notifier) {
						adaptateur.setNotifyOnChange(true);
					}
				}

			}

			@SuppressWarnings("unchecked")
			public void supprimer(int indice) {
				adaptateur.remove(adaptateur.getItem(indice));
			}

			/**
			 * Resets the base model before emptying the adapter.
			 */
			@Override
			public void vider() {
				super.vider();
				adaptateur.clear();
			}

			@SuppressWarnings("unchecked")
			public void trier(Comparator comparateur) {
				adaptateur.sort(comparateur);
			}

		}
		return new ModeleDonneesZoneRepetee2();
	}

	/**
	 * Stores the 1-based index first, so the row code sees the clicked row. In states 0 and 1 it
	 * then runs the row code 33, the parent's code 17 and marks the field modified. In any other
	 * state only the index changes.
	 */
	public void onItemClick(AdapterView<?> parent, View vue, int index, long id) {
		indiceCourant = index + 1;

		int etat = _getEtat();
		if (etat == 0 || etat == 1) {
			if (!isMemoire()) {
				int indice = index;
			}
			appelPCode(33);

			((ElementIhm) elementParent).appelPCode(17);

			setModifie(true);
		}
	}

	/**
	 * Updates the current index but returns false, so the long click is not consumed.
	 */
	public boolean onItemLongClick(AdapterView<?> parent, View vue, int index, long id) {
		indiceCourant = index + 1;
		return false;
	}

	@Override
	public WDEntier getHauteurLigne() {
		return new WDEntier(_getHauteurLigne());
	}

	public final int _getHauteurLigne() {
		Integer hauteur = (Integer) proprietes.readSlot(10);
		if (hauteur != null) {
			return hauteur;
		}
		return HAUTEUR_LIGNE_DEFAUT;
	}

	/**
	 * Heights below 1 are ignored. A height set before the window is created is scaled by screen
	 * density; after creation it is stored as given.
	 */
	@Override
	public void setHauteurLigne(int hauteur) {
		if (hauteur >= 1) {
			if (!isFenetreCree()) {
				hauteur = ScreenUtils.scaleByDensity(hauteur);
			}
			proprietes.setProperty(10, new Integer(hauteur));
		}
	}

	/**
	 * Only single selection is handled: multiselection is false, and the selection methods below
	 * either do nothing or return -1, 0 or false.
	 */
	@Override
	protected boolean isMultiselection() {
		return false;
	}

	@Override
	public WDBooleen getMultiselection() {
		return new WDBooleen(isMultiselection());
	}

	@Override
	public void setMultiselection(boolean multiselection) {
		// Propriété non gérée par le composant.
	}

	protected void setModeSelection(int selection) {
		// Non géré
	}

	@Override
	public void ajouterSelection() {

	}

	@Override
	public void ajouterSelection(int[] tablPositions) throws WDException {

	}

	@Override
	public int getElementSelectionne(int indiceSelection) {
		return -1;
	}

	@Override
	protected boolean isSaisieEnCascadeAutorisee() {
		return false;
	}

	@Override
	protected boolean isScrollerHorizontalVisible() {
		return false;
	}

	@Override
	public int getNbElementSelectionne() {
		return 0;
	}

	@Override
	public boolean isPositionSelectionnee(int indice) {
		return false;
	}

	@Override
	public void supprimerSelection() {

	}

	@Override
	public void supprimerSelection(int[] tablPositions) throws WDException {

	}

	@Override
	public void supprimerElementSelectionne() {

	}

	/**
	 * Converts the last visible position to a 1-based index.
	 */
	protected int getIndiceDernierElement() {
		return listView.getLastVisiblePosition() + 1;
	}

	/**
	 * Clamps negative positions to 0 before converting, so the result is at least 1.
	 */
	protected int getIndicePremierElement() {
		return Math.max(0, listView.getFirstVisiblePosition()) + 1;
	}

	protected void setModeAscenseur(int mode, int position) {
	}

	/**
	 * An item of -1 means the current element; if there is none or the index is invalid, the
	 * method returns without scrolling. Otherwise it scrolls to the 1-based item and waits for the
	 * default delay.
	 */
	@Override
	public void getPosition(int item) throws WDException {
		if (item == -1) item = getIndiceElementCourant();
		if (item == -1) return;
		if (!_isIndiceValide(item)) return;
		listView.setSelection(item - 1);
		Temporisation.waitDefault();
	}

	@Override
	public int getPosition() {
		return Math.max(1, getIndicePremierElement());
	}

	@Override
	public String getInfoChampXY(int x, int y, boolean relatif) {
		return "";
	}

	/**
	 * When relatif is true, x and y are taken as screen coordinates and converted to the list's
	 * own coordinates by subtracting its screen location. The result is a 1-based row, or -1 when
	 * no row is at that point.
	 */
	@Override
	public int getInfoLigneXY(int x, int y, boolean relatif) {
		if (relatif) {
			int loc[] = new int[2];
			listView.getLocationOnScreen(loc);
			x -= loc[0];
			y -= loc[1];
		}
		int item = listView.pointToPosition(x, y);
		if (item != ListView.INVALID_POSITION) return item + 1;
		return -1;
	}

	@Override
	public void redessinerCellule(int rang) {
	}

	@Override
	public int getNbElement() {
		return _getOccurrence();
	}

	@Override
	protected int getNbTotalElement() {
		return _getOccurrence();
	}

	/**
	 * Ignores partiellement and returns the number of displayed rows.
	 */
	@Override
	public int getNbLigneVisible(boolean partiellement) {
		return getNbLigneAffichee();
	}

	/**
	 * Inclusive count of visible rows: a first index of 1 and a last index of 5 give 5 - 1 + 1 =
	 * 5.
	 */
	@Override
	public int getNbLigneAffichee() {
		return getIndiceDernierElement() - getIndicePremierElement() + 1;
	}

	/**
	 * Selects the first row when the list is not empty; it returns false in both cases.
	 */
	@Override
	public boolean restaurerValeur() {
		if (_getOccurrence() > 0) {
			setValeur(1);
		}
		return false;
	}

	/**
	 * The background colour is stored in slot 3 and applied to the list. The cache colour hint
	 * takes that colour only when its alpha is 255; otherwise the hint is set to transparent.
	 */
	@Override
	protected void appliquerCouleurFond(int couleur) {
		final RgbColor couleurObj = ColorUtils.obtenirCouleur(couleur);
		proprietes.setProperty(3, couleurObj);

		listView.setBackgroundColor(couleurObj.getArgb());
		if (Color.alpha(couleurObj.getArgb()) == 255) {
			listView.setCacheColorHint(couleurObj.getArgb());
		} else {
			listView.setCacheColorHint(Color.TRANSPARENT);
		}
	}

	/**
	 * Stores the transparent colour and clears the cache hint, but does not repaint the list
	 * background.
	 */
	@Override
	protected void appliquerCouleurFondTransparent() {
		proprietes.setProperty(3, RgbColor.transparent());
		listView.setCacheColorHint(Color.TRANSPARENT);
	}

	@Override
	protected void appliquerCouleur(int couleur) {
		proprietes.setProperty(2, ColorUtils.obtenirCouleur(couleur));
	}

	@Override
	protected void appliquerTransparent() {
		proprietes.setProperty(2, RgbColor.transparent());
	}

	/**
	 * The first colour also becomes the field's colour through setCouleur, and the cache hint is
	 * made transparent.
	 */
	protected void setCouleurCellule(int couleur, int couleur2, int couleur3, int couleur4) {
		setCouleur(couleur);
		listView.setCacheColorHint(Color.TRANSPARENT);

		couleurCellulePrincipale = ColorUtils.obtenirCouleur(couleur);
		couleurCelluleSecondaire = ColorUtils.obtenirCouleur(couleur2);
	}

	/**
	 * Style 0 removes the separators and style 1 draws a one-pixel line in the given colour. Any
	 * other style leaves the current divider as it is.
	 */
	protected void setStyleSeparateurHorizontaux(int style, int couleur) {
		switch (style) {
		case 0:
			// Aucun
			listView.setDivider(null);
			break;
		case 1:
			// Simple
			listView.setDivider(new ColorDrawable(ColorUtils.obtenirEntier(couleur)));
			listView.setDividerHeight(1);
			break;
		default:
			break;
		}
	}

	private static char[] preparer(String chaine) {
		char[] caracteres = chaine.toCharArray();
		if (caracteres.length < 2) {
			caracteres[0] ^= 6;
		}
		return caracteres;
	}

	/**
	 * Changes the array in place by XOR-ing each character with one of five keys chosen by its
	 * index modulo 5, then returns the interned string.
	 */
	private static String dechiffrer(char[] caracteres) {
		for (int i = 0; i < caracteres.length; i++) {
			int cle;
			switch (i % 5) {
			case 0:
				cle = 102;
				break;
			case 1:
				cle = 37;
				break;
			case 2:
				cle = 86;
				break;
			case 3:
				cle = 49;
				break;
			default:
				cle = 6;
				break;
			}
			caracteres[i] = (char) (caracteres[i] ^ cle);
		}
		return new String(caracteres).intern();
	}

	/**
	 * The list type used for the rows, with no limit on how far one arrow-key scroll step may
	 * move.
	 */
	class ZoneRepeteeListView extends ListView {

		public ZoneRepeteeListView(Context context) {
			super(context);
		}

		@Override
		public int getMaxScrollAmount() {
			return Integer.MAX_VALUE;
		}

		/** Rattache la cellule partagée à la ligne touchée si celle-ci est vide. **/
		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {

			// On touch down, the row under the point is found. Its adapter position minus the
			// first visible position gives the child index: for example, position 12 with row 10
			// first visible is child 2. Only a row with no children receives the shared layout,
			// which is first detached from its current parent because a view can have only one
			// parent. The event is then passed on in every case.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
				if (position >= 0) {
					View cellule = listView.getChildAt(position - listView.getFirstVisiblePosition());

					if (cellule instanceof RepeteeItemView) {
						if (((ViewGroup) cellule).getChildCount() == 0) {

							RepeteeItemView celluleView = (RepeteeItemView) cellule;

							if (layoutCellule.getParent() != null) {
								((ViewGroup) layoutCellule.getParent()).removeView(layoutCellule);
							}
							celluleView.addView(layoutCellule);
							indiceCellulePointee = position;
						}
					}
				}
			}
			return super.dispatchTouchEvent(event);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}
	}
}

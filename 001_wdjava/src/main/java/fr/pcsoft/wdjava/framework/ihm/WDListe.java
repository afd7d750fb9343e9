/*
 * Implements a list control on top of Swing: a JList inside a JScrollPane shows a DefaultListModel
 * of WDItem entries, each holding a displayed string and a stored value. Public methods take and
 * return 1-based positions, with -1 for "none", and convert them to the model's 0-based indices
 * before touching the model or the selection. In memory mode (memoire), reads return an item's
 * stored value instead of its position, and initial content can select an item while it loads.
 * Adding, inserting, sorting, searching, selecting, saving and restoring all work on the shared
 * modele, liste, triee, valeurInitiale and contenuInitial fields. The English-named methods near
 * the end delegate to WDAPIListe and turn its WDException into default values or
 * IllegalArgumentException.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.ext.ui.IWDList;
import fr.pcsoft.wdjava.framework.WDBase;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.dnd.DndListe;
import fr.pcsoft.wdjava.framework.ihm.renderer.ListeRenderer;
import fr.pcsoft.wdjava.framework.ihm.font.catalog.FontCatalog;
import fr.pcsoft.wdjava.framework.persistence.GestionValeurs;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.ListBinding;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

public class WDListe extends ChampBase implements IWDList {

	/**
	 * Default row height in pixels, also used as the vertical scroll unit once setHauteurLigne is
	 * called.
	 */
	private static final int HAUTEUR_LIGNE_DEFAUT = 15;

	/**
	 * The JList is the main component; the scroller wraps it and is the component placed in the
	 * container.
	 */
	protected JList liste;
	protected JScrollPane scroller;
	/**
	 * Holds one WDItem per row, and every cast in this class relies on that; row index i in the
	 * model is position i+1 for callers.
	 */
	protected DefaultListModel modele = new DefaultListModel();
	/**
	 * 1-based position to select after loading or reset; 0 means "first item if there is one".
	 */
	private int valeurInitiale = 0;
	/**
	 * Normalised source text of the initial content, kept so raz can rebuild the list from it.
	 */
	private String contenuInitial;
	/**
	 * When true, new items are placed in sorted position by calculerIndiceAjoutItem.
	 */
	private boolean triee = false;
	protected int hauteurLigne = HAUTEUR_LIGNE_DEFAUT;
	private ListSelectionListener ecouteurSelection;
	/**
	 * Created lazily by setDndSource or setDndCible and shared by both roles.
	 */
	private DndListe gestionnaireDnd = null;
	/**
	 * Column count requested through setNombreColonne; above 1 the JList wraps vertically into
	 * columns.
	 */
	private int nbColonne = 1;


	public WDListe() {
		super();

		// Initialisation de la liste
		liste = creerListe();

		// On cree l'objet scroller
		scroller = creerScroller();

		// On ajoute la liste au scroller
		scroller.setViewportView(liste);

		// On ajoute le scroller au conteneur.
		conteneur.setOpaque(false);
		// The container is made non-opaque so a transparent background
		// (appliquerCouleurFondTransparent) shows what lies behind.
		conteneur.add(scroller);

		// on implemente le renderer de la liste.
		appliquerRenderer();
	}

	/**
	 * Creation de l'objet renderer associe à la liste.<br>
	 * @return Un objet de type ListCellRenderer.
	 */
	protected ListCellRenderer creerRenderer() {
		return new ListeRenderer(this);
	}

	/**
	 * Implementation du renderer.
	 */
	protected void appliquerRenderer() {
		// Subclasses change the look by overriding creerRenderer; this method only attaches
		// whatever it returns.
		liste.setCellRenderer( creerRenderer() );
	}

	/**
	 * Creation de l'objet liste
	 */
	protected JList creerListe() {
		// The list must use modele, because every model access in this class goes through that
		// field, not through liste.getModel().
		JList liste = new ListeSwing(this);
		liste.setModel(modele);
		return liste;
	}
	/**
	 *	Creation du scroller
	 *  Methode redefinie dans les sous classes
	 */
	protected JScrollPane creerScroller() {
		// Overridable so subclasses can supply a different scroll pane; getInfoXY uses the
		// scroller as a ListBinding outside memory mode.
		return new ScrollerListe(this);
	}
	@Override
	public JComponent getCompPrincipal() {
		return liste;
	}
	@Override
	public JComponent getCompConteneur() {
		return scroller;
	}

	public JScrollPane getScroller() {
		return scroller;
	}

	@Override
	public void setTailleChamp(int x, int y) {
		super.setTailleChamp(x, y);
		// Re-layout is only needed when the window is open and shown; before that, the first
		// display lays the list out.
		if (fenetre!=null && fenetre.estOuverteEtAffichee()) {
			liste.revalidate();
		}
	}
	public void activerEcouteurSelection() {
		// Idempotent: the listener is created and registered only once, however many times this is
		// called.
		if (ecouteurSelection == null) {
			ecouteurSelection = new EcouteurSelectionListe(this);
			liste.addListSelectionListener(ecouteurSelection);
		}
	}

	/*
	 * DEB METHODES INTERFACE IWDLISTE
	 */

	// contenus de la liste
	@Override
	public void setValeur(int position) {
		// The programmatic-selection flag is set around the change and cleared after it.
		setSelectionParProgrammation(true);
		position--;
		// Decremented to 0-based above, so position 1 selects row 0 and is scrolled into view; 0,
		// negatives or anything past the last row clear the selection instead.
		if (position>=0 && position<modele.getSize()) {
			liste.setSelectedIndex(position);
			liste.ensureIndexIsVisible(position);
			if (WDConfig.e2Actif) {
				liste.clearSelection();
			}
		} else {
			liste.clearSelection();
		}
		setSelectionParProgrammation(false);
	}
	@Override
	public void setValeur(WDObjet valeur) {
		if ( memoire||indexee ) {
			// Memory and indexed modes look the value up as a full, case-insensitive match on the
			// displayed string starting at position 1; a miss returns -1, which clears the
			// selection.
			setValeur( chercherElement(valeur.getString(), true, 1) );
			if (!WDConfig.e2Actif) {
				return;
			}
		}
		setValeur(valeur.getInt());
	}
	@Override
	public WDObjet getValeur() {
		// getIndiceElementCourant gives a 1-based position or -1, hence the position-1 when
		// reading the model.
		int position = getIndiceElementCourant();
		if (position!=-1) {
			if (memoire) {
				// Memory mode returns the item's own stored value; otherwise the caller gets the
				// 1-based position itself.
				return ((WDItem) modele.get(position-1)).getValeur();
			} else {
				return new WDEntier(position);
			}
		}
		// No current element is reported as the integer -1 in both modes.
		return new WDEntier(-1);
	}
	@Override
	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurInitiale);
	}
	@Override
	public void setValeurInitiale(int valeurInitiale) {
		this.valeurInitiale=valeurInitiale;
	}
	@Override
	public void setValeurInitiale(WDObjet valeurInitiale) {
		setValeurInitiale(valeurInitiale.getInt());
	}
	@Override
	public WDBase getValeurAffichee() {
		int position = getIndiceElementCourant();
		if (position==-1) {
			// An empty string rather than null when nothing is selected.
			return new WDChaine("");
		}
		return ((WDItem) modele.getElementAt(position-1)).getValeurAffichee();
	}
	@Override
	public WDChaine getValeurMemorisee() {
		int position = getIndiceElementCourant();
		if (position==-1) {
			return new WDChaine("");
		}
		return ((WDItem) modele.getElementAt(position-1)).getValeurMemorisee();
	}
	@Override
	public String getNomType() {
		return WDMSG.getLibelle(messages[1]);
	}
	@Override
	public boolean isListe() {
		return true;
	}
	@Override
	public WDChaine getContenuInitial() {
		if ( contenuInitial!=null ) {
			return new WDChaine(contenuInitial.toString());
		}
		return new WDChaine();
	}
	@Override
	public void setContenuInitial(String contenuInitial) {
		if (isFenetreCree()) {
			// Initial content can only be replaced before the window is created; afterwards an
			// error is raised and the list is left as it is.
			ErrorRaiser.throwError(WDMSG.formater(messages[8],WDMSG.getTexte(messages[7])));
		} else {
			_setContenuInitial(contenuInitial);
		}
	}

	protected void _setContenuInitial(String contenuInitial) {
		boolean e2 = WDConfig.e2Actif;
		if (contenuInitial==null) {
			// Null is treated as an empty content string.
			contenuInitial="";
		}
		if (contenuInitial.equals("")) {
			this.contenuInitial = "";
			if ( e2 ) {
			} else {
				return;
			}
		}
		// Content is normalised, stored, then split into entries; each entry goes through
		// ajouterElementInitial so sorting and the initial selection apply to it.
		this.contenuInitial = StringUtils.preparerContenuListe(contenuInitial);
		String tabInfoListe[] = StringUtils.decouperContenuListe( this.contenuInitial );
		for (int i = 0, taille = tabInfoListe.length; i < taille; i++) {
			ajouterElementInitial( tabInfoListe[i] );
			if ( e2 ) {
				break;
			}
		}
	}
	@Override
	public WDEntier getOccurrence() {
		return new WDEntier( _getOccurrence() );
	}

	public int _getOccurrence() {
		// Counts the items in the model, not the selected ones.
		return modele.size();
	}
	@Override
	public void setCadrageHorizontal(int cadrageHorizontal) {
		boolean e2 = WDConfig.e2Actif;
		switch (cadrageHorizontal) {
		// Values 1 and 2 are stored as given; any other value is stored as 0, and in each case the
		// control is repainted. For example, 5 ends up as 0.
		case 1:
			break;
		case 2:
			this.cadrageHorizontal = cadrageHorizontal;
			repeindreChamp();
			return;
		default:
			this.cadrageHorizontal = 0;
			if ( e2 ) {
				break;
			}
			repeindreChamp();
			return;
		}
		this.cadrageHorizontal=cadrageHorizontal;
		if ( e2 ) {
			this.cadrageHorizontal=cadrageHorizontal;
		}
		repeindreChamp();
	}
	@Override
	public WDEntier getCadrageHorizontal() {
		return new WDEntier(cadrageHorizontal);
	}
	@Override
	public void setTriee(boolean triee) {
		// Turning sorting off only clears the flag; items already in the list keep their order.
		this.triee=triee;
		// An existing, non-empty list is reordered at once, with the selection kept on the same
		// items by trierAvecSelection.
		if ( triee  && !estVide() ) {
			setSelectionParProgrammation(true);
			try {
			trierAvecSelection();
			} finally {
				setSelectionParProgrammation(false);
			}
		}
	}
	@Override
	public WDBooleen getTriee() {
		return new WDBooleen(triee);
	}
	@Override
	public WDBooleen getVide() {
		return new WDBooleen(estVide());
	}
	private final boolean estVide() {
		return _getOccurrence()==0;
	}
	@Override
	public void setHauteurLigne(int hauteurLigne) {
		// Values below 1 are ignored and leave both the height and the scroll step unchanged.
		if (hauteurLigne<1) {
			return;
		}
		// One scroll-bar unit equals one row, so each arrow click moves one line.
		scroller.getVerticalScrollBar().setUnitIncrement(hauteurLigne);
		this.hauteurLigne=hauteurLigne;
		updateUIChamp();
	}
	@Override
	public WDEntier getHauteurLigne() {
		return new WDEntier(hauteurLigne);
	}
	@Override
	public void setMultiselection(boolean multiselection) {
		if ( multiselection ) {
			// Turning multiselection on before the window exists starts from an empty selection.
			if (!isFenetreCree()) {
				liste.clearSelection(); // Clean de la sélection
			}
		}
		boolean multiSelectionActuelle = isMultiselection();
		// Nothing to do when the mode is unchanged, which also keeps the existing selection.
		if ( multiSelectionActuelle == multiselection ) {
			return;
		}
		// DefaultListSelectionModel keeps existing selected rows when switched to single mode, so
		// a leftover multi-row selection is collapsed below.
		liste.getSelectionModel().setSelectionMode( multiselection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION );
		if ( !multiselection && multiSelectionActuelle ) {
			// getSelectedIndex returns the lowest selected row, so the kept item is the first
			// selected one. The mode is already single here, so ajouterSelection takes its
			// single-selection path and replaces the selection.
			int positionDerniereSelection = getElementSelectionne();
			if ( positionDerniereSelection > 0 && getNbElementSelectionne() > 1 ) {
				ajouterSelection(new int[] {positionDerniereSelection});
			}
		}// fin multiSelectionActuelle
	} // fin setMultiselection
	@Override
	public WDBooleen getMultiselection() {
		return new WDBooleen(isMultiselection());
	}
	protected boolean isMultiselection() {
		return liste.getSelectionModel().getSelectionMode()==ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	}

	// Gestion multi-colonnes
	@Override
	public void setNombreColonne(int nb) {
		this.nbColonne = nb;
		if (nb>1) {
			// A visible row count of 0 with VERTICAL_WRAP makes the JList fill as many rows as fit
			// the height, then start a new column.
			liste.setVisibleRowCount(0);
			liste.setLayoutOrientation(JList.VERTICAL_WRAP);
			if (!WDConfig.e2Actif){
				return;
			}
		}
		// One column, or a count below 1, goes back to a plain vertical list.
		liste.setLayoutOrientation(JList.VERTICAL);
	}
	@Override
	public WDEntier getNombreColonne() {
		return new WDEntier( getNbColonne() );
	}
	public int getNbColonne() {
		return this.nbColonne;
	}

	@Override
	public void setFichierParcouru(String param) {
	}
	@Override
	public WDChaine getFichierParcouru() {
		return new WDChaine();
	}
	@Override
	public void setRubriqueParcourue(String param) {
	}
	@Override
	public WDChaine getRubriqueParcourue() {
		return new WDChaine();
	}
	@Override
	public void setRubriqueAffichee(String param) {
	}
	@Override
	public WDChaine getRubriqueAffichee() {
		return new WDChaine();
	}
	@Override
	public void setFiltre(String param) {
	}
	@Override
	public WDChaine getFiltre() {
		return new WDChaine();
	}

	@Override
	protected int getValeurIncrementScrollbar(boolean horizontal) {
		// -1 leaves the default increment; only a wrapped (multi-column) layout gets a custom
		// step.
		if (horizontal) {
			return -1;
		}
		if (liste.getLayoutOrientation()==JList.VERTICAL) {
			return -1;
		}
		if (scroller!=null && getScroller().getViewport()!=null) {
			// Viewport width split evenly over the columns and rounded up, e.g. a 300-pixel
			// viewport with 4 columns gives 75.
			return (int) Math.ceil( scroller.getViewport().getWidth()/(double)getNbColonne());
		}
		return -1;
	}

    /**
     * Renvoie l'élément à la position spécifiée dans la liste.
     * Signale une erreur si la position n'est pas valide.
     * @param position position de l'élément à renvoyer, de 1 à n
     * @return L'élément à la position demandée, ou null si la position n'est pas valide
     */
	@Override
	public WDObjet get(int position) {
		// An empty list signals its own error first, and the range check below then signals a
		// second one.
		if (estVide()) {
			WDAPIJava.signalerErreur(WDMSG.getMessage(messages[4])+"\n" + WDMSG.formater(messages[3],_getNom(),String.valueOf(position)));
		}
		if (isIndiceValide(position)){
			WDItem item = ((WDItem)modele.get(position - 1));
			// The item's index is refreshed before it is returned, since positions shift as items
			// are inserted or removed.
			item.setIndiceItem(position-1);
			return item;
	    } else {
	    	WDAPIJava.signalerErreur(WDMSG.formater(messages[0], String.valueOf(position), _getNom(),"",String.valueOf(_getOccurrence())));
	    	return null;
	    }
    }

	private final boolean isIndiceValide(int position) {
		// Valid positions are 1 to the item count; 0 and negatives are never valid.
		return position>0 && position<=_getOccurrence();
	}

	protected WDItem creerItem(String valeurItem) {
		// valeurGLien splits raw content into [stored, displayed]; WDItem takes them in the
		// reverse order.
		String valeurs[] = valeurGLien(valeurItem);
		return new WDItem(this, valeurs[1], valeurs[0] );
	}
	@Override
	public boolean ajouterElement(String elementListe) {
		WDItem item = creerItem(elementListe);
		int idx = calculerIndiceAjoutItem( item );
		return _insererItem(item, idx);
	}

	protected int calculerIndiceAjoutItem(WDItem item) {
		boolean e2 = WDConfig.e2Actif;
		int taille = _getOccurrence();
		// Without sorting, new items are appended at the end.
		int idx = taille;
		if (triee) {
			for (int i=0;	i < taille;	i++) {
				// Sorted lists insert before the first item whose text compares greater or equal,
				// ignoring case. For example, adding "banana" to [apple, Cherry] gives index 1.
				if ( item._getValeurAffichee().compareToIgnoreCase(((WDItem) modele.elementAt(i)).toString()) <= 0 ) {
					idx = i;
					if( !e2 ){
						return idx;
					}
				}
				if ( e2 ) {
					break;
				}
			}
		}
		return idx;
	}

	protected boolean _insererItem(WDItem item, int idx) {
		int taille = _getOccurrence();
		// Out-of-range indices are clamped instead of rejected: with 3 items, index 99 appends at
		// 3 and -1 inserts at 0.
		if (idx>taille) {
			idx=taille;
		}
		if (idx<0) {
			idx=0;
		}
		try {
			modele.insertElementAt(item, idx);
			item.setIndiceItem(idx);
			return true;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Insertion failures are logged and reported as false instead of thrown.
			Journal.erreur(messages[2], e);
			return false;
		}

	}
	private void ajouterElementInitial(String sValeur) {
		WDItem item = creerItem(sValeur);
		int idx = calculerIndiceAjoutItem( item );
		_insererItem(item, idx);
		// In memory mode the initial selection is applied while loading: the item lands on
		// valeurInitiale-1, or on row 0 when valeurInitiale is 0.
		if (isMemoire()) {
			if (idx==valeurInitiale-1||(valeurInitiale==0&&idx==0)) {
				// chargementEnCours is set around the selection and always cleared in the finally
				// block, even if selecting fails.
				chargementEnCours = true;
				try {
				liste.setSelectedIndex(idx);
				liste.ensureIndexIsVisible(idx);
				} finally {
					chargementEnCours = false;
				}
			}
		}
	}
	@Override
	public boolean insererElement(String elementListe, int indice) {
		WDItem item = creerItem(elementListe);
		// The 1-based index is converted to 0-based, so index 1 inserts at the top; values out of
		// range are clamped by _insererItem.
		return _insererItem(item, indice -1 );
	}
	@Override
	public boolean insererElement(String elementListe) {
		WDItem item = creerItem(elementListe);
		int idx = calculerIndiceInsertionItem();
		return _insererItem(item, idx);
	}

	protected int calculerIndiceInsertionItem() {
		boolean e2 = WDConfig.e2Actif;
		int idx = 0;
		int taille = _getOccurrence();
		// In multiselection mode there is no single current row, so the new item is appended.
		if (isMultiselection()) {
			idx=taille;
			if ( e2 ) {
			} else {
				return idx;
			}
		}
		int indice = getIndiceElementCourant();
		if (indice==-1) {
			idx = taille;
		} else {
			// Inserting at the current row's 0-based index places the new item there and pushes
			// the current one down a row; with no current row the item is appended.
			idx = indice - 1;
		}
		return idx;
	}

	@Override
	public void supprimerTout() {
		modele.removeAllElements();
	}
	@Override
	public void supprimerElementSelectionne() {
		if (liste.getSelectedIndex()!=-1) {
			// Indices are sorted ascending and removed from the highest down, so earlier removals
			// don't shift rows still to be removed; with rows 1 and 3 selected, 3 goes first, then
			// 1.
			int selections[] = liste.getSelectedIndices();
			Arrays.sort(selections);
			for( int i = selections.length -1 ; i >= 0 ; i-- ){
				modele.removeElementAt(selections[i]);
				if (WDConfig.e2Actif) {
					return;
				}
			}
		}
	}
	@Override
	public void supprimerElementA(int position) throws WDException {
		boolean e2 = WDConfig.e2Actif;
		// Positions are 1-based; an empty list gets its own error text, and other invalid
		// positions get the out-of-range message with the item count.
		if (!isIndiceValide(position)) {
			if (estVide()) {
				ErrorRaiser.throwError(WDMSG.getMessage(messages[4])+"\n" + WDMSG.formater(messages[3],_getNom(),String.valueOf(position)));
				if ( e2 ) {
				} else {
					return;
				}
			}
			ErrorRaiser.throwError(WDMSG.formater(messages[0], String.valueOf(position), _getNom(),"",String.valueOf(_getOccurrence())));
			if ( e2 ) {
			} else {
				return;
			}
		}
		modele.removeElementAt(position - 1);
	}
	@Override
	public void modifierElement(String valeur, int idx) throws WDException {
		// -1 means "modify the current element", which is a no-op when nothing is selected.
		if (idx==-1) {
			modifierElement(valeur);
			if ( !WDConfig.e2Actif ) {
				return;
			}
		}
		// Converts the 1-based index to the 0-based one _modifierItem expects.
		_modifierItem(idx-1, valeur);
	}

	@Override
	public void modifierElement(String valeur) {
		int idx = getIndiceElementCourant();
		if (idx!=-1) {
			_modifierItem(idx-1, valeur);
		}
	}
	/**
	 * Remplacement de l'item à l'indice fourni
	 * @param idx Indice de l'item à modifier, de 0 à n-1
	 * @param contenu Contenu brut du nouvel item
	 * @return L'objet item modifié
	 */
	public WDItem _modifierItem(int idx, String contenu) {
		String valeurs[] = valeurGLien(contenu);
		String valeurMem = valeurs[0];
		String valeurAff = valeurs[1];
		// A negative index is clamped to the first row.
		if (idx<0) {
			idx=0;
		}
		if ( isIndiceValide(idx+1)) {
			WDItem item = (WDItem)modele.get(idx);
			item.setValeur(valeurAff);
			item.setValeurMemorisee( valeurMem );
			// updateUI makes the JList render the changed text again, since the model is not told
			// the item's content changed.
			liste.updateUI();
			return item;
		} else {
			// Element introuvable
			if (estVide()) {
				ErrorRaiser.throwError(WDMSG.getMessage(messages[4])+"\n" + WDMSG.formater(messages[3],_getNom(),String.valueOf(idx + 1)));
				if ( WDConfig.e2Actif ) {
				} else {
					return null;
				}
			}
			ErrorRaiser.throwError(WDMSG.formater(messages[0], String.valueOf(idx), _getNom(),"",String.valueOf(_getOccurrence())));
			return null;
		}

	}

	@Override
	public void deplacerLigne(int nSourceLigne, int nDestLigne, boolean nOutside) {
		boolean e2=WDConfig.e2Actif;
		// Selected rows are read before the move, because the model changes below shift the
		// selection.
		int[] aSelection = liste.getSelectedIndices();
		//
		WDItem item=(WDItem)modele.get(nSourceLigne);
		//
		if (nSourceLigne<nDestLigne) {
			// Moving down inserts a copy past the target first, so the source row keeps its index
			// and the 1-based delete at nSourceLigne+1 removes the original. With [A,B,C,D,E],
			// moving 1 to 3 gives [A,C,D,B,E].
			_insererItem(item, nDestLigne + 1);
			supprimerElementA(nSourceLigne + 1);
			if ( e2 ) {
				supprimerElementA(nSourceLigne + 1);
				_insererItem(item, nDestLigne);
			}
		} else {
			// Moving up deletes first, then inserts at the target; moving 3 to 1 turns [A,B,C,D,E]
			// into [A,D,B,C,E].
			supprimerElementA(nSourceLigne + 1);
			_insererItem(item, nDestLigne);
		}
		// If the moved row was selected, its new row is added to the selection and, when nOutside
		// is set, scrolled into view.
		for (int nSel: aSelection) {
			if (nSel == nSourceLigne) {
				liste.addSelectionInterval(nDestLigne, nDestLigne);
				if (nOutside) {
					liste.ensureIndexIsVisible(nDestLigne);
				}
			}
			if ( e2 ) {
				break;
			}
		}
	}
	@Override
	public void echangerLigne(int nIdxLigne1, int nIdxLigne2, boolean nOutside) {
		boolean e2 = WDConfig.e2Actif;
		// Rows are 0-based here; the selection is read before the swap so it can follow the
		// swapped items.
		int[] aSelection = liste.getSelectedIndices();
		//
		WDItem item1=(WDItem)modele.get(nIdxLigne1);
		WDItem item2=(WDItem)modele.get(nIdxLigne2);
		modele.set(nIdxLigne1, item2);
		modele.set(nIdxLigne2, item1);
		//
		for (int nSel:aSelection){
			int idx;
			if (nSel==nIdxLigne1) {
				idx=nIdxLigne2;
				if ( e2 ) {
				} else {
					liste.addSelectionInterval(idx, idx);
					if (nOutside){
						liste.ensureIndexIsVisible(idx);
					}
					continue;
				}
			}
			if (nSel==nIdxLigne2) {
				idx=nIdxLigne1;
				if ( e2 ) {
					idx=nSel;
				}
			} else {
				idx=nSel;
			}
			liste.addSelectionInterval(idx, idx);
			if (nOutside) {
				liste.ensureIndexIsVisible(idx);
			}
			if ( e2 ) {
				break;
			}
		}
	}
	@Override
	public int getInfoXY(int x, int y, boolean bLocalRef) {
		Point p = new Point(x,y);
		if ( bLocalRef ) {
			// When bLocalRef is true, x and y are screen coordinates and are converted to list
			// coordinates before the lookup.
			SwingUtilities.convertPointFromScreen(p, liste);
		}
		// Points outside the scroller's own size return -1 without looking up an item.
		if (y<0||y>scroller.getHeight()) {
			return -1;
		}
		if (x<0||x>scroller.getWidth()){
			return -1;
		}
		if (!isMemoire()) { // Variable liaison
			int index = liste.locationToIndex(p);
			if (index>=0) {
				// Il faut tenir compte du mode navigation du fichier
				return index + ((ListBinding)scroller).getDecalage()+1;
			}
		} else {
			// In memory mode the viewport's vertical scroll offset is added so a point in the
			// visible area maps to the row actually drawn there.
			p.y = (int) (p.y + scroller.getViewport().getViewPosition().getY());	// On prend en compte le scroll
			int index = liste.locationToIndex(p);
			if (index>=0) {
				return index+1;
			}
		}
		return -1;
	}
	@Override
	public int getNbElement() {
		return modele.getSize();
	}
	protected int getNbTotalElement() {
		return modele.size();
	}
	/**
	 * Calcul du nombre de lignes visibles
	 * @param partiellementVisible Inclus ou non une ligne potentiellement partiellement visible dans le calcul
	 * @return Le nombre de lignes visibles
	 */
	public int getNbLigneVisible(boolean partiellementVisible) {
		// Finds the rows one pixel inside the top and bottom edges of the visible area.
		int y = (int) scroller.getViewport().getViewPosition().getY();
		int hauteur = (int) scroller.getViewport().getExtentSize().getHeight();
		int f = liste.locationToIndex(new Point(0,y + 1));
		int l = liste.locationToIndex(new Point(0,y + hauteur -1 ));
		// locationToIndex gives -1 only for an empty model; the count is then estimated from free
		// space, e.g. 3 items, 15-pixel cells, 45-pixel preferred height and a 100-pixel viewport
		// give 3 + ceil(55/15) = 7.
		if (l<0) {
			int nbPotentiel = (int) (_getOccurrence() + Math.ceil((hauteur-liste.getPreferredSize().getHeight())/liste.getFixedCellHeight()));
			return nbPotentiel;
		}
		int nb = l - f + 1;
		if ( nb>1&&!partiellementVisible) {
			// The last row counts as fully visible only if the row one line-height above the
			// bottom edge is that same row. With y=0, height 100 and 15-pixel rows, row 6 spans 90
			// to 104, the row at 85 is row 5, so the count drops from 7 to 6.
			if ( liste.locationToIndex(new Point(0,y + hauteur - hauteurLigne)) != l ) {
				nb--;
			}
		}
		return nb;
	}

	/**
	 * Calcul du nombre de lignes visibles
	 * <br>Si le nombre visible est supérieur au nombre d'item, c'est le nombre d'item qui est renvoyé
	 * @return Le nombre de lignes visibles
	 */
	public int getNbLigneAffichee() {
		int nbVisible = getNbLigneVisible(true);
		// Never more than the item count, so a short list in a tall control reports its own size.
		return _getOccurrence()<=nbVisible?_getOccurrence():nbVisible;
	}

	/**
	 * Index du dernier élément visible. Le decalage vertical est pris en compte.
	 * De 1 à n !
	 * @return Index du dernier élément visible
	 */
	protected int getIndiceDernierElement() {
		// getLastVisibleIndex is -1 when nothing is visible, so this returns 0 then.
		return liste.getLastVisibleIndex()+1;
	}

	/**
	 * Index du premier élément visible. Le decalage vertical est pris en compte.
	 * De 1 à n !
	 * @return Index du premier élément visible
	 */
	protected int getIndicePremierElement() {
		// Clamped so an empty or hidden list still reports position 1.
		return Math.max( 0, liste.getFirstVisibleIndex() )+1;
	}

	@Override
	public void getPosition(int position) throws WDException {
		boolean e2 = WDConfig.e2Actif;
		// -1 means the current element; with nothing current the call does nothing.
		if (position==-1) {
			position=getIndiceElementCourant();
			if (position==-1) {
				return;
			}
		}
		if (!isIndiceValide(position)) {
			if (estVide()) {
				ErrorRaiser.throwError(WDMSG.getMessage(messages[4])+"\n" + WDMSG.formater(messages[3],_getNom(),String.valueOf(position)));
				if ( e2 ) {
				} else {
					return;
				}
			}
			ErrorRaiser.throwError(WDMSG.formater(messages[0], position+"", _getNom(),"",String.valueOf(_getOccurrence())));
			if ( e2 ) {
			} else {
				return;
			}
		}
		// Realise le scroll de là où se trouve la liste (scroll auto).
		liste.ensureIndexIsVisible(position - 1);
	}

	@Override
	public int getPosition() {
		return Math.max( 0, liste.getFirstVisibleIndex() )+1;
	}

	@Override
	public int getElementSelectionne(int position) {
		int indices[] = liste.getSelectedIndices();
		// position is the rank among selected rows, not a row number: with 0-based rows {2,5}
		// selected, rank 2 returns 6, and a rank outside the selection returns -1.
		return (position - 1 >= 0 && position - 1 < indices.length) ? indices[position - 1] + 1 : -1;
	}
	@Override
	public int getElementSelectionne() {
		int indice = liste.getSelectedIndex();
		return indice==-1?-1:indice+1;
	}

	public int getNbElementSelectionne() {
		// Checks getSelectedIndex first so an empty selection gives 0.
		return liste.getSelectedIndex()==-1?0:liste.getSelectedIndices().length;
	}

	public boolean isPositionSelectionnee(int position) {
		return liste.isSelectedIndex(position - 1);
	}
	@Override
	public void supprimerSelection() {
		// Deselects every row; on an empty model the range is (0,-1).
		liste.removeSelectionInterval(0, modele.size() - 1);
	}
	@Override
	public void supprimerSelection(int position[]) throws WDException {
		boolean e2 = WDConfig.e2Actif;
		for (int i = 0 , nb = position.length; i < nb; i++ ) {
			int p = position[i];
			// Valid positions are deselected one at a time; 0 means "deselect all"; any other
			// value raises the out-of-range error, with the empty-list variant when there are no
			// items.
			if (isIndiceValide(p)) {
				liste.removeSelectionInterval(p - 1, p - 1);
				if (!e2) {
					continue;
				}
			}
			if (p==0) {
				supprimerSelection();
				if (!e2) {
					continue;
				}
			}
			if (estVide()) {
				ErrorRaiser.throwError(WDMSG.getMessage(messages[4])+"\n" + WDMSG.formater(messages[3],_getNom(),String.valueOf(p)));
				if ( e2 ) {
					ErrorRaiser.throwError(WDMSG.formater(messages[0], String.valueOf(p),_getNom(),"",String.valueOf(_getOccurrence())));
				}
			} else {
				ErrorRaiser.throwError(WDMSG.formater(messages[0], String.valueOf(p),_getNom(),"",String.valueOf(_getOccurrence())));
			}
			if ( e2 ) {
				break;
			}
		}
	}
	@Override
	public void ajouterSelection() {
		// Select-all only applies in multiselection mode and scrolls back to the first row.
		if (isMultiselection()) {
			liste.setSelectionInterval(0, modele.getSize()-1);
			liste.ensureIndexIsVisible(0);
		}
	}
	@Override
	public void ajouterSelection(int position[]) throws WDException {
		boolean e2 = WDConfig.e2Actif;
		// position[0] is read before the mode check, so callers pass at least one position.
		int positionMin=position[0];
		int nbItemSelection = position.length;
		// selection unique
		if (!isMultiselection()&&nbItemSelection>0) {
			// In single mode only the first position is used and replaces the selection; an
			// invalid one is ignored without an error.
			if (isIndiceValide(positionMin)) {
				setSelectionParProgrammation(true);
				try {
					liste.setSelectedIndex(positionMin - 1);
					liste.ensureIndexIsVisible(positionMin - 1);
				} finally {
					setSelectionParProgrammation(false);
				}
			}
			return;
		} // fin selection unique

		// selection multiple
		for (int i = 0; i < nbItemSelection; i++){
			int p = position[i];
			// In multiselection mode each valid position is added to the selection. An invalid
			// first position is skipped without an error, while a later invalid one raises an
			// error.
			if (isIndiceValide(p)) {
				setSelectionParProgrammation(true);
				try {
					liste.addSelectionInterval(p - 1, p - 1);
				} finally {
					setSelectionParProgrammation(false);
				}
			} else if (i!=0) {
				if (estVide()) {
					ErrorRaiser.throwError(WDMSG.getMessage(messages[4])+"\n" + WDMSG.formater(messages[3],_getNom(),String.valueOf(p)));
					if ( e2 ) {
						ErrorRaiser.throwError(WDMSG.formater(messages[0], String.valueOf(p), _getNom(),"",String.valueOf(_getOccurrence())));
					}
				} else {
					ErrorRaiser.throwError(WDMSG.formater(messages[0], String.valueOf(p), _getNom(),"",String.valueOf(_getOccurrence())));
				}
			}
			if ( e2 ) {
				break;
			}
		}
		// fin selection multiple
	}

	/**
	 * Recherche ne se basant que sur la chaine affichée.
	 */
	@Override
	public int chercherElement(String valeur, boolean affichageComplet, int position) {
		boolean e2 = WDConfig.e2Actif;
		// position is the 1-based start of the search; an invalid start, including any start on an
		// empty list, returns -1.
		if (!isIndiceValide(position)) {
			return -1;
		}
		position = position-1;
		if (!affichageComplet) {
			// Partial search compares normalised lower-case text as a prefix: searching "BE" in
			// [Alpha, beta] from 1 returns 2.
			valeur=StringUtils.normaliserPourRecherche(valeur.toLowerCase());
			for (int i = position, taille=_getOccurrence(); i < taille; i++) {
				if (StringUtils.normaliserPourRecherche(((WDItem) modele.get(i)).getString().toLowerCase()).startsWith(valeur)) {
					return i+1;
				}
				if ( e2 ) {
					break;
				}
			}
		} else {
			for (int i = position, taille=_getOccurrence(); i < taille; i++) {
				// Full search needs the whole displayed string to match, ignoring case.
				if (((WDItem) modele.get(i)).getString().compareToIgnoreCase(valeur) == 0) {
					return i+1;
				}
				if ( e2 ) {
					break;
				}
			}
		}
		return -1;
	}
	/**
	 * Tri de la liste en conservant les elements selectionnes
	 */
	private void trierAvecSelection() {
		// Once the window exists, the selection is tracked by item and each item's new row is
		// found with indexOf after sorting, so selected items stay selected wherever they move.
		if ( isFenetreCree() ) {
			Object elementSelectionne[] = liste.getSelectedValues();
			try{
				// If sorting fails, the selection is restored in the same way before the error is
				// rethrown, because trierItems clears the model.
				trierItems();
			}catch (Throwable e){
				// On s'assure de remettre la selection initiale
				int aSelection[] = new int[elementSelectionne.length];
				for (int i = 0; i < elementSelectionne.length; i++) {
					aSelection[i] = modele.indexOf(elementSelectionne[i]);
					if (WDConfig.e2Actif) {
						break;
					}
				}
				liste.setSelectedIndices(aSelection);
				throw e;
			}
			int aSelection[] = new int[elementSelectionne.length];
			for (int i = 0; i < elementSelectionne.length; i++) {
				aSelection[i] = modele.indexOf(elementSelectionne[i]);
				if (WDConfig.e2Actif) {
					break;
				}
			}
			liste.setSelectedIndices(aSelection);
		} else{
			// Before the window exists, the same row numbers are selected again instead of the
			// same items.
			int indexesSelectionnes[] = liste.getSelectedIndices();
			try{
				trierItems();
			}finally{
				// On s'assure de remettre la selection initiale
				liste.setSelectedIndices(indexesSelectionnes);
			}
		}
	} // fin trierAvecSelection
	/**
	 * Tri des items de la liste
	 */
	private void trierItems(){
		WDItem tab[] = new WDItem[_getOccurrence()];
		// Copy, sort, clear and refill: clearing the model also drops the selection, which is why
		// callers put it back.
		modele.copyInto(tab);
		Arrays.sort(tab, new WDComparateurItem(this) );
		modele.clear();
		for (int i = 0; i < tab.length; i++) {
			// Each item's index is renumbered to match its new row.
			tab[i].setIndiceItem(i);
			modele.addElement(tab[i]);
			if ( WDConfig.e2Actif ) {
				break;
			}
		}
	} // Fin trierItems

	/**
	 *	Re-initialisation du champ
	 */
	@Override
	public void raz(boolean accesJava) {
		boolean e2= WDConfig.e2Actif;
		// A Java-side reset in memory mode rebuilds the list from the stored initial content, and
		// that path selects the initial item itself.
		if ( accesJava && isMemoire()){
			modele.clear();
			if ( contenuInitial!=null ){
				_setContenuInitial(contenuInitial);
			}
		}
		if ( !isMemoire() ){ // Liaison à une variable
			int position = -1;
			// Bound to a variable: the initial 1-based value is used if it fits the item count;
			// valeurInitiale 0 picks the first item when there is one.
			if (valeurInitiale > 0) {
				if (valeurInitiale <= _getOccurrence()) {
					position = valeurInitiale - 1;
				} else {
					if ( e2 ) {
					} else {
						return;
					}
				}
			}
			if (valeurInitiale == 0 && _getOccurrence() > 0) {
				position = 0;
			}
			if (position >= 0) {
				chargementEnCours = true;
				try {
					// The position is scrolled into view and then selected, with chargementEnCours
					// set; WDException is logged instead of passed on.
					getPosition(position + 1);
					ajouterSelection(new int[]{ position + 1 });
				} catch (WDException e) {
					Journal.erreur(messages[6], e);
				} finally {
					chargementEnCours = false;
				}
			}
		}else{
			if (!accesJava) {
				int position = 0;
				if (valeurInitiale == 0) {
					position = 0;
					if ( e2 ) {
						position = valeurInitiale - 1;
					} else {
						if (_getOccurrence() > 0) {
							position = 0;
						} else {
							position = -1;
						}
					}
				} else {
					// In memory mode without a Java reset, valeurInitiale is selected as-is, and 0
					// selects the first item; positions outside the list are skipped.
					position = valeurInitiale - 1;
				}
				if (position >= 0 && _getOccurrence() > 0 && position < _getOccurrence()) {
					liste.setSelectedIndex(position);
					liste.ensureIndexIsVisible(position);
				}
			}
		}
	}
	protected void setPersistant(boolean persistance){
		this.persistant=persistance;
	}

	@Override
	public void sauverValeur() {
		boolean e2 = WDConfig.e2Actif;
		// Only multiselection lists save here, and only when persistent; single-selection lists
		// use the inherited save.
		if  ( isMultiselection()){
			if (!persistant) {
				return;
			}
			int indices[] = liste.getSelectedIndices();
			String val = "";
			for (int i=0, total = indices.length; i < total; i++ ){
				if( i>0 ) {
					val = val + "";
				}
				val = val + indices[i];
				if ( e2 ) {
					break;
				}
			}
			GestionValeurs.getInstance().sauverValeur(this, val);
		} else {
			super.sauverValeur();
		}
	}
	@Override
	public boolean restaurerValeur() {
		boolean e2 = WDConfig.e2Actif;
		boolean resultat = false;
		if  ( isMultiselection()){
			if ( persistant){
				String val = GestionValeurs.getInstance().lireValeur(this);
				// A missing or empty saved value clears the selection and still counts as a
				// successful restore.
				if (val == null || val.equals("")) {
					liste.clearSelection();
					return true;
				}
				String tabVal[] = val.split("");
				int aSelection[] = new int[tabVal.length];
				for (int i=0, total = tabVal.length; i < total; i++ ){
					try{
						// Entries that are not integers are skipped and leave 0 in their slot.
						aSelection[i] = Integer.parseInt(tabVal[i]);
					}catch (NumberFormatException e){
					}
					if ( e2 ) {
						break;
					}
				}
				if (aSelection.length > 0) {
					setSelectionParProgrammation(true);
					liste.setSelectedIndices(aSelection);
					setSelectionParProgrammation(false);
					resultat = true;
					if ( e2 ) {
						resultat = super.restaurerValeur();
					}
				}
			}
		} else {
			resultat = super.restaurerValeur();
		}
		// fin selection multiple
		if (resultat) {
			// After a successful restore with at least one row selected, appelPCode(33) is called.
			if (getNbElementSelectionne()>0) {
				appelPCode(33);
			}
		}
		return resultat;
	}
	@Override
	public void setDndSource(int sourceThi){
		// The DnD handler is created on first use by either the source or the target setter.
		if (gestionnaireDnd==null){
			gestionnaireDnd = new DndListe(this);
		}
		gestionnaireDnd.setSource(sourceThi);
	}
	@Override
	public WDEntier getDndSource(){
		if (gestionnaireDnd!=null) {
			return new WDEntier(gestionnaireDnd.getSource());
		}
		return new WDEntier(0);
	}
	@Override
	public void setDndCible(int cibleThi){
		// Outside memory mode the target setting is always forced to 0.
		if (!isMemoire()) {
			cibleThi=0;
		}
		if (gestionnaireDnd==null){
			gestionnaireDnd = new DndListe(this);
		}
		gestionnaireDnd.setCible(cibleThi);
	}
	@Override
	public WDEntier getDndCible(){
		if (gestionnaireDnd!=null) {
			return new WDEntier(gestionnaireDnd.getCible());
		}
		return new WDEntier(0);
	}

	/*
	 * FIN METHODES INTERFACE IWDLISTE
	 */

	// Construit la valeur pour le transfert DnD & Clipboard
	// retourne les index des éléments qui ont été effectivement utilisés
	public int[] construireValeurTransfertDnd(StringBuffer pData){
		boolean e2 = WDConfig.e2Actif;
		// Returns the 0-based rows that were written into pData, or null when nothing is selected
		// or nothing was written.
		int tIndex[] = liste.getSelectedIndices();// index selectionnés
		if (tIndex==null||tIndex.length==0) {
			return null;// pas de sélection en cours
		}
		int nbItemUtilise = 0;
		int taille2 = modele.size();
		for (int i=0;i<tIndex.length;i++){
			if (i<0||i>=taille2){
				tIndex[i]=-1;
				continue;
			}
			WDItem item = (WDItem)modele.get(tIndex[i]);
			if (item==null) {
				tIndex[i]=-1;
				continue;
			}
			//
			if (nbItemUtilise>0){
				pData.append(messages[5]);
			}
			// Memory mode writes each item's stored value; otherwise the displayed text is
			// written.
			if (isMemoire()) {// si memoire et memo en CI
				pData.append(item._getValeurMemorisee());
				if ( e2 ){
					pData.append(item._getValeurAffichee());
				}
			} else {
				pData.append( item._getValeurAffichee() );
			}
			//
			nbItemUtilise++;
		}
		//
		if (nbItemUtilise==0) {
			return null;
		} else {
			// construire index réellement utilisés
			int tResult[] = new int[nbItemUtilise];
			int j=0;
			for (int i=0;i<tIndex.length;i++){
				if (tIndex[i]==-1) {
					continue;
				}
				tResult[j] = tIndex[i];
				j++;
			}
			return tResult;
		}
	}

	@Override
	public void dessinerItem(int nIndex){
		// getCellBounds returns null for an index outside the list, in which case nothing is
		// painted.
		Rectangle r = liste.getCellBounds(nIndex,nIndex);
		if (r!=null) {
			liste.paintImmediately(r.x,r.y,r.width,r.height);
		}
	}

	@Override
	public int getIdProprietePourAttributAuto(){
		return 1;
	}

	@Override
	boolean supporteSelection() {
		return true;
	}

	@Override
	protected void appliquerCouleurFond( Color color ) {
		// The list and the viewport must both be opaque, or the viewport behind the rows shows
		// through.
		liste.setOpaque(true);
		scroller.getViewport().setOpaque(true);
		liste.setBackground(color);
	}
	@Override
	protected void appliquerCouleurFondTransparent() {
		// Both are made non-opaque so the non-opaque container set in the constructor shows
		// through.
		liste.setOpaque(false);
		scroller.getViewport().setOpaque(false);
	}
	protected void setStyleElement( int nCouleur, int nCouleurFond, FontCatalog font, int nHauteurLigneAlbum){  // Gestion des éléments = valeurEF
		setCouleur(nCouleur);
		setCouleurFond(nCouleurFond);
		liste.setFont( font );
		// Goes through setHauteurLigne, so a height below 1 is ignored here too.
		setHauteurLigne( nHauteurLigneAlbum );
	}
	
	@Override
    public boolean addElement(String code) {
        try {
            // The English-named methods below call WDAPIListe and map WDException to a default:
            // false, -1 or 0, or nothing for void methods.
            return WDAPIListe.listeAjoute(this,code).getBoolean();
        } catch (WDException ex) {
            return false;
        }
    }
	@Override
    public boolean addElement() {
        try {
            return WDAPIListe.listeAjoute(this).getBoolean();
        } catch (WDException ex) {
            return false;
        }
    }
	@Override
    public int searchElement(String value) {
        try {
            return WDAPIListe.listeCherche(this,	value).getInt();
        } catch (WDException ex) {
            return -1;
        }
    }
	@Override
    public int searchElement(String value, boolean fullCompare) {
        try {
            return WDAPIListe.listeCherche(this,value, fullCompare).getInt();
        } catch (WDException ex) {
            return -1;
        }
    }
	@Override
    public int searchElement(String value, boolean fullCompare, int index) {
        try {
            return WDAPIListe.listeCherche(this,value, fullCompare, index).getInt();
        } catch (WDException ex) {
            return -1;
        }
    }
	@Override
    public boolean insertElement(String code) {
        try {
            return WDAPIListe.listeInsere(this,code).getBoolean();
        } catch (WDException ex) {
            return false;
        }
    }
	@Override
    public boolean insertElement(String code, int index) {
        try {
            return WDAPIListe.listeInsere(this,code, new WDEntier(index)).getBoolean();
        } catch (WDException ex) {
            return false;
        }
    }
	@Override
    public void modifyElement(String code) {
        try {
            WDAPIListe.listeModifie(this,code);
        } catch (WDException ex) {
        }
    }
	@Override
    public void modifyElement(String code, int index) {
        try {
            WDAPIListe.listeModifie(this,code, new WDEntier(index));
        } catch (WDException ex) {
            // Index-taking methods turn a WDException into an IllegalArgumentException built from
            // the out-of-range message, with the index and the current item count.
            throw new IllegalArgumentException(WDMSG.formater(messages[0], index+"",getNom().getString(),"",modele.size()+""));
        }
    }
	@Override
    public int getElementCount() {
        try {
            return WDAPIListe.listeOccurrence(this).getInt();
        } catch (WDException ex) {
            return 0;
        }
    }
	@Override
    public void setPosition(int index) {
        try {
            WDAPIListe.listePosition(this,index);
        } catch (WDException ex) {
            throw new IllegalArgumentException(WDMSG.formater(messages[0], index+"",getNom().getString(),"",modele.size()+""));
        }
    }

	@Override
    public int getSelectedElement() {
        try {
            return WDAPIListe.listeSelect(this).getInt();
        } catch (WDException ex) {
            return -1;
        }
    }
	@Override
    public int getSelectedElement(int num) {
        try {
            return WDAPIListe.listeSelect(this,num).getInt();
        } catch (WDException ex) {
            return -1;
        }
    }
	@Override
    public void deselectAll() {
        try {
            WDAPIListe.listeSelectMoins(this);
        } catch (WDException ex) {
        }
    }
	@Override
    public void removeElementSelection(int index) {
        try {
            WDAPIListe.listeSelectMoins(this,new int[]{index});
        } catch (WDException ex) {
            throw new IllegalArgumentException(WDMSG.formater(messages[0], index+"",getNom().getString(),"",modele.size()+""));
        }
    }
	@Override
    public int getSelectedCount() {
        try {
            return WDAPIListe.listeSelectOccurrence(this).getInt();
        } catch (WDException ex) {
            return 0;
        }
    }
	@Override
    public void selectAll() {
        try {
            WDAPIListe.listeSelectPlus(this);
        } catch (WDException ex) {
        }
    }
	@Override
    public void setSelectedElement(int index) {
        try {
            WDAPIListe.listeSelectPlus(this,new int[]{index});
        } catch (WDException ex) {
            throw new IllegalArgumentException(WDMSG.formater(messages[0], index+"",getNom().getString(),"",modele.size()+""));
        }
    }
	@Override
    public void removeAll() {
        try {
            WDAPIListe.listeSupprimeTout(this);
        } catch (WDException ex) {
        }
    }
	@Override
    public void removeElement(int index) {
        try {
            WDAPIListe.listeSupprime(this,index);
        } catch (WDException ex) {
            throw new IllegalArgumentException(WDMSG.formater(messages[0], index+"",getNom().getString(),"",modele.size()+""));
        }
    }
	@Override
    public void removeElement() {
        try {
            WDAPIListe.listeSupprime(this);
        } catch (WDException ex) {
        }
    }

	/**
	 * Récupère le contenu initial sous forme de chaine java.
	 * @return Le contenu initial sous forme de chaine java.
	 */
	@Override
    public String getInitialContent() {
        try {
            // Returns "" when no initial content was set, since getContenuInitial returns an empty
            // string then.
            return getContenuInitial().getString();
        } catch (WDException ex) {
            return "";
        }
    }
	@Override
	public int getHorizontalAlignment() {
	    try {
	        return getCadrageHorizontal().getInt();
	    } catch (WDException ex) {
	        return 0;
	    }
	}

	@Override
	public void setHorizontalAlignment(int alignment) {
	    try {
	        setCadrageHorizontal(alignment);
	    } catch (WDException ex) {}
	}

	@Override
	public void setLineHeight(int h) {
	    try {
	        setHauteurLigne(h);
	    } catch (WDException ex) {}
	}

	@Override
	public int getLineHeight() {
	    try {
	        return getHauteurLigne().getInt();
	    } catch (WDException ex) {
	        return 0;
	    }
	}

	@Override
	public boolean isSorted() {
	    try {
	        return getTriee().getBoolean();
	    } catch (WDException ex) {
	        return false;
	    }
	}

	@Override
	public void sort() {
	    try {
	        // Sorting through this method also turns on the sorted flag, so later additions keep
	        // the order.
	        setTriee(true);
	    } catch (WDException ex) {}
	}


	@Override
	public boolean isEmpty() {
		// Counts the model directly, without going through WDAPIListe.
		return modele.size()==0;
	}
	
	static int getNbColonneDe( WDListe list ) {
		// Package-level access to the column count without an instance call.
		return list.nbColonne;
	}
	// DEB REGION TOUTENLIGNE---

    	private static String decoderChaine(char[] c) {
        	// XORs each character with a key picked by the character's index modulo 5, working in
        	// place on the array, and returns the interned string.
        	for (int i = 0; i < c.length; i++) {
            	int cle;
            	switch (i % 5) {
            	case 0:
                	cle = 29;
                	break;
            	case 1:
                	cle = 57;
                	break;
            	case 2:
                	cle = 4;
                	break;
            	case 3:
                	cle = 106;
                	break;
            	default:
                	cle = 96;
                	break;
            	}
            	c[i] = (char) (c[i] ^ cle);
        	}
        	return new String(c).intern();
    	}
    	private static char[] encoderChars(String s) {
        	char[] c = s.toCharArray();
        	if(c.length < 2)
            	c[0] ^= 96;
        	return c;
    	}

    // FIN REGION TOUTENLIGNE---
	private static  String[] messages = new String[]{

		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars("")),
		decoderChaine(encoderChars(""))};
}

/*
 * Implements a Swing list field: a JList inside a scroll pane, backed by a DefaultListModel of
 * WDItem entries. Callers use 1-based positions, with -1 meaning none, while the model uses
 * 0-based indices. The constructor builds the JList, then the scroll pane, then the cell renderer,
 * and release() tears them down. Items are built by creerItem from a string split by valeurGLien.
 * Their slot comes from calculerIndiceAjoutItem or calculerIndiceInsertionItem, and _insererItem
 * clamps that slot before inserting. The English-named IWDList methods delegate to WDAPIListe or
 * to the local getters and setters, and either swallow or rethrow WDException.
 */
package fr.pcsoft.wdjava.framework.ihm;

import static fr.pcsoft.wdjava.framework.ihm.OptionsIHM.triMultiple;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.ext.ui.IWDList;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDComparateurItem;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.binding.ScrollPaneBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.table.FileListScroller;
import fr.pcsoft.wdjava.framework.ihm.dnd.ListDragDropHandler;
import fr.pcsoft.wdjava.framework.ihm.renderer.CellRendererBase;
import fr.pcsoft.wdjava.framework.ihm.style.police.FontProvider;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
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

/**
 * Conversion rule used throughout: a public position p maps to model index p - 1.
 * getElementSelectionne and getInfoXY add 1 to the Swing index they obtain.
 */
public class WDListe extends WDAbstractChampListe2 implements IWDList {

	protected JScrollPane scroller;
	
	// Items de la liste
	protected DefaultListModel		model = new DefaultListModel();

	/**
	 * 1-based position selected on reset and while the initial content is loaded. 0 means the
	 * first item, as both ajouterItemInitial and raz treat it.
	 */
	private int	valeurInitiale = 0;
	/**
	 * Normalised initial content. raz replays it through _setContenuInitial when it resets a
	 * memory list with faireSDMR.
	 */
	private String contenuInitial;
	
	/**
	 * When true, calculerIndiceAjoutItem places each new item in case-insensitive order. Without
	 * it, new items are appended.
	 */
	private boolean	triee = false;
	/**
	 * Row height in pixels. setHauteurLigne also uses it as the vertical scroll unit, and
	 * getNbLigneVisible uses it to detect a partly shown last row.
	 */
	protected int		hauteurLigne		= 15;
	
	private static final int hauteurLigneDefaut = 15;
	
	// Listener de sélection des items
	private ListSelectionListener	selectionListener;
	
	protected JList					jList;
	
	/**
	 * Created lazily by setDndSource or setDndCible. getDndSource and getDndCible report 0 while
	 * it is still null.
	 */
	private ListDragDropHandler		dndHandler = null;
	
	// nombre de colonne
	private int nbColonne = 1;
	
  	/**
  	 * Message keys and trace labels, looked up by index in error reports, getNomType, LogUtil
  	 * traces and drag-and-drop separators. Each entry is built once at class load by passing a
  	 * literal through toXorChars and dechiffrerChaine.
  	 */
  	private static String[] messages = new String[] {
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  		dechiffrerChaine(toXorChars("")),
  	};
  	
	/**
	 * creerListe binds the new JList to model, so the field initialiser for model must run before
	 * it, which Java guarantees. appliquerRenderer comes last because it installs the renderer on
	 * jList.
	 */
	public WDListe() {
		super();
		
		jList = creerListe();
		scroller = creerScroller();
		scroller.setViewportView(jList);
		
		conteneurChamp.setOpaque(false);
		conteneurChamp.add(scroller);
		
		
		appliquerRenderer();		
	}

	@Override
	public void release() {
		// Releases the renderer and scroll pane bindings, then nulls every component reference.
		// Most methods dereference jList, scroller or model without a null check, so none should
		// be called after release.
		super.release();
		if (jList != null) {
			ListCellRenderer lcr = jList.getCellRenderer();
			if (lcr != null && lcr instanceof CellRendererBase) {
				((CellRendererBase)lcr).release();
			}
			jList = null;
		}
		if (scroller != null) {
			if (scroller instanceof ScrollPaneBinding) {
				((ScrollPaneBinding)scroller).release();
			}
			scroller = null;
		}
		if (model != null) {
			model = null; }
		contenuInitial = null;
		selectionListener = null;
		
		if (dndHandler != null) {
			dndHandler.release();
			dndHandler = null;
		}
	}
	
	/**
	 * Création du cell renderer
	 * 
	 * @return retour du cell renderer
	 */
	protected ListCellRenderer creerRenderer() {
		return new CellRendererBase(this);
	}
	
	/**
	 * Application du cell renderer
	 */
	protected void appliquerRenderer() {
		jList.setCellRenderer(creerRenderer());
	}
	
	/**
	 * Créé une liste : JList
	 * 
	 * @return la liste créée.
	 */
	protected JList creerListe() {
		// Every read in this class goes to model, so an overriding creerListe must attach the same
		// model to the JList it returns.
		JList lcl = new WDJList(this);
		lcl.setModel(model);
		return lcl;
	}
	/**
	 * Créé un scroller : JScrollPane
	 * 
	 * @return le scroller créé.
	 */
	protected JScrollPane creerScroller() {
		return new WDScrollPane(this);
	}
		
	/**
	 * Retourne le composant principal 
	 * 
	 * @return JList
	 */
	@Override
	public JComponent getCompPrincipal() {
		return jList;
	}

	/**
	 * Retourne le composant conteneur du composant principal
	 * 
	 * @return JScrollPane
	 */
	@Override
	public JComponent getCompConteneur() {
		return scroller;
	}
	
	/**
	 * Retourne le scroller associé à un composant
	 * @return le scroller
	 */
	@Override
	public JScrollPane getScroller() {
		return scroller;
	}

	/**
	 * Dimensionne le champ
	 * @param l largeur
	 * @param h hauteur
	 * @param saveLocation
	 */
	@Override
	public void setTailleChamp(int l, int h, boolean saveLocation) {
		// The list is revalidated only when the window is open and shown. The viewport and scroll
		// pane are laid out again in every case so the new size takes effect.
		super.setTailleChamp(l, h, saveLocation);
		if (fenetre != null && fenetre.estOuverteEtAffichee()) {
			jList.revalidate();
		}
		if (scroller != null) {
			scroller.getViewport().doLayout();
			scroller.doLayout();
		}
	}


	/**
	 * Idempotent: the listener is created and attached once, and later calls return early.
	 */
	public void activerEcouteurSelection() {
		if (selectionListener != null) {
			return;
		}
		selectionListener = new PanneauBouton(this);
		jList.addListSelectionListener(selectionListener);
	}

	/**
	 * Takes a 1-based position: 3 selects model index 2 and scrolls to it, while 0, negative or
	 * past-the-end values clear the selection. The whole change runs between
	 * setSelectionParProgrammation(true) and (false).
	 */
	@Override
	public void setValeur(int valeur) {
		setSelectionParProgrammation(true);
		int i = valeur - 1;
		if (i >= 0 && i < model.getSize()) {
			jList.setSelectedIndex(i);
			jList.ensureIndexIsVisible(i);
			if (triMultiple) {
				jList.clearSelection();
			}
			
		} else {
			jList.clearSelection();
		}
		setSelectionParProgrammation(false);
	}

	/**
	 * With retourValeur or affectationParValeur set, the argument is used as text and matched
	 * exactly from position 1 by chercherElement. A miss gives -1, which clears the selection.
	 * Otherwise the integer form of the argument is used as a position.
	 */
	@Override
	public void setValeur(WDObjet wdo) {
		if (retourValeur || affectationParValeur) {
			int iElement = chercherElement(wdo.getString(), true, 1);
			setValeur(iElement);
			if (!triMultiple) {
				return;
			}
		}
		setValeur(wdo.getInt());
	}

	@Override
	public WDObjet getValeur() {
		// getIndiceElementCourant yields a 1-based position or -1, hence occ - 1 for the model.
		// With retourValeur the item's own value is returned instead of its position.
		int occ = getIndiceElementCourant();
		if (occ != -1) {
			if (retourValeur) {
				return ((WDItem) model.get(occ - 1)).getValeur();
			}
			return new WDEntier(occ);
		}
		return new WDEntier(-1);
	}

	@Override
	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurInitiale);
	}
	
	@Override
	public void setValeurInitiale(int i) {
		valeurInitiale = i;
	}

	@Override
	public void setValeurInitiale(WDObjet wdo) {
		setValeurInitiale(wdo.getInt());
	}

	@Override
	public OperationResult getValeurAffichee() {
		// No current item gives an empty string rather than null. getValeurMemorisee follows the
		// same rule.
		int occ = getIndiceElementCourant();
		if (occ == -1) {
			return new WDChaine("");
		}
		OperationResult val = ((WDItem) model.getElementAt(occ - 1)).getValeurAffichee();
		return val;
		
	}

	@Override
	public WDChaine getValeurMemorisee() {
		int occ = getIndiceElementCourant();
		if (occ == -1) {
			return new WDChaine("");
		} 
		WDChaine val = ((WDItem) model.getElementAt(occ - 1)).getValeurMemorisee();
		return val;
	}

	@Override
	public String getNomType() {
		return WDMSG.getFormattedMessageC(messages[3]);
	}

	@Override
	public boolean isListe() {
		return true;
	}

	/**
	 * Retourne le contenu initial
	 *
	 */
	@Override
	public WDChaine getContenuInitial() {
		// Never returns null: a list without initial content yields a new default WDChaine.
		if (contenuInitial != null) {
			return new WDChaine(contenuInitial.toString());
		}
		return new WDChaine();
	}
	/**
	 * Redéfinit le contenu du champ au moment où l'on initialise le champ
	 * (cette méthode uniquement)
	 * 
	 * @param s
	 */
	@Override
	public void setContenuInitial(String s) {
		// Accepted only before the window is created. Afterwards an error is reported and the
		// content is left unchanged.
		if (isFenetreCree()) {
			ErrorReporter.signaler(WDMSG.getMessageWithArg(messages[1], WDMSG.getBundleMessage(messages[0])));
			return;
		}
		_setContenuInitial(s);
	}

	/**
	 * Définit le contenu initial d'une liste
	 */
	protected void _setContenuInitial(String s) {				
		// null is treated as empty. Empty content stores "" and adds no item. Otherwise the string
		// is normalised and stored, then split by StringUtil.decouperContenu, and the pieces go
		// through ajouterItemInitial so that sorting and the initial selection apply as they are
		// added.
		s = (s == null ? "" : s);
		if (s.equals("")) {
			contenuInitial = "";
			if (!triMultiple) {
				return;
			}
		}
		
		contenuInitial = StringUtil.normaliserContenu(s);
		String[] as = StringUtil.decouperContenu(contenuInitial);
		for (String c : as) {
			ajouterItemInitial(c);
			if (triMultiple) {
				return;
			}
		}
	}
	
	@Override
	public WDEntier getOccurrence() {
		return new WDEntier(_getOccurrence());
	}
	
	@Override
	public int _getOccurrence() {
		return model.size();
	}

	/**
	 * Définit le cadrage (aligner à gauche, aligner à droite, centrer).
	 * 
	 * @param cadrage cadrage horizontal.
	 */
	@Override
	public void setCadrageHorizontal(int cadrage) {
		// Values 1 and 2 are stored as given. Any other value becomes 0 unless triMultiple is set.
		// The field is repainted after the store.
		switch(cadrage) {
			case 1 :
				break;
			case 2 :
				cadrageHorizontal = cadrage;
				repeindreChamp();
				return;
			default :
				cadrageHorizontal = 0;
				if (triMultiple) {
					break;
				}
				repeindreChamp();
				return;
		}
		cadrageHorizontal = cadrage;
		if (!triMultiple) {
			repeindreChamp();
			return;
		}
		cadrageHorizontal = cadrage;
		repeindreChamp();
	}
	
	/**
	 * Retourne le cadrage horizontal appliqué au champ.
	 * 
	 * @return cadrage horizontal.
	 */
	@Override
	public WDEntier getCadrageHorizontal() {
		return new WDEntier(cadrageHorizontal);
	}
	
	/**
	 * Définit l'état de tri de la liste
	 * @param isTriee
	 */
	public void setTriee(boolean isTriee) {
		// Turning sorting on re-sorts the existing items at once, while turning it off keeps the
		// current order. The finally block resets the programmatic-selection flag even if sorting
		// throws.
		this.triee = isTriee;
		if (isTriee && !isAucunElement()) {
			setSelectionParProgrammation(true);
			try {
				trierSelection();
			} finally {
				setSelectionParProgrammation(false);
			}
		}
	}
	
	/**
	 * Méthode renvoyant si la liste est triée ou non
	 * @return vrai si la liste est triée et faux sinon
	 */
	public WDBooleen getTriee() {
		return new WDBooleen(triee);
	}

	@Override
	public WDBooleen getVide() {
		return new WDBooleen(isAucunElement());
	}

	private final boolean isAucunElement() {
		return (_getOccurrence() == 0);
	}
	
	@Override
	public void setHauteurLigne(int i) {
		// Heights below 1 are ignored. The height also becomes the vertical unit increment, so one
		// unit scroll moves exactly one row.
		if (i < 1) {
			return;
		}
		scroller.getVerticalScrollBar().setUnitIncrement(i);
		hauteurLigne = i;
		updateUIChamp();
		
	}

	/**
	 * Retourne la hauteur d'une ligne
	 */
	@Override
	public WDEntier getHauteurLigne() {
		return new WDEntier(hauteurLigne);
	}

	/**
	 * Définit si la liste est multi-sélection ou non.
	 * @param multi true si la liste est multi-sélection
	 */
	public void setMultiselection(boolean multi) {
		// Before the window exists, switching to multi-selection clears any selection. Nothing
		// else happens if the mode is unchanged.
		if (multi && !isFenetreCree()) {
			jList.clearSelection();
		}
		boolean isMulti = isMultiselection();
		if (isMulti == multi) {
			return;
		}	
		ListSelectionModel asm = jList.getSelectionModel();
		asm.setSelectionMode(multi ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		if (multi || !isMulti) {
			return;
		}
		// When leaving multi-selection with several rows selected, the lowest one is re-applied
		// through ajouterSelection. In single mode that calls setSelectedIndex, so only that row
		// stays selected. Example: model indices {2,5,7} give precedent 3, and only index 2
		// remains.
		int precedent = getElementSelectionne();
		if (precedent > 0) {
			if (getNbElementSelectionne() > 1) {
				ajouterSelection(new int[] {
					precedent });
			}
		}
	}
	
	@Override
	public WDBooleen getMultiselection() {
		return new WDBooleen(isMultiselection());
	}

	/**
	 * Méthode qui indique si la liste est multiselection ou non
	 * @return true si la liste est multiselection (multiselection)
	 */
	protected boolean isMultiselection() {
		// Only MULTIPLE_INTERVAL_SELECTION counts; SINGLE_INTERVAL_SELECTION reads as single
		// selection.
		return (jList.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * Défini le nombre de colonnes pas défaut.
	 * 
	 * @param i le nombre de colonnes.
	 */
	public void setNombreColonne(int i) {
		// Above one column, visibleRowCount 0 with VERTICAL_WRAP lets Swing fill columns top to
		// bottom and wrap according to the list height. 1 or less restores a single vertical
		// column. The count is kept for getValeurIncrementScrollbar.
		nbColonne = i;
		if (i > 1) {
			jList.setVisibleRowCount(0);
			jList.setLayoutOrientation(JList.VERTICAL_WRAP);
			if (triMultiple) {
				jList.setLayoutOrientation(JList.VERTICAL);
			}
		} else {
			jList.setLayoutOrientation(JList.VERTICAL);
		}
	}

	/**
	 * Retourne le nombre de colonnes par défaut.
	 * 
	 * @return le nombre de colonnes.
	 */
	public WDEntier getNombreColonne() {
		return new WDEntier(getNbColonne());
	}

	/**
	 * Retourne le nombre de colonnes par défaut.
	 * 
	 * @return le nombre de colonnes.
	 */
	public int getNbColonne() {
		return nbColonne;
	}

	/**
	 * The file-binding properties do nothing on this list: the setters ignore their input and the
	 * getters return a new default WDChaine.
	 */
	@Override
	public void setFichierParcouru(String s) {
	}

	@Override
	public WDChaine getFichierParcouru() {
		return new WDChaine();
	}

	@Override
	public void setRubriqueParcourue(String s) {
	}

	@Override
	public WDChaine getRubriqueParcourue() {
		return new WDChaine();
	}

	@Override
	public void setRubriqueAffichee(String s) {
	}

	@Override
	public WDChaine getRubriqueAffichee() {
		return new WDChaine();
	}

	@Override
	public void setFiltre(String s) {
	}

	@Override
	public WDChaine getFiltre() {
		return new WDChaine();
	}
	
	/**
	 * Retourne le nombre de pixel pour chaque incrémentation du scrollbar dans le cas ou l'orientation de la liste n'est pas VERTICAL.
	 * 
	 * @return le nombre de pixel d'incrémentation
	 */
	@Override
	protected int getValeurIncrementScrollbar(boolean horizontal) {
		// Returns -1 for the horizontal bar, for a VERTICAL layout or when there is no viewport.
		// Otherwise it returns one column width, rounded up. Example: a 301-pixel viewport with 3
		// columns gives ceil(100.33) = 101.
		if (horizontal) {
			return -1;
		}		
		if (jList.getLayoutOrientation() == JList.VERTICAL) {
			return -1;
		}
		if (scroller == null || getScroller().getViewport() == null) {
			return -1;
		}
		// Récupère la largeur actuelle du viewport.
		int iLargeurClientLise = (int)scroller.getViewport().getWidth();
		// Récupère le nombre de colonnes
		int iNbColonne = getNbColonne();
		return (int)Math.ceil((double) iLargeurClientLise / iNbColonne);		
	}

	@Override
	public WDObjet get(int index) {
		// An empty list is reported first, then the 1-based index is checked. A valid index
		// returns the stored WDItem itself after telling it its 0-based index; an invalid one
		// reports an out-of-range error and returns null.
		if (isAucunElement()) {
			String s = WDMSG.getFormattedMessage(messages[5]) + '\n';
			s = s + WDMSG.getMessageWithTwoArgs(messages[4], _getNom(), String.valueOf(index));
			WDAPIJava.reportError(s);
		}
		if (isIndexValide(index)) {
			WDItem wdi = (WDItem) model.get(index - 1);
			wdi.setIndiceItem(index-1);
			return wdi;
		}
		WDAPIJava.reportError(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(index), _getNom(), "", String.valueOf(_getOccurrence())));	
		return null;
	}

	/**
	 * Valid 1-based positions run from 1 to the item count, so with 4 items both 0 and 5 are
	 * rejected.
	 */
	private final boolean isIndexValide(int index) {
		return index > 0 && index <= _getOccurrence();
	}
	
	/**
	 * valeurGLien returns a pair. Element 1 is passed first and element 0 second, matching
	 * _modifierItem, which stores element 1 as the value and element 0 as the stored value.
	 */
	protected WDItem creerItem(String s) {
		String [] val = valeurGLien(s);
		return new WDItem(this, val[1], val[0]);
	}
	
	@Override
	public boolean ajouterElement(String s) {
		WDItem e = creerItem(s);
		return _insererItem(e, calculerIndiceAjoutItem(e));
	}

	/**
	 * An unsorted list appends at the end. A sorted list scans from the start for the first
	 * existing item whose string form is not less than the new displayed value, ignoring case, and
	 * inserts before it. Example: adding "b" to [a, C, d] stops at "C" and returns 1. When no item
	 * qualifies, the end index is used.
	 */
	protected int calculerIndiceAjoutItem(WDItem pItem) {
		int iDebut = 0;
		int iFin = _getOccurrence();
		int iIx = iFin;
		if (triee) {
			iIx = iFin;
			for (int i = iDebut; i < iFin; i++) {
				String t = pItem._getValeurAffichee();
				String s = model.elementAt(i).toString();
				if (t.compareToIgnoreCase(s) <= 0) {
					iIx = i;
					if (!triMultiple) {
						return iIx;
					}
				}
				if (triMultiple) {
					return iIx;
				}
			}
		}
		return iIx;	
	}

	/**
	 * Out-of-range indices are clamped into 0..count, so -5 inserts at the front and 99 appends.
	 * The item is told its new index. An ArrayIndexOutOfBoundsException is traced and turned into
	 * false.
	 */
	protected boolean _insererItem(WDItem item, int iIndice) {
		int iOcc = _getOccurrence();
		if (iIndice > iOcc) {
			iIndice = iOcc;
		}
		if (iIndice < 0) {
			iIndice = 0;
		}
		try {
			model.insertElementAt(item, iIndice);
			item.setIndiceItem(iIndice);
			return true;
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
			LogUtil.trace(messages[8], aioobe);
		}
		return false;
	}

	/**
	 * For a memory list, the item inserted at valeurInitiale - 1, or at 0 when valeurInitiale is
	 * 0, is selected and scrolled to while initialisationEnCours is set. The test uses the
	 * insertion index at that moment, which later sorted insertions can shift. The finally block
	 * always clears the flag.
	 */
	private void ajouterItemInitial(String s) {
		WDItem e = creerItem(s);
		int index = calculerIndiceAjoutItem(e);
		_insererItem(e, index);
		if (isMemoire()) {
			if (index == valeurInitiale - 1 || (valeurInitiale == 0 && index == 0)) { 
				initialisationEnCours = true;
				try {
					jList.setSelectedIndex(index);
					jList.ensureIndexIsVisible(index);
				}
				finally {
					initialisationEnCours = false;
				}
			}
		}
	}

	@Override
	public boolean insererElement(String s, int index) {
		WDItem e = creerItem(s);
		// The public position is 1-based; _insererItem clamps the converted 0-based value.
		return _insererItem(e, index - 1);
	}

	@Override
	public boolean insererElement(String s) {
		WDItem e = creerItem(s);
		return _insererItem(e, calculerIndiceInsertionItem());
	}

	/**
	 * Unless triMultiple is set, a multi-selection list inserts at the end. Otherwise the new item
	 * goes just before the current item, so position 3 gives model index 2, or at the end when no
	 * item is current.
	 */
	protected int calculerIndiceInsertionItem() {
		int iOcc = _getOccurrence();
		if (isMultiselection()) {
			int iInc = iOcc;
			if (!triMultiple) {
				return iInc;
			}
		}
		int iRet = getIndiceElementCourant();
		if (iRet == -1) {
			iRet = iOcc;
			if (!triMultiple) {
				return iRet;
			}
		}
		return iRet - 1;
	}


	@Override
	public void supprimerTout() {
		model.removeAllElements();
	}

	@Override
	public void supprimerElementSelectionne() {
		// Selected indices are sorted and removed from the highest down, so each removal leaves
		// the lower indices still to remove unchanged. Example: the selection {1,4} removes 4,
		// then 1.
		if (jList.getSelectedIndex() == -1) {
			return;
		}		
		int[] i = jList.getSelectedIndices();
		Arrays.sort(i);
		for (int j = i.length - 1; j >= 0; j--) {
			model.removeElementAt(i[j]);
			if (triMultiple) {
				return;
			}
		}
	}

	@Override
	public void supprimerElementA(int index) throws WDException {
		// Takes a 1-based position. Unless triMultiple is set, an invalid position reports either
		// the empty-list or the out-of-range error and returns without removing anything.
		if (!isIndexValide(index)) {
			if (isAucunElement()) {
				String s = WDMSG.getFormattedMessage(messages[5]) + '\n';
				s = s + WDMSG.getMessageWithTwoArgs(messages[4], _getNom(), String.valueOf(index));
				ErrorReporter.signaler(s);
				if (!triMultiple) {
					return;
				}
			}
			ErrorReporter.signaler(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(index), _getNom(), "", String.valueOf(_getOccurrence())));
			if (!triMultiple) {
				return;
			}
		}
		model.removeElementAt(index - 1);
	}

	@Override
	public void modifierElement(String s, int index) throws WDException {
		// -1 means the current item, handled by the one-argument overload. Any other value is a
		// 1-based position.
		if (index == -1) {
			modifierElement(s); 
			if (!triMultiple) {
				return;
			}
		}
		_modifierItem(index - 1, s);
	}
	
	@Override
	public void modifierElement(String s) {
		// Does nothing when no item is current.
		int iIndice = getIndiceElementCourant();
		if (iIndice != -1) {
			_modifierItem(iIndice - 1, s);
		}
	}

	/**
	 * Takes a 0-based index, and negatives are raised to 0, so -3 edits the first item. On success
	 * both values are replaced, updateUI re-renders the list and the item is returned. Otherwise
	 * an error is reported and null is returned.
	 */
	public WDItem _modifierItem(int index, String s) {
		String [] sValeurs = valeurGLien(s);
		String val1 = sValeurs[0];
		String val2 = sValeurs[1];

		int pos = index;
		if (pos < 0) { 
			pos = 0;
		}
		if (isIndexValide(pos + 1)) {
			WDItem wdi = (WDItem) model.get(pos);
			wdi.setValeur(val2);
			wdi.setValeurMemorisee(val1);
			jList.updateUI();
			return wdi;
		}
		if (isAucunElement()) {
			String msg = WDMSG.getFormattedMessage(messages[5]) + '\n';
			msg = msg + WDMSG.getMessageWithTwoArgs(messages[4], _getNom(), String.valueOf(pos + 1));
			ErrorReporter.signaler(msg);
			if (!triMultiple) {
				return null;
			}
		}
		ErrorReporter.signaler(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(pos), _getNom(), "", String.valueOf(_getOccurrence())));
		return null;
		
	}

	/**
	 * Moves the row at 0-based index i to index j. Moving down inserts the item at j + 1 first and
	 * then removes the original at position i + 1, so it ends at j: i=1, j=3 on [a,b,c,d,e] gives
	 * [a,c,d,b,e]. Moving up removes first and then inserts at j.
	 */
	public void deplacerLigne(int i, int j, boolean bDefiletement) {		
		int tabSelection[] = jList.getSelectedIndices();
		WDItem t = (WDItem) model.get(i);
		if (i < j) {
			_insererItem(t, j + 1);
			supprimerElementA(i + 1);
			if (triMultiple) {
				supprimerElementA(i + 1);
				_insererItem(t, j);
			}
		} else {
			supprimerElementA(i + 1);
			_insererItem(t, j);
		}
		// The selection is read before the move. If the moved row was selected, its new index j is
		// added to the selection and, when bDefiletement is set, scrolled into view.
		for (int k : tabSelection) {
			if (k == i) {
				jList.addSelectionInterval(j, j);
				if (bDefiletement) {
					jList.ensureIndexIsVisible(j);
				}
			}
			if (triMultiple) {
				return;
			}
		}
	}

	/**
	 * Swaps two 0-based rows in place with model.set, then re-adds each previously selected index.
	 * Index i is mapped to j and j to i, so the selection follows the swapped items.
	 */
	public void echangerLigne(int i, int j, boolean bDefiletement) {
		int abSelection[] = jList.getSelectedIndices();
		WDItem t = (WDItem) model.get(i);
		WDItem t2 = (WDItem) model.get(j);
		model.set(i, t2);
		model.set(j, t);
		for (int k : abSelection) {
			int l = 0;
			if (k == i) {
				l = j;
				if (triMultiple) {
					l = k;
				}
			} else if (k == j) {
				l = i;
				if (triMultiple) {
					l = k;
				}
			} else {
				l = k;
			}
			jList.addSelectionInterval(l, l);
			if (bDefiletement) {
				jList.ensureIndexIsVisible(l);
			}
			if (triMultiple) {
				return;
			}
		}
	}

	/**
	 * Retourne l'index de la ligne proche des coordonnées
	 * de la souris. Les coordonnées du screen,
	 * doivent être exprimées dans le repère du composant.
	 * 
	 * @param x position de la souris (x)
	 * @param y position de la souris (y)
	 * @param dansRepereEcran true si l'on souhaite recalculer
	 * les coordonnées de la liste via un event d'origine
	 * différente de celle de la liste.
	 */
	@Override
	public int getInfoXY(int x, int y, boolean dansRepereEcran) {
		// Returns the 1-based row under the point, or -1. Screen coordinates are converted to list
		// space first, and points outside the scroll pane's size are rejected. A non-memory list
		// adds the FileListScroller offset to the row it finds. A memory list first shifts y by
		// the viewport's vertical position.
		Point p = new Point(x,y);
		if (dansRepereEcran) {
			SwingUtilities.convertPointFromScreen(p, jList);				
		}
		if (y < 0 || y > scroller.getHeight()) {
			return -1;
		}
		if (x < 0 || x > scroller.getWidth()) {
			return -1;
		}
		if (!isMemoire()) {
			int i = jList.locationToIndex(p);
			if (i >= 0) {
				return i + ((FileListScroller)scroller).getDecalage() + 1;
			}
			if (!triMultiple) {
				return -1;
			}
		}
		p.y = (int) (p.y + (scroller.getViewport().getViewPosition().getY()));
		int i = jList.locationToIndex(p);
		if (i >= 0) {
			return i + 1;
		}
		return -1;
	}

	
	public int getNbElement() {
		return model.getSize();
	}
	
	/**
	 * Retourne le nombre total d'éléments de la liste
	 * (y compris ceux masqués)
	 * 
	 * @return nb d'éléments
	 */
	@Override
	protected int getNbTotalElement() {
		return model.size();
	}
	
	/**
	 * Retourne le nombre de lignes visibles.
	 */
	@Override
	public int getNbLigneVisible(boolean avecLignesPartielles) {
		// Looks up the rows at the top and bottom edges of the viewport, one pixel inside each,
		// and counts the rows between them inclusively.
		int iDebutYVisible = (int)scroller.getViewport().getViewPosition().getY();
		int iHauteurEcran = (int)scroller.getViewport().getExtentSize().getHeight();
		
		// On bouge un peu pour ne pas tomber pile-poil sur une limite entre deux lignes, sinon
		// cela peut rendre trop de résultat.

			
		
			
		int iIndexDebut = jList.locationToIndex(new Point(0,iDebutYVisible + 1));		
		int iIndexFin = jList.locationToIndex(new Point(0,iDebutYVisible + iHauteurEcran - 1));

		// cas du panel vide
		if (iIndexFin < 0) {
			// Cas du panel vide :
			// la hauteur visible est donc celle du composant listbox moins le clientHeight du scroller, 
			// le tout divisé par la hauteur des lignes.
			return (int)(_getOccurrence() + Math.ceil((iHauteurEcran - jList.getPreferredSize().getHeight()) / jList.getFixedCellHeight()));	
		}		
				
		int iNbLigneVisible = iIndexFin - iIndexDebut + 1;
		// Without partial rows, the last row is dropped when the point one row height above the
		// bottom edge lies in a different row. Example: 15-pixel rows and a 100-pixel viewport at
		// the top probe y=1 and y=99, giving rows 0 to 6 (seven rows). The check at y=85 hits row
		// 5, so the count becomes 6.
		if (iNbLigneVisible > 1 && !avecLignesPartielles) {
			int iValColonne = jList.locationToIndex(new Point(0,iDebutYVisible + iHauteurEcran - hauteurLigne));
			if (iValColonne != iIndexFin) {
				iNbLigneVisible--;
			}			
		}
		
		return iNbLigneVisible;		
	}
	
	/**
	 * Retourne le nombre d'éléments affichés (visibles) à l'écran.
	 * @return nbElementVisible en cours d'affichage
	 */
	public int getNbLigneAffichee() {
		// Caps the visible row capacity by the item count: 3 items in a 10-row viewport give 3.
		int iCount = getNbLigneVisible(true);
		if (_getOccurrence() <= iCount) {
			return _getOccurrence();	
		}
		return iCount;
	}
	
	/**
	 * getLastVisibleIndex is -1 when nothing is visible, which yields 0. In the next method,
	 * Math.max turns a -1 first index into position 1.
	 */
	protected int getIndiceDernierElement() {
		return jList.getLastVisibleIndex() + 1;
	}
	protected int getIndicePremierElement() {
		return Math.max(0, jList.getFirstVisibleIndex()) + 1;
	}

	/**
	 * Scrolls a 1-based position into view. -1 stands for the current item, and with no current
	 * item nothing happens. Invalid positions are reported as in supprimerElementA.
	 */
	public void getPosition(int index) throws WDException {
		if (index == -1) {
			index = getIndiceElementCourant();
			if (index == -1) {
				return;
			}
		}

		if (!isIndexValide(index)) {
			if (isAucunElement()) {
				String s = WDMSG.getFormattedMessage(messages[5]) + '\n';
				s = s + WDMSG.getMessageWithTwoArgs(messages[4], _getNom(), String.valueOf(index));
				ErrorReporter.signaler(s);
				if (!triMultiple) {
					return;
				}
			} 
			ErrorReporter.signaler(WDMSG.getMessageWithFourArgs(messages[2], "" + index, _getNom(), "", String.valueOf(_getOccurrence())));
			if (!triMultiple) {
				return;
			}
		}
		
		jList.ensureIndexIsVisible(index - 1);
	}

	@Override
	public int getPosition() {
		return Math.max(0, jList.getFirstVisibleIndex()) + 1;
	}
	
	@Override
	public int getElementSelectionne(int num) {
		
		// num is the 1-based rank within the selection, which Swing lists in ascending order. With
		// model indices 2 and 5 selected, num 2 returns position 6, and any rank outside the
		// selection gives -1.
		int[] tabSelection = jList.getSelectedIndices();
		if(num-1 >= 0 && num-1 < tabSelection.length) {
			return tabSelection[num - 1] + 1;
		} else {
			return -1;
		}
	}

	@Override
	public int getElementSelectionne() {
		int index = jList.getSelectedIndex();
		if (index == -1) {
			return -1;
		}
		return index + 1;
	}

	@Override
	public int getNbElementSelectionne() {
		if (jList.getSelectedIndex() == -1) {
			return 0;
		}
		return (jList.getSelectedIndices()).length;
	}

	@Override
	public boolean isPositionSelectionnee(int position) {
		return jList.isSelectedIndex(position - 1);
	}

	@Override
	public void supprimerSelection() {
		// With no items the upper bound is -1, and DefaultListSelectionModel ignores a -1 index,
		// so the call has no effect.
		jList.removeSelectionInterval(0, model.size() - 1);
	}

	@Override
	public void supprimerSelection(int[] tabPosition) throws WDException {
			// Each valid 1-based position is deselected on its own, and 0 clears the whole
			// selection. Any other value reports an empty-list or out-of-range error, and unless
			// triMultiple is set the loop goes on.
			for (int position : tabPosition) {
				if (isIndexValide(position)) {
					jList.removeSelectionInterval(position - 1, position - 1);
					if (!triMultiple) {
						continue;
					}
				}
				if (position == 0) {
					supprimerSelection();
					if (!triMultiple) {
						continue;
					}
				}

				if (isAucunElement()) {
					String s = WDMSG.getFormattedMessage(messages[5]) + '\n';
					s = s + WDMSG.getMessageWithTwoArgs(messages[4], _getNom(), String.valueOf(position));
					ErrorReporter.signaler(s);
					if (triMultiple) {
						ErrorReporter.signaler(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(position), _getNom(), "", String.valueOf(_getOccurrence())));
					}
				} else {
					ErrorReporter.signaler(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(position), _getNom(), "", String.valueOf(_getOccurrence())));
				}
				if (triMultiple) {
					return;
				}
			}
	}

	@Override
	public void ajouterSelection() {
		// Selects everything only in multi-selection mode; a single-selection list is left
		// unchanged.
		if (isMultiselection()) {
			jList.setSelectionInterval(0, model.getSize() - 1);
			jList.ensureIndexIsVisible(0);
		}
	}

	@Override
	public void ajouterSelection(int[] tabPosition) throws WDException {
		// The first element is read before any length test, so callers must pass at least one
		// position.
		int pos = tabPosition[0];
		// In single-selection mode only the first position counts. A valid one replaces the
		// selection and is scrolled to; an invalid one is ignored without any report.
		if (!isMultiselection() && tabPosition.length > 0) {
			if (isIndexValide(pos)) {		
				setSelectionParProgrammation(true);
				try {
					jList.setSelectedIndex(pos - 1);
					jList.ensureIndexIsVisible(pos - 1);
				} finally {
					setSelectionParProgrammation(false);
				}
			}
			return;
		}
		
			// In multi-selection mode each valid position is added. An invalid position is
			// reported only when it is not the first entry. Example: {0, 2, 9} on 5 items ignores
			// 0, selects position 2 and reports 9.
			boolean first = true;
			for (int position : tabPosition) {
				if (isIndexValide(position)) {
					setSelectionParProgrammation(true);
					try {
						jList.addSelectionInterval(position - 1, position - 1);
					}
					finally {
						setSelectionParProgrammation(false);
					}
					if (!triMultiple) {
						first = false;
						continue;
					}
				}
				if (!first) {
					if (isAucunElement()) {
						String s = WDMSG.getFormattedMessage(messages[5]) + '\n';
						s = s + WDMSG.getMessageWithTwoArgs(messages[4], _getNom(), String.valueOf(position));
						ErrorReporter.signaler(s);
						if (triMultiple) {
							ErrorReporter.signaler(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(position), _getNom(), "", String.valueOf(_getOccurrence())));
						}
					} else {
						ErrorReporter.signaler(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(position), _getNom(), "", String.valueOf(_getOccurrence())));
					}
				}
				first = false;
				if (triMultiple) {
					return;
				}
			}
	}
	
	/**
	 * Cherche la position de l'élément recherché dans la liste 
	 * @param recherche
	 * @param bIsRecherchetot
	 * @param arg
	 * @return l'indice de l'élément recherché dans la liste
	 */
	@Override
	public int chercherElement(String recherche, boolean bIsRecherchetot, int arg) {
		// arg is the 1-based start position and must be valid, or -1 is returned. The prefix
		// search (bIsRecherchetot false) lowercases and normalises both sides; the exact search
		// compares whole strings ignoring case. Neither wraps around. Example: on [Apple, apricot]
		// from 1, prefix "AP" gives 1 and exact "APRICOT" gives 2.
		if (!isIndexValide(arg)) {
			return -1;
		}
		int k = arg - 1;

		// cherche d'abord les mots commençant par recherche	
		if (!bIsRecherchetot) {
			recherche = StringUtil.normaliserRecherche(recherche.toLowerCase());
			int occ = _getOccurrence();
			for (int i = k; i < occ; i++) {
				if (StringUtil.normaliserRecherche(((WDItem) model.get(i)).getString().toLowerCase()).startsWith(recherche)) {
					return i+1;
				}
				if (triMultiple) {
					break;
				}
			}
			if (!triMultiple) {
				return -1;
			}
		}
		// recherche exacte, sans tenir compte de la casse
		int occ = _getOccurrence();
		for (int j = k; j < occ; j++) {
			if (((WDItem) model.get(j)).getString().compareToIgnoreCase(recherche) == 0) {
				return j+1;
			} 
			if (triMultiple) {
				return -1;
			}
		}
		return -1;
	}
	

	/** 
	 * Permet d'appliquer un tri sur les éléments du composant
	 */
	private void trierSelection() {
		// Before the window exists, the selection is saved as indices and re-applied in a finally
		// block. Once it exists, the selected items themselves are saved and mapped to their new
		// indices with indexOf, both after success and, before rethrowing, after a failure.
		// Example: "c" selected at index 2 and sorted to index 0 is reselected at 0.
		if (!isFenetreCree()) {
			int tableauSelection[] = jList.getSelectedIndices();
			try {
				trierItems();
			} 
			finally {
				jList.setSelectedIndices(tableauSelection);
			}
			if (!triMultiple) {
				return;
			}
		}
		
		Object[] obj = jList.getSelectedValues();
		try {
			trierItems();
		}
		catch (Throwable t) {
			int sel[] = new int[obj.length];
			for (int i = 0; i < obj.length; i++) {
				sel[i] = model.indexOf(obj[i]);
				if (triMultiple) {
					break;
				}
			}
			jList.setSelectedIndices(sel);
			throw t;
		}
		int sel[] = new int[obj.length];
		for (int i = 0; i < obj.length; i++) {
			sel[i] = model.indexOf(obj[i]);
			if (triMultiple) {
				break;
			}
		}
		jList.setSelectedIndices(sel);
	}

	/**
	 * Copies the items out, sorts them with WDComparateurItem, then rebuilds the model in that
	 * order and renumbers each item to its new slot.
	 */
	private void trierItems() {
		WDItem[] eles = new WDItem[_getOccurrence()];
		model.copyInto(eles);
		Arrays.sort(eles, new WDComparateurItem(this));
		model.clear();
		for (int i = 0; i < eles.length; i++) {
			eles[i].setIndiceItem(i);
			model.addElement(eles[i]);
			if (triMultiple) {
				break;
			}
		}
	}

	@Override
	public void raz(boolean faireSDMR) {
		// With faireSDMR on a memory list, the model is emptied and refilled from contenuInitial,
		// and ajouterItemInitial re-applies the initial selection as it goes.
		if (faireSDMR && isMemoire()) {
			model.clear();
			if (contenuInitial != null) {
				_setContenuInitial(contenuInitial);
			}
		}
		
		// A non-memory list selects valeurInitiale - 1, or row 0 when valeurInitiale is 0 and
		// items exist. A value beyond the item count selects nothing: valeurInitiale 3 with 2
		// items leaves no selection.
		if (!isMemoire()) {
			int iVal = -1;
			if (valeurInitiale > 0) {
				if (valeurInitiale > _getOccurrence()) {
					iVal = -1;
				} else {
					iVal = valeurInitiale - 1;
				}
			} 
			if (valeurInitiale == 0 && _getOccurrence() > 0) {
				iVal = 0;								
			}
			if (iVal >= 0) {
				initialisationEnCours = true;
				try {
					getPosition(iVal + 1);
					ajouterSelection(new int[]{iVal + 1});
				} 
				catch (WDException e) {
					LogUtil.trace(messages[7], e);
				} 
				finally {
					initialisationEnCours = false;
				}			
			}
			if (!triMultiple) {
				return;
			}
		}
		
		// Without faireSDMR, a memory list reselects row valeurInitiale - 1, or row 0 when it is
		// 0, provided that row exists.
		if (!faireSDMR) {
			int iVal = 0;
			if (valeurInitiale == 0) {
				iVal = 0;
				if (triMultiple) {
					iVal = valeurInitiale - 1;
				}
			} else {
				iVal = valeurInitiale - 1;
			}
			if (iVal >= 0 && _getOccurrence() > 0) {
				if (iVal < _getOccurrence()) {
					jList.setSelectedIndex(iVal);
					jList.ensureIndexIsVisible(iVal);
				}
			}
		}
	}
	
	/**
	 * Positionne (true) ou dé-positionne (false) la propriété persistante.
	 * 
	 * @param b true ou false.
	 */
	@Override
	protected void setPersistant(boolean b) {
		persistant = b;
	}

	@Override
	public void sauverValeur() {
		// Multi-selection lists save their selection only when persistant is set. The 0-based
		// selected indices are appended into one string, with a separator literal before each
		// index after the first. Single-selection lists use the parent's logic.
		if (isMultiselection()) {
			if (!persistant) { 
				return;
			}
			int[] tabSelection = jList.getSelectedIndices();
			String sHashItemsSelectionnes = "";
			for (int i = 0; i < tabSelection.length; i++) {
				if (i > 0) {
					sHashItemsSelectionnes += "";
				}
				sHashItemsSelectionnes += tabSelection[i];
				if (triMultiple) {
					break;
				}
			}
	        PersistenceManager.getInstance().sauver(this, sHashItemsSelectionnes);
	        if (!triMultiple) {
	        	return;
	        }
		}
        super.sauverValeur();        
	}

	@Override
	public boolean restaurerValeur() {
		boolean bValeurRestauree = false;
		// For a persistent multi-selection list, a missing or empty saved string clears the
		// selection and counts as restored. Otherwise the string is split on the separator
		// literal. Pieces that fail to parse stay 0, and the resulting indices are selected as a
		// programmatic change.
		if (isMultiselection()) {
			if (persistant) {
				String sItemsSelectionnes = PersistenceManager.getInstance().restaurer(this); 
				if (sItemsSelectionnes == null || sItemsSelectionnes.equals("")) {
					jList.clearSelection();
					return true;
				}
				String[] sTabValIndice = sItemsSelectionnes.split("");
				int[] tabSelection = new int[sTabValIndice.length];
				for (int i = 0; i < sTabValIndice.length; i++) {
					try {
						tabSelection[i] = Integer.parseInt(sTabValIndice[i]);
					} catch (NumberFormatException e) {				
					}
					if (triMultiple) {
						break;
					}
				}
				if (tabSelection.length > 0) {
					setSelectionParProgrammation(true);
					jList.setSelectedIndices(tabSelection);
					setSelectionParProgrammation(false);
					bValeurRestauree = true;
				}
				if (triMultiple) {
					bValeurRestauree = super.restaurerValeur();
				}
			}
		} else {
			bValeurRestauree = super.restaurerValeur();
		}
		// After a successful restore that leaves something selected, appelPCode(33) is called.
		if (bValeurRestauree) {
			if (getNbElementSelectionne() > 0) {
				appelPCode(33);	
			}
		}		
		return bValeurRestauree;
	}

	/**
	 * Définit le modèle de glisser / déposer du liste.
	 * 
	 * @param mode mode de glisser / déposer (null, copie ou déplace)
	 */
	@Override
	public void setDndSource(int mode) {
		// setDndCible uses the same handler, and whichever of the two runs first creates it.
		if (dndHandler == null) {
			dndHandler = new ListDragDropHandler(this);
		}
		dndHandler.setDragMode(mode);
	}

	/**
	 * Retourne le modèle de glisser / déposer du liste.
	 * 
	 * @return le mode de glisser / déposer.
	 */
	public WDEntier getDndSource() {
		if (dndHandler != null) {
			return new WDEntier(dndHandler.getDragMode());
		}
		return new WDEntier(0);
	}

	/**
	 * Définit le modèle de dépôt du glisser / déposer du liste.
	 * 
	 * @param mode mode de dépôt (null, insère, insère à la position du dépôt, échange).
	 */
	@Override
	public void setDndCible(int mode) {
		// liste non mémorisée, on désactive le dépot
		if (!isMemoire()) {
			mode = 0;
		}
		if (dndHandler == null) {
			dndHandler = new ListDragDropHandler(this);
		}
		dndHandler.setDropMode(mode);
	}

	/**
	 * Retourne le modèle de déposer du glisser / déposer du liste.
	 * 
	 * @return le mode de déposer.
	 */
	public WDEntier getDndCible() {
		if (dndHandler != null) {
			return new WDEntier(dndHandler.getDropMode());
		}
		return new WDEntier(0);
	}
	
	/**
	 * Construit la valeur utilisée dans le drag&drop.
	 * 
	 * @param sb buffer recevant la valeur.
	 * @return les indices des éléments sélectionnés.
	 */
	@Override
	public int[] construireValeurTransfertDnd(StringBuffer sb) {
		// Appends the stored values (memory list) or displayed values (other lists) of the
		// selected rows to sb, with a separator from messages between them. It returns their
		// 0-based indices, or null when nothing is selected or nothing was appended. Slots found
		// null are marked -1.
		int[] tabIndicesSelection = jList.getSelectedIndices();
		if (tabIndicesSelection == null || tabIndicesSelection.length == 0) {
			return null;
		}
		int iNbValeurs = 0;
		WDItem e;
		int iNbElement = model.size();
		for (int i = 0; i < tabIndicesSelection.length; i++) {
			if (i < 0 || i >= iNbElement) {
				tabIndicesSelection[i] = -1;
				if (triMultiple) {
					break;
				}
				continue;
			}
			e = (WDItem) model.get(tabIndicesSelection[i]);
			if (e != null) {
				if (iNbValeurs > 0) {
					sb.append(messages[6]);
				}
				if (isMemoire()) {
					sb.append(e._getValeurMemorisee());
					if (triMultiple) {
						sb.append(e._getValeurAffichee());
					}
				} else {
					sb.append(e._getValeurAffichee());
				}
				iNbValeurs++;
				if (triMultiple) {
					tabIndicesSelection[i] = -1;
				}

			} else {
				tabIndicesSelection[i] = -1;
				if (triMultiple) {
					break;
				}
			}
			if (triMultiple) {
				break;
			}
		}
		if (iNbValeurs == 0) {
			return null;
		}
		// Compacts the indices into an array sized by the number of values appended, skipping the
		// -1 markers.
		int indice = 0;
		int tabIndicesSelectionMaj[] = new int[iNbValeurs];
		for (int i : tabIndicesSelection) {
			if (i != -1) {
				tabIndicesSelectionMaj[indice] = i;
				indice++;
			}
			if (triMultiple) {
				break;
			}
		}
		return tabIndicesSelectionMaj;
	}
	
	@Override
	public void dessinerItem(int indice) {
		// Repaints one 0-based row at once. getCellBounds returns null for an invalid index, and
		// then nothing is painted.
		Rectangle bounds = jList.getCellBounds(indice, indice);
		if (bounds != null) {
			jList.paintImmediately(bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}
	
	/**
	 * Retourne l'id de la propriété utilisé lors de l'affectation automatique.
	 * @return l'id de la propriété valeur courant.
	 */
	public int getIdProprietePourAttributAuto() {
		return 1;
	}

	@Override
	boolean isAutoSelect() {
		return true;
	}
	
	/**
	 * Applique la couleur de fond de la liste 
	 * @param c
	 */
	protected void appliquerCouleurFond(Color c) {
		// The list and its viewport must both be opaque for the background colour to show.
		// appliquerCouleurFondTransparent turns both off again.
		jList.setOpaque(true);
		scroller.getViewport().setOpaque(true);				
		jList.setBackground(c);		
	}

	protected void appliquerCouleurFondTransparent() {
		jList.setOpaque(false);		
		scroller.getViewport().setOpaque(false);
	}
	
	/**
	 * Applique tout un ensemble de style sur le composant.
	 * 
	 * @param sc couleur.
	 * @param cf couleur de fond.
	 * @param fse police.
	 * @param hl nouvelle hauteur des lignes.
	 */
	@Override
	protected void setStyleElement(int sc, int cf, FontProvider fse, int hl) {
		// The FontProvider is passed straight to setFont. The row height goes through
		// setHauteurLigne, so values below 1 are ignored there.
		setCouleur(sc);
		setCouleurFond(cf);
		jList.setFont(fse);
		setHauteurLigne(hl);
	}
	
	/**
	 * The IWDList methods below route through WDAPIListe or the local accessors. Most turn a
	 * WDException into a neutral result (false, -1 or 0). The positional setters, removers and
	 * modifyElement rethrow it as an IllegalArgumentException carrying the out-of-range message
	 * and the model size.
	 */
	@Override
	public boolean addElement(String sValeur) {
		try {
			return WDAPIListe.listeAjoute(this, sValeur).getBoolean();
		}
		catch (WDException e) {
		}
		return false;
	}
	@Override
	public boolean addElement() {
		try {
			return WDAPIListe.listeAjoute(this).getBoolean();
		}
		catch (WDException e) {
		}
		return false;
	}
	@Override
	public int searchElement(String recherche) {
		try {
			return WDAPIListe.listeCherche(this, recherche).getInt();
		}
		catch (WDException e) {
		}
		return -1;	
	}
	@Override
	public int searchElement(String recherche, boolean bIsRecherchetot) {
		try {
			return WDAPIListe.listeCherche(this, recherche, bIsRecherchetot).getInt();
		}
		catch (WDException e) {
		}
		return -1;	
	}
	@Override
	public int searchElement(String recherche, boolean bIsRecherchetot, int iCherchedebuter) {
		try {
			return WDAPIListe.listeCherche(this, recherche, bIsRecherchetot, iCherchedebuter).getInt();
		}
		catch (WDException e) {
		}
		return -1;	
	}
	@Override
	public boolean insertElement(String valeur) {
		try {
			return WDAPIListe.listeInsere(this, valeur).getBoolean();
		}
		catch (WDException e) {
		}
		return false;
	}
	@Override
	public boolean insertElement(String valeur, int arg) {
		try {
			return WDAPIListe.listeInsere(this, valeur, new WDEntier(arg)).getBoolean();
		}
		catch (WDException e) {
		}
		return false;
	}
	@Override
	public void modifyElement(String valeur) {
		try {
			WDAPIListe.listeModifie(this, valeur);		
		}
		catch (WDException e) {						
		}
	}
	@Override
	public void modifyElement(String sNouvelleValeur, int iPosition) {
		try {
			WDAPIListe.listeModifie(this, sNouvelleValeur, new WDEntier(iPosition));
		}
		catch (WDException e) {			
			throw new IllegalArgumentException(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(iPosition), getNom().getString(), "", String.valueOf(model.size())));
		}	
	}
	@Override
	public int getElementCount() {
		try {
			return WDAPIListe.listeOccurrence(this).getInt();
		}
		catch (WDException e) {
		}
		return 0;
	}
	@Override
	public void setPosition(int indice) {
		try {
			WDAPIListe.listePosition(this, indice);
		}
		catch (WDException e) {			
			throw new IllegalArgumentException(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(indice), getNom().getString(), "", String.valueOf(model.size())));
		}
	}	
	@Override
	public int getSelectedElement() {
		try {
			return WDAPIListe.listeSelect(this).getInt();
		}
		catch (WDException e) {
		}				
		return -1;
	}
	@Override
	public int getSelectedElement(int iPosition) {
		try {
			return WDAPIListe.listeSelect(this, iPosition).getInt();
		}
		catch (WDException e) {			
		}	
		return -1;
	}
	@Override
	public void deselectAll() {
		try {
			WDAPIListe.listeSelectMoins(this);
		}
		catch (WDException e) {			
		}
	}
	@Override
	public void removeElementSelection(int iPosition) {
		try {
			WDAPIListe.listeSelectMoins(this, new int[]{iPosition});
		}
		catch (WDException w) {			
			throw new IllegalArgumentException(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(iPosition), getNom().getString(), "", String.valueOf(model.size())));
		}	
	}
	@Override
	public int getSelectedCount() {
		try {
			return WDAPIListe.listeSelectOccurrence(this).getInt();
		}
		catch (WDException e) {
		}								
		return 0;
	}
	@Override
	public void selectAll() {
		try {
			WDAPIListe.listeSelectPlus(this);
		}
		catch (WDException w) {			
		}
	}
	@Override
	public void setSelectedElement(int iPosition) {
		try {
			WDAPIListe.listeSelectPlus(this, new int[]{iPosition});
		}
		catch (WDException w) {			
			throw new IllegalArgumentException(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(iPosition), getNom().getString(), "", String.valueOf(model.size())));
		}	
	}
	@Override
	public void removeAll() {
		try {
			WDAPIListe.listeSupprimeTout(this);
		}
		catch (WDException w) {			
		}
	}
	@Override
	public void removeElement(int iPosition) {
		try {
			WDAPIListe.listeSupprime(this, iPosition);
		}
		catch (WDException w) {			
			throw new IllegalArgumentException(WDMSG.getMessageWithFourArgs(messages[2], String.valueOf(iPosition), getNom().getString(), "", String.valueOf(model.size())));
		}	
	}
	@Override
	public void removeElement() {
		try {
			WDAPIListe.listeSupprime(this);
		}
		catch (WDException w) {			
		}
	}
	@Override
	public String getInitialContent() {
		try {
			return getContenuInitial().getString();
		}
		catch (WDException w) {			
		}				
		return "";
	}
	@Override
	public int getHorizontalAlignment() {
		try {
			return getCadrageHorizontal().getInt();
		}
		catch (WDException w) {			
		}	
		return 0;
	}
	@Override
	public void setHorizontalAlignment(int iNAlignement) {
		try {
			setCadrageHorizontal(iNAlignement);
		}
		catch (WDException w) {			
		}
	}
	@Override
	public void setLineHeight(int iNHauteur) {
		try {
			setHauteurLigne(iNHauteur);
		}
		catch (WDException w) {			
		}
	}
	@Override
	public int getLineHeight() {
		try {
			return getHauteurLigne().getInt();
		}
		catch (WDException w) {			
		}
		return 0;
	}
	@Override
	public boolean isSorted() {
		try {
			return getTriee().getBoolean();
		}
		catch (WDException w) {			
		}
		return false;
	}
	@Override
	public void sort() {
		try {
			setTriee(true);
		}
		catch (WDException w) {			
		}
	}
	
	@Override
	public boolean isEmpty() {
		return model.size()==0; 
	}
	
	// Pour usage intern 
	static int getColumnCountOf(WDListe wdListe) {
		// Package-level access to the raw column count, without the WDEntier wrapper used by
		// getNombreColonne.
		return wdListe.nbColonne;
	}
	
    private static char[] toXorChars(String strFatChars) {
	  char[] chars = strFatChars.toCharArray();
	  if (chars.length < 2) {
		  chars[0] = (char) (chars[0] ^ '\\');
	  }
	  return chars;
	}

    /**
     * Transforms each character in place by XOR, with the key cycling through five constants by
     * position modulo 5, and returns the interned string. The array passed in is modified.
     */
    private static String dechiffrerChaine(char[] text) {
		for (int i = 0; i < text.length; i++) {
			switch (i % 5) {
				case 0 : text[i] = (char) (text[i] ^ '?');
					break;
				case 1 : text[i] = (char) (text[i] ^ '\177');
					break;
				case 2 : text[i] = (char) (text[i] ^ '\021');
					break;
				case 3 : text[i] = (char) (text[i] ^ '=');
					break;
				default : text[i] = (char) (text[i] ^ '\\');
			}
		}
	    return (new String(text)).intern();
	}

}

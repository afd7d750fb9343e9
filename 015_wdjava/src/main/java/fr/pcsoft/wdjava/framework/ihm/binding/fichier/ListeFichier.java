/*
 * Base for list controls whose rows come from a data file rather than from memory. Most settings
 * and counts (browsed file, browsed, displayed and stored fields, filter, occurrence, fill source)
 * are forwarded to the FichierScroller held in the inherited scroller field. The loaded rows live
 * in listeElements, and those added through ajouterEnreg keep their file position. Construction
 * installs the selection model that the subclass builds. postInit marks initialisation as done and
 * starts the scroller's browse; that flag is then passed to setFiltre and returned by
 * isExecCodeInit. release detaches the selection model.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.query.SourceNode;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.binding.ScrollPaneBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.FichierSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.FichierScroller;
import fr.pcsoft.wdjava.framework.ihm.ElementCombo;
import fr.pcsoft.wdjava.framework.ihm.EnregistrementFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe générique qui va servir a deriver les elements visuels de type liste se liant a un fichier.
 */
public abstract class ListeFichier extends WDListe implements AccesDirectFichier,FichierBindingView
 {
	/**
	 * Set by postInit; passed to the scroller by setFiltre and returned by isExecCodeInit.
	 */
	private boolean 	postInitDone		= false;

	/**
	 * Built by the subclass in the constructor and shared with the Swing list component; it is
	 * null after release.
	 */
	protected FichierSelectionModel selectionModel	= null;

	public ListeFichier() {
		super();
		// An abstract method is called from the constructor, so a subclass implementation runs
		// before that subclass's own field initialisers have run.
		selectionModel = creerModeleSelection();
		composantListe.setSelectionModel(selectionModel);
	}

	@Override
	public void release() {
		try {
			// Only a scroller that is a ScrollPaneBinding gets its init() call, and it gets it
			// before the superclass release; other scroller types are left as they are.
			if( scroller!=null ) {
				if( scroller instanceof ScrollPaneBinding) {
					((ScrollPaneBinding)scroller).init();
				}
			}
			super.release();
			// Detaching after super.release() and then nulling the field makes a second release
			// call skip this step.
			if( selectionModel!=null ) {
				this.selectionModel.detach();
				this.selectionModel = null;
			}
		} finally {
		}
	}

	protected void postInit() {
		// The flag is set before initParcours, so it stays true even when the browse fails with a
		// WDException.
		postInitDone = true;
		try {
			this.getScrollerFichier().initParcours();
		} catch(WDException e) {
			String sDetail = "" ;
			if (e.getMessageDetail() != null)
				sDetail = e.getMessageDetail() ;
			// A missing exception detail is passed on as an empty string instead of null, and the
			// message is formatted with the control name and the exception text.
			WDErreurManager.signalerErreur(WDMSG.formaterMessage(CLE_MESSAGE_ERREUR,getNom().getString(),e.getMessage()), sDetail) ;
		}
	}
	/**
	 * {@inheritDoc}
	 */
	public void initLiaisonFichier() {
	}

	/**
	 * Méthode permettant d'ajouter une source de remplissage a l'élément de type Combobox/ImageList
	 * @param nomTable Nom de la table physique contenant les données
	 * @param nomRubrique1 nom de la rubrique physique associée à la rubrique 1
	 * @param nomRubrique2 nom de la rubrique physique associée à la rubrique 2
	 * @param nomRubrique3 nom de la rubrique physique associée à la rubrique 3
	 * @param bDescendant détermine si cette table est en mode descendant ou pas
	 * @param sNomConnecteur nom du connecteur associé à cette table
	 */
	protected void setSourceRemplissage(final String nomTable, final String nomRubrique1, final String nomRubrique2, final String nomRubrique3, final boolean bDescendant, final String sNomConnecteur, final boolean bConfident) {
		try {
			// The three field names are padded with an empty fourth entry, so the scroller always
			// gets four field slots, the same count the image list variant sends.
			this.getScrollerFichier().setSourceRemplissage(nomTable, new String[] { nomRubrique1, nomRubrique2, nomRubrique3, "" }, sNomConnecteur, bConfident, bDescendant);
		} catch(final WDException e) {
			// Unlike the report in postInit, this one carries no detail text.
			WDErreurManager.signalerErreur(WDMSG.formaterMessage(CLE_MESSAGE_ERREUR, _getNom(), e.getMessage()));
		}
	}

	public void setRubriqueParcourue(final String nomRubrique) {
		this.getScrollerFichier().setRubriqueParcourue(nomRubrique);
	}

	public WDChaine getRubriqueParcourue() {
		return new WDChaine(this.getScrollerFichier().getRubriqueParcourue());
	}

	public void setFichierParcouru(final String sNomFichier) {
		this.getScrollerFichier().setFichierParcouru(sNomFichier);
	}

	public WDChaine getFichierParcouru() {
		return new WDChaine(this.getScrollerFichier().getFichierParcouru());
	}

	public void setRubriqueAffichee(final String nomRubrique) {
		this.getScrollerFichier().setRubriqueAffichee(nomRubrique);
	}

	public WDChaine getRubriqueAffichee() {
		return new WDChaine(this.getScrollerFichier().getRubriqueAffichee());
	}

	public void setRubriqueMemorisee(final String nomRubrique) {
		this.getScrollerFichier().setRubriqueMemorisee(nomRubrique);
	}

	public WDChaine getRubriqueMemorisee() {
		return new WDChaine(this.getScrollerFichier().getRubriqueMemorisee());
	}

	public void setFiltre(final WDObjet filtre) {
		// Passes postInitDone so the scroller learns whether postInit has already run.
		this.getScrollerFichier().setFiltre(filtre, postInitDone);
	}

	public WDChaine getFiltre() {
		return new WDChaine(this.getScrollerFichier().getFiltre());
	}

	@Override
	public SourceNode getMaSource() {
		try {
			// Uses the scroller's source node when it has one and falls back to the superclass
			// source otherwise; getSource is called twice, once to test and once to return.
			if ((this.getScrollerFichier().getSource()) != null) {
				return this.getScrollerFichier().getSource();
			}
		} finally {
		}
		return super.getMaSource();
	}

	protected void _setContenuInitial(final String contenu) {
	}

	public WDEntier getOccurrence() {
		return new WDEntier(_getOccurrence());
	}

	/**
	 * The occurrence comes from the scroller, not from the rows held in listeElements; getVide
	 * relies on it, while isVide counts only loaded rows.
	 */
	public int _getOccurrence() {
		return this.getScrollerFichier().getOccurrence();
	}

	public WDBooleen getVide() {
		return new WDBooleen(_getOccurrence() == 0);
	}

	public int getNbElement() {
		// Asks the scroller, with true, rather than counting loaded rows as getNbEnregAffiche
		// does.
		return this.getScrollerFichier().getNbElement(true);
	}

	public boolean isMemoire() {
		return false;
	}

	public void setTriee(final boolean value) {
		// liste non triée...
	}

	public void listeAffiche(final String value) {
		this.getScrollerFichier().afficherValeur(value);
	}

	public void listeAffiche(final int indice) {
		try {
			// Callers use a 1-based index and the scroller a 0-based one: listeAffiche(1) displays
			// from scroller index 0.
			this.getScrollerFichier().afficherAPartirDe(indice - 1);
			if (isSansSelection()) {
				return;
			}
			// After scrolling, the first displayed row (index 0) is selected, unless the list runs
			// without selection or holds no rows.
			if (!isVide()) {
				// 1ere ligne affichée
				selectionModel.selectRangeProgrammatic(0, 0);
			}
		} finally {
		}
	}

	public WDObjet get(final int indice) {
		// Uses the same 1-based to 0-based shift as listeAffiche; the cast requires the scroller
		// to return an ElementCombo or null.
		return (ElementCombo) getScrollerFichier().getElement(indice - 1);
	}

	protected abstract FichierSelectionModel creerModeleSelection() ;

	public boolean isSansSelection() {
		return false;
	}

	/**
	 * Methode permettant d'ajouter un enregistrement dans le combo box/ImageList associée au liant
	 */
	public void ajouterEnreg(final String valeur, final String valeurmemorisee, final int indice, final int positionFichier) {
		// Rows added here carry their file position, so getPositionHFEnreg can read it back later.
		_insererItem(new EnregistrementFichier(this, valeur, valeurmemorisee, indice, positionFichier), indice);
	}

	/**
	 * This overload and the Object[] one below do nothing in this class, so records passed through
	 * them are not added.
	 */
	public void ajouterEnreg(final String valeur, String valeurmemorisee, WDObjet imageMemoire, final int indice, final int positionFichier) {
	}

	public void ajouterEnreg(Object[] valeur, Object valeurmemorisee, int indice, int positionFichier) {
	}

	public int getHauteurElement() {
		// A vertical list uses the fixed row height. A multi-column list divides the scroller's
		// zone height by the column count and rounds up: a 100-pixel zone over 3 columns gives
		// ceil(33.3) = 34.
		if (isOrientationVerticale()) {
			return hauteurLigne;
		}
		return (int) Math.ceil((double) getScrollerFichier().getHauteurZone() / getNbColonne());
	}

	public FichierSelectionModel getModeleSelectionFichier() {
		return selectionModel;
	}

	public int getNbEnregAffiche() {
		return listeElements.size();
	}

	public int getNbLigneAffiche() {
		// The number of lines needed for the loaded rows, rounded up: 7 rows with 3 visible
		// columns give ceil(2.33) = 3.
		return (int) Math.ceil( (double) getNbEnregAffiche() / getNbMaxColonneVisible());
	}

	public int getNbLigneAfficheApresAjout(int nbEnregAjout) {
		// Same computation as getNbLigneAffiche but counting nbEnregAjout extra rows, so the line
		// count can be known before inserting them.
		return (int) Math.ceil( (double) (getNbEnregAffiche() + nbEnregAjout) / getNbMaxColonneVisible());
	}

	public int getNbMaxColonneVisible() {
		if (isOrientationVerticale()) {
			return getNbColonne();
		}
		// In a horizontal layout, the count is how many rows of hauteurLigne fit in the scroller
		// height minus its margin, with a minimum of 1: height 210, margin 10 and row height 20
		// give floor(10.0) = 10.
		return Math.max(1, (int) Math.floor( (double) (getScrollerFichier().getHeight() - getScrollerFichier().getMarge()) / hauteurLigne ));
	}

	public String getNomChampLie() {
		return _getNom();
	}

	public int getPositionHFEnreg(int indice) {
		// Returns -1 for an index outside the loaded rows or for a null entry. Otherwise it
		// returns the stored file position, and the row at that index must be an
		// EnregistrementFichier.
		if( indice<0 || indice >= getNbEnregAffiche() ) {
			return -1;
		}
		EnregistrementFichier efEnreg = (EnregistrementFichier)listeElements.get(indice);
		if( efEnreg!=null ) {
			return efEnreg.getHPosition() ;
		}
		return -1;
	}

	public boolean isOrientationVerticale() {
		// Zero or one column counts as vertical orientation.
		return (getNbColonne() <= 1);
	}

	public boolean isVide() {
		return (getNbEnregAffiche() == 0);
	}

	/**
	 * Resets the element's item index to -1 before removing it from listeElements; this method
	 * does not change the stored indices of the remaining elements.
	 */
	public void supprimerEnreg(int indice) {
		((ElementCombo)getElement(indice)).setIndiceItem(-1) ;
		listeElements.remove(indice);
	}

	public Object creerElement(final String valeur,final String valeurmemorisee,final int indice) {
		// Builds a plain ElementCombo with no file position, unlike ajouterEnreg.
		final ElementCombo elt = new ElementCombo(this, valeur, valeurmemorisee);
		elt.setIndiceItem(indice);
		return elt;
	}

	public Object creerElement(String valeur, String valeurmemorisee, WDObjet imageMemoire, int indice) {
		// In this list type the image overload gives null.
		return null;
	}

	public Object getElement(final int valeur) {
		// retour null possible
		Object element = null ;
		// Checks the index against the loaded rows; an out-of-range index gives null instead of an
		// exception.
		if( !(valeur<0 || valeur >= getNbEnregAffiche()) ) {
			element = (ElementCombo) listeElements.get(valeur) ;
		}
		return element;
	}

	public void setValeurMemoriseeElement(int indice, final WDObjet valeurMemorisee) {
		// Out-of-range indices and null entries are ignored without notice, and the value is
		// stored in its string form.
		if( !(indice<0 || indice >= getNbEnregAffiche()) ) {
			final ElementCombo ecbElement = ((ElementCombo)listeElements.get(indice)) ;
			if( ecbElement!=null ) {
				ecbElement.setValeurMemorisee(valeurMemorisee.getString()) ;
			}
		}

	}

	public final FichierScroller getScrollerFichier() {
		// The cast requires the inherited scroller to be a FichierScroller; every delegating
		// method above goes through here.
		return (FichierScroller)scroller;
	}

	public void majAffichage() {
	}

	public boolean isExecCodeInit() {
		return postInitDone ;
	}

	public void execCodeInit() {
		this.appelPCode(14);
	}

	public void gestionSaisieCascade() {
	}

	public Object getModeleDonnees() {
		return composantListe.getModel();
	}

	public boolean isPositionnementDansFichierEnSelection() {
		return false ;
	}

	/**
	 * Message key shared by both error reports, computed once when the class loads, using the two
	 * helpers below.
	 */
	private static final String CLE_MESSAGE_ERREUR = xorToString(toXorChars(""));

	private static char[] toXorChars(String strToXor) {
		final char[] chaine = strToXor.toCharArray() ;
		// clé de déchiffrement
		final int[] tabCle = new int[] {50,50,120,35,34};
		// For a string shorter than two characters, only the first character is XORed, with the
		// last key entry; a longer string comes back unchanged as a char array.
		if( chaine.length<2 ) {
			chaine[0] = (char)(chaine[0]^tabCle[4]) ;
		}
		return chaine ;
	}

	private static String xorToString(char[] strToXor) {
		final char[] chaine = strToXor ;
		// clé de déchiffrement
		final int[] tabCle = new int[] {50,50,120,35,34};
		// XORs each character with the key entry at its index modulo 5, changing the passed array
		// in place, then interns the resulting string.
		for( int iCpt=0,nbCpt=strToXor.length ; iCpt<nbCpt ; iCpt++ ) {
			chaine[iCpt] = (char)(chaine[iCpt]^tabCle[iCpt%tabCle.length]) ;
		}
		return new String(chaine).intern() ;
	}
}

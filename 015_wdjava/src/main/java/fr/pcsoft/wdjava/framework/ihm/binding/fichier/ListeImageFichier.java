/*
 * Base for image-list controls filled from a data file. Settings and counts are forwarded to the
 * FichierScroller held in the inherited scroller field. Rows added through ajouterEnreg are
 * WDItemListeImageFichier items that keep their file position and can carry an in-memory image.
 * The subclass supplies the selection model, which is installed at construction and detached on
 * release, and it also decides direct access. postInit marks initialisation as done and starts the
 * browse. majAffichage later renumbers the loaded items and refreshes their thumbnails, asking for
 * a redraw when one changed.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.query.SourceNode;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.ihm.support.DisplayUpdater;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.FichierSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.FichierScroller;
import fr.pcsoft.wdjava.framework.ihm.ElementCombo;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe générique qui va servir a deriver les elements visuels de type liste d'images se liant a un fichier.
 */
abstract public class ListeImageFichier extends WDListeImage implements FichierBindingView {
	/**
	 * Set by postInit; passed to the scroller by setFiltre and returned by isExecCodeInit.
	 */
	private boolean 	postInitDone		= false;

	/**
	 * Created by the subclass and shared with the Swing list component; it is null after release.
	 */
	protected FichierSelectionModel selectionModel	= null;

	public ListeImageFichier() {
		super();
		// This constructor calls an abstract method, so the subclass implementation runs before
		// that subclass's own field initialisers.
		selectionModel = creerModeleSelection();
		composantListe.setSelectionModel(selectionModel);
	}

	@Override
	public void release() {
		try {
			// No scroller reset happens here: super.release runs first, then the selection model
			// is detached once and dropped, so a repeated call skips it.
			super.release();
			if( selectionModel!=null ) {
				this.selectionModel.detach();
				this.selectionModel = null;
			}
		} finally {
		}
	}

	protected void postInit() {
		// The flag is set before the browse starts, so it stays true even when initParcours
		// throws.
		postInitDone = true;
		try {
			this.getScrollerFichier().initParcours();
		} catch(WDException e) {
			String sDetail = "" ;
			if (e.getMessageDetail() != null)
				sDetail = e.getMessageDetail() ;
			// A null exception detail becomes an empty string; the message combines the control
			// name with the exception text.
			WDErreurManager.signalerErreur(WDMSG.formaterMessage(CLE_MESSAGE_ERREUR,getNom().getString(),e.getMessage()), sDetail) ;
		}
	}
	/**
	 * {@inheritDoc}
	 */
	public void initLiaisonFichier() {
	}

	protected void setSourceRemplissage(final String nomTable, final String nomRubrique1, final String nomRubrique2, final String nomRubrique3, final String nomRubrique4, final boolean bDescendant, final String sNomConnecteur, final boolean bConfident) {
		try {
			// All four field names go to the scroller as given, with no padding.
			this.getScrollerFichier().setSourceRemplissage(nomTable, new String[] { nomRubrique1, nomRubrique2, nomRubrique3, nomRubrique4 }, sNomConnecteur, bConfident, bDescendant);
		} catch(final WDException e) {
			// This report carries no detail text, unlike the one in postInit.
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
		// Passes postInitDone so the scroller learns whether the browse has already started.
		this.getScrollerFichier().setFiltre(filtre, postInitDone);
	}

	public WDChaine getFiltre() {
		return new WDChaine(this.getScrollerFichier().getFiltre());
	}

	@Override
	public SourceNode getMaSource() {
		try {
			// Prefers the scroller's source node and falls back to the superclass source when the
			// scroller has none.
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

	public int _getOccurrence() {
		// The count is file-side, from the scroller; isVide instead counts the loaded items.
		return this.getScrollerFichier().getOccurrence();
	}

	public WDBooleen getVide() {
		return new WDBooleen(_getOccurrence() == 0);
	}

	public int getNbElement() {
		return this.getScrollerFichier().getNbElement(true);
	}

	public boolean isMemoire() {
		return false;
	}

	/**
	 * Left for each concrete image list to answer.
	 */
	public abstract boolean isAccesDirect();

	public void setTriee(final boolean value) {
		// liste non triée...
	}

	protected abstract FichierSelectionModel creerModeleSelection() ;

	public boolean isSansSelection() {
		return false;
	}

	public void listeAffiche(final String value) {
		this.getScrollerFichier().afficherValeur(value);
	}

	public void listeAffiche(final int indice) {
		try {
			// Shifts the caller's 1-based index to the scroller's 0-based one, so listeAffiche(1)
			// displays from index 0.
			this.getScrollerFichier().afficherAPartirDe(indice - 1);
			if (isSansSelection()) {
				return;
			}
			// Selects the first displayed item after scrolling, unless the list runs without
			// selection or has no items.
			if (!isVide()) {
				// 1ere ligne affichée
				selectionModel.selectRangeProgrammatic(0, 0);
			}
		} finally {
		}
	}

	public WDObjet get(final int indice) {
		// The cast requires the scroller to return an ElementCombo or null at the shifted index.
		return (ElementCombo) getScrollerFichier().getElement(indice - 1);
	}

	public void ajouterEnreg(final String valeur, final String valeurmemorisee, final int indice, final int positionFichier) {
		// Creates the item directly with no image and without going through creerElement, so no
		// item index is set before insertion.
		WDItemListeImageFichier img = (WDItemListeImageFichier) new WDItemListeImageFichier(this, valeur, valeurmemorisee, null);
		img.setPositionHF(positionFichier) ;
		_insererItem(img, indice) ;
	}

	public void ajouterEnreg(final String valeur, final String valeurmemorisee, final WDObjet imageMemoire, final int indice, final int positionFichier) {
		// Goes through creerElement, so a binary in-memory image is copied into the item; the cast
		// holds because that overload always returns a WDItemListeImageFichier.
		WDItemListeImageFichier img = (WDItemListeImageFichier) creerElement(valeur, valeurmemorisee, imageMemoire, indice) ;
		img.setPositionHF(positionFichier) ;
		_insererItem(img, indice);
	}

	public void ajouterEnreg(Object[] valeur, Object valeurmemorisee, int indice, int positionFichier) {
	}

	public int getHauteurElement() {
		// The element extent is the cell height for a vertical list and the cell width otherwise.
		if (verticale) {
			return _getHauteurCelluleListe();
		}
		return _getLargeurCelluleListe();
	}

	public FichierSelectionModel getModeleSelectionFichier() {
		return selectionModel;
	}

	public int getNbEnregAffiche() {
		return listeElements.size();
	}

	public int getNbLigneAffiche() {
		// The lines needed for the loaded items, rounded up: 7 items with 3 visible per line give
		// ceil(2.33) = 3.
		return (int) Math.ceil( (double) getNbEnregAffiche() / getNbMaxColonneVisible());
	}

	public int getNbLigneAfficheApresAjout(int nbEnregAjout) {
		// Same as getNbLigneAffiche with nbEnregAjout extra items counted before they are
		// inserted.
		return (int) Math.ceil( (double) (getNbEnregAffiche() + nbEnregAjout) / getNbMaxColonneVisible());
	}

	public int getNbMaxColonneVisible() {
		if (verticale) {
			// Vertical: cells that fit across the width minus the margin; horizontal: cells that
			// fit down the height minus the margin; both have a minimum of 1. Width 330, margin 10
			// and cell width 80 give floor(4.0) = 4.
			return Math.max(1, (int) Math.floor( (double) (getScrollerFichier().getWidth() - getScrollerFichier().getMarge()) / _getLargeurCelluleListe() ));
		}
		return Math.max(1, (int) Math.floor( (double) (getScrollerFichier().getHeight() - getScrollerFichier().getMarge()) / _getHauteurCelluleListe() ));
	}

	public String getNomChampLie() {
		return _getNom();
	}

	public int getPositionHFEnreg(int indice) {
		// Returns -1 out of range or for a null entry; otherwise it reads the file position stored
		// in the WDItemListeImageFichier at that index.
		if( indice<0 || indice >= getNbEnregAffiche() ) {
			return -1;
		}
		WDItemListeImageFichier efEnreg = (WDItemListeImageFichier)listeElements.get(indice);
		if( efEnreg!=null ) {
			return efEnreg.getPositionHF() ;
		}
		return -1;
	}

	public boolean isOrientationVerticale() {
		return verticale;
	}

	public boolean isVide() {
		return (getNbEnregAffiche() == 0);
	}

	/**
	 * Clears the item index to -1 before removal; later items keep their old stored indices until
	 * majAffichage renumbers them.
	 */
	public void supprimerEnreg(int indice) {
		((WDItemListeImage)getElement(indice)).setIndiceItem(-1) ;
		listeElements.remove(indice);
	}

	public Object creerElement(final String valeur, final String valeurmemorisee, final int indice) {
		// Builds a plain WDItemListeImage with no image and no file position.
		final WDItemListeImage elt = new WDItemListeImage(this, valeur, valeurmemorisee, null);
		elt.setIndiceItem(indice);
		return elt;
	}

	public Object creerElement(final String valeur, final String valeurmemorisee, final WDObjet imageMemoire, final int indice) {
		byte[] baImage = null ;
		// Bytes are taken only from a binary memo object; any other object is still passed to the
		// item, but no byte image is set.
		if( imageMemoire!=null && imageMemoire.isMemoBinaire() ) {
			baImage = imageMemoire.getDonneeBinaire() ;
		}

		final WDItemListeImageFichier elt = new WDItemListeImageFichier(this, valeur, valeurmemorisee, imageMemoire);

		if( baImage!=null ) {
			elt._setImageItem(baImage) ;
		}
		elt.setIndiceItem(indice);
		return elt;
	}

	public Object getElement(final int valeur) {
		// retour null possible
		Object element = null ;
		if( !(valeur<0 || valeur >= getNbEnregAffiche()) ) {
			element = (WDItemListeImage) listeElements.get(valeur) ;
		}
		return element;
	}

	public void setValeurMemoriseeElement(int indice, final WDObjet valeurMemorisee) {
		if( !(indice<0 || indice >= getNbEnregAffiche()) ) {
			final WDItemListeImage ecbElement = ((WDItemListeImage)listeElements.get(indice)) ;
			if( ecbElement!=null ) {
				ecbElement.setValeurMemorisee(valeurMemorisee.getString()) ;
			}
		}

	}

	public final FichierScroller getScrollerFichier() {
		return (FichierScroller)scroller;
	}

	public void majAffichage() {
		// Sets each loaded item's index to its list position, so stored indices match positions
		// again after removals; every loaded item must be a WDItemListeImageFichier.
		for( int i=0 ; i<listeElements.size() ; i++ ) {
			WDItemListeImageFichier elt = ((WDItemListeImageFichier)listeElements.get(i)) ;
			try {
				elt.setIndiceItem(i);
				// A redraw is requested for each item whose majVignette returns true, so there can
				// be several requests in one pass.
				if( elt.majVignette() ) {
					DisplayUpdater.demanderMiseAJour() ;
				}
			} finally {
			}
		}
	}

	public boolean isExecCodeInit() {
		// True once postInit has run.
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
	 * Message key shared by both error reports, computed once at class load by the helpers below.
	 */
	private static final String CLE_MESSAGE_ERREUR = xorToString(toXorChars(""));

	private static char[] toXorChars(String strToXor) {
		final char[] chaine = strToXor.toCharArray() ;
		// clé de déchiffrement
		final int[] tabCle = new int[] {54,86,80,59,9};
		// Only a string shorter than two characters is changed here, by XORing its first character
		// with the last key entry; longer strings come back untouched.
		if( chaine.length<2 ) {
			chaine[0] = (char)(chaine[0]^tabCle[4]) ;
		}
		return chaine ;
	}

	private static String xorToString(char[] strToXor) {
		final char[] chaine = strToXor ;
		// clé de déchiffrement
		final int[] tabCle = new int[] {54,86,80,59,9};
		// XORs each character in place with the key entry at its index modulo 5, cycling through
		// the key, and interns the result.
		for( int iCpt=0,nbCpt=strToXor.length ; iCpt<nbCpt ; iCpt++ ) {
			chaine[iCpt] = (char)(chaine[iCpt]^tabCle[iCpt%tabCle.length]) ;
		}
		return new String(chaine).intern() ;
	}
}

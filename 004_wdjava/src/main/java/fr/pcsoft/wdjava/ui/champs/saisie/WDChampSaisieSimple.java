/*
 * Single-line field built on a SimpleTextField, with a document filter, a focus handler, a
 * borderless scroll pane, undo and input checking. Ellipsis modes 16384 and 32768 are reapplied
 * after a value is set, after a mode change and, through EllipseRefresher, after a resize. The
 * value can be saved to and read back from PersistenceManager, encrypted when motDePasse is set.
 * When typeSaisie is 2, a calendar popup is created on first display by creerChampCalendrierPopup,
 * which returns null here, and a button reserves right padding.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDType;
import fr.pcsoft.wdjava.crypto.CryptoUtil;
import fr.pcsoft.wdjava.persistence.PersistenceManager;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.CadreInterne;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.time.calendar.CalendarPopup;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;

public class WDChampSaisieSimple extends ChampSaisieTexte implements ChampEllipseCapable {
	/**
	 * Right padding in pixels reserved for the calendar button.
	 */
	protected static final int boutonLargeur=16;

	/**
	 * Width and height given to the calendar popup when either of its initial dimensions is zero.
	 */
	protected static final int tailleInitiale=160;

	/**
	 * 0 means no ellipsis; setEllipse stores only 16384 or 32768 and resets any other value to 0.
	 */
	protected int modeEllipse = 0;
	/**
	 * True only when the button was requested and typeSaisie is 2; appliquerCadreInterne reads it
	 * to widen the right border.
	 */
	boolean boutonCalendrierActif = false;
	private CalendarPopup calendrierPopup = null;

	@Override
	public void release() {
		super.release();
		// The popup is released and cleared, so a later afficherPopupCalendrier call would build a
		// new one.
		if (calendrierPopup != null) {
			calendrierPopup.release();
			calendrierPopup = null;
		}
		
	}

	/**
	 * Constructeur Creation d'un champ de saisie simple.
	 */
	public WDChampSaisieSimple() {
		super();
		getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
		composantTexte = new SimpleTextField(this);
		// The cast assumes SimpleTextField's document is an AbstractDocument; once the filter is
		// set, every edit passes through SaisieDocumentFilter.
		AbstractDocument doc = (AbstractDocument) composantTexte.getDocument();
		SaisieDocumentFilter filter = new SaisieDocumentFilter(this);
		doc.setDocumentFilter(filter);
		composantTexte.addFocusListener(new FocusHandler(this));
		ascenseur = createScrollPane();
		conteneur.add(ascenseur);
		ajouterUndoManager();
		ajouterInputVerifier();
	}
	private JScrollPane createScrollPane(){
		JScrollPane ascenseur = new JScrollPane(composantTexte);
		// An empty border keeps the scroll pane from adding its own frame around the text field.
		ascenseur.setBorder(BorderFactory.createEmptyBorder());
		ascenseur.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		ascenseur.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		return ascenseur;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean setTailleChamp(int largeur,int hauteur,int positionTexte){
		boolean retour = super.setTailleChamp(largeur,hauteur,positionTexte);
		// The ellipsis is queued on the event thread, so it runs after this call returns and after
		// events already pending.
		SwingUtilities.invokeLater(new EllipseRefresher(this));
		return retour;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur(String valeur){
		super.setValeur(valeur);
		// The ellipsis is recomputed from the stored value each time, so display text always
		// derives from the full value.
		_appliquerEllipse(this.valeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDType getValeurAffichee() {
		return new WDChaine(composantTexte.getText());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCadrageHorizontal(int typeAlignement){
		switch(typeAlignement){
			// Values 1 and 2 are kept in cadrage as given; any other value left-aligns and stores
			// 0.
			case 1:((JTextField)composantTexte).setHorizontalAlignment(JTextField.CENTER);this.cadrage=typeAlignement;break;
			case 2:((JTextField)composantTexte).setHorizontalAlignment(JTextField.RIGHT);this.cadrage=typeAlignement;break;
			default:((JTextField)composantTexte).setHorizontalAlignment(JTextField.LEFT);this.cadrage=0;break;
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier4 getCadrageHorizontal(){
		return new WDEntier4(this.cadrage);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEllipse(int modeEllipse){
		// Passing the current mode again does nothing, so the text is not rewritten needlessly.
		if (this.modeEllipse!=modeEllipse) {
			switch (modeEllipse) {
			case 16384:
			case 32768:
				this.modeEllipse=modeEllipse;
				_appliquerEllipse(this.valeur);
				break;
			default:
				// Any unsupported mode turns ellipsis off and puts the full value back in the
				// component, flagged as a programmatic write.
				this.modeEllipse=0;
				this.miseAJourEnCours=true;
				composantTexte.setText(this.valeur);
				this.miseAJourEnCours=false;
				break;
			}
			
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int _getModeEllipse() {
		return modeEllipse;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isEllipseAutorisee() {
		// Ellipsis is allowed only when a mode is set and typeSaisie.opEgal(0, 0) holds;
		// FocusHandler checks this to restore the full text when focus arrives.
		return (this.modeEllipse!=0) && typeSaisie.opEgal(0, 0);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getMultiligne(){
		return new WDBooleen(false);
	}
	
	@Override
	protected void appliquerCadreInterne(Cadre cadre){
		// Inside a CadreInterne the side padding is 0 pixels, otherwise 1 on each side; the right
		// side grows by 16 when the calendar button is active. Example: outside a CadreInterne
		// with the button active, the insets are 0, 1, 0, 17.
		if (cadre!=null && cadre instanceof CadreInterne) {
			composantTexte.setBorder(BorderFactory.createEmptyBorder(0,0,0,0+(boutonCalendrierActif?boutonLargeur:0)));
		} else {
			composantTexte.setBorder(BorderFactory.createEmptyBorder(0,1,0,1+(boutonCalendrierActif?boutonLargeur:0)));
		}		
		// The border is set before super runs, so the parent logic sees the new padding.
		super.appliquerCadreInterne(cadre);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sauverValeur(){
		// on vérifie d'abord si l'on a bien le droit de lancer
		// cette opération
		if (persistenceActive) {
			// Lecture de la valeur
			String val = getValeur().getString();
			// On crypte s'il le faut...
			if (motDePasse){
				// The value is turned into bytes, encrypted and turned back into a string;
				// restaurerValeur undoes these steps in reverse order.
				val = CalendarFactory.octetsVersChaine(CryptoUtil.chiffrer(CalendarFactory.chaineVersOctets(val)));
			}
			PersistenceManager.getCurrent().enregistrer(this, val);
		}
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public boolean restaurerValeur(){
		// on vérifie d'abord si l'on a bien le droit de lancer
		// cette opération
		if (persistenceActive) {
			String val = PersistenceManager.getCurrent().lire(this);
			// A null or empty stored value returns false and leaves the field unchanged.
			if (val != null && !val.equals("")) {
				// Déchiffrement si besoin
				if (motDePasse){
					val = CalendarFactory.octetsVersChaine(CryptoUtil.dechiffrer(CalendarFactory.chaineVersOctets(val)));
				}
				// Going through setValeur also reapplies the ellipsis.
				this.setValeur(val);
				return true;
			}
		}
		return false;
	}

	
	protected CalendarPopup creerChampCalendrierPopup() {
		// null means the popup is not supported, and afficherPopupCalendrier then returns without
		// showing anything.
		return null;
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setBoutonCalendrier(boolean actif) {
		// The padding below is added whenever actif is true, even when typeSaisie is not 2, and a
		// false argument removes none. It is widened only when the border is an EmptyBorder with a
		// right inset under 16. Example: a right inset of 1 becomes 17, while 20 stays as it is.
		boutonCalendrierActif = actif && typeSaisie.getInt()==2;
		if (actif) {
			Border bord = composantTexte.getBorder();
			if (bord != null && bord instanceof EmptyBorder) {
				Insets pad = bord.getBorderInsets(composantTexte);
				if (pad.right<boutonLargeur) {
					composantTexte.setBorder(BorderFactory.createEmptyBorder(pad.top,pad.left,pad.bottom,pad.right+boutonLargeur));
				}
			}
		}
	}
	
	/**
	 * Affiche le popup calendrier, en le créant au premier appel.
	 */
	public void afficherPopupCalendrier() {
		// Only typeSaisie 2 shows a popup; every other type returns without doing anything.
		if (typeSaisie.opEgal(2, 0)) {
			Champ espionPopupCalendrier = (Champ)calendrierPopup;
			// Si c'est la première fois qu'on affiche le popup calendrier, il faut le créer !
			DebugAssert.assertNotNull(espionPopupCalendrier,debugName);
			if (espionPopupCalendrier == null) {
				calendrierPopup = creerChampCalendrierPopup();
				if (calendrierPopup == null) {
					// Le popup calendrier n'est pas supporté
					return;
				}
				espionPopupCalendrier = (Champ)calendrierPopup;
				// Initialisation de l'objet, la fenêtre étant temporairement marquée comme non créée
				boolean fenetreCree = this.fenetre.isFenetreCree();
				try {
					this.fenetre.setFenetreCree(false);
					espionPopupCalendrier.initialiserObjet();
					// Positionnement de valeurs par défaut
					if (espionPopupCalendrier._getLargeurInitiale()==0 || espionPopupCalendrier._getHauteurInitiale()==0) {
						espionPopupCalendrier.setTailleInitiale(tailleInitiale,tailleInitiale);
					}
					espionPopupCalendrier.setPere(fenetre);
				} finally {
					this.fenetre.setFenetreCree(fenetreCree);
				}
			}
			// Mise à jour du contenu
			espionPopupCalendrier.setValeur(this.getValeur());
			// Affichage du popup
			calendrierPopup.afficherDansPopup(this);
		}
	}

	/**
	 * Computed once at class load from a literal through chaineVersTableau and dechiffrerChaine.
	 */
	private static final String debugName = dechiffrerChaine(chaineVersTableau(""));

	/**
	 * Turns the literal into a char array; for a one-character literal, that character also gets
	 * an extra XOR with 0x4e.
	 */
	private static char[] chaineVersTableau(String v){
		char[] tCar = v.toCharArray();
		if (tCar.length<2){
			tCar[0]^=0x4e;
		}
		return tCar;
	}
	/**
	 * XORs each character in place with one of five keys, chosen by its position modulo 5, and
	 * interns the result.
	 */
	private static String dechiffrerChaine(char[] chi){
		char[] tCar = chi;
		int longueur=tCar.length;
		for (int i = 0;i<longueur;i++){
			switch (i % 5) {
				case 0: tCar[i]=(char)(tCar[i]^0x14);break;
				case 1: tCar[i]=(char)(tCar[i]^0x32);break;
				case 2: tCar[i]=(char)(tCar[i]^0x78);break;
				case 3: tCar[i]=(char)(tCar[i]^0x36);break;
				default: tCar[i]=(char)(tCar[i]^0x4e);break;
			}
		}
		return new String(tCar).intern();
	}
}

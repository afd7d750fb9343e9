/*
 * A single-line text entry field built on ChampSaisieBase, with optional ellipsis display, value
 * persistence and a drop-down calendar popup. The constructor wraps the text component in a scroll
 * pane with no scrollbars, filters its document and adds a focus listener. setValeur, setEllipse
 * and setTailleChamp keep the displayed text in step with the raw value valeurBrute. A calendar
 * button widens the right inner margin, which appliquerCadreInterne and setBoutonCalendrier both
 * take into account. afficherPopupCalendrier creates the popup lazily through
 * creerChampCalendrierPopup and reuses it until release.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.Alerte;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.bordure.CadreChamp;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.utils.CodageChaine;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;

public class WDChampSaisieSimple extends ChampSaisieBase {
// ===========================================================================
//                              Attributs
// ===========================================================================

	
	/**
	 * Réduction de la largeur du champ de saisie lors de l'affichage du bouton Calendrier
	 */
	protected static final int largeurBoutonCalendrier = 16;

	/**
	 * Taille défaut du calendrier popup
	 */
	protected static final int tailleCalendrierDefaut = 160;
	
	/**
	 * 0 when no ellipsis is shown; setEllipse only ever stores 16384, 32768 or 0.
	 */
	protected int modeEllipse = 0;
	/**
	 * True only when the button was requested and modeBouton is 2; it adds largeurBoutonCalendrier
	 * to the right inner margin.
	 */
	private boolean boutonCalendrierAffiche = false;
	/**
	 * Created on the first afficherPopupCalendrier call, reused afterwards, and released and
	 * cleared by release.
	 */
	private WDCalendrier calendrierPopup = null;

	private static String messageErreurCalendrier = xorToInternedString(toCharArrayXor("")); //$NON-NLS-1$

// ===========================================================================
//                              Constructeurs
// ===========================================================================



	public WDChampSaisieSimple() {
		// champTexte must exist before createScrollPane runs, because the scroll pane wraps it and
		// is then added to panneauBouton.
		super();
		
		getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
		
		champTexte = new ChampSaisieTexte(this);

		// Changer le document		
		WDChampSaisie.FiltreDocument document=new WDChampSaisie.FiltreDocument(this);
		AbstractDocument docTexte=(AbstractDocument)champTexte.getDocument();
		docTexte.setDocumentFilter(document);

		// Ajouter le listener qui permet de gérer le curseur et le champ
		FocusListener obEcouteur=new WDChampSaisie.EcouteurFocusChampSaisie(this);
		champTexte.addFocusListener(obEcouteur);
		
		panneauDefilement = createScrollPane();
		panneauBouton.add(panneauDefilement);
		
		ajouterUndoManager();
		ajouterInputVerifier();
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		super.release();

		if (calendrierPopup != null) {
			calendrierPopup.release();
			calendrierPopup = null;
		}
	}
	
// ===========================================================================
//                              Méthodes
// ===========================================================================


	// ---------------------------------------------------------------
	// ScrollPane
	// ---------------------------------------------------------------
	
	private JScrollPane createScrollPane() {
		JScrollPane obPane = new JScrollPane(champTexte);
		obPane.setBorder(BorderFactory.createEmptyBorder());
		
		obPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		obPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		return obPane;
	}
	
	public void setTailleChamp(int nTailleType, int nTailleCar, boolean maxSize) {
		super.setTailleChamp(nTailleType, nTailleCar, maxSize);
		// The scroll to an empty Rectangle at 0,0 is queued on the event thread so it runs after
		// the resize is laid out, bringing the start of the text back into view.
		SwingUtilities.invokeLater(new Runnable() { 
			public void run() {
				champTexte.scrollRectToVisible(new Rectangle());
			}
		});
	}

	// ---------------------------------------------------------------
	// Valeur
	// ---------------------------------------------------------------
	
	@Override
	public void setValeur(String valeur) {
		// The ellipsis is recomputed from valeurBrute, not from the displayed text, so the full
		// value survives a shortened display.
		super.setValeur(valeur);

		// Remplacer par des caractères par ... si besoin
		_appliquerEllipse(valeurBrute);
	}

	@Override
	public	OperationResult	getValeurAffichee() {
		return new WDChaine(champTexte.getText());
	}
	
	// ---------------------------------------------------------------
	// Alignement
	// ---------------------------------------------------------------
	
	@Override
	public	void	setCadrageHorizontal(int nValeur) {
		switch (nValeur) {
		// 1 centres and 2 right-aligns; any other value, such as 5, left-aligns and is stored as
		// 0.
		case 1:
			((JTextField)champTexte).setHorizontalAlignment(SwingConstants.CENTER);
			cadrageHorizontal=nValeur;
			break;
		case 2:
			((JTextField)champTexte).setHorizontalAlignment(SwingConstants.RIGHT);
			cadrageHorizontal=nValeur;
			break;
		default:
			((JTextField)champTexte).setHorizontalAlignment(SwingConstants.LEFT);
			cadrageHorizontal=0;
			break;
		}
	}

	@Override
	public WDEntier getCadrageHorizontal() {
		return new WDEntier(cadrageHorizontal);
	}

	// ---------------------------------------------------------------
	// Ellipse (Saisie sécurisé)
	// ---------------------------------------------------------------
	
	public	void	setEllipse(int nValeur) {
		// Si le mode change
		if (modeEllipse != nValeur) {
			// Si affichage '...'
			switch(nValeur) {
			// Nothing happens when the mode is unchanged. 16384 and 32768 re-apply the ellipsis;
			// any other value turns it off and shows valeurBrute again, with enMiseAJour raised
			// only while the text is being set.
			case 16384:
			case 32768:
				modeEllipse = nValeur;
				_appliquerEllipse(valeurBrute);
				break;
			default:
				modeEllipse=0;
				enMiseAJour=true;
				champTexte.setText(valeurBrute);
				enMiseAJour=false;
				break;
			}
		}
	}
	
	public	int		_getModeEllipse() {
		return modeEllipse;
	}
	
	@Override
	protected boolean isEllipseAutorisee() {
		// The ellipsis is used only when a mode is set and modeBouton equals 0, so a field with a
		// button never shows it.
		return modeEllipse != 0 && modeBouton.opEgal(0);
	}

	@Override
	public WDBooleen getMultiligne() {
		return new WDBooleen(false);
	}

	@Override
	protected void appliquerCadreInterne(Border border) {
		// Créer une marge interne de 1 pixel à gauche et à droite
		if (border == null || ! (border instanceof CadreChamp)) {
			// Example: with a plain border and the calendar button shown, the insets are 0, 1, 0,
			// 17. With a CadreChamp border they are 0, 0, 0, 16.
			champTexte.setBorder(BorderFactory.createEmptyBorder(
					0, 1, 0,
					1+(boutonCalendrierAffiche?largeurBoutonCalendrier:0)));
		} else
			champTexte.setBorder(BorderFactory.createEmptyBorder(
					0, 0, 0,
					(boutonCalendrierAffiche?largeurBoutonCalendrier:0))); // on garde la marge du bouton calendrier
		super.appliquerCadreInterne(border);
	}

	/**
	 * Does nothing unless sauvegardeActive. The value is encoded with CodageChaine before storage
	 * when valeurCodee is set.
	 */
	public void sauverValeur() {
		if (sauvegardeActive) {
			String valeur = getValeur().getString();
			if (valeurCodee) valeur = CodageChaine.coder(valeur);
			PersistenceManager.getInstance().sauver(this, valeur);
		}
	}

	/**
	 * Returns false and leaves the value unchanged when saving is off or the stored value is null
	 * or empty. Otherwise it decodes if needed, then goes through setValeur so the ellipsis is
	 * applied.
	 */
	public boolean restaurerValeur() {
		if (sauvegardeActive) {
			String valeur = PersistenceManager.getInstance().restaurer(this);
			if (valeur != null && !valeur.equals("")) { //$NON-NLS-1$
				if (valeurCodee) valeur = CodageChaine.decoder(valeur);
				setValeur(valeur);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returning null here makes afficherPopupCalendrier show messageErreurCalendrier instead of a
	 * popup.
	 */
	protected WDCalendrier creerChampCalendrierPopup() {
		// Les editeurs spécialisés doivent redéfinir cette méthode et retourner l'éditeur correspondant.
		return null;
	}

	protected void setBoutonCalendrier(boolean visible) {
		// The right margin is widened whenever visible is true, even when the flag ends up false.
		// This happens only for an EmptyBorder whose right inset is below 16. Example: right 1
		// becomes 17; a right inset of 16 or more is left alone, so repeated calls do not stack.
		boutonCalendrierAffiche = visible && modeBouton.getInt() == 2;
		if (visible) {
			// Réserver la place du bouton dans la marge droite
			Border border = champTexte.getBorder();
			if (border != null && border instanceof EmptyBorder) {
				Insets marges = border.getBorderInsets(champTexte);
				if (marges.right < largeurBoutonCalendrier)
					champTexte.setBorder(BorderFactory.createEmptyBorder(marges.top, marges.left, marges.bottom, marges.right+largeurBoutonCalendrier));
			}
		}		
	}


	public void afficherPopupCalendrier() {
		// Runs only when modeBouton is 2. If creation fails, calendrierPopup stays null and the
		// next call tries again.
		if (modeBouton.opEgal(2)) {
			if (calendrierPopup == null) {
				calendrierPopup = creerChampCalendrierPopup();
				if (calendrierPopup == null) {
					Alerte.afficher(messageErreurCalendrier);
					return;
				}
				boolean	bWindowOK = fenetre.isFenetreCree();
				try {
					// The window's created flag is cleared during initialisation and restored in
					// the finally block, even if initialisation throws. A 0 width or height falls
					// back to 160 by 160.
					fenetre.setFenetreCree(false);
					calendrierPopup.initialiserObjet();
					if (calendrierPopup._getLargeurInitiale() == 0 || calendrierPopup._getHauteurInitiale() == 0)
						calendrierPopup.setTailleInitiale(tailleCalendrierDefaut,tailleCalendrierDefaut);
					calendrierPopup.setPere(fenetre);
				}
				finally {
					fenetre.setFenetreCree(bWindowOK);
				}
			}
			// Each call pushes the current value into the popup and positions its date relative to
			// this field, including when the popup is reused.
			calendrierPopup.setValeur(getValeur());
			calendrierPopup.ajusterDate(this);
		}
	}

	static boolean hasBoutonCalendrier(WDChampSaisieSimple obChampSaisie) {		
		return obChampSaisie.boutonCalendrierAffiche;		
	}
	
	// Décodage des chaînes de la classe
	private static char[] toCharArrayXor (String txt) {
		// Turns the string into a char array, flipping the first char with 0x40 when the array is
		// shorter than 2.
		char[] chars=txt.toCharArray();
		if (chars.length < 2)
			chars[0]^=0x40;
		return chars;
	}
	
	private static String xorToInternedString (char[] chars) {
		// XORs each char with one of five keys, chosen by its index modulo 5, then interns the
		// result so equal strings share one instance.
		for (int i = 0, imax = chars.length; i < imax; i++) {
			char xor;
			switch (i%5) {
				case 3 : xor=0x35; break;
				case 1 : xor=0x4F; break;
				case 2 : xor=0x4C; break;
				case 0 : xor=0x24; break;
				default : xor=0x40; break;
			}
			chars[i]^=xor;
		}
		return new String(chars).intern();
	}
}

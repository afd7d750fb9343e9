package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.util.StringUtil;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * LibelleManager
 */
public class LibelleManager extends Champ {
	JLabel label;
	private WDChaine valueText;
	private ChampBase parentChamp;
	int accelIndex;

	public LibelleManager(ChampBase _wdChamp) {
		super();
		accelIndex = -1;
		label = new LibelleLabel(this);
		valueText = new WDChaine();
		label.setOpaque(false);
		label.setVerticalAlignment(SwingConstants.TOP);
		// The label sits inside the contour, and getCompConteneur returns the label, so
		// setTailleChamp resizes both the contour and the label.
		contour.add(label);
		parentChamp = _wdChamp;
	}

	/**
	 * Libere les resources du manager de libelle
	 */
	public void release() {
		super.release();
		// Fields are cleared after super.release(); any setValeur call after this throws
		// NullPointerException.
		label = null;
		valueText = null;
		parentChamp = null;
	}

	/**
	 * Retourne le composant principal
	 * 
	 * @return
	 */
	public JComponent getCompPrincipal() {
		return label;
	}

	/**
	 * Retourne le composant graphique associe
	 * 
	 * @see fr.pcsoft.wdjava.ui.champs.ChampBase#getCompConteneur()
	 */
	public JComponent getCompConteneur() {
		return label;
	}

	/**
	 * Permet de modifier la valeur du libelle
	 * 
	 * @param _sVal
	 */
	public void setValeur(String _sVal) {
		valueText.setValeur(_sVal);
		StringBuffer stringbuffer = new StringBuffer();
		// accelIndex is used below as an index into the extracted text s, not into _sVal; -1 means
		// no letter was found.
		accelIndex = StringUtil.extraireLettreAppel(_sVal, stringbuffer);
		String s = stringbuffer.toString();
		label.setText(s);
		if (accelIndex != -1) {
			parentChamp.enregistrerLettreAppel(s.charAt(accelIndex));
		} else {
			// With no letter found, -1 is registered instead of a character.
			parentChamp.enregistrerLettreAppel(-1);
		}
		// When the parent has sansLettreAppel set, its letter is overwritten with 65535, whatever
		// was registered just above.
		if (parentChamp.sansLettreAppel) {
			parentChamp.setLettreAppel(65535);
		}
		// Must run after setText so the preferred width reflects the new text.
		updateSize();
	}

	/**
	 * Force la mise à jour de la taille du champ en fonction du texte affiché
	 */
	public void updateSize() {
		// Width is the preferred width rounded up plus one pixel, for example 40.2 gives 42; the
		// height keeps the label's current height.
		setTailleChamp((int)Math.ceil(label.getPreferredSize().getWidth()) + 1, label.getHeight(), false);
	}

	/**
	 * Permet d'affecter la valeur du libelle à partir d'un objet WDObjet
	 * 
	 * @param _wdObjet
	 */
	public void setValeur(WDObjet _wdObjet) {
		setValeur(_wdObjet.getString());
	}

	/**
	 * Retourne le wdobjet correspondant à la valeur affichée
	 * 
	 * @return
	 */
	public WDObjet getValeur() {
		// Returns the stored WDChaine itself; getLibelle returns the same object.
		return valueText;
	}

	/**
	 * retourne le nom du type de champ
	 * 
	 * @see fr.pcsoft.wdjava.ui.champs.ChampBase#getNomType()
	 */
	public String getNomType() {
		return "";
	}

	/**
	 * Retourne le libelle
	 * 
	 * @return
	 */
	public WDChaine getLibelle() {
		return valueText;
	}

	/**
	 * Permet de modifier le libelle
	 * 
	 * @param _sLibelle
	 */
	public void setLibelle(String _sLibelle) {
		setValeur(_sLibelle);
	}

	/**
	 * Permet de modifier la couleur de fond du libelle
	 * 
	 * @param col
	 */
	protected void appliquerCouleurFond(Color col) {
		contour.setOpaque(true);
		contour.setBackground(col);
	}

	/**
	 * Permet de définir un libelle en transparence
	 * 
	 */
	protected void appliquerCouleurFondTransparent() {
		contour.setOpaque(false);
	}

	/**
	 * Retourne le JLabel interne
	 * 
	 * @return
	 */
	public JLabel getLabel() {
		return label;
	}
}

/*
 * Integer spin control whose value stays between borneMin and borneMax. avancer and reculer move
 * it by avanceRapide, and at a bound it either stops or jumps to the opposite bound when
 * boucleSurValeur is set. The bound setters keep borneMin no greater than borneMax by dragging the
 * other bound along. Drawing, focus, tooltip, background and border are all delegated to a
 * SpinnerPanel placed in panelChamp, and init hooks a window listener onto the parent window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.tooltip.TooltipUtil;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDSpinner extends BaseChamp  {

	/**
	 * Created in the constructor and set to null by release after liberer has run.
	 */
	SpinnerPanel panel = null;

	private String libelle = "";

	private int valeur = 0;
	private int borneMax = 100;
	private int borneMin = 0;
	private int valeurInitiale = 0;
	private int avanceRapide = 1;

	private boolean boucleSurValeur = false;
	/**
	 * Repetition delays stored by setParametreRepetition; they are package-visible and not read
	 * anywhere in this class.
	 */
	int dureeAvantRepetition = 300;
	int dureeEntreRepetition = 50;

	/**
	 * True only when setOrientation receives 1; any other type makes the control horizontal.
	 */
	boolean vertical = true;

	public WDSpinner() {
		super();
      panel = new SpinnerPanel(this);
		panelChamp.setLayout(new BorderLayout());
		panelChamp.add(panel);
		panelChamp.setOpaque(false);
   }

	@Override
	public void release() {
		super.release();
		if( panel != null ) {
			panel.liberer();
			panel = null;
		}
		libelle = null;
	}

	@Override
	public void activerEcouteurMouvement() {
		super.activerEcouteurMouvement();
		panel.activerEcouteurMouvement();
	}

	@Override
	public void init() {
		super.init();
		// fenetreParente is cast to WDFenetre; when it yields no Window, no listener is added.
		Window w = ((WDFenetre)fenetreParente).getFenetre();
		if( w != null ) {
			w.addWindowListener(new SpinnerWindowListener(this));
		}
	}

	protected void setBorneSpin(int bmin, int bmax, int avanceRapide) {
		this.borneMin = bmin;
		this.borneMax = bmax;
		this.avanceRapide = avanceRapide;
	}

  	/// <summary>
	/// Retourn la valeur en cours
	/// </summary>
	public WDObjet getValeur() {
		return new WDEntier(valeur);
	}

	/// <summary>
	/// Affecte une valeur au champ
	/// </summary>
	public void setValeur(int valeur) {
		// Clamps into [borneMin, borneMax]: with bounds 0 and 100, 150 becomes 100 and -5 becomes
		// 0.
		this.valeur = (int)Math.min(borneMax, Math.max(borneMin, valeur));
	}

	public void setValeur(WDObjet valeur) {
		setValeur( (int)valeur.getInt() );
	}

	/// <summary>
	/// Affecte la valeur initiale &agrave; la valeur precise
	/// </summary>
	public void setValeurInitiale(int val) {
		// The initial value is stored as given, while the current value goes through the clamp, so
		// the two differ when val lies outside the bounds.
		valeurInitiale = val;
		setValeur(val);
	}

	public void setValeurInitiale (WDObjet valeur)
	{
		setValeurInitiale( (int)valeur.getInt() );
	}

	/// <summary>
	/// Retourne la valeur initiale
	/// </summary>
	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurInitiale);
	}

	final void avancer() {
	   deplacer( avanceRapide );
	   // deplacer has already updated valeur when this call is made; reculer follows the same
	   // order with 27.
	   appelPCode(26);
	}

	final void reculer() {
      deplacer(-avanceRapide);
	   appelPCode(27);
	}

	/**
	 * Out-of-range results jump to the opposite bound rather than wrapping by the overshoot: with
	 * bounds 0..10, step 3 and value 9, the sum 12 becomes 0 with boucleSurValeur and 10 without
	 * it.
	 */
	private void deplacer( int valDeplacement ) {
		valeur += valDeplacement;
		if( valeur > borneMax ) {
			if( boucleSurValeur ) {
				valeur = borneMin;
			}else {
				valeur = borneMax;
			}
		}else if( valeur < borneMin ) {
			if( boucleSurValeur ) {
				valeur = borneMax;
			}else {
				valeur = borneMin;
			}
		}
	}

	/// <summary>
	/// R&eacute;initialise le champ
	/// </summary>
	public void raz(boolean valeurDefaut) {
		// The value returns to valeurInitiale, clamped to the current bounds, whatever
		// valeurDefaut is.
		setValeur(valeurInitiale);
	}

     /**
      * @{@inheritDoc }
      */
	protected void appliquerCouleurFond(Color color) {
		panel.setOpaque(true);
		panel.setBackground(color);
	}

	/**
	 * @{@inheritDoc }
	 */
	protected void appliquerCouleurFondTransparent() {
		panel.setOpaque(false);
	}

  	/// <summary>
	/// @{@inheritDoc }
	/// </summary>
	/// <returns>Composant</returns>
	public JComponent getCompConteneur() {
		return panel;
	}

	/// <summary>
	/// @{@inheritDoc }
	/// </summary>
	/// <returns>Composant principal du champ</returns>
	public JComponent getCompPrincipal() {
		return panel;
		}

	/// <summary>
	/// @{@inheritDoc }
	/// </summary>
	/// <returns>Type du champ</returns>
	public String getNomType() {
		return WDMSG.getMessage(nomTypeKey);
	}

  	/// <summary>
	/// @{@inheritDoc }
	/// </summary>
	public void setEtat(int val) {
		// etat is written here before the base setter runs with the same value.
		this.etat = val;
	   super.setEtat(val);
	}

	/// @{@inheritDoc }
	public void setBulle(String bulle) {
		super.setBulle(bulle);
		TooltipUtil.appliquerBulle( panel , bulle);
	}

	private void setFocusEnabled(boolean actif) {
		// Both flags are toggled together; estNavigable reads isFocusable, so turning focus off
		// also removes the control from navigation.
		panel.setFocusable(actif);
		panel.setRequestFocusEnabled(actif);
	}

  /**
	* @{@inheritDoc }
	*/
	protected void setSelectionEnAffichage(boolean val)  {
		setFocusEnabled(val);
	}

	protected void setParametreRepetition(boolean boucle, int duree1, int duree2) {
		setBoucleSurValeur(boucle);
		setDureeAvantRepetition(duree1);
		setDureeEntreRepetition(duree2);
	}

	protected void setDureeEntreRepetition(int duree) {
		dureeEntreRepetition = duree;
	}

	protected void setDureeAvantRepetition(int duree) {
		dureeAvantRepetition = duree;
	}

	protected void setBoucleSurValeur(boolean val) {
		boucleSurValeur = val;
	}

	protected void setOrientation(int type) {
		vertical = (type == 1);
	}

	public WDBooleen getVertical() {
		return new WDBooleen(vertical);
	}

  	/**
	 * @{@inheritDoc }
	 */
	public boolean estNavigable(boolean modeExecution) {
		return super.estNavigable( modeExecution ) && panel.isFocusable();
	}

	public void setAvanceRapide(int ar) {
		avanceRapide = ar;
	}

	public WDEntier getAvanceRapide() {
		return new WDEntier(avanceRapide);
	}

	// BORNE MAX
	public void setBorneMax(WDObjet nValeurBorne) {
		setBorneMax( (int)nValeurBorne.getInt() );
	}

	protected void setBorneMax(int nValeurBorne) {
		// Lowering the maximum below the minimum drags the minimum down: with min 20, setting max
		// 10 leaves both at 10; valeur itself is left as it is here.
		borneMax = nValeurBorne;
		if( borneMax < borneMin ) {
			borneMin  = borneMax;
		}
	}

	public WDObjet getBorneMax() {
		return new WDEntier(borneMax);
	}

	// BORNE MIN
	public void setBorneMin(WDObjet nValeurBorne) {
		setBorneMin( (int)nValeurBorne.getInt() );
	}

	protected void setBorneMin(int nValeurBorne) {
		// Mirror of setBorneMax: a minimum above the maximum raises the maximum to match, and
		// valeur is left as it is.
		borneMin = nValeurBorne;
		if( borneMin > borneMax ) {
			borneMax = borneMin;
		}
	}

	public WDObjet getBorneMin() {
		return new WDEntier(borneMin);
	}

	// LIBELLE
	public void setLibelle(String lib) {
		this.libelle = lib;
	}

	public WDChaine getLibelle() {
		return new WDChaine(libelle);
	}

	public WDBooleen getModifie() {
		return super.getModifie();
	}

	boolean isActive() {
		return true;
	}

	protected void appliquerCadreExterieur(Border b) {
		panel.setBorder( b );
	}

	protected void setCadreExterieur(int fillHatching, int couleurFond, int couleurBordure1, int couleurBordure2, int epaissHaut, int epaissBas) {
		appliquerCadreExterieur(BorderFactory2.createBorder(fillHatching, ColorConverter.toColor(couleurBordure1), ColorConverter.toColor(couleurBordure2), epaissHaut, epaissBas));
		// Fill types 17 and 18 make the panel transparent and switch panelChamp to window-frame
		// mode; couleurFond is not used by this method.
		if( fillHatching == 17 || fillHatching == 18 ) {
			panel.setOpaque( false );
			panelChamp.setCadreFenetre( true );
		}
	}

	// ------------------------------------------------------------------------

	private static final String nomTypeKey = decodeString(decodeChars(""));
	private static char[] decodeChars(String valeur) {
		char[] res = valeur.toCharArray();
		if( res.length < 2 ) res[0] ^= 109;
		return res;
	}
	private static String decodeString(char[] valeur) {
		int taille = valeur.length;
		for(int i=0;i < taille;i++) {
			// Each character is XORed with one of five constants chosen by its index modulo 5, and
			// the result is interned.
			valeur[i] ^= (char)((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 109 : 40) : 16) : 114) : 73);
		}
		return new String(valeur).intern();
	}
}

/*
 * Splitter control whose value is its own position on one axis: Y when horizontal and X when
 * vertical, clamped by the panel's minimum and maximum. computeChildren sorts sibling controls
 * under the same parent into before and after lists. It runs lazily when iterateBefore or
 * iterateAfter is first used, and again when the plan changes. Anchoring temporarily forces an
 * anchoring flag and constraint, and repositionnerApresAncrage pulls the splitter back inside its
 * limits afterwards. For persistence, restaurerValeur only registers the control with the window,
 * and the opening notification queues a SplitterUpdateTask on the Swing event thread.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.border.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.border.BordureChamp;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.image.ImageTransform;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.style.FlagUtil;
import fr.pcsoft.wdjava.framework.ihm.tooltip.TooltipUtil;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class WDSplitter extends BaseChamp implements SplitterAware {

	SplitterPanel panel = null;

	/**
	 * True unless setOrientation receives 1; getValeur, setValeur, the clamps and the cursor all
	 * branch on it.
	 */
	boolean horizontal  = true; // true horizontal

	/**
	 * null means not computed yet; iterateBefore and iterateAfter build both lists on first use,
	 * and release empties them.
	 */
	private ArrayList childrenBefore = null;
	private ArrayList childrenAfter = null;

	/**
	 * Stored as given by setBorneMax and setBorneMin, -1 until set; getBorneMax and getBorneMin
	 * report the panel's computed limits, not these fields.
	 */
	int borneMaxValue = -1;
	int borneMinValue = -1;

	private String imageFondName = null;
	private String imageName = null;

	public WDSplitter() {
		super();
		panel = new SplitterPanel(this);
		panelChamp.setLayout(new BorderLayout());
		panelChamp.add(panel);
		panelChamp.setOpaque(false);
	}

	public void init() {
		panel.initialiser();
		super.init();
	}

	public void release() {
		super.release();
		panel = null;
		if( childrenBefore != null ) {
			childrenBefore.clear();
			childrenBefore = null;
		}
		if( childrenAfter != null ) {
			childrenAfter.clear();
			childrenAfter = null;
		}
		imageFondName = null;
		imageName = null;
	}


	/// <summary>
	/// Affecte la valeur du champ
	/// </summary>
	public void setValeur (WDObjet valeur)
	{
		setValeur( (int)valeur.getInt() );
	}

	public void setValeur (int valeur)
	{
		// Horizontal splitters move vertically, so the value is their Y; setY and setX apply the
		// panel's limits on the moving axis.
		if( horizontal ) {
			setY( valeur );
		}else {
			setX( valeur );
		}
	}

	public void ancrer(int ancrX,int ancrY,int referenceHauteur,int referenceLargeur,boolean recontruire) {
		// Vertical splitter without a horizontal anchor: if it sits at or past the panel's
		// anchoring position, bit 2 of optionsAncrage is set and contrainteX becomes 1000 for the
		// base call only; both are restored afterwards, so the stored options are unchanged.
		if( !horizontal && ancrX < 0 ) {
			boolean ancienFlag = FlagUtil.isSet(optionsAncrage, 2);
			int ancienneContrainte = contrainteX;
			int pos = SplitterPanel.getPositionAncrage(panel);
			if( _getX() >= pos ) {
				optionsAncrage = FlagUtil.set(optionsAncrage, 2, true);
				contrainteX = 1000;
			}
			super.ancrer(ancrX, ancrY, referenceHauteur, referenceLargeur, recontruire);
			optionsAncrage = FlagUtil.set(optionsAncrage, 2, ancienFlag);
			contrainteX = ancienneContrainte;
		} else if( horizontal && ancrY < 0 ) {
			boolean ancienFlag = FlagUtil.isSet(optionsAncrage, 0);
			int ancienneContrainte = contrainteY;
			int pos = SplitterPanel.getPositionAncrage(panel);
			if( _getY() >= pos ) {
				optionsAncrage = FlagUtil.set(optionsAncrage, 0, true);
				contrainteY = 1000;
			}
			super.ancrer(ancrX, ancrY, referenceHauteur, referenceLargeur, recontruire);
			optionsAncrage = FlagUtil.set(optionsAncrage, 0, ancienFlag);
			contrainteY = ancienneContrainte;
		}else {
			super.ancrer(ancrX, ancrY, referenceHauteur, referenceLargeur, recontruire);
		}
	}

	public WDObjet getValeur() {
		if( horizontal ){
	   	return getY();
		}else {
		   return getX();
		}
	}

	public WDObjet getValeurInitiale() {
		if( horizontal ){
	   	return getYInitial();
		}else {
		   return getXInitial();
		}
	}

	boolean isActive() {
		return true;
	}

	public boolean isSplitter() {
		return true;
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
		return WDMSG.getMessage(lookupKeys[1]);
	}

	/// @{@inheritDoc }
	public void setBulle(String bulle) {
		super.setBulle(bulle);
		TooltipUtil.appliquerBulle( panel , bulle);
	}

	/// @{@inheritDoc }
	public void setX(int nValeur) {
		if( !horizontal ) {
			// Only the moving axis is clamped: with limits 50 and 400, setX(20) on a vertical
			// splitter stores 50, while a horizontal splitter stores any X.
			int valMin = panel.getValeurMin();
			super.setX( Math.min(	panel.getValeurMax(), Math.max( valMin, nValeur ) ) );
		} else {
			super.setX( nValeur );
		}
	}

	/// @{@inheritDoc }
	public void setY(int nValeur) {
		if( horizontal ) {
			int valMin = panel.getValeurMin();
			super.setY( Math.min(	panel.getValeurMax(), Math.max( valMin, nValeur ) ) );
		} else {
			super.setY( nValeur );
		}
	}

	protected void setOrientation(int type) {
		horizontal = (type != 1);
		updateCursor();
	}

	// BORNE MIN
	public void setBorneMin(WDObjet nValeurBorne) {
		setBorneMin( (int)nValeurBorne.getInt() );
	}

	protected void setBorneMin(int nValeurBorne) {
		borneMinValue = nValeurBorne;
	}

	public WDObjet getBorneMin() {
		return new WDEntier( panel.getValeurMin() );
	}

	// BORNE MAX
	public void setBorneMax(WDObjet nValeurBorne) {
		setBorneMax( (int)nValeurBorne.getInt() );
	}

	protected void setBorneMax(int nValeurBorne) {
		borneMaxValue = nValeurBorne;
	}

	public WDObjet getBorneMax() {
		return new WDEntier(panel.getValeurMax());
	}

	public WDBooleen getVertical() {
		return new WDBooleen(!horizontal);
	}

	public void setEtat(int val) {
		// The previous state is read before the base setter runs, so the cursor is refreshed only
		// when the state actually changes.
		int oldState = this.etat;
		super.setEtat(val);

		// si changement d'etat, on actualise les elements qui deppendant de la variable.
		this.etat = val;
		if( this.etat != oldState ) {
			updateCursor();
		}
	}

	public boolean estNavigable(boolean modeExecution) {
		// Splitters are never reached by keyboard navigation, and both tab-order accessors report
		// a property-call error instead; getNumTab then returns null.
		return false;
	}

	public WDEntier getNumTab() {
		erreurAppelPropriete( WDMSG.getMessageErreur(lookupKeys[0]) );
		return null;
	}

	public void setNumTab(int position) {
		erreurAppelPropriete( WDMSG.getMessageErreur(lookupKeys[0]) );
	}

	public void setPlan(int plan ) {
		// The sibling lists depend on the plan, so they are rebuilt when it changes, but only once
		// the window exists.
		int p = _getPlan();
		super.setPlan( plan );
		if( p != plan && isFenetreCree() ) {
			computeChildren();
		}
	}

	/// <summary>
	/// Affectation de l'image de fond d'ecran par propriete
	/// </summary>
	public void setImage(String nomImage) {
		// Keeps the panel's current display mode and image positions; the repaint happens only
		// when the parent window is open and shown.
		setImageFond(nomImage, panel.getModeAffichage(), panel.getPosYImage(), panel.getPosXImage());
		if( fenetreParente != null && fenetreParente.estOuverteEtAffichee() ) {
			panel.repaint();
		}
	}

	/// <summary>
	/// Recuperer le nom de l'image associe
	/// </summary>
	public WDChaine getImage() {
		if( imageName != null ) {
			return new WDChaine(imageName);
		}
		return new WDChaine();
	}

   protected void setImageFond(String nomImage, int modeAffichage, int posYImage, int posXImage ) {
   	// Positions are narrowed to byte, so values outside -128..127 wrap.
   	panel.setPosXImage((byte)posXImage);
		panel.setPosYImage((byte)posYImage);
   	// A null or empty name clears both the stored name and the panel image.
   	if( nomImage != null && !nomImage.equals("") ) {
   		imageName = nomImage;
   		BufferedImage image = ImageLoader.chargerImage(nomImage, posXImage, posYImage);
   		panel.setImage(image, false);
   	}else {
   		imageName = null;
   		panel.setImage(null, false);
   	}
   	panel.setModeAffichage(modeAffichage);
	}

	public void setImageFond(String nomImage) {
		// Nothing happens unless the panel's border is a BordureChamp; within that case a null or
		// empty name stores an empty string rather than null.
		if( panel.getBorder() instanceof BordureChamp ) {
			if( nomImage != null && !nomImage.equals("") ) {
				BufferedImage image = ImageTransform.toBufferedImage(ImageLoader.charger(nomImage));
				imageFondName = nomImage;
				((BordureChamp)panel.getBorder()).setImageFond(image);
			}else {
				imageFondName = "";
				((BordureChamp)panel.getBorder()).setImageFond(null);
			}
			if( fenetreParente != null && fenetreParente.estOuverteEtAffichee() ) {
				panel.repaint();
			}
		}
	}

	public WDChaine getImageFond() {
		if( imageFondName != null ) {
			return new WDChaine( imageFondName );
		}else {
			return new WDChaine();
		}
	}

	protected void setCadreExterieur(int fillHatching, int couleurFond, int couleurBordure1, int couleurBordure2, int epaissHaut, int epaissBas) {
		appliquerCadreExterieur(BorderFactory2.createBorder(fillHatching, ColorConverter.toColor(couleurBordure1), ColorConverter.toColor(couleurBordure2), epaissHaut, epaissBas));
		// Fill types 17 and 18 make the panel transparent and switch panelChamp to window-frame
		// mode.
		if( fillHatching == 17 || fillHatching == 18 ) {
			panel.setOpaque( false );
			panelChamp.setCadreFenetre( true );
		}
	 }


	@Override
	protected void setCadreExtrerieur9Images(int typeCadre, String nomImage, int[] epaisseursImage, int[] epaisseursDecoupage, int callbackSurVScroll, int callbackSurHScroll ) {
		// Recorded before delegating, so getImageFond reports the nine-image frame's image name.
		imageFondName = nomImage;
		super.setCadreExtrerieur9Images(typeCadre, nomImage, epaisseursImage, epaisseursDecoupage, callbackSurVScroll, callbackSurHScroll);
	}

	protected void appliquerCadreExterieur(Border b) {
		panel.setBorder( b );
	}

	protected void setPersistant(boolean val) {
		persistant = val;
	}

	public boolean isPersistant() {
		ParentWindow p = (ParentWindow)getFenetreMere();
		// Persistent if this control's own flag is set or its parent window is persistent; with no
		// parent, only the flag counts.
		return persistant || (p!=null && p.isPersistant());
	}

	public boolean restaurerValeur() {
		// No value is restored here: a persistent splitter registers for the window-opening
		// notification, and the method returns false in every case.
		if( isPersistant() ) {
			if( fenetreParente != null ) {
				((WDFenetre)fenetreParente).enregistrerChampPourNotifOuverture( this );
			}
		}
		return false;
	}


	/**
	 * @{@inheritDoc }
	 */
	public void _notifOuvertureFenetre() {
		if( isPersistant() ) {
			// invokeLater queues the update on the Swing event dispatch thread instead of running
			// it inside this notification.
			SwingUtilities.invokeLater( new SplitterUpdateTask( this ) );
		}
	}

	private void updateCursor() {
		// The cursor changes only when typeAffichage is the text 0: state 0 shows a resize cursor,
		// north for horizontal and east for vertical splitters, and any other state shows the
		// default cursor.
		if( typeAffichage.equals(String.valueOf(0)) ) {
			if( this.etat == 0 ) {
				if( horizontal ) {
					panel.setCursor( Cursor.getPredefinedCursor( Cursor.N_RESIZE_CURSOR ) );
				}else {
					panel.setCursor( Cursor.getPredefinedCursor( Cursor.E_RESIZE_CURSOR ) );
				}
			}else {
				panel.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
			}
		}
	}

	final Iterator iterateBefore() {
		// The lists are computed once and reused; in this class only setPlan rebuilds them
		// afterwards.
		if( childrenBefore == null ) {
			computeChildren();
		}
		return childrenBefore.iterator();
	}

	final Iterator iterateAfter() {
		if( childrenAfter == null ) {
			computeChildren();
		}
		return childrenAfter.iterator();
	}

	private void computeChildren() {
		// Both lists are replaced on each call. A sibling counts only if it is a control other
		// than this one, shares the plan (or either plan is 0), and overlaps the splitter on the
		// cross axis.
		childrenBefore = new ArrayList();
		childrenAfter = new ArrayList();
		ChampContainer pere = getPere();
		int plan = _getPlan();
		WDObjet obj;
		BaseControl comp;
		Iterator i;
		if( pere != null ) {
			i = pere.getLstFils();
			if( i != null ) {
				while( i.hasNext() ) {
					obj = (WDObjet)i.next();
					if( obj.isChamp() ) {
						comp = (BaseControl)obj;
						if( comp != this ) {
							if( comp._getPlan() == 0 || plan == 0 || comp._getPlan() == plan ) {
                                int cx = comp._getX();
                                int cy = comp._getY();
                                int ch = comp._getHauteur();
                                int cl = comp._getLargeur();

                                int x = _getX();
                                int y = _getY();
                                int h = _getHauteur();
                                int l = _getLargeur();

								if( horizontal ) {
									// The tests run in order. For a splitter at y=200 with h=5, a
									// control with cy=50 and ch=100 ends at 150 <= 200, so it goes
									// before with vertical anchoring. cy=250 >= 205 goes after,
									// and cy=198 >= 195 also goes after. A control left over that
									// ends by 205 goes before with horizontal anchoring.
									if( (cx + cl) >= x && cx <= x + l ) {
										if( (cy + ch) <= y ) {
											childrenBefore.add( obj );
											comp.setAncrageVerticalParSplitter( true );
										}else if( cy >= (y + h) ) {
											childrenAfter.add( obj );
										}else if( cy >= (y - h) ) {
											childrenAfter.add( obj );
										}else if( (cy + ch) <= (y + h) ) {
											childrenBefore.add( obj );
											comp.setAncrageHorizontalParSplitter( true );
										}
									}
								}else {
									// Same order on the X axis for a vertical splitter; both
									// before cases here set horizontal anchoring.
									if( (cy + ch) >= y && cy <= y + h ) {
										if( (cx + cl) <= x ) {
											childrenBefore.add( obj );
											comp.setAncrageHorizontalParSplitter( true );
										}else if( cx >= (x + l) ) {
											childrenAfter.add( obj );
										}else if( cx >= (x - l) ) {
											childrenAfter.add( obj );
										}else if( (cx + cl) <= (x + l) ) {
											childrenBefore.add( obj );
											comp.setAncrageHorizontalParSplitter( true );
										}
									}
								}
                            }
						}
					}
				}
			}
		}
	}

   public void repositionnerApresAncrage() {
       // Pulls the splitter back inside the panel's limits on its moving axis: with limits 50 and
       // 400, a vertical splitter at x=420 moves to x=400 with Y unchanged.
       int valMin = panel.getValeurMin();
       int valMax = panel.getValeurMax();
		if( !horizontal ) {
         if( _getX() < valMin ) {
         	setPositionChamp(valMin, _getY(), false);
         }else if( _getX() > valMax ) {
         	setPositionChamp(valMax, _getY(), false);
         }
		} else {
         if( _getY() < valMin ) {
         	setPositionChamp(_getX(), valMin, false);
         }else if( _getY() > valMax ) {
         	setPositionChamp(_getX(), valMax, false);
         }
		}
	}

	// Donne accès à la restauration de valeur de la classe parente depuis l'extérieur de la classe
	static boolean appelerRestaurerValeurParent(WDSplitter splitter) {
		// Lets code in the package run the superclass restaurerValeur, which this class's override
		// replaces with a registration.
		return splitter.restaurerValeurParent();
	}

	/**
	 * lookupKeys[0] is the error message key for tab-order access and lookupKeys[1] the type-name
	 * key.
	 */
	private static final String[] lookupKeys = {decodeString(decodeChars("")), decodeString(decodeChars(""))};
	private static char[] decodeChars(String valeur) {
		char[] res = valeur.toCharArray();
		if( res.length < 2 ) res[0] ^= 122;
		return res;
	}

	private static String decodeString(char[] valeur) {
		int taille = valeur.length;
		for(int i=0;i < taille;i++) {
			valeur[i] ^= (char)((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 122 : 20) : 126) : 7) : 112);
		}
		return new String(valeur).intern();
	}

	private boolean restaurerValeurParent() {
		// Calls the superclass restaurerValeur, bypassing the override above.
		return super.restaurerValeur();
	}
}

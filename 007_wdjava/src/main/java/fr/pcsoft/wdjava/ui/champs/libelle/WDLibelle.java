/*
 * Implements a read-only text label control that keeps a raw value and shows a formatted form of
 * it in a LibelleTextField. That pane sits in a panel with a null layout, so its position and size
 * are set by hand. setValeur stores the raw value (the first one is kept for raz) and formatValue
 * normalises it. It then prepares it for ellipsis and applies the formatter chosen by typeSaisie,
 * then the text is either set or ellipsized. Once the window exists, positionText places the pane
 * vertically from the alignment and border insets. initialLocation holds the pane's rest position;
 * alignment and positioning refresh it, and stopping or resetting an animation moves the pane back
 * to it. Properties that don't apply to a label (tab order, right click, context menu) report an
 * error instead.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVariable;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.cadre.ImageCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampBasePanel;
import fr.pcsoft.wdjava.ui.champs.TextInput;
import fr.pcsoft.wdjava.ui.champs.saisie.AlignedTextPane;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.format.DisplayFormatter;
import fr.pcsoft.wdjava.ui.mask.FormatSink;
import fr.pcsoft.wdjava.ui.mask.MaskFormatter2;
import fr.pcsoft.wdjava.ui.mask.ParentContext;
import fr.pcsoft.wdjava.ui.tooltip.TooltipUtil;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.JComponent;

public class WDLibelle extends Champ
implements TextInput
{

	//_________________________________________________
	private static final String encodedEmpty;
	/**
	 * The raw value, returned by getLibelle and getValeur; displayedValue holds its formatted
	 * form.
	 */
	private String internalValue = "";

	AlignedTextPane textField;
	
	String displayedValue = "";
	
	/**
	 * Null until the first setValeur, so raz does nothing before then.
	 */
	private String initialValue = null;
	
	private boolean initialAnimation = false;

	private boolean animated = false;

	int animationDuration = 300;

	/**
	 * -1 is both the start value and the value razParamAnimation restores for animation type 2.
	 */
	private int blinkColorCode = -1;

	Color blinkColor;

	Color defaultForeground;

	int pixelStep = 3;

	int scrollDirection = 1;

	private LibelleAnimator animator;

	/**
	 * setTypeAnimation accepts only 1 or 2; the value picks the defaults that razParamAnimation
	 * restores.
	 */
	int animationType = 2;
	
	/**
	 * Rest position of the text pane, used to put it back when an animation stops, is reset or
	 * changes direction.
	 */
	private Point initialLocation = new Point(0, 0);

	/**
	 * Set by setStyleLibelle. Modes 2 and 3 change how appliquerCadreExterieur offsets the text by
	 * the border insets, and mode 3 also changes positionText.
	 */
	int cadreMode = 3;
	
	int horizontalAlignment = 0;

	int verticalAlignment = 0;

	/**
	 * 0 means no ellipsis; setEllipse stores only 16384 or 32768 and maps anything else to 0.
	 */
	private int ellipseMode = 0;

	boolean hasSpecialBorder = false;
	

	/**
	 * formatValue and setMasqueSaisie cast this by the current typeSaisie: MaskFormatter2 for 0,
	 * ParentContext for 2 and 3, DisplayFormatter for 1 and 4. Change the handler and the type
	 * together.
	 */
	protected FormatSink inputHandler = new MaskFormatter2();
	//Type de validation en cours
	protected WDEntier typeSaisie = new WDEntier(0);
	protected WDObjet masqueSaisie = new WDChaine("");
	protected boolean modifiedFlag = false;


	
	/**
	 * Updated only while the handler is a ParentContext.
	 */
	private String formatMemorise = "";

	/**
	 * Built once, 13 entries, read by fixed index as message keys and as animation parameter
	 * names.
	 */
	private static final String[] encodedStrings;
	
	static {
	      char[] xorBuffer = stringToXorChars("");
	      encodedEmpty = xorCharsToString(xorBuffer);
	      String[] strings = new String[13];
	      strings[0] = xorCharsToString(stringToXorChars(""));
	      strings[1] = xorCharsToString(stringToXorChars(""));
	      strings[2] = xorCharsToString(stringToXorChars(""));
	      strings[3] = xorCharsToString(stringToXorChars(""));
	      strings[4] = xorCharsToString(stringToXorChars(""));
	      strings[5] = xorCharsToString(stringToXorChars(""));
	      strings[6] = xorCharsToString(stringToXorChars(""));
	      strings[7] = xorCharsToString(stringToXorChars(""));
	      strings[8] = xorCharsToString(stringToXorChars(""));
	      strings[9] = xorCharsToString(stringToXorChars(""));
	      strings[10] = xorCharsToString(stringToXorChars(""));
	      strings[11] = xorCharsToString(stringToXorChars(""));
	      strings[12] = xorCharsToString(stringToXorChars(""));
	      encodedStrings = strings;
	   }
	
	public WDLibelle() {
		// The pane can't be focused or edited, and it is transparent so the panel's background
		// shows through. It is sized and moved by hand because the panel has no layout manager.
		textField = new LibelleTextField(this);
		textField.setFocusable(false);
		textField.setEditable(false);
		panel.setOpaque(false);
		panel.setLayout(null);
		textField.setOpaque(false);
		
		panel.add(textField);

		animator = new LibelleAnimator(this);

		// Captured so enabling the label or stopping an animation can restore the text colour.
		defaultForeground = textField.getForeground();

		// Starts with alpha 0, so it is fully transparent until setCouleurClignotement sets a
		// colour.
		blinkColor = new Color(255, 0, 255, 0);

		textField.setMargin(new Insets(0, 2, 0, 0));
	}

	@Override
	protected ChampBasePanel creerPanel() {
		return  new LibelleComponent(this);
	}
	
	@Override
	public void release() {
		// Afterwards the pane, values and handler are null, so no other method of this label may
		// be called.
		super.release();
		
		textField = null;
		internalValue = null;
		
		displayedValue = null;
		initialValue = null;
		blinkColor = null;
		defaultForeground = null;
		
		// Stopped before being dropped so it no longer moves the pane.
		if(animator != null) {
			animator.stop();
			animator = null;
		}
		initialLocation = null;
		if(inputHandler != null) {
			inputHandler.release();
			inputHandler = null;
		}
		typeSaisie = null;
		masqueSaisie = null;
		formatMemorise = null;
	}
	
	@Override
	public JComponent getCompPrincipal() {
		return textField ;
	}
			
	@Override
	public JComponent getCompConteneur() {
		return textField ;
	}
			


	//__
	@Override
	public void setValeur(String pValeurInterne) {
		// Only the first call fixes initialValue, so later values never change what raz restores.
		if(initialValue == null) {
			initialValue = pValeurInterne;
		}
		
		internalValue = pValeurInterne;
		
		displayedValue = formatValue(internalValue);
		
		if (ellipseMode != 0) {
			_appliquerEllipse(displayedValue);
		} else {
			textField.setText(displayedValue);
		}
		
		// Positioning reads the panel's height, so it waits until the window exists.
		if(isFenetreCree()) {
			positionText();
		}
	}

	/**
	 * Changes only the raw value; the shown text and displayedValue stay until the next setValeur
	 * or setEllipse.
	 */
	public void modifValeurInterne( String pValeurInterne ) {
		internalValue = pValeurInterne;
	}

	private final String formatValue(String valeur) {
		
		// valeur must not be null; the WDObjet overload turns null into an empty string before
		// reaching here.
		StringBuffer buffer = new StringBuffer(valeur.length());
		StringUtil.normalize( valeur, buffer);
		valeur = buffer.toString();
		
      if(ellipseMode != 0) {
         valeur = StringUtil.prepareForEllipsis(valeur);
      }

      // A type outside 0 to 4 leaves the normalised text as it is.
      switch(typeSaisie.getInt()) {
		case 0:
			MaskFormatter2 formatter = ((MaskFormatter2) inputHandler);
            // The mask is applied to the whole string. The result is blanked if it equals the
            // table's first entry, breaks the pattern or holds a character that isn't allowed.
            valeur = formatter.applyMask(this, valeur, 0, valeur.length(), true, false, null);
            if(valeur.equals(encodedStrings[0])) {
            	valeur = "";
            } else if(!formatter.matchesPattern(valeur)) {
            	valeur = "";
            } else if(!formatter.matchesAllowed(valeur)) {
            	valeur = "";
            }
         break;
		case 2:
		case 3:
	         valeur = ((ParentContext)inputHandler).applyFormat( valeur, true, null);
			break;
		case 1:
		case 4:
	         valeur = ((DisplayFormatter)inputHandler).format( valeur);
			break;
		}
		
		return valeur;
	}
	
	@Override
	public void setValeur(WDObjet objet) {
		
		if( objet == null ) {   
			objet = new WDChaine("");
		}
			
		setValeur(objet.getString());
	}

	@Override
	public WDObjet getValeur() {
		// Returns the raw value; getValeurAffichee gives the formatted one.
		return getLibelle();
	}

	@Override
	public WDVariable getValeurAffichee() {
		return new WDChaine(displayedValue);
	}

	@Override
	public String getNomType() {
		return MessageBundle.getString(encodedStrings[10]);
	}

	@Override
	public boolean isLibelle() {
		return true;
	}

	@Override
	public boolean estNavigable(boolean pNavigable) {
		return false;
	}

	@Override
	public WDChaine getLibelle() {
		return new WDChaine(internalValue);
	}

	@Override
	public WDEntier getNumTab() {
		// Tab order doesn't apply to labels: an error is reported and null returned, so callers
		// must handle null.
		erreurAppelPropriete(MessageBundle.getText(encodedStrings[1]));
		return null;
	}

	@Override
	public void setNumTab(int numTab) {
		erreurAppelPropriete(MessageBundle.getText(encodedStrings[1]));
	}

	@Override
	public void setLibelle(String libelle) {
		setValeur(libelle);
	}

	@Override
	public void setCadrageHorizontal(int cadrage) {

		// Values other than 1 and 2 align left but are still stored as given, so after
		// setCadrageHorizontal(5) getCadrageHorizontal returns 5 while the text sits left.
		switch (cadrage) {
		case 1:
			textField.alignCenter();
			horizontalAlignment = cadrage;
			break;
		case 2:
			textField.alignRight();
			horizontalAlignment = cadrage;
			break;
		default:
			textField.alignLeft();
			horizontalAlignment = cadrage;
			break;
		}

		//On recupere la postion Initial, utilisation dans le cas d'animation
		initialLocation = textField.getLocation();
	}

	@Override
	public void setCadrageVertical(int cadrage) {

		// Unlike horizontal alignment, an unknown vertical value is stored as 0.
		switch (cadrage) {
		case 0:
		case 1:
		case 2:
			verticalAlignment = cadrage;
			break;
		default:
			verticalAlignment = 0;
		}

		if(isFenetreCree()) {
			positionText();
		}
	}

	/**
	 * Computes the pane's y from the vertical alignment. With a panel height of 40 and a preferred
	 * height of 16, centring gives (40 - 16) / 2 = 12. Top alignment gives 0, plus the top border
	 * inset when cadreMode is 3.
	 */
	private void positionText() {
		int position = 0;

		switch (verticalAlignment) {
		case 1:
			position = (panel.getHeight() - (int) textField.getPreferredSize().getHeight()) / 2;
			break;
		case 2:
			position = panel.getHeight() - (int) textField.getPreferredSize().getHeight();
			if (cadreMode == 3 && borderInsets != null) {
				position -= borderInsets.top;
			}

			break;
		default:
			position = 0;
			if (cadreMode == 3 && borderInsets != null) {
				position += borderInsets.top;
			}
			break;
		}

		// The pane moves only if y differs from the stored rest position; the rest position is
		// then reread from the pane, x included.
		if (position != initialLocation.y) {
			textField.setLocation(textField.getX(), position);
		}

		// Initialisation de la localisation du texte
		initialLocation.x = textField.getX();
		initialLocation.y = textField.getY();

	}

	@Override
	public void setTailleChamp(int pLargeur, int pHauteur, boolean pTaillePixel) {
		super.setTailleChamp(pLargeur, pHauteur, pTaillePixel);
		
		// A new size changes the space left for the text, so the ellipsis is redone; with
		// ellipseMode 0 this does nothing.
		_appliquerEllipse(displayedValue);
		
		if(isFenetreCree()) {
			positionText();
		}
	}
	
	//--------------------------------------------------------------------
	// Alignement
	//--------------------------------------------------------------------
	@Override
	public WDEntier getCadrageHorizontal() {
		return new WDEntier(horizontalAlignment);
	}

	//--------------------------------------------------------------------
	// Gestion des bulles
	//--------------------------------------------------------------------
	@Override
	public void setBulle(String value) {
		super.setBulle(value);
		// The tooltip is also applied to the text pane, not only through super.
		TooltipUtil.setTooltip(textField, value);
	}
	
	//--------------------------------------------------------------------
	// Clic droit
	//--------------------------------------------------------------------
	@Override
	public WDChaine getClicDroit() {
		erreurAppelPropriete(MessageBundle.getText(encodedStrings[2]));
		return null;
	}

	@Override
	public void setClicDroit(String clicDroit) {
		erreurAppelPropriete(MessageBundle.getText(encodedStrings[2]));
	}

	@Override
	public void setClicDroit(WDObjet clicDroit) {
		erreurAppelPropriete(MessageBundle.getText(encodedStrings[2]));
	}
	
	//--------------------------------------------------------------------
	// Menu contextuel
	//--------------------------------------------------------------------
	public void setMenuContextuel() {
		// Labels have no context menu, so only an error is reported.
		WDErreurManager.reportError(
				
				MessageBundle.format(encodedStrings[3], MessageBundle.getText(encodedStrings[4]),
						getNom().getString(), getNomType()));
	}

	@Override
	public WDChaine getMenuContextuel() {
		WDErreurManager.reportError(MessageBundle.format(encodedStrings[3],MessageBundle.getText(encodedStrings[4]),getNom().getString(),getNomType()));
		return null;
	}

	@Override
	protected void setPresenceLibelle(boolean isLibelleVisible) {
		super.setPresenceLibelle(isLibelleVisible);
		textField.setVisible(isLibelleVisible);
	}

	@Override
	public void setAnimation(boolean animation) {
		
		// Kept so setTypeAnimation knows whether to restart the animation.
		animated = animation;
		if (animation) {
			demarrerAnimation();
		} else {
			arreterAnimation();
		}
	}

	@Override
	public WDBooleen getAnimation() {
		return new WDBooleen(animated);
	}

	@Override
	public void setAnimationInitiale(boolean animation) {
		// The error is reported but the value is still stored and applied.
		if (isFenetreCree()) {
			WDErreurManager.reportError(MessageBundle.format(encodedStrings[12], MessageBundle.getText(encodedStrings[11])));
		}

		initialAnimation = animation;
		setAnimation(animation);
	}

	@Override
	public WDBooleen getAnimationInitiale() {
		return new WDBooleen(initialAnimation);
	}

	@Override
	public void setCouleur(int pColor) {
		super.setCouleur(pColor);
		
		// Later restores, such as state 0 or stopping an animation, use this colour.
		defaultForeground = ColorUtils.fromRgb(pColor);
	}
	
	@Override
	protected void appliquerCouleurFond(Color pColor) {
		// The panel turns opaque only when a background colour is given; the transparent variant
		// makes it see-through again.
		panel.setOpaque(true);
		panel.setBackground(pColor);
	}
	
	@Override
	protected void appliquerCouleurFondTransparent() {
		panel.setOpaque(false);
	}
	
	@Override
	public void setEtat(int etat) {
		super.setEtat(etat);
		
		// Only states 0, 1 and 4 act here. State 0 re-enables the pane and restores the colour,
		// state 4 disables it and greys it with the system inactive text colour. State 1 is only
		// recorded, and other values are handled by super alone.
		switch(etat) {
			case 0:
				this.etat = etat;
				textField.setEnabled(true);
				textField.setForeground(defaultForeground);
				break;
			case 1:
				this.etat = etat;
				break;
			case 4:
				this.etat = etat;
				textField.setEnabled(false);
				textField.setForeground(SystemColor.textInactiveText);
				break;
		}
	}

	@Override
	public void setEllipse(int pEllipseMode) {
		// Setting the current mode again does nothing. The mode is stored before formatValue
		// because formatting reads it.
		if(ellipseMode != pEllipseMode) {
		
			switch( pEllipseMode ) {
			
				case 16384:
				case 32768:
					ellipseMode = pEllipseMode;
					displayedValue = formatValue(internalValue);
					_appliquerEllipse(displayedValue);
					
					if(ellipseMode != 0 && isFenetreCree()) {
						positionText();
					}
					break;
				default:
					// Any other value turns the ellipsis off and shows internalValue as the
					// displayed value.
					ellipseMode = 0;
					displayedValue = internalValue;
					textField.setText(displayedValue);
			}
		}
	}

	@Override
	public WDEntier getEllipse() {
		return new WDEntier(ellipseMode);
	}

	/**
	 * Works on the displayedValue field; every caller passes that same field.
	 */
	protected void _appliquerEllipse( String value ) {
		if (ellipseMode != 0) {
			ImageConverter.applyEllipsis(textField, displayedValue, ellipseMode);
		}
	}

	@Override
	public void setTypeSaisie(int typeSaisie) {
		
		if (isFenetreCree() && inputHandler != null) {
			inputHandler.release();
		}

		if (typeSaisie >= 0
				&& typeSaisie <= 4) {
		
			// Sauvegarde du type de saisie
			this.typeSaisie.setValeur(typeSaisie);
		
			switch (typeSaisie) {
				case 0:
					// Before the window exists, the MaskFormatter2 created with the field stays in
					// use.
					if( isFenetreCree() ) {
						inputHandler = new MaskFormatter2();
					}
					break;
				case 2:
					inputHandler = new ParentContext(this, true);
					break;
				case 3:
					inputHandler = new ParentContext(this, false);
					break;
				case 1:
					inputHandler = new DisplayFormatter(this, false);
					break;
				case 4:
					inputHandler = new DisplayFormatter(this, true);
					break;
			}
		
			// Sauvegarde du type de saisie
			this.typeSaisie.setValeur(typeSaisie);
		}
	}

	@Override
	public WDEntier getTypeSaisie() {
		return typeSaisie;
	}

	@Override
	public void setMasqueSaisie(WDObjet pMasqueSaisie) {
		// Unwraps the argument to its value before storing and reading it.
		pMasqueSaisie = pMasqueSaisie.getValeur();

		masqueSaisie.setValeur(pMasqueSaisie);
		
		switch (typeSaisie.getInt()) {
		
			case 1:
			case 2:
			case 3:
			case 4:
				inputHandler.onTextChanged(pMasqueSaisie.getString());
				break;
			case 0:
				int num = pMasqueSaisie.getInt();
				// For type 0, a mask equal to its own integer value is taken as a mode number; any
				// other mask is passed on as text.
				if( pMasqueSaisie.opEgal( num ) ) {
					((MaskFormatter2)inputHandler).setMode(num);
				} else {
					((MaskFormatter2)inputHandler).onTextChanged( pMasqueSaisie.getString() );
				}
				break;
			default:
				break;
		}

	}

	@Override
	public WDObjet getMasqueSaisie() {
		return masqueSaisie;
	}

	public boolean estAvecMasqueDeSaisieTexte() {
		// True when the mask's integer value is 0.
		return masqueSaisie.getInt() == 0;
	}

	@Override
	public void setFormatMemorise(String pFormat) {
		
		// Outside types 2 and 3 the call is ignored and getFormatMemorise keeps the previous
		// format.
		if( inputHandler != null && inputHandler instanceof ParentContext ) {
			formatMemorise = pFormat;
		   ((ParentContext)inputHandler).setFormat(pFormat);
		}
	}

	@Override
	public WDChaine getFormatMemorise() {
		return new WDChaine(formatMemorise);
	}

	@Override
	public void setDureeAnimation(int value) {
		animationDuration = value;
	}
	
	@Override
	public WDEntier getDureeAnimation() {
		return new WDEntier(animationDuration);
	}

	public boolean isFinSaisieAutomatique()
	{
		return false;
	}

	public String getTexteAffiche()
	{
		return textField.getText();
	}

	public int getDebutSelection() {
		// A label has no selection, so both bounds are -1 and selecting all does nothing.
		return -1;
	}
	public int getFinSelection() {
		return -1;
	}
	public void selectionnerTout() {}

	public boolean isMiseABlancSiZero()
	{
		return false;
	}

	public void razParamAnimation() {
		// Both branches put the pane back at its rest position. Type 1 resets the colour, a
		// duration of 50, direction 1 and a 3-pixel step; type 2 resets a duration of 300 and
		// blink code -1.
		if (animationType == 1) {
			textField.setLocation(initialLocation);
			textField.setForeground(defaultForeground);

			setDureeAnimation(50);
			setSensDefilement(1);
			setNbPixelAnimation(3);
		} else {
			textField.setLocation(initialLocation);

			setDureeAnimation(300);
			setCouleurClignotement(-1);
		}
	}

	public void demarrerAnimation() {
		// The pane is stretched to the full panel before the animator starts.
		textField.setSize(panel.getWidth(), panel.getHeight());

		animator.start();
	}

	public void arreterAnimation() {
		// Location, colour and size are restored before the animator stops.
		textField.setLocation(initialLocation);
		textField.setForeground(defaultForeground);
		textField.setSize(panel.getWidth(), panel.getHeight());

		animator.stop();
	}

	public void setParametreAnimation(String nom, int valeur) {
		// Names are matched against table entries ignoring case; an unknown name is ignored here,
		// while the getter reports an error and returns 0.
		if (nom.compareToIgnoreCase(encodedStrings[8]) == 0) {
			setDureeAnimation(valeur);
		} else if (nom.compareToIgnoreCase(encodedStrings[9]) == 0) {
			setCouleurClignotement(valeur);
		} else if (nom.compareToIgnoreCase(encodedStrings[7]) == 0) {
			setNbPixelAnimation(valeur);
		} else if (nom.compareToIgnoreCase(encodedStrings[5]) == 0) {
			setSensDefilement(valeur);
		}
	}

	public int getParametreAnimation(String nom) {

		if (nom.compareToIgnoreCase(encodedStrings[8]) == 0) {
			return animationDuration;
		} else {
			if (nom.compareToIgnoreCase(encodedStrings[9]) == 0) {
				return getCouleurClignotement();
			}
			if (nom.compareToIgnoreCase(encodedStrings[7]) == 0) {
				return getNbPixelAnimation();
			}
			if (nom.compareToIgnoreCase(encodedStrings[5]) == 0) {
				return getSensDefilement();
			}
		}
		WDErreurManager.reportError(MessageBundle.format(encodedStrings[6]));
		return 0;

	}

	public void setCouleurClignotement(int valeur) {
		blinkColorCode = valeur;
		// The code is kept as given for the getter, and blinkColor is derived from it.
		blinkColor = ColorUtils.fromRgb( blinkColorCode );
	}

	public int getCouleurClignotement() {
		return blinkColorCode;
	}

	public void setNbPixelAnimation(int valeur) {
		pixelStep = valeur;
	}

	public int getNbPixelAnimation() {
		return pixelStep;
	}

	public void setSensDefilement(int valeur) {
		// Resets size and position, so a new direction starts from the rest position.
		textField.setSize(panel.getWidth(), panel.getHeight());
		textField.setLocation(initialLocation);

		scrollDirection = valeur;
	}

	public int getSensDefilement() {
		return scrollDirection;
	}
		
	public void setTypeAnimation(int type) {
		// Other types are ignored. Once the window exists, the animation is stopped and reset to
		// the new type's defaults, then restarted if it was on.
		if (type == 2 || type == 1) {
			animationType = type;
			if (isFenetreCree()) {
				arreterAnimation();
				razParamAnimation();
				if (animated) {
					demarrerAnimation();
				}
			}
		}
	}

	@Override
	public void raz(boolean pPasInitialisationDefaut) {
		// The flag is not read; the first value given to setValeur is shown again.
		if(initialValue != null) {
			setValeur(initialValue);
		}
	}

	protected void setStyleLibelle(int pCouleur, int pCouleurFond, StyledFont pFont,
			int pCadrage) {
		setCouleur(pCouleur);
		setCouleurFond(pCouleurFond);
		
		// Setting the font on the pane also syncs its underline and strikethrough attributes.
		textField.setFont(pFont);
		
		// Stored before positionText, which reads it.
		cadreMode = pCadrage;
		
		positionText();
	}
	
	@Override
	protected void appliquerCadreExterieur(CadreBorder pCadre) {
		// A null border changes nothing. Otherwise the insets are kept in borderInsets for
		// positionText.
		if(pCadre != null) {
			hasSpecialBorder = pCadre instanceof ImageCadre;
	
			panel.setBorder(new LibelleBorder(this, pCadre));
	
			borderInsets = pCadre.getBorderInsets(panel);
	
			// Mode 2 shifts x only, by 4 pixels plus the side inset: with a left inset of 2 and
			// left alignment, x grows by 6.
			if (cadreMode == 2) {
				int x = textField.getX();
				int y = textField.getY();
	
				if(horizontalAlignment == 0) {
					x += 4 + borderInsets.left;
				} else if(horizontalAlignment == 2) {
					x -= 4 + borderInsets.right;
				}
				
				textField.setLocation(x, y);
				
			} else if (cadreMode == 3) {
				int x = textField.getX();
				int y = textField.getY();
				
				if(horizontalAlignment == 0) {
					x += borderInsets.left;
				} else if(horizontalAlignment == 2) {
					x -= borderInsets.right;
				}
				
				if(verticalAlignment == 0) {
					y += borderInsets.top;
				} else if(verticalAlignment == 2) {
					y -= borderInsets.bottom;
				}
				
				textField.setLocation(x, y);
			}
		}
	}
	
	/*****************************************************************************
	 *              Decodage des chaines
	 *****************************************************************************/
	
	   private static char[] stringToXorChars(String pValue)
	   {
		   char[] value = pValue.toCharArray();

		   if (value.length < 2) {
			   value[0] = (char) (value[0] ^ 0X5C);
		   }
		   
	      return value;
	   }

	   
	   /**
	    * Each character is XORed with one of five keys picked by its index mod 5, and the result
	    * is interned.
	    */
	   private static String xorCharsToString(char[] pBuffer)
	   {
		  
	      int l = pBuffer.length;
	      for (int i = 0; i < l ; ++i) {
	    	
	    	  int xorKey;
	    	  switch(i % 5) {
		    	  case 0 : xorKey = 0x5e; break;
		    	  case 1 : xorKey = 0x6a; break;
		    	  case 2 : xorKey = 0x0e; break;
		    	  case 3 : xorKey = 0x1D; break;
		    	  default : xorKey = 0x5C; break;
	    	  }
	    	  pBuffer[i] = (char) (pBuffer[i] ^ xorKey);
	      }
	      
	      return new String(pBuffer).intern();
	   }
}

/*
 * Implements a read-only text label field: a non-editable text pane inside the field's main panel
 * shows the text after escape decoding, input-type formatting and an optional ellipsis. setValeur
 * keeps the raw text and derives displayedText through formatText. Once the window exists,
 * layoutLabel repositions the pane vertically from the alignment, border style and border insets.
 * An animator reads the duration, colour, pixel step and direction held here. Properties a label
 * lacks, such as tab order and right-click or context menus, report an error instead.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.DisplayValue;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.border.BorderBuilder;
import fr.pcsoft.wdjava.ui.border.PositionedBorder;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampPanel;
import fr.pcsoft.wdjava.ui.champs.ChampTexte;
import fr.pcsoft.wdjava.ui.champs.saisie.SaisieTextPane;
import fr.pcsoft.wdjava.ui.color.ColorShades;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.format.DecimalInputFormatter;
import fr.pcsoft.wdjava.ui.format.InputFormatter;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextInputFormatter;
import fr.pcsoft.wdjava.ui.infobulle.ToolTipUtil;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDLibelle extends ChampBase implements ChampTexte {
    private static final String additionalString = fromXorChars(toXorChars(""));
	/**
	 * Constant strings looked up by index, used as message keys and as the animation parameter
	 * names compared in setParametreAnimation and getParametreAnimation; they are built at class
	 * load through fromXorChars.
	 */
	private static final String[] stringTable = new String[] { fromXorChars(toXorChars("")),   fromXorChars(toXorChars("")),   fromXorChars(toXorChars("")),   fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),   fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),   fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),   fromXorChars(toXorChars("")),fromXorChars(toXorChars("")),   fromXorChars(toXorChars(""))};
    SaisieTextPane labelField;
    /**
     * Text as given by the caller, before formatting; getLibelle and getValeur return it.
     */
    private String rawText="";
    /**
     * Text actually shown, derived from rawText by formatText; getValeurAffichee returns it.
     */
    String displayedText="";
    /**
     * Stays null until the first setValeur, which records its value for raz to restore.
     */
    private String initialValue=null;
    private boolean initialAnimation=false;
    private boolean animationEnabled=false;

    // defini le delai du timer en mode clignotement
    int animationDuration = 300;

    // defini la couleur de clignotement
    private int blinkColorValue = -1;
    Color blinkColor;
    /**
     * Normal text colour, restored when animation stops or the state returns to 0; setCouleur
     * updates it.
     */
    Color baseColor;

    // defini le nombre de pixels pour le defilement automatique (defaut = 3)
    int pixelStep=3;
    // defini si le defilement de texte se fait a droite ou a gauche
    int scrollDirection = 1;

    private LibelleAnimator animator;
    int animationType = 2;
    /**
     * Last recorded pane location; layoutLabel uses it to skip redundant moves, and the animation
     * code uses it to put the pane back.
     */
    private Point originPosition=new Point(0,0);
    // position du texte par rapport au cadre
    private int borderStyle= 3;
    int horizontalAlignment=0;
	private int verticalAlignment=0;

    private int ellipseMode=0;

    /**
     * formatText casts this handler to the class matching inputType, so setTypeSaisie must keep
     * the two consistent.
     */
    protected InputFormatter inputHandler = new InputMask();
    protected WDEntier inputType=new WDEntier(0);
    protected WDObjet maskValue=new WDChaine("");
    protected boolean pendingFlag=false;
    private String memorizedFormat="";


    public WDLibelle() {
        super();
        // libelle dans lequel on entre le texte
        labelField=new LibelleTextPane(this);
        // The pane never takes focus and cannot be edited, so the field only displays text.
        labelField.setFocusable(false);
        labelField.setEditable(false);
        // ajout du composant libelle
        mainPanel.setOpaque(false);
        // With a null layout, the pane is placed only by explicit setLocation and setSize calls.
        mainPanel.setLayout(null);
        labelField.setOpaque(false);
        mainPanel.add(labelField);
        animator=new LibelleAnimator(this);
        // Captured before any setCouleur so that stopping the animation can restore the default
        // foreground.
        baseColor = labelField.getForeground();
        // Alpha 0 makes the initial blink colour fully transparent until setCouleurClignotement
        // replaces it.
        blinkColor = new Color(255, 0, 255, 0);
        labelField.setMargin(new Insets(0,2, 0, 0));
    }

    @Override
    protected ChampPanel creerPanel() {
        // Supplies a label-specific panel as the field's main panel.
        return new LibelleBorderPanel(this);
    }

    @Override
    public void release(){
        // The base release runs first; the animator is stopped before its reference is dropped so
        // that it no longer acts on the released pane.
        super.release();
        labelField=null;
        rawText=null;
        displayedText=null;
        initialValue=null;
        blinkColor=null;
        baseColor=null;
        if (animator!=null){
            animator.stop();
            animator=null;
        }
        originPosition=null;
        if (inputHandler!=null){
            inputHandler.reset();
            inputHandler=null;
        }
        inputType=null;
        maskValue=null;
        memorizedFormat=null;

    }
    /**
     * {@inheritDoc}
     */
    @Override
    public JComponent getCompPrincipal() {
        return labelField;
    }

    /**
     * Retourne le composant contenant le libellé, ici le composant principal
     * {@inheritDoc}
     */
    @Override
    public JComponent getCompConteneur() {
        // la fonction de calcul des positions doit etre realisee sur le
        // composant contenant
        return labelField;
    }


    @Override
    public void setValeur(String newValue) {

        // Only the first call records the initial value, so raz always returns to that value.
        if (initialValue==null)
            initialValue=newValue;
        rawText = newValue;

        // remise a niveau du texte
        displayedText = formatText(rawText);

        // With an ellipsis mode set, ImageUtil.applyEllipsis fills the pane instead of a direct
        // setText.
        if (ellipseMode != 0) {
            _appliquerEllipse(displayedText);
        } else {
            labelField.setText(displayedText);
        }
        // Layout needs real panel sizes, so it waits until the window is created.
        if (isFenetreCree()) {
            layoutLabel();
        }
    }

    /**
     * Updates rawText only; displayedText and the pane keep their content until the next
     * setValeur.
     */
    public void modifValeurInterne(String newValue) {
        rawText = newValue;
    }

    /**
     * Enlève les \t, \v etc et remplace "\c" par un "\". Enleve egalement les
     * caractères gênant si le masque est de type masque.
     *
     * @param text - (String) valeur saisie par l'utilisateur
     * @return (String) valeur apres supression des espaces etc...
     */
    private final String formatText(String text) {

        StringBuffer saisie = new StringBuffer(text.length());
        TextFormat.decodeEscapes(text, saisie);
        String value = saisie.toString();
        if (ellipseMode != 0) {
            // prepareEllipsis runs before type formatting, and only when an ellipsis mode is set.
            value = TextFormat.prepareEllipsis(value);
        }

        // The branch follows inputType: 0 uses the mask, 2 and 3 use DecimalInputFormatter, 1 and
        // 4 use TextInputFormatter, and any other value returns the decoded text unchanged.
        switch (inputType.getInt()) {
        case 0:
                // The text is formatted by the mask, then emptied if it equals the first table
                // string or fails the mask's pattern or reject check.
                value = ((InputMask)inputHandler).formatFlagged(this,value,0, value.length(),true,false,null);
                if (value.equals(stringTable[0]) || !((InputMask)inputHandler).matchesPattern(value) || !((InputMask)inputHandler).matchesReject(value)) {
                    value = "";
                    break;
                }
            break;
        case 2:
        case 3:

            value = ((DecimalInputFormatter) inputHandler).formatValue(value,true, null);
            break;

        case 1:
        case 4:
            value = ((TextInputFormatter) inputHandler).formatText(value);
            break;

        default:
            break;

        }

        return value;
    }

    @Override
    public void setValeur(WDObjet valeur) {
        // A null value is treated as an empty string.
        if (valeur==null)
            valeur=new WDChaine("");
        setValeur(valeur.getString());
    }

    @Override
    public WDObjet getValeur() {
        return getLibelle();
    }

    @Override
    public DisplayValue getValeurAffichee() {
        // Wraps the formatted text, which can differ from the raw text that getValeur returns.
        return new WDChaine(displayedText);
    }

    @Override
    public String getNomType() {
        return ErrorMessages.getMessage(stringTable[1]);
    }

    @Override
    public boolean isLibelle() {
        return true;
    }

    @Override
    public boolean estNavigable(boolean parDereferencement) {
        return false;
    }

    @Override
    public WDChaine getLibelle() {
        return new WDChaine(rawText);
    }

    @Override
    public WDEntier getNumTab() {
        // Labels have no tab order, so the getter reports a property error and returns null.
        erreurAppelPropriete(ErrorMessages.getText(stringTable[4]));
        return null;
    }

    @Override
    public void setNumTab(final int numTab) {
        erreurAppelPropriete(ErrorMessages.getText(stringTable[4]));
    }

    @Override
    public void setLibelle(String newValue) {
        setValeur(newValue);
    }

    @Override
    public void setCadrageHorizontal(int pos_x) {
        // Any value other than 1 or 2 aligns left but is still stored as given, so
        // getCadrageHorizontal returns it unchanged.
        switch (pos_x) {
        case 1:
            labelField.alignCenter();
            horizontalAlignment = pos_x;
            break;
        case 2:
            labelField.alignRight();
            horizontalAlignment = pos_x;
            break;
        default:
            labelField.alignLeft();
            horizontalAlignment = pos_x;
            break;
        }
        // Memorise la position de composant associe au libelle
        originPosition = labelField.getLocation();
    }

    @Override
    public void setCadrageVertical(int posY) {
        // Values outside 0 to 2 fall back to 0, which layoutLabel places at the top.
        switch (posY) {
        case 0:
        case 1:
        case 2:
            verticalAlignment = posY;
            break;
        default:
            verticalAlignment = 0;
            break;
        }
        if (isFenetreCree()) {
            layoutLabel();
        }
    }

    /**
     * Calcul la position verticale du libellé en fonction du cadrage vertical
     * et du style de bordure.
     */
    private void layoutLabel() {
        // Example with a panel height of 40 and a preferred pane height of 16: centred gives y =
        // 12; bottom with style 3 and a top inset of 2 gives 40 - 16 - 2 = 22; top with style 3
        // gives 2.
        int y = 0;
        switch (verticalAlignment) {
        case 1:
            y = (mainPanel.getHeight() - (int) labelField.getPreferredSize().getHeight()) / 2;

            break;

        case 2:
            y = mainPanel.getHeight() - (int) labelField.getPreferredSize().getHeight();
            if (borderStyle == 3 && borderInsets != null)
                y -= borderInsets.top;
            break;
        default:
            y = 0;
            if (borderStyle == 3 && borderInsets != null)
                y += borderInsets.top;
        }
        // The pane moves only when y differs from the stored origin; the actual location then
        // becomes the new origin.
        if (y!=originPosition.y){
            // Positionne le champ dans le composant conteneur
            labelField.setLocation(labelField.getX(), y);
        }
        originPosition.x = labelField.getX();
        originPosition.y = labelField.getY();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTailleChamp(int pos_x, int pos_y, boolean autoFit) {
        // The ellipsis is recomputed because the available width may have changed.
        super.setTailleChamp(pos_x, pos_y, autoFit);
        _appliquerEllipse(displayedText);
        // on recalcule la position du JTextArea par rapport au cadrage...
        if (isFenetreCree()) {
            layoutLabel();
        }
    }

    @Override
    public WDEntier getCadrageHorizontal() {
        return new WDEntier(horizontalAlignment);
    }

    @Override
    public void setBulle(String valeur) {
        super.setBulle(valeur);
        // Besides the base field tooltip, the tooltip is set directly on the text pane.
        ToolTipUtil.setInfobulle(labelField, valeur);
    }

    @Override
    public WDChaine getClicDroit() {
        // A label has no right-click menu, so all three right-click accessors report a property
        // error.
        erreurAppelPropriete(ErrorMessages.getText(stringTable[5]));
        return null;
    }

    @Override
    public void setClicDroit(String nomMenu) {
        erreurAppelPropriete(ErrorMessages.getText(stringTable[5]));
    }

    @Override
    public void setClicDroit(WDObjet nomMenu) {
        erreurAppelPropriete(ErrorMessages.getText(stringTable[5]));
    }

    public void setMenuContextuel() {
        // Reports an unsupported-property error built from the field's name and type name.
        WDErreurManager.reportError(ErrorMessages.getMessage(stringTable[3],
                        ErrorMessages.getText(stringTable[2]), getNom().getString(),
                        getNomType()));
    }

    @Override
    public WDChaine getMenuContextuel() {
        WDErreurManager.reportError(ErrorMessages.getMessage(stringTable[3],
                        ErrorMessages.getText(stringTable[2]), getNom().getString(),
                        getNomType()));
        return null;
    }

    @Override
    protected void setPresenceLibelle(boolean presence) {
        super.setPresenceLibelle(presence);
        // Showing or hiding the text pane follows the label's presence.
        labelField.setVisible(presence);
    }

    @Override
    public void setAnimation(boolean animationLibelle) {
        this.animationEnabled = animationLibelle;
        // Enabling starts the animator at once, and disabling stops it at once.
        if (animationEnabled == true)
            demarrerAnimation();
        else
            arreterAnimation();
    }

    @Override
    public WDBooleen getAnimation() {
        return new WDBooleen(animationEnabled);
    }

    @Override
    public void setAnimationInitiale(boolean animationLibelleInitiale) {
        // Once the window exists, this reports an error.
        if (isFenetreCree())
            WDErreurManager.reportError(ErrorMessages
                    .getMessage(stringTable[10],ErrorMessages.getText(stringTable[11])));
        this.initialAnimation = animationLibelleInitiale;
        setAnimation(animationLibelleInitiale);
    }

    @Override
    public WDBooleen getAnimationInitiale() {
        return new WDBooleen(initialAnimation);
    }

    @Override
    public void setCouleur(int pCouleur) {
        super.setCouleur(pCouleur);
        // Kept so that stopping the animation and state 0 can restore this colour.
        baseColor = ColorShades.toColor(pCouleur);
    }

    @Override
    protected void appliquerCouleurFond(Color couleur) {
        // Swing paints a component's background only when it is opaque, so the panel must be made
        // opaque first.
        mainPanel.setOpaque(true);
        mainPanel.setBackground(couleur);
    }

    @Override
    protected void appliquerCouleurFondTransparent() {
        mainPanel.setOpaque(false);
    }



    @Override
    public void setEtat(int newEtat) {
        // State 0 re-enables the pane with the base colour, 4 disables it and greys the text, and
        // 1 only records the state; other values are left to the base class.
        super.setEtat(newEtat);
        switch (newEtat) {
        case 0:
            etat = newEtat;
            labelField.setEnabled(true);
            labelField.setForeground(baseColor);
            break;
        case 1:
            etat = newEtat;
            break;
        case 4:
            etat = newEtat;
            labelField.setEnabled(false);
            labelField.setForeground(SystemColor.textInactiveText);
            break;
        }
    }

    @Override
    public void setEllipse(int newParam) {
        // Only 16384 and 32768 enable an ellipsis; any other value switches it off and shows
        // rawText without formatText.
        if (ellipseMode != newParam) {
            switch (newParam) {
            case 16384:
            case 32768:
                ellipseMode = newParam;
                displayedText = formatText(rawText);
                _appliquerEllipse(displayedText);
                // Calcul la position du libellé s'il y a une ellipse
                if (ellipseMode != 0 && isFenetreCree())
                    layoutLabel();
                break;
            default:
                ellipseMode = 0;
                displayedText = rawText;
                labelField.setText(displayedText);
            }
        }
    }

    @Override
    public WDEntier getEllipse() {
        return new WDEntier(ellipseMode);
    }

    protected void _appliquerEllipse(String text) {
        if (ellipseMode != 0) {
            // Does nothing when no ellipsis mode is set, so callers may invoke it unconditionally.
            ImageUtil.applyEllipsis(labelField, displayedText, ellipseMode);
        }
    }

    @Override
    public void setTypeSaisie(int type) {
        // The current handler is reset before the range check, so a rejected type still resets it;
        // types outside 0 to 4 leave inputType unchanged.
        if (isFenetreCree() && inputHandler!=null) {
            inputHandler.reset();
        }
        if (type<0 || type>4) {
            return;
        }
        inputType.setValeur(type);
        switch (type) {
        case 0:
            // Type 0 builds a new InputMask only once the window exists; before that, the current
            // handler is kept.
            if (isFenetreCree())
                inputHandler = new InputMask();
            break;
        case 4:
            // Types 4 and 2 pass true and types 1 and 3 pass false to their formatter
            // constructors.
            inputHandler = new TextInputFormatter(this, true);
            break;
        case 1:
            inputHandler = new TextInputFormatter(this, false);
            break;
        case 2:
            inputHandler = new DecimalInputFormatter(this, true);
            break;
        case 3:
               inputHandler = new DecimalInputFormatter(this, false);
            break;
        }
        inputType.setValeur(type);
    }

    @Override
    public WDEntier getTypeSaisie() {
        return inputType;
    }


    @Override
    public void setMasqueSaisie(WDObjet mask) {
        // For mask type 0, a value equal to its own integer form selects a numeric mode, so 5
        // calls setMode(5); any other value is passed as mask text.
        WDObjet memorize=mask.getValeur();
        maskValue.setValeur(memorize);
        switch (inputType.getInt()) {
        case 0:
                int value = memorize.getInt();
                if (memorize.opEgal(value)) {
                    ((InputMask)inputHandler).setMode(value);
                }
                else
                    ((InputMask)inputHandler).setText(memorize.getString());
            break;
        case 3:
            case 4:
            case 1:
            case 2:
            inputHandler.setText(memorize.getString());
            break;
        }
    }

    @Override
    public WDObjet getMasqueSaisie() {
        return maskValue;
    }

    public boolean estAvecMasqueDeSaisieTexte() {
        // True when the stored mask reads as the integer 0.
        return maskValue.getInt()==0;
    }


    @Override
    public void setFormatMemorise(String format) {
        // Only a decimal formatter stores a format; for other handlers the call is ignored and
        // memorizedFormat keeps its old value.
        if (inputHandler!=null && inputHandler instanceof DecimalInputFormatter) {
            memorizedFormat = format;
            ((DecimalInputFormatter)inputHandler)
                    .setStoredFormat(format);
        }
    }

    @Override
    public WDChaine getFormatMemorise() {
        return new WDChaine(memorizedFormat);
    }

    public boolean isFinSaisieAutomatique() {
        return false;
    }


    public String getTexteAffiche() {
        return labelField.getText();
    }

    /**
     * A label has no selection, so both selection bounds are -1 and selectionnerTout does nothing.
     */
    public int getDebutSelection() {
        return -1;
    }

    public int getFinSelection() {
        return -1;
    }

    public void selectionnerTout() {
        }


    // ******************************
    // PARTIE ANIMATION
    // ******************************

    public void razParamAnimation() {

        // renitialise les parametres d'animations selon le type choisi

        if (animationType == 1) {
            // For type 1: the pane returns to its origin and base colour, with duration 50,
            // direction 1 and a step of 3 pixels.
            labelField.setLocation(originPosition);
            labelField.setForeground(baseColor);
            setDureeAnimation(50);
            setSensDefilement(1);
            setNbPixelAnimation(3);
        } else
        {
            // For any other type: the pane returns to its origin, with duration 300 and blink
            // colour -1.
            labelField.setLocation(originPosition);
            setDureeAnimation(300);
            setCouleurClignotement(-1);
        }
    }

    /**
     * methode de lancement de l'animation associee a ce libelle
     *
     */
    public void demarrerAnimation() {
        // The pane is sized to the whole main panel before the animator starts moving or
        // recolouring it.
        labelField.setSize(mainPanel.getWidth(), mainPanel.getHeight());

        animator.start();
    }

    /**
     * methode d'arret de l'animation associee a ce libelle
     *
     */
    public void arreterAnimation() {

        // Stopping restores the origin, the base colour and the full size before halting the
        // animator.
        labelField.setLocation(originPosition);
        labelField.setForeground(baseColor);
        labelField.setSize(mainPanel.getWidth(), mainPanel.getHeight());

        animator.stop();
    }

    // modifie le parametre associe a une animation
    /**
     * applique les modifications saisies par programmation d'un parametre de l'animation courante
     * @param paramAnim - (String) nom de la propriete d'animation a modifier
     * @param valeur - (int)  valeur de la propriete d'animation
     */
    public void setParametreAnimation(String paramAnim, int valeur) {
        // Names are compared ignoring case; an unknown name is ignored here, whereas
        // getParametreAnimation reports an error and returns 0.
        if (paramAnim.compareToIgnoreCase(stringTable[6]) == 0)
            setDureeAnimation(valeur);
        else if (paramAnim.compareToIgnoreCase(stringTable[8]) == 0)
            setCouleurClignotement(valeur);
        else if (paramAnim.compareToIgnoreCase(stringTable[7]) == 0)
            setNbPixelAnimation(valeur);
        else if (paramAnim.compareToIgnoreCase(stringTable[9]) == 0)
            setSensDefilement(valeur);
    }

    /**
     * recupere la valeur du parametre d'animation demande
     * @param paramAnim - (String) nom de la propriete d'animation dont on veut recuperer la valeur
     * @return (int) valeur de la propriete d'animation
     */
    public int getParametreAnimation(String paramAnim) {
        if (paramAnim.compareToIgnoreCase(stringTable[6]) == 0)
            return getDureeAnimation();
        else if (paramAnim.compareToIgnoreCase(stringTable[8]) == 0)
            return getCouleurClignotement();
        else if (paramAnim.compareToIgnoreCase(stringTable[7]) == 0)
            return getNbPixelAnimation();
        else if (paramAnim.compareToIgnoreCase(stringTable[9]) == 0)
            return getSensDefilement();
        else
            WDErreurManager.reportError(ErrorMessages.getErrorMessage(stringTable[12]));
        return 0;
    }

    public void setDureeAnimation(int dureeAnim) {
        animationDuration = dureeAnim;
    }

    public int getDureeAnimation() {
        return animationDuration;
    }

    public void setCouleurClignotement(int couleur) {
        blinkColorValue = couleur;
        // Converted once here so the animator can use the Color directly.
        blinkColor = ColorShades.toColor(blinkColorValue);
    }

    public int getCouleurClignotement() {
        return blinkColorValue;
    }

    public void setNbPixelAnimation(int nbPixels) {
        pixelStep = nbPixels;
    }

    public int getNbPixelAnimation() {
        return pixelStep;
    }

    public void setSensDefilement(int sens) {
        // Changing direction resets the pane to full size at the origin, so scrolling restarts
        // from there.
        labelField.setSize(mainPanel.getWidth(), mainPanel.getHeight());
        labelField.setLocation(originPosition);
        scrollDirection = sens;
    }

    public int getSensDefilement() {
        return scrollDirection;
    }

    public void setTypeAnimation(int type) {

        // Only types 1 and 2 are accepted; any other value is ignored.
        if (type != 2 && type != 1) {
            return;
        }

        this.animationType = type;

        if (isFenetreCree()) {
            // The order matters: stop, reset the parameters for the new type, then restart only if
            // the animation is enabled.
            arreterAnimation();
            razParamAnimation();
            if (animationEnabled)
                demarrerAnimation();
        }
    }

    // ******************************
    // FIN ANIMATION
    // ******************************
    @Override
    public void raz(boolean razValFixe) {
        // razValFixe is ignored; the first value is restored only if one was ever set.
        if (initialValue!=null)
            setValeur(initialValue);
    }

    /** Le style avec son effet (type, couleur), sans effet ici. */
    protected void setStyleLibelle(int fg, int bg, CachedFont font, int style, int effet, int couleurEffet) {
        // The effect type and effect colour are dropped.
        setStyleLibelle(fg, bg, font, style);
    }

    protected void setStyleLibelle(int fg, int bg, CachedFont font, int style) {
        setCouleur(fg);
        setCouleurFond(bg);
        labelField.setFont(font);
        borderStyle = style;
        // Layout runs without checking window creation, so the new border style affects the
        // position immediately.
        layoutLabel();

    }

    @Override
    protected void setCadreExterieur(int typeCadre, int couleurFond, int couleurBords, int couleurOmbrage, int placeHaute, int placeBasse) {
        // A background value of -1 leaves the panel transparent.
        if (couleurFond == -1)
            mainPanel.setOpaque(false);
        else {
            mainPanel.setOpaque(true);
            mainPanel.setBackground(ColorShades.toColor(couleurFond));
        }
        Color colBords = ColorShades.toColor(couleurBords);
        Color colOmbrage = ColorShades.toColor(couleurOmbrage);

        // Création de la bordure du champ à partir des caractéristiques
        // définies par le cadre extérieur
        Border unBorder = BorderBuilder.createBorder(typeCadre, colBords,
                colOmbrage, placeHaute, placeBasse);
        appliquerCadreExterieur(unBorder);

        // Frame types 17 and 18 flag the panel as having a custom border.
        if (typeCadre == 17 || typeCadre == 18)
            mainPanel.setCustomBorder(true);

    }

    // override appliquerCadreExterieur() pour y apporter quelques modifs
    @Override
    protected void appliquerCadreExterieur(Border uneBordure) {
        if (uneBordure != null) {
            // Utilisation de la classe de bordure capable de placer le libellé correctement selon les caractéristiques de celui-ci et du cadre extérieur
            Border unBorder = new PositionedBorder(labelField, uneBordure,
            		borderStyle, horizontalAlignment,verticalAlignment);
            mainPanel.setBorder(unBorder);
            borderInsets = unBorder
                    .getBorderInsets(mainPanel);
            // Decale le libellé selon le style de bordure
            if (borderStyle == 2) {
                // Style 2: left-aligned text moves right by 4 plus the left inset, and
                // right-aligned text moves left by 4 plus the right inset; with a left inset of 3,
                // a pane at x = 0 ends at x = 7.
                int xFinal = labelField.getX();
                int yFinal = labelField.getY();
                if (horizontalAlignment == 0) {
                    xFinal = xFinal + 4 + borderInsets.left;
                } else if (horizontalAlignment == 2) {
                    xFinal = xFinal - 4 - borderInsets.right;
                }
                labelField.setLocation(xFinal, yFinal);
            } else {
                if (borderStyle == 3) {
                    // Style 3 shifts by the insets alone on both axes; centred alignment leaves
                    // that axis unchanged.
                    int xFinal = labelField.getX();
                    int yFinal = labelField.getY();
                    if (horizontalAlignment == 0) {
                        xFinal += borderInsets.left;
                    } else if (horizontalAlignment == 2) {
                        xFinal -= borderInsets.right;
                    }

                    if (verticalAlignment == 0) {
                        yFinal += borderInsets.top ;
                    } else if (verticalAlignment == 2) {
                        yFinal -= borderInsets.bottom ;
                    }

                    labelField.setLocation(xFinal, yFinal);
                }
            }
        }
    }

    // Dechiffrement des chaines constantes
    private static char[] toXorChars(String s) {
          // Only a one-character input is altered, by XOR with a fixed value; other inputs pass
          // through unchanged.
          char[] chars = s.toCharArray();
          if (chars.length < 2 && chars.length > 0)
                chars[0] ^= 0x53;
          return chars;
    }

    private static String fromXorChars(char[] chars) {
          // Each character is XORed in place with a key chosen by its index modulo 5, and the
          // resulting string is interned.
          for (int i = 0, il = chars.length; i < il; i++) {
                int key;
                switch (i % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 83;
                    break;
                }
                chars[i] ^= key;
          }
          return new String(chars).intern();
    }
}

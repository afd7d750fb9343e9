/*
 * Implements a static text control drawn by a LabelComponent placed inside the panel that
 * creerPanel supplies. The raw value, the text actually displayed (optionally converted and
 * ellipsized) and the first value ever set (restored by raz) are kept apart. layoutComponent moves
 * the label vertically inside the absolutely positioned panel and records its resting position in
 * origin. Animation starts and stops through a BlinkAnimator, and the package-level static readers
 * at the end expose the state that other code in this package needs. The IWDLabel methods wrap the
 * control's own properties and swallow WDException, returning fixed defaults.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.ext.ui.IWDLabel;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.composant.LabelComponent;
import fr.pcsoft.wdjava.framework.ihm.utils.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.font.catalog.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.bordure.BorderFactory2;
import fr.pcsoft.wdjava.framework.ihm.bordure.LabelBorder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDLibelle extends ComponentBase implements IWDLabel {
   /**
    * The component that actually shows the text; free sets it to null, so no method here may be
    * called afterwards.
    */
   private LabelComponent label;
   /**
    * Raw text as last set; getLibelle and getValeur return this, never displayText.
    */
   private String value = "";
   private String displayText = "";
   /**
    * Holds the first value passed to setValeur and is never overwritten, so raz always returns to
    * that first value.
    */
   private String originalValue = null;
   private boolean animationInitiale = false;
   private boolean animated = false;
   /**
    * Delay in milliseconds; razParamAnimation sets it back to 50 or 300 depending on
    * typeAnimation.
    */
   private int dureeAnimation = 300;
   /**
    * Kept as the caller's integer, with -1 as default; setCouleurClignotement derives blinkColor
    * from it.
    */
   private int couleurClignotement = -1;
   /**
    * Starts as a fully transparent colour (alpha 0) until setCouleurClignotement replaces it.
    */
   private Color blinkColor;
   /**
    * Normal text colour, restored when animation stops or state 0 is applied; setCouleur keeps it
    * in step.
    */
   private Color foreground;
   private int nbPixelAnimation = 3;
   private int sensDefilement = 1;
   private BlinkAnimator animator;
   private int typeAnimation = 2;
   /**
    * Resting position of the label; animation stop and setSensDefilement put the label back here.
    */
   private Point origin = new Point(0, 0);
   /**
    * Only types 2 and 3 make the label shift by border insets; see layoutComponent and
    * appliquerCadreExterieur.
    */
   private int borderType = 3;
   private int cadrageHorizontal = 0;
   private int cadrageVertical = 0;
   /**
    * 0 means no ellipsis; setEllipse only stores 16384 or 32768.
    */
   private int ellipse = 0;
   private static final String emptyKey = decodeString(encodeChars(""));
   /**
    * Keys used below by index: 11 type name, 7 tab property, 10 right-click property, 8 and 9
    * context menu error, 5 and 6 initial animation error, 0 to 3 animation parameter names, 4
    * unknown parameter error.
    */
   private static String[] strings = new String[]{
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars("")),
      decodeString(encodeChars(""))};

   /**
    * The order matters: the label must exist before the panel receives it, before the animator is
    * built and before its default foreground is captured.
    */
   public WDLibelle() {
      super();
      this.label = new LabelTextField(this);

      this.label.setFocusable(false);
      this.label.setEditable(false);

      this.panel.setOpaque(false);
      this.panel.setLayout(null);// Positionnement absolu du libellé
      this.label.setOpaque(false);
      this.panel.add(this.label);

      // The animator receives this control, so it can use the state prepared above.
      this.animator = new BlinkAnimator(this);

      this.foreground = this.label.getForeground();
      this.blinkColor = new Color(255, 0, 255, 0);

      // Leaves a 2-pixel left margin so the text does not touch the panel edge.
      this.label.setMargin(new Insets(0, 2, 0, 0));
   }

   @Override
   protected ComponentPanel creerPanel() {
      // Supplies a LabelPanel, which setCadreExterieur later uses for setCadreSpecial.
      return new LabelPanel(this);
   }

   @Override
   public void free() {
      super.free();
      this.label = null;
      this.value = null;
      this.displayText = null;
      this.originalValue = null;
      this.blinkColor = null;
      this.foreground = null;
      this.origin = null;
   }

   /**
    * The main component and the container are both the inner label.
    */
   public JComponent getCompPrincipal() {
      return this.label;
   }

   public JComponent getCompConteneur() {
      return this.label;
   }

   /**
    * Relayout waits until the window exists, because layoutComponent needs the panel's real
    * height.
    */
   public void setValeur(String newValue) {
      if (this.originalValue == null) {
         this.originalValue = newValue;
      }
      this.value = newValue;
      if (ellipse != 0) {
         // In the ellipse branch, label.setText is not called here outside the alternative mode;
         // the label and displayText go to ConvertisseurPixels.appliquerEllipse instead.
         this.displayText = transformText(this.value);
         _appliquerEllipse(displayText);
         if (Config.MODE_ALTERNATIF) {
            displayText = this.value;
            this.label.setText(displayText);
         }
      } else {
         this.displayText = this.value;
         this.label.setText(displayText);
      }
      if (isFenetreCree()) {
         this.layoutComponent();
      }
   }

   /**
    * Converts the text through StringUtils.convertir into a buffer presized to the input length,
    * then formats it for ellipsis when one is active; _value must not be null.
    */
   final private String transformText(String _value) {
      StringBuffer sb = new StringBuffer(_value.length());
      StringUtils.convertir(_value, sb);
      if (ellipse != 0) {
         return StringUtils.formaterPourEllipse(sb.toString());
      }
      return sb.toString();
   }

   public void setValeur(WDObjet valeur) {
      // A null value is treated as an empty string.
      if (valeur == null) {
         valeur = new WDChaine("");
      }
      setValeur(valeur.getString());
   }

   public WDObjet getValeur() {
      return getLibelle();
   }

   public String getNomType() {
      return WDMSG.getTexte(strings[11]);
   }

   public boolean isLibelle() {
      return true;
   }

   public boolean estNavigable(boolean ignorerHisto) {
      return false;
   }

   public WDChaine getLibelle() {
      return new WDChaine(this.value);
   }

   /**
    * Tab order is not supported; the null return is reached only if erreurAppelPropriete returns.
    */
   public WDEntier getNumTab() {
      erreurAppelPropriete(WDMSG.getNomElement(strings[7]));
      return null;
   }

   public void setNumTab(int numTab) {
      erreurAppelPropriete(WDMSG.getNomElement(strings[7]));
   }

   public void setLibelle(String text) {
      setValeur(text);
   }

   public void setCadrageHorizontal(int cadrageHorizontal) {
      // 1 centers and 2 right-aligns; any other value left-aligns but is still stored as given, so
      // setCadrageHorizontal(5) aligns left while getCadrageHorizontal reports 5.
      switch (cadrageHorizontal) {
      case 1:
         this.label.alignCenter();
         this.cadrageHorizontal = cadrageHorizontal;
         if (!Config.MODE_ALTERNATIF) {
            // origin is read after alignment, so it matches the label's new resting position.
            this.origin = this.label.getLocation();
         } else {
            this.label.alignRight();
            this.cadrageHorizontal = cadrageHorizontal;
            this.origin = this.label.getLocation();
         }
         break;
      case 2:
         this.label.alignRight();
         this.cadrageHorizontal = cadrageHorizontal;
         this.origin = this.label.getLocation();
         break;
      default:
         this.label.alignLeft();
         this.cadrageHorizontal = cadrageHorizontal;
         if (!Config.MODE_ALTERNATIF) {
            this.origin = this.label.getLocation();
         } else {
            this.label.alignCenter();
            this.cadrageHorizontal = cadrageHorizontal;
            this.label.alignRight();
            this.cadrageHorizontal = cadrageHorizontal;
            this.origin = this.label.getLocation();
         }
         break;
      }
   }

   public void setCadrageVertical(int cadrageVertical) {
      // Values 0 to 2 are kept (forced to 0 in the alternative mode); anything else becomes 0.
      switch (cadrageVertical) {
      case 0:
      case 1:
      case 2:
         this.cadrageVertical = cadrageVertical;
         if (Config.MODE_ALTERNATIF) {
            this.cadrageVertical = 0;
         }
         break;
      default:
         this.cadrageVertical = 0;
         break;
      }
      if (this.isFenetreCree()) {
         this.layoutComponent();
      }
   }

   // Positionne le libellé verticalement selon le cadrage
   private void layoutComponent() {
      // Example with panel height 40 and preferred label height 16: case 1 gives y = 12 and case 2
      // gives y = 24, minus the top inset when borderType is 3 and insets are known; the default
      // gives 0 plus that inset.
      int y = 0;
      switch (this.cadrageVertical) {
      case 1:
         y = (this.panel.getHeight() - (int) this.label.getPreferredSize().getHeight()) / 2;
         if (Config.MODE_ALTERNATIF) {
            y = this.panel.getHeight() - (int) this.label.getPreferredSize().getHeight();
            if ((this.borderType == 3) && (this.borderInsets != null)) {
               y -= this.borderInsets.top;
            }
         }
         break;
      case 2:
         y = this.panel.getHeight() - (int) this.label.getPreferredSize().getHeight();
         if ((this.borderType == 3) && (this.borderInsets != null)) {
            y -= this.borderInsets.top;
         }
         break;
      default:
         if ((this.borderType == 3) && (this.borderInsets != null)) {
            y += this.borderInsets.top;
            if (Config.MODE_ALTERNATIF) {
               y = this.panel.getHeight() - (int) this.label.getPreferredSize().getHeight();
               y -= this.borderInsets.top;
            }
         }
         break;
      }
      // The label is moved only when y differs from the stored origin, but origin is refreshed
      // from the label's real location in all cases.
      if (y != this.origin.y) {
         this.label.setLocation(this.label.getX(), y);
      }
      this.origin.x = this.label.getX();
      this.origin.y = this.label.getY();
   }

   @Override
   public void setTailleChamp(int largeur, int hauteur) {
      super.setTailleChamp(largeur, hauteur);
      this._appliquerEllipse(displayText);
      if (this.isFenetreCree()) {
         this.layoutComponent();
      }
   }

   public WDEntier getCadrageHorizontal() {
      return new WDEntier(this.cadrageHorizontal);
   }

   public void setBulle(String bulle) {
      super.setBulle(bulle);
      // The tooltip is also put on the inner label so it appears when the pointer is over the
      // text.
      ToolTips.setToolTip(label, bulle);
   }

   public WDChaine getClicDroit() {
      erreurAppelPropriete(WDMSG.getNomElement(strings[10]));
      return null;
   }

   public void setClicDroit(String clicDroit) {
      erreurAppelPropriete(WDMSG.getNomElement(strings[10]));
   }

   public void setClicDroit(WDObjet clicDroit) {
      erreurAppelPropriete(WDMSG.getNomElement(strings[10]));
   }

   public void setMenuContextuel() {
      // The error message is formatted with the property name, this control's name and its type
      // name.
      WDAPIJava.signalerErreur(WDMSG.formaterMessage(strings[8], WDMSG.getNomElement(strings[9]), getNom().getString(), getNomType()));
   }

   public WDChaine getMenuContextuel() {
      WDAPIJava.signalerErreur(WDMSG.formaterMessage(strings[8], WDMSG.getNomElement(strings[9]), getNom().getString(), getNomType()));
      return null;
   }

   @Override
   protected void setPresenceLibelle(boolean b) {
      // Showing or hiding also applies to the inner label, not just to the base component.
      super.setPresenceLibelle(b);
      this.label.setVisible(b);
   }

   public void setAnimation(boolean animation) {
      // true starts the animation; false stops it. In the alternative mode, starting is followed
      // straight away by a stop.
      this.animated = animation;
      if (animated) {
         this.demarrerAnimation();
         if (!Config.MODE_ALTERNATIF) {
            return;
         }
      }
      this.arreterAnimation();
   }

   public WDBooleen getAnimation() {
      return new WDBooleen(this.animated);
   }

   public void setAnimationInitiale(boolean animationInitiale) {
      // The stored value and setAnimation still run after the error, if signalerErreur returns.
      if (isFenetreCree()) {
         WDAPIJava.signalerErreur(WDMSG.formaterMessage(strings[6], WDMSG.getNomElement(strings[5])));
      }
      this.animationInitiale = animationInitiale;
      this.setAnimation(animationInitiale);
   }

   public WDBooleen getAnimationInitiale() {
      return new WDBooleen(this.animationInitiale);
   }

   @Override
   public void setCouleur(int couleur) {
      super.setCouleur(couleur);
      // Remembered so that ending an animation or going back to state 0 restores this colour
      // rather than the blink colour.
      this.foreground = ColorFactory.toColor(couleur);
   }

   @Override
   protected void appliquerCouleurFond(Color couleurFond) {
      // The background is painted by the panel; the label itself stays non-opaque.
      this.panel.setOpaque(true);
      this.panel.setBackground(couleurFond);
   }

   @Override
   protected void appliquerCouleurFondTransparent() {
      this.panel.setOpaque(false);
   }

   public void setEtat(int etat) {
      super.setEtat(etat);
      // 0 enables the label in its remembered colour, 1 only records the state, 4 disables it and
      // uses the system inactive text colour; other values keep whatever super.setEtat did.
      switch (etat) {
      case 0:
         this.etat = etat;
         this.label.setEnabled(true);
         this.label.setForeground(this.foreground);
         if (Config.MODE_ALTERNATIF) {
            this.etat = etat;
            this.label.setEnabled(false);
            this.label.setForeground(SystemColor.textInactiveText);
         }
         break;
      case 1:
         this.etat = etat;
         break;
      case 4:
         this.etat = etat;
         this.label.setEnabled(false);
         this.label.setForeground(SystemColor.textInactiveText);
         break;
      }

   }

   public void setEllipse(int typeEllipse) {
      // Setting the current value again does nothing. Example: setEllipse(16384) converts, applies
      // the ellipsis, relayouts and returns; setEllipse(7) resets to 0 and shows the raw value.
      if (ellipse != typeEllipse) {
         switch (typeEllipse) {
         case 16384:
         case 32768:
            ellipse = typeEllipse;
            displayText = this.transformText(this.value);
            this._appliquerEllipse(displayText);
            if (ellipse != 0 && isFenetreCree()) {
               this.layoutComponent();
               if (Config.MODE_ALTERNATIF) {
                  break;
               }
            }
            return;
         default:
            break;
         }
         ellipse = 0;
         displayText = this.value;
         this.label.setText(displayText);
      }
   }

   public WDEntier getEllipse() {
      return new WDEntier(ellipse);
   }

   /**
    * Always works on the displayText field; every caller here passes that same field.
    */
   protected void _appliquerEllipse(String txt) {
      if (ellipse != 0) {
         ConvertisseurPixels.appliquerEllipse(label, displayText, ellipse);
      }
   }

   public void razParamAnimation() {
      // Type 1 goes back to 50 ms, direction 1 and 3 pixels; any other type goes back to 300 ms
      // and blink colour -1. In the alternative mode, type 1 also gets the second reset.
      if (typeAnimation == 1) {
         this.label.setLocation(origin);

         this.label.setForeground(this.foreground);

         setDureeAnimation(50);
         setSensDefilement(1);
         setNbPixelAnimation(3);
         if (!Config.MODE_ALTERNATIF) {
            return;
         }
      }
      this.label.setLocation(origin);
      setDureeAnimation(300);
      setCouleurClignotement(-1);
   }

   public void demarrerAnimation() {
      // The label is stretched to the panel before the animator starts, so moving or blinking
      // covers the whole area.
      this.label.setSize(this.panel.getWidth(), this.panel.getHeight());
      this.animator.demarrer();
   }

   public void arreterAnimation() {
      // Position, colour and size are restored before the animator stops, so the label rests where
      // layout put it.
      this.label.setLocation(this.origin);
      this.label.setForeground(this.foreground);
      this.label.setSize(this.panel.getWidth(), this.panel.getHeight());
      this.animator.arreter();
   }

   public void setParametreAnimation(String nomParam, int valeur) {
      // Names are compared case-insensitively with table entries 1, 0, 3 and 2; an unknown name is
      // ignored here, while getParametreAnimation raises an error for it.
      if (nomParam.compareToIgnoreCase(strings[1]) == 0) {
         this.setDureeAnimation(valeur);
         if (!Config.MODE_ALTERNATIF) {
            return;
         }
      }
      if (nomParam.compareToIgnoreCase(strings[0]) == 0) {
         this.setCouleurClignotement(valeur);
         if (!Config.MODE_ALTERNATIF) {
            return;
         }
      }
      if (nomParam.compareToIgnoreCase(strings[3]) == 0) {
         this.setNbPixelAnimation(valeur);
         if (!Config.MODE_ALTERNATIF) {
            return;
         }
      }
      if (nomParam.compareToIgnoreCase(strings[2]) == 0) {
         this.setSensDefilement(valeur);
      }
   }

   public int getParametreAnimation(String nomParam) {
      if (nomParam.compareToIgnoreCase(strings[1]) == 0) {
         return this.getDureeAnimation();
      }
      if (nomParam.compareToIgnoreCase(strings[0]) == 0) {
         return this.getCouleurClignotement();
      }
      if (nomParam.compareToIgnoreCase(strings[3]) == 0) {
         return this.getNbPixelAnimation();
      }
      if (nomParam.compareToIgnoreCase(strings[2]) == 0) {
         return this.getSensDefilement();
      }
      // The return after throwError is reached only if throwError returns.
      ErrorRaiser.throwError(WDMSG.getMessageErreur(strings[4]));
      return 0;
   }

   public void setDureeAnimation(int dureeAnim) {
      this.dureeAnimation = dureeAnim;
   }

   public int getDureeAnimation() {
      return this.dureeAnimation;
   }

   public void setCouleurClignotement(int couleur) {
      this.couleurClignotement = couleur;
      this.blinkColor = ColorFactory.toColor(couleur);
   }

   public int getCouleurClignotement() {
      return this.couleurClignotement;
   }

   public void setNbPixelAnimation(int nbPixelAnim) {
      this.nbPixelAnimation = nbPixelAnim;
   }

   public int getNbPixelAnimation() {
      return this.nbPixelAnimation;
   }

   public void setSensDefilement(int sensDefilement) {
      // Changing direction resets the label to full panel size at its resting position, so
      // scrolling starts again from there.
      this.label.setSize(this.panel.getWidth(), this.panel.getHeight());
      this.label.setLocation(this.origin);
      this.sensDefilement = sensDefilement;
   }

   public int getSensDefilement() {
      return this.sensDefilement;
   }

   public void setTypeAnimation(int typeAnim) {
      // Only types 1 and 2 are accepted; other values are ignored. Once the window exists, the
      // current animation is stopped, its parameters are reset for the new type, and it starts
      // again if it was running.
      if ((typeAnim == 2) || (typeAnim == 1)) {
         this.typeAnimation = typeAnim;
         if (isFenetreCree()) {
            arreterAnimation();
            razParamAnimation();
            if (animated) {
               this.demarrerAnimation();
            }
         }
      }
   }

   /**
    * The flag is ignored; without any earlier setValeur the call does nothing.
    */
   public void raz(boolean defaut) {
      if (originalValue != null) {
         this.setValeur(originalValue);
      }
   }

   @Override
   protected void setStyleLibelle(int _foncolor, int _fondColor, FontCatalog _catFont, int _bordure) {
      this.setCouleur(_foncolor);
      this.setCouleurFond(_fondColor);
      this.label.setFont(_catFont);
      // borderType is stored before layoutComponent, so the new inset rule applies to this layout,
      // which runs whether or not the window exists.
      this.borderType = _bordure;
      this.layoutComponent();
   }

   @Override
   protected void setCadreExterieur(int type, int piColorFond, int piColorClair, int piColorSombre, int laisseur1, int laisseur2) {
      // A background of -1 means transparent outside the alternative mode; the border is built
      // from the light and dark colours and the two widths.
      if (piColorFond == -1) {
         this.panel.setOpaque(false);
         if (Config.MODE_ALTERNATIF) {
            this.panel.setOpaque(true);
            this.panel.setBackground(ColorFactory.toColor(piColorFond));
         }
      } else {
         this.panel.setOpaque(true);
         this.panel.setBackground(ColorFactory.toColor(piColorFond));
      }
      Color colorHaut = ColorFactory.toColor(piColorClair);
      Color colorBas = ColorFactory.toColor(piColorSombre);
      Border border = BorderFactory2.createBorder(type, colorHaut, colorBas, laisseur1, laisseur2);

      this.appliquerCadreExterieur(border);

      // Types 17 and 18 mark the panel as having a special frame.
      if ((type == 17) || (type == 18)) {
         this.panel.setCadreSpecial(true);
      }
   }

   /**
    * Wraps the border in a LabelBorder and caches its insets for layoutComponent. For borderType
    * 2, a left-aligned label with left inset 2 moves from x to x + 6; a right-aligned one moves
    * left by 4 plus the right inset. Type 3 shifts by the insets alone, both horizontally and
    * vertically; a null border changes nothing.
    */
   protected void appliquerCadreExterieur(Border bord) {
      if (bord != null) {
         LabelBorder border = new LabelBorder(this.label, bord, this.borderType, this.cadrageHorizontal, this.cadrageVertical);
         this.panel.setBorder(border);
         this.borderInsets = border.getBorderInsets(panel);

         if (this.borderType == 2) {
            int x = this.label.getX();
            int y = this.label.getY();
            if (this.cadrageHorizontal == 0) {
               x += 4 + this.borderInsets.left;
            } else if (this.cadrageHorizontal == 2) {
               x -= 4 + this.borderInsets.right;
            }
            this.label.setLocation(x, y);
            if (!Config.MODE_ALTERNATIF) {
               return;
            }
         }
         if (this.borderType == 3) {
            int x = this.label.getX();
            int y = this.label.getY();
            if (this.cadrageHorizontal == 0) {
               x += this.borderInsets.left;
            } else if (this.cadrageHorizontal == 2) {
               x -= this.borderInsets.right;
            }
            if (this.cadrageVertical == 0) {
               y += this.borderInsets.top;
            } else if (this.cadrageVertical == 2) {
               y -= this.borderInsets.bottom;
            }
            this.label.setLocation(x, y);
         }
      }
   }

   /**
    * IWDLabel adapters: WDException is swallowed and defaults are returned (0 for horizontal, 1
    * for vertical, empty text, false for animated).
    */
   public void setHorizontalAlignment(int piAlignement) {
      try {
         this.setCadrageHorizontal(piAlignement);
      } catch (WDException ex) {
         // erreur ignorée
      }
   }

   public int getHorizontalAlignment() {
      int iResult = 0;
      try {
         iResult = getCadrageHorizontal().getInt();
      } catch (WDException ex) {
         // erreur ignorée
      }
      return iResult;
   }

   public void setVerticalAlignment(int piAlignement) {
      try {
         this.setCadrageVertical(piAlignement);
      } catch (WDException ex) {
         // erreur ignorée
      }
   }

   public int getVerticalAlignment() {
      int iResult = 1;
      try {
         iResult = getCadrageVertical().getInt();
      } catch (WDException ex) {
         // erreur ignorée
      }
      return iResult;
   }

   public void setText(String psValeur) {
      try {
         this.setLibelle(psValeur);
      } catch (WDException ex) {
         // erreur ignorée
      }
   }

   public String getText() {
      String sResult = "";
      try {
         sResult = getLibelle().getString();
      } catch (WDException ex) {
         // erreur ignorée
      }
      return sResult;
   }

   public boolean isAnimated() {
      boolean bResult = false;
      try {
         bResult = getAnimation().getBoolean();
      } catch (WDException ex) {
         // erreur ignorée
      }
      return bResult;
   }

   /**
    * Static readers that give code in this package access to private state without public getters.
    */
   static LabelComponent getLabelComponent(WDLibelle compBase) {
      return compBase.label;
   }

   static String getDisplayText(WDLibelle compBase) {
      return compBase.displayText;
   }

   static int getTypeAnimation(WDLibelle compBase) {
      return compBase.typeAnimation;
   }

   static Color getForegroundColor(WDLibelle compBase) {
      return compBase.foreground;
   }

   static Color getBlinkColor(WDLibelle compBase) {
      return compBase.blinkColor;
   }

   static int getSensDefilementValue(WDLibelle compBase) {
      return compBase.sensDefilement;
   }

   static int getNbPixelAnimationValue(WDLibelle compBase) {
      return compBase.nbPixelAnimation;
   }

   static int getCadrageHorizontalValue(WDLibelle compBase) {
      return compBase.cadrageHorizontal;
   }

   static int getDureeAnimationValue(WDLibelle compBase) {
      return compBase.dureeAnimation;
   }

   /**
    * XORs the first char with 0x6d only when the array is shorter than 2.
    */
   private static char[] encodeChars(String s) {
      char[] cc = s.toCharArray();
      if (cc.length < 2) {
         cc[0] = (char) (cc[0] ^ 0x6d);
      }
      return cc;
   }

   /**
    * XORs each char with a key chosen by its position modulo 5, then interns the resulting string.
    */
   private static String decodeString(char[] cc) {
      int ll = cc.length;

      for (int i = 0; i < ll; ++i) {
         char c = cc[i];
         int key;
         switch (i % 5) {
         case 0:
            key = 67;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 41;
            break;
         case 3:
            key = 35;
            break;
         case 4:
            key = 109;
            break;
         default:
            key = 0;
         }
         cc[i] = (char) (c ^ key);
      }
      return new String(cc).intern();
   }
  }

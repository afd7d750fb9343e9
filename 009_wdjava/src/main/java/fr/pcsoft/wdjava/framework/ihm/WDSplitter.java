/*
 * Implements a draggable separator control whose value is its position along a single axis: Y for
 * a horizontal splitter and X for a vertical one. Setting that position through setX or setY
 * clamps it between the inner panel's minimum and maximum positions. On init, the sibling fields
 * in the parent container are sorted into anchored and outside lists, and anchored fields are
 * flagged for splitter anchoring. Package-level static accessors expose the orientation, both
 * lists and the raw limits to other classes in the package. The SplitterPanel created with this
 * instance carries the background, border, cursor, tooltip and image.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.border.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.border.ImageBorder;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDSplitter extends WDBaseControl {
   /**
    * Serves as both the container component and the principal component, so styling, borders,
    * tooltips and cursors are applied here rather than on panelChamp.
    */
   private SplitterPanel panel = null;
   private boolean horizontal = true;
   /**
    * Rebuilt on every init; it holds sibling fields lying on the near side of the splitter, while
    * outsideFields holds those starting at or beyond its far edge.
    */
   private ArrayList anchoredFields = new ArrayList();
   private ArrayList outsideFields = new ArrayList();
   /**
    * Both limits stay -1 until a setter stores a raw value; getBorneMin and getBorneMax report the
    * panel's computed positions instead of these fields.
    */
   private int maxLimit = -1;
   private int minLimit = -1;
   private String imageFondPath = null;
   private String imagePath = null;
   private static String[] encodedNames = new String[2];

   /**
    * BorderLayout lets the inner panel fill panelChamp, and panelChamp is made non-opaque so only
    * the inner panel paints.
    */
   public WDSplitter() {
      this.panel = new SplitterPanel(this);
      this.panelChamp.setLayout(new BorderLayout());
      this.panelChamp.add(this.panel);
      this.panelChamp.setOpaque(false);
   }

   /**
    * The fields are collected first so both lists are already filled when panel.init runs.
    */
   public void init() {
      this.collectAnchoredFields();
      this.panel.init();
      super.init();
   }

   public void setValeur(WDObjet valeur) {
      this.setValeur(valeur.getInt());
   }

   /**
    * Goes through the overridden setters, so the value is clamped on the splitter's moving axis.
    */
   public void setValeur(int valeur) {
      if(this.horizontal) {
         this.setY(valeur);
      } else {
         this.setX(valeur);
      }

   }

   public WDObjet getValeur() {
      return this.horizontal?this.getY():this.getX();
   }

   public WDObjet getValeurInitiale() {
      return this.horizontal?this.getYInitial():this.getXInitial();
   }

   public boolean isSplitter() {
      return true;
   }

   protected void appliquerCouleurFond(Color couleurFond) {
      this.panel.setOpaque(true);
      this.panel.setBackground(couleurFond);
   }

   protected void appliquerCouleurFondTransparent() {
      this.panel.setOpaque(false);
   }

   public JComponent getCompConteneur() {
      return this.panel;
   }

   public JComponent getCompPrincipal() {
      return this.panel;
   }

   public String getNomType() {
      return WDMSG.getMessage(encodedNames[1]);
   }

   public void setBulle(String bulle) {
      super.setBulle(bulle);
      ToolTips.setToolTip(this.panel, bulle);
   }

   /**
    * Clamps only for a vertical splitter. For example, with a minimum of 50 and a maximum of 400,
    * setX(20) gives 50 and setX(500) gives 400; a horizontal splitter's X is passed through
    * unchanged.
    */
   public void setX(int x) {
      if(!this.horizontal) {
         int leftLimit = this.panel.getMinPosition();
         super.setX(Math.min(this.panel.getMaxPosition(), Math.max(leftLimit, x)));
      } else {
         super.setX(x);
      }

   }

   public void setY(int y) {
      if(this.horizontal) {
         int topLimit = this.panel.getMinPosition();
         super.setY(Math.min(this.panel.getMaxPosition(), Math.max(topLimit, y)));
      } else {
         super.setY(y);
      }

   }

   /**
    * Only orientation 1 makes the splitter vertical; any other value makes it horizontal, and the
    * cursor is refreshed to match.
    */
   protected void setOrientation(int orientation) {
      this.horizontal = orientation != 1;
      this.updateCursor();
   }

   /**
    * Stored raw; the getter reports panel.getMinPosition(), which may differ from this value.
    */
   public void setBorneMin(int borneMin) {
      this.minLimit = borneMin;
   }

   /**
    * The text is converted with DateConverter.toInt before being stored.
    */
   public void setBorneMin(String borneMin) {
      this.setBorneMin(DateConverter.toInt(borneMin));
   }

   public WDObjet getBorneMin() {
      return new WDEntier(this.panel.getMinPosition());
   }

   public void setBorneMax(int borneMax) {
      this.maxLimit = borneMax;
   }

   public void setBorneMax(String borneMax) {
      this.setBorneMax(DateConverter.toInt(borneMax));
   }

   public WDObjet getBorneMax() {
      return new WDEntier(this.panel.getMaxPosition());
   }

   public WDBooleen getVertical() {
      return new WDBooleen(!this.horizontal);
   }

   /**
    * The previous state is captured before super.setEtat so the cursor is refreshed only when the
    * state actually changes.
    */
   public void setEtat(int etat) {
      int previousEtat = this.etat;
      super.setEtat(etat);
      this.etat = etat;
      if(this.etat != previousEtat) {
         this.updateCursor();
      }

   }

   /**
    * The splitter is never a navigation stop, and its tab-number property raises a property-call
    * error; the getter returns null after reporting that error.
    */
   public boolean estNavigable(boolean asteur) {
      return false;
   }

   public WDEntier getNumTab() {
      this.erreurAppelPropriete(WDMSG.getMessageErreur(encodedNames[0]));
      return null;
   }

   public void setNumTab(int numTab) {
      this.erreurAppelPropriete(WDMSG.getMessageErreur(encodedNames[0]));
   }

   /**
    * Keeps the panel's current repetition style and alignments, and repaints only while the window
    * is open and displayed.
    */
   public void setImage(String image) {
      this.setImageFond(image, this.panel.getStyleRepetition(), this.panel.getAlignementVertical(), this.panel.getAlignementHorizontal());
      if(this.fenetre != null && this.fenetre.estOuverteEtAffichee()) {
         this.panel.repaint();
      }

   }

   public WDChaine getImage() {
      return this.imagePath != null?new WDChaine(this.imagePath):new WDChaine();
   }

   /**
    * A null or empty path clears both the panel image and imagePath, so getImage then returns an
    * empty string.
    */
   protected void setImageFond(String imageFond, int styleRepetition, int alignementVertical, int alignementHorizontal) {
      this.panel.setAlignementHorizontal((byte)alignementHorizontal);
      this.panel.setAlignementVertical((byte)alignementVertical);
      BufferedImage img = null;
      if(imageFond != null && !imageFond.equals("")) {
         this.imagePath = imageFond;
         img = ImageCache.getScaledImage(imageFond, alignementHorizontal, alignementVertical);
         this.panel.setImage(img, false);
      } else {
         this.imagePath = null;
         this.panel.setImage((BufferedImage)null, false);
      }

      this.panel.setStyleRepetition(styleRepetition);
   }

   /**
    * Does nothing unless the panel's border is an ImageBorder. Clearing stores "" instead of null,
    * but getImageFond returns an empty string in both cases.
    */
   public void setImageFond(String imageFond) {
      if(this.panel.getBorder() instanceof ImageBorder) {
         if(imageFond != null && !imageFond.equals("")) {
            BufferedImage img = ImageUtils.toBufferedImage(ImageCache.loadImage(imageFond));
            this.imageFondPath = imageFond;
            ((ImageBorder)this.panel.getBorder()).setImage(img);
         } else {
            this.imageFondPath = "";
            ((ImageBorder)this.panel.getBorder()).setImage((BufferedImage)null);
         }

         if(this.fenetre != null && this.fenetre.estOuverteEtAffichee()) {
            this.panel.repaint();
         }
      }

   }

   public WDChaine getImageFond() {
      return this.imageFondPath != null?new WDChaine(this.imageFondPath):new WDChaine();
   }

   /**
    * Frame styles 17 and 18 turn the inner panel non-opaque and mark panelChamp's frame as
    * transparent.
    */
   protected void setCadreExterieur(int _styleCadre, int _couleurFond, int _couleurCadre1, int _couleurCadre2, int _debutOmbre, int _finOmbre) {
      Border border = ArrowBorderFactory.createBorder(_styleCadre, ColorUtils.toSystemColor(_couleurCadre1), ColorUtils.toSystemColor(_couleurCadre2), _debutOmbre, _finOmbre);
      this.appliquerCadreExterieur(border);
      if(_styleCadre == 17 || _styleCadre == 18) {
         this.panel.setOpaque(false);
         this.panelChamp.setCadreTransparent(true);
      }

   }

   /**
    * Records the frame image path so getImageFond reports it.
    */
   protected void setCadreExtrerieur9Images(int _typeCadre, String imageCadre, int[] coordonnees1, int[] coordonnees2, int betaTotal, int hauteurTotal) {
      this.imageFondPath = imageCadre;
      super.setCadreExtrerieur9Images(_typeCadre, imageCadre, coordonnees1, coordonnees2, betaTotal, hauteurTotal);
   }

   /**
    * The border is put on the inner panel, not on panelChamp.
    */
   protected void appliquerCadreExterieur(Border border) {
      this.panel.setBorder(border);
   }

   protected void setPersistant(boolean persistant) {
      this.persistant = persistant;
   }

   /**
    * The splitter counts as persistent if it is persistent itself or if its window is.
    */
   protected boolean isPersistant() {
      return this.persistant || this.fenetre != null && this.fenetre.isPersistant();
   }

   /**
    * Acts only when the cursor type is "0". An active splitter (state 0) gets N_RESIZE_CURSOR (8)
    * when horizontal or E_RESIZE_CURSOR (11) when vertical; any other state gets DEFAULT_CURSOR
    * (0).
    */
   private void updateCursor() {
      if(this.typeCurseur.equals(String.valueOf(0))) {
         if(this.etat == 0) {
            if(this.horizontal) {
               this.panel.setCursor(Cursor.getPredefinedCursor(8));
            } else {
               this.panel.setCursor(Cursor.getPredefinedCursor(11));
            }
         } else {
            this.panel.setCursor(Cursor.getPredefinedCursor(0));
         }
      }

   }

   // Sorts the sibling fields into those lying before the splitter and those lying after it.
   private void collectAnchoredFields() {
      this.anchoredFields.clear();
      this.outsideFields.clear();
      // With no parent, or when the parent returns a null iterator, both lists stay empty.
      WDContainer parent = this.getPere();
      if(parent != null) {
         Iterator children = parent.getLstFils();
         if(children == null) {
            return;
         }

         while(children.hasNext()) {
            WDObjet obj = (WDObjet)children.next();
            if(obj.isChamp()) {
               WDField f = (WDField)obj;
               if(f == this) {
                  continue;
               }

               if(this.horizontal) {
                  // A field qualifies only if its horizontal span overlaps the splitter's, with
                  // touching edges counting. For example, with the splitter at y=100 and height 5,
                  // a field at y=20 with height 80 ends at 100 ≤ 105 and is anchored, a field at
                  // y=105 is outside, and a field at y=90 with height 30 straddles the splitter
                  // and goes in neither list.
                  if(f._getX() + f._getLargeur() >= this._getX() && f._getX() <= this._getX() + this._getLargeur()) {
                     if(f._getY() + f._getHauteur() <= this._getY() + this._getHauteur()) {
                        this.anchoredFields.add(obj);
                        f.setAncrageVerticalParSplitter(true);
                     } else if(f._getY() >= this._getY() + this._getHauteur()) {
                        this.outsideFields.add(obj);
                     }
                  }
               } else if(f._getY() + f._getHauteur() >= this._getY() && f._getY() <= this._getY() + this._getHauteur()) {
                  if(f._getX() + f._getLargeur() <= this._getX() + this._getLargeur()) {
                     this.anchoredFields.add(obj);
                     f.setAncrageHorizontalParSplitter(true);
                  } else if(f._getX() >= this._getX() + this._getLargeur()) {
                     this.outsideFields.add(obj);
                  }
               }
            }
         }
      }

   }

   /**
    * Moves the splitter back inside the panel's range through setPositionChamp, bypassing the
    * clamping setters. Although named left and right, the limits apply to Y for a horizontal
    * splitter.
    */
   public void repositionnerApresAncrage() {
      int leftLimit = this.panel.getMinPosition();
      int rightLimit = this.panel.getMaxPosition();
      if(!this.horizontal) {
         if(this._getX() < leftLimit) {
            this.setPositionChamp(leftLimit, this._getY());
         } else if(this._getX() > rightLimit) {
            this.setPositionChamp(rightLimit, this._getY());
         }
      } else if(this._getY() < leftLimit) {
         this.setPositionChamp(this._getX(), leftLimit);
      } else if(this._getY() > rightLimit) {
         this.setPositionChamp(this._getX(), rightLimit);
      }

   }

   /**
    * Static package-level accessors that give other classes in the package read access to private
    * state.
    */
   static boolean isHorizontal(WDSplitter inst) {
      return inst.horizontal;
   }

   static ArrayList getAnchoredFields(WDSplitter inst) {
      return inst.anchoredFields;
   }

   static ArrayList getOutsideFields(WDSplitter inst) {
      return inst.outsideFields;
   }

   static int getMaxLimit(WDSplitter inst) {
      return inst.maxLimit;
   }

   static int getMinLimit(WDSplitter inst) {
      return inst.minLimit;
   }

   // XOR-decodes a character array into an interned string.
   private static String decodeChars(char[] arr) {
      int length = arr.length;

      for(int i = 0; length > i; ++i) {
         arr[i] ^= i % 5 != 0?(i % 5 == 1?85:(i % 5 == 2?58:(i % 5 == 3?116:120))):62;
      }

      return (new String(arr)).intern();
   }

   private static char[] stringToChars(String s) {
      char[] array = s.toCharArray();
      if(array.length < 2) {
         array[0] = (char)(array[0] ^ 120);
      }

      return array;
   }

   static {
      encodedNames[0] = decodeChars(stringToChars(""));
      encodedNames[1] = decodeChars(stringToChars(""));
   }
}

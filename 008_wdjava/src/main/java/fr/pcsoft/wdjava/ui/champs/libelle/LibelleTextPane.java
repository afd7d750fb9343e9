/*
 * Text pane used as a label's display surface. It never takes focus and ignores scroll requests.
 * It turns on antialiasing for fonts above 13 points. It copies the font's underline and
 * strike-through flags into the document's character attributes. Mouse and mouse-motion events it
 * receives are not handled here: they are converted to the coordinates of the parent of the
 * label's panel and dispatched to that parent, so the surrounding container reacts to them.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.saisie.SaisieTextPane;
import fr.pcsoft.wdjava.ui.font.CachedFont;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

class LibelleTextPane extends SaisieTextPane {
   final WDLibelle libelle;

   LibelleTextPane(WDLibelle libelle) {
      this.libelle = libelle;
   }

   /**
    * Both focus methods return false, so neither clicks nor keyboard traversal can move focus into
    * the label.
    */
   public boolean isFocusable() {
      return false;
   }

   public boolean isRequestFocusEnabled() {
      return false;
   }

   protected void paintComponent(Graphics graphics) {
      // Antialiasing is set only for sizes above 13, for example 14 points; smaller text keeps the
      // default hints of the Graphics it is given.
      if (this.getFont().getSize() > 13) {
         Graphics2D graphics2D = (Graphics2D)graphics;
         graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      }

      super.paintComponent(graphics);
   }

   /**
    * This empty override ignores every request to scroll a region into view, so this pane never
    * moves an enclosing viewport.
    */
   public void scrollRectToVisible(Rectangle rectangle) {
   }

   public void setFont(Font font) {
      super.setFont(font);
      // setFont may be called by the superclass constructor before the label is assigned
      if (this.libelle != null && font != null) {
         MutableAttributeSet attributes = this.getInputAttributes();
         if (attributes != null) {
            boolean modified = false;
            boolean underline = CachedFont.isUnderlined(font);
            if (StyleConstants.isUnderline(attributes) != underline) {
               StyleConstants.setUnderline(attributes, underline);
               modified = true;
            }

            boolean strikeThrough = CachedFont.isStrikethrough(font);
            if (StyleConstants.isStrikeThrough(attributes) != strikeThrough) {
               StyleConstants.setStrikeThrough(attributes, strikeThrough);
               modified = true;
            }

            // The document is restyled only when a flag actually changed. The range runs to length
            // plus one so that the position after the last character is included. The false
            // argument merges these attributes into the existing ones instead of replacing them.
            if (modified) {
               StyledDocument document = this.getStyledDocument();
               if (document != null) {
                  document.setCharacterAttributes(0, document.getLength() + 1, attributes, false);
               }
            }
         }

      }
   }

   // Forwards the event to the topmost component lying below this label's layer at the event location
   private void forwardMouseEvent(MouseEvent event) {
      JLayeredPane layeredPane = JLayeredPane.getLayeredPaneAbove(this.libelle.panneau);
      MouseEvent converted = SwingUtilities.convertMouseEvent(this.libelle.labelField, event, layeredPane);
      Component target = null;
      if (layeredPane == null) {
         return;
      } else {
         int layer = JLayeredPane.getLayer(this.libelle.panneau);
         int bestLayer = -1;
         Component[] components = layeredPane.getComponents();

         for(int i = 0; i < components.length; ++i) {
            int componentLayer = layeredPane.getLayer(components[i]);
            if (componentLayer == layer - 1) {
               target = components[i];
               if (target.contains(converted.getX() - target.getX(), converted.getY() - target.getY())) {
                  break;
               }
            }

            if (componentLayer > bestLayer && componentLayer < layer && components[i].contains(converted.getX() - components[i].getX(), converted.getY() - components[i].getY())) {
               bestLayer = componentLayer;
               target = components[i];
            }
         }

         if (target != null) {
            converted = SwingUtilities.convertMouseEvent(this.libelle.labelField, event, target);
            Component deepest = SwingUtilities.getDeepestComponentAt(target, converted.getX(), converted.getY());
            if (deepest != null) {
               MouseEvent dispatched = SwingUtilities.convertMouseEvent(target, converted, deepest);
               deepest.dispatchEvent(dispatched);
            }

         }
      }
   }

   protected void processMouseEvent(MouseEvent event) {
      // Events are forwarded only while the label field has a parent. They are converted from the
      // label field's coordinates to those of the panel's parent, and this pane never processes
      // them itself.
      if (this.libelle.labelField.getParent() != null) {
         MouseEvent converted = SwingUtilities.convertMouseEvent(this.libelle.labelField, event, this.libelle.panneau.getParent());
         this.libelle.panneau.getParent().dispatchEvent(converted);
      }
   }

   /**
    * Motion and drag events take the same route, so hovering and dragging over the label reach the
    * container as well.
    */
   protected void processMouseMotionEvent(MouseEvent event) {
      if (this.libelle.labelField.getParent() != null) {
         MouseEvent converted = SwingUtilities.convertMouseEvent(this.libelle.labelField, event, this.libelle.panneau.getParent());
         this.libelle.panneau.getParent().dispatchEvent(converted);
      }
   }
}

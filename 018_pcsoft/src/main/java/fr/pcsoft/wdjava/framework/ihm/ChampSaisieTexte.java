/*
 * Text field owned by a WDChampSaisieSimple: it raises the owner's enCollage and
 * enModificationTexte flags around pastes and text changes, draws the owner's hint text while
 * empty and unfocused, and, when the owner has a calendar button, draws a 16-pixel icon at the
 * right edge and opens the calendar popup on a left press over it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.apparence.style.Style;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Caret;

class ChampSaisieTexte extends JTextField {


   private final WDChampSaisieSimple champSaisie;

   ChampSaisieTexte(WDChampSaisieSimple champSaisie) {
      this.champSaisie = champSaisie;
   }

   @Override
   public boolean isRequestFocusEnabled() {
      // Focus requests are accepted exactly when the field is focusable.
      return isFocusable();
   }

   /**
    * Returning true makes a viewport size the field to its own width instead of scrolling it
    * horizontally.
    */
   public boolean getScrollableTracksViewportWidth() {
      return true;
   }


   @Override
   public void paste() {
      // enCollage is raised only for the span of super.paste(), so the owner can tell pasted input
      // from typing.
      champSaisie.enCollage = true;
      super.paste();
      champSaisie.enCollage = false;
   }

   @Override
   public void setText(String text) {
      // The previous flag is saved and restored in finally rather than reset to false, so a nested
      // setText keeps the outer call's value.
      boolean sauveModification = champSaisie.enModificationTexte;
      champSaisie.enModificationTexte = true;
      try {
         // An empty text is replaced by a single space for input types 1 and 4
         if (text.equals("")
               && (champSaisie.typeSaisie.getInt() == 1 || champSaisie.typeSaisie
               .getInt() == 4)) {
            text = " ";
         }
         super.setText(text);
      } finally {
         champSaisie.enModificationTexte = sauveModification;
      }

   }

   @Override
   public Caret getCaret() {
      // While the owner repaints its parent a shared caret is returned; the null check covers
      // calls from the superclass constructor, made before champSaisie is assigned.
      if (champSaisie != null && champSaisie.isRepaintParentEnCours()) {
         return CurseursStandard.curseurTexte;
      }
      return super.getCaret();
   }

   @Override
   protected void processMouseEvent(MouseEvent e) {
      // The icon hit test runs only when the owner has a calendar button and its state is 0.
      if (WDChampSaisieSimple.hasBoutonCalendrier(champSaisie) && champSaisie._getEtat() == 0) {
         if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e)) {
            // The hit box is the last 16 pixels in width and 8 pixels either side of the vertical
            // centre, where paintComponent draws the icon; a 100x20 field reacts for x >= 84 and 2
            // < y < 18.
            Point p = e.getPoint();
            // Click on the calendar icon drawn at the right edge
            if (p.x >= getWidth() - 16 && p.y > (getHeight() / 2) - 8 && p.y < (getHeight() / 2) + 8) {
               champSaisie.afficherPopupCalendrier();
               // Consuming and returning keeps the press away from JTextField's own mouse
               // handling.
               e.consume();
               return;
            }
         }
      }
      super.processMouseEvent(e);
   }

   @Override
   protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      // The hint is drawn only when a hint text is set, the field is empty and it lacks focus;
      // style properties 6, 4 and 2 supply the int, Font and Color passed to the drawing call.
      if (!champSaisie.texteIndication.equals("") && this.getText().equals("") && !isFocusOwner()) {
         Style s = champSaisie.getStyleTexteIndication();
         GraphicsUtils.drawWrappedText(g, this, champSaisie.texteIndication, ((Integer)s.getPropriete(6, false))
               .intValue(), 0, (Font)s.getPropriete(4, false), (Color)s.getPropriete(2, false), true);
      }
      if (WDChampSaisieSimple.hasBoutonCalendrier(champSaisie)) {
         // Drawn after the text so the icon sits on top, at the position tested by
         // processMouseEvent.
         g.drawImage(IconCatalog.getImageY(), this.getWidth() - 16, (this.getHeight() / 2) - 8, null);
      }
   }
}

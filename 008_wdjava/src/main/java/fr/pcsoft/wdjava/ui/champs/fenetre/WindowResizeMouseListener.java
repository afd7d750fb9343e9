/*
 * Lets the pointer resize or move a window from its own panel. mouseMoved stores the pointer
 * position and, when resizing is allowed and the window isn't maximised, picks a java.awt.Cursor
 * resize type from the border zone under the pointer. AWT sends no mouseMoved during a drag, so
 * mouseDragged keeps that type and resizes from that edge via applySizeLimits, or moves the window
 * when the type is 0. Each applied drag sets dragging and queues a DragResetTask.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class WindowResizeMouseListener extends MouseMotionAdapter {
   /**
    * Last pointer position in panel coordinates from mouseMoved; in the move case it is the grab
    * offset.
    */
   int mouseX = 0;
   int mouseY = 0;
   /**
    * A java.awt.Cursor type constant, where 0 means no border zone, so a drag moves the window.
    */
   int resizeDirection = 0;
   boolean dragging = false;
   final WDFenetre owner;

   WindowResizeMouseListener(WDFenetre fenetre) {
      this.owner = fenetre;
   }

   @Override
   public void mouseMoved(MouseEvent e) {
      this.mouseX = e.getX();
      this.mouseY = e.getY();
      if (this.owner.resizable && !this.owner.resizeDisabled && !this.owner.isMaximisee()) {
         int width = this.owner.getPanel().getWidth();
         int height = this.owner.getPanel().getHeight();
         // Pick the predefined resize cursor matching the border under the mouse
         this.resizeDirection = 0;
         // The bottom-right corner zone is 8 pixels deep and every other border 3. Example: panel
         // 400x300, pointer (395,295) gives 5 (SE_RESIZE), and pointer (2,150) gives 10
         // (W_RESIZE).
         if (this.mouseX >= width - 8 && this.mouseY >= height - 8) {
            this.resizeDirection = 5;
         } else if (this.mouseX <= 3) {
            if (this.mouseY <= 3) {
               this.resizeDirection = 6;
            } else if (this.mouseY >= height - 3) {
               this.resizeDirection = 4;
            } else {
               this.resizeDirection = 10;
            }
         } else if (this.mouseY <= 3) {
            if (this.mouseX >= width - 3) {
               this.resizeDirection = 7;
            } else {
               this.resizeDirection = 8;
            }
         } else if (this.mouseX >= width - 3) {
            this.resizeDirection = 11;
         } else if (this.mouseY >= height - 3) {
            this.resizeDirection = 9;
         }

         // Replaces the cursor only when its type changes.
         if (this.resizeDirection != this.owner.getPanel().getCursor().getType()) {
            this.owner.getPanel().setCursor(Cursor.getPredefinedCursor(this.resizeDirection));
         }
      }

   }

   @Override
   public void mouseDragged(MouseEvent e) {
      if (!this.dragging) {
         Window fenetre = this.owner.getFenetre();
         if(fenetre == null) return;
         Rectangle bounds = fenetre.getBounds();
         Point point = new Point(0, 0);
         switch(this.resizeDirection) {
         // In the left-edge cases e.getX() is the pointer's offset from the panel's left edge, so
         // width shrinks by it and the new x is the pointer's screen x. Example: window at x 100
         // and width 400, pointer at -20 gives width 420 and x 80.
         case 4:
            point.setLocation(e.getX(), e.getY());
            SwingUtilities.convertPointToScreen(point, this.owner.getPanel());
            bounds.width -= e.getX();
            bounds.height = e.getY() + 1;
            this.applySizeLimits(bounds, point);
            bounds.x = point.x;
            break;
         case 5:
            bounds.width = e.getX() + 1;
            bounds.height = e.getY() + 1;
            this.applySizeLimits(bounds, point);
            break;
         case 6:
            point.setLocation(e.getX(), e.getY());
            SwingUtilities.convertPointToScreen(point, this.owner.getPanel());
            bounds.width -= e.getX();
            bounds.height -= e.getY();
            this.applySizeLimits(bounds, point);
            bounds.x = point.x;
            bounds.y = point.y;
            break;
         // No break: after width is set from the right edge, control falls into case 8, so the top
         // edge follows the pointer too.
         case 7:
            bounds.width = e.getX() + 1;
            this.applySizeLimits(bounds, point);
         case 8:
            point.setLocation(e.getX(), e.getY());
            SwingUtilities.convertPointToScreen(point, this.owner.getPanel());
            bounds.height -= e.getY();
            this.applySizeLimits(bounds, point);
            bounds.y = point.y;
            break;
         case 9:
            bounds.height = e.getY() + 1;
            this.applySizeLimits(bounds, point);
            break;
         case 10:
            point.setLocation(e.getX(), e.getY());
            SwingUtilities.convertPointToScreen(point, this.owner.getPanel());
            bounds.width -= e.getX();
            this.applySizeLimits(bounds, point);
            bounds.x = point.x;
            break;
         case 11:
            bounds.width = e.getX() + 1;
            this.applySizeLimits(bounds, point);
            break;
         // No border zone, so the window moves by the pointer's shift since the grab. A grab at
         // (50,10) and an event at (60,15) move it by (10,5).
         default:
            if (!this.owner.draggable || this.owner.isMaximisee()) {
               return;
            }

            bounds.x = fenetre.getX() + e.getX() - this.mouseX;
            bounds.y = fenetre.getY() + e.getY() - this.mouseY;
         }

         // Set before setBounds; while it stays true, later drag events are skipped.
         this.dragging = true;
         fenetre.setBounds(bounds);
         SwingUtilities.invokeLater(new DragResetTask(this));
      }

   }

   // Clamps the size to the window's min/max and shifts the anchor point by the same amount
   private void applySizeLimits(Rectangle bounds, Point point) {
      // Height is clamped first, then width. Shifting point by the clamped amount keeps the
      // opposite edge fixed when the left or top edge moves. Example: min height 100 and computed
      // height 80 give height 100, with point.y reduced by 20.
      if (bounds.height < this.owner._getHauteurMin()) {
         point.y -= this.owner._getHauteurMin() - bounds.height;
         bounds.height = this.owner._getHauteurMin();
      } else if (bounds.height > this.owner._getHauteurMax()) {
         point.y += bounds.height - this.owner._getHauteurMax();
         bounds.height = this.owner._getHauteurMax();
      }

      if (bounds.width < this.owner._getLargeurMin()) {
         point.x -= this.owner._getLargeurMin() - bounds.width;
         bounds.width = this.owner._getLargeurMin();
      } else if (bounds.width > this.owner._getLargeurMax()) {
         point.x += bounds.width - this.owner._getLargeurMax();
         bounds.width = this.owner._getLargeurMax();
      }

   }
}

/*
 * Turns key presses into paged scrolling: page keys, Home, End and arrows move the controller's
 * scroll bar, then reselect one row in the view's selection model. Nothing runs while key handling
 * is off, and without a scroll bar or a selection the key is only consumed. Arrow and page moves
 * scroll only from the first or last visible row.
 */
package fr.pcsoft.wdjava.ui.table.paging;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyNavigationAdapter extends KeyAdapter {
   final ScrollController controller;

   KeyNavigationAdapter(ScrollController controller) {
      super();
      this.controller = controller;
   }

   @Override
   public void keyPressed(KeyEvent event) {
      if (this.controller.isKeyHandlingEnabled()) {
         if (this.controller.getScrollBar() == null) {
            event.consume();
         } else {
            // The highest selected index drives every move; -1 (no selection) swallows the key.
            int selectedIndex = this.controller.view.getModeleSelectionFichier().getMaxSelectionIndex();
            if (selectedIndex < 0) {
               event.consume();
            } else {
               // Codes are KeyEvent constants: 33 PAGE_UP, 34 PAGE_DOWN, 35 END, 36 HOME, 37-40
               // LEFT, UP, RIGHT, DOWN, and 65 A.
               switch(event.getKeyCode()) {
                  case 33:
                     this.pageUp(event, selectedIndex);
                     return;
                  case 34:
                     this.pageDown(event, selectedIndex);
                     return;
                  case 35:
                     this.goEnd(event);
                     return;
                  case 36:
                     this.goHome(event);
                     return;
                  // Left and right act only in horizontal orientation, up and down only in
                  // vertical; the idle pair stays unconsumed.
                  case 37:
                     if (!this.controller.view.isOrientationVerticale()) {
                        this.moveBackward(event, selectedIndex);
                     }
                     break;
                  case 38:
                     if (this.controller.view.isOrientationVerticale()) {
                        this.moveBackward(event, selectedIndex);
                     }
                     break;
                  case 39:
                     if (!this.controller.view.isOrientationVerticale()) {
                        this.moveForward(event, selectedIndex);
                     }
                     break;
                  case 40:
                     if (this.controller.view.isOrientationVerticale()) {
                        this.moveForward(event, selectedIndex);
                     }
                     break;
                  case 65:
                     // A modifiers value of 2 is CTRL_MASK alone, so exactly Ctrl+A copies the
                     // controller's anchor into the selection model and consumes the key.
                     if (event.getModifiers() == 2) {
                        this.controller.view.getModeleSelectionFichier().setSelectionAnchor(this.controller.getSelectionAnchor());
                        event.consume();
                     }
               }

            }
         }
      }
   }

   private void moveForward(KeyEvent event, int selectedIndex) {
      int previousIndex = this.controller.getCurrentIndex();
      // Example: with 5 visible rows, 3 columns and option 70 off, the threshold is (5-1)*3 = 12,
      // so indices 12 to 14 trigger a scroll; option 70 on a non-last page holds back one more
      // row.
      int partialRow = this.controller.hasOption(70) && !this.controller.isLastPage() ? 1 : 0;
      if (selectedIndex >= (this.controller.getVisibleRows() - (1 + partialRow)) * this.controller.view.getNbMaxColonneVisible()) {
         this.controller.scrollTo(this.controller.getScrollBar().getValue() + this.controller.view.getHauteurElement(), true);
         event.consume();
         // If scrolling left the current index unchanged, the selection steps one index forward
         // itself, and is then clamped to the last displayed record.
         if (previousIndex == this.controller.getCurrentIndex()) {
            ++selectedIndex;
         }

         selectedIndex = Math.min(this.controller.view.getNbEnregAffiche() - 1, selectedIndex);
         this.controller.view.getModeleSelectionFichier().setSelectionInterval(selectedIndex, selectedIndex);
      }
   }

   /**
    * Mirror of moveForward for the first visible row: indices below the column count scroll back
    * one element height and keep their index, clamped.
    */
   private void moveBackward(KeyEvent event, int selectedIndex) {
      if (selectedIndex <= this.controller.view.getNbMaxColonneVisible() - 1) {
         this.controller.scrollTo(this.controller.getScrollBar().getValue() - this.controller.view.getHauteurElement(), true);
         event.consume();
         selectedIndex = Math.min(this.controller.view.getNbEnregAffiche() - 1, selectedIndex);
         this.controller.view.getModeleSelectionFichier().setSelectionInterval(selectedIndex, selectedIndex);
      }
   }

   private void pageDown(KeyEvent event, int selectedIndex) {
      int previousIndex = this.controller.getCurrentIndex();
      int partialRow = this.controller.hasOption(70) && !this.controller.isLastPage() ? 1 : 0;
      if (selectedIndex >= (this.controller.getVisibleRows() - (1 + partialRow)) * this.controller.view.getNbMaxColonneVisible()) {
         // Page down scrolls by element height times visible rows, less the held-back row: height
         // 20, 5 rows and one held back give +80.
         this.controller
            .scrollTo(
               this.controller.getScrollBar().getValue()
                  + this.controller.view.getHauteurElement() * (this.controller.getVisibleRows() - partialRow),
               true
            );
         event.consume();
         if (previousIndex == this.controller.getCurrentIndex()) {
            ++selectedIndex;
         }

         selectedIndex = Math.min(this.controller.view.getNbEnregAffiche() - 1, selectedIndex);
         this.controller.view.getModeleSelectionFichier().setSelectionInterval(selectedIndex, selectedIndex);
      }
   }

   private void pageUp(KeyEvent event, int selectedIndex) {
      // Page up, only from the first visible row, scrolls back a full visible-row count with no
      // held-back row.
      if (selectedIndex <= this.controller.view.getNbMaxColonneVisible() - 1) {
         this.controller
            .scrollTo(
               this.controller.getScrollBar().getValue()
                  - this.controller.view.getHauteurElement() * this.controller.getVisibleRows(),
               true
            );
         event.consume();
         selectedIndex = Math.min(this.controller.view.getNbEnregAffiche() - 1, selectedIndex);
         this.controller.view.getModeleSelectionFichier().setSelectionInterval(selectedIndex, selectedIndex);
      }
   }

   private void goHome(KeyEvent event) {
      // Home ignores the current selection: it scrolls to 0 and selects index 0 if anything is
      // displayed.
      this.controller.scrollTo(0, true);
      event.consume();
      if (this.controller.view.getNbEnregAffiche() > 0) {
         this.controller.view.getModeleSelectionFichier().setSelectionInterval(0, 0);
      }
   }

   private void goEnd(KeyEvent event) {
      this.controller.scrollToEnd();
      event.consume();
      // The count is read after scrollToEnd, so the last row then shown is selected; an empty view
      // selects nothing.
      int lastIndex = this.controller.view.getNbEnregAffiche() - 1;
      if (lastIndex >= 0) {
         this.controller.view.getModeleSelectionFichier().setSelectionInterval(lastIndex, lastIndex);
      }
   }
}

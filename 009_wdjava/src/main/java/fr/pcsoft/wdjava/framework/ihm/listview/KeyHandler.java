/*
 * Lets keyboard navigation past the visible window scroll the record set rather than stop at the
 * edge. Arrow keys along the view's orientation and Page Up/Down compare the Swing selection's
 * highest row with the first or last visible line. When the selection sits there, the scroller
 * moves by one element height or by a page, the event is consumed, and the same row slot is
 * selected again. Ctrl+A selects every record.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyHandler extends KeyAdapter {
    private final RecordScrollPane scroller;

    KeyHandler(final RecordScrollPane scroller) {
        this.scroller = scroller;
    }

    public void keyPressed(final KeyEvent event) {
        // Keys are ignored until the scroller is ready and has a scroll bar.
        if (!RecordScrollPane.isReadyOf(this.scroller)) {
            return;
        }
        if (RecordScrollPane.getScrollBarOf(this.scroller) == null) {
            return;
        }
        // This is a visible row index, not an absolute record position. DefaultListSelectionModel
        // returns -1 when nothing is selected.
        final int maxSelectionIndex = this.scroller.recordView.getModeleSelectionFichier().getMaxSelectionIndex();
        switch (event.getKeyCode()) {
            // 33 and 34 are KeyEvent.VK_PAGE_UP and VK_PAGE_DOWN.
            case 33: {
                this.pageUp(event, maxSelectionIndex);
                break;
            }
            case 34: {
                this.pageDown(event, maxSelectionIndex);
                break;
            }
            // 37 to 40 are the left, up, right and down arrows, and only the pair that matches the
            // view's orientation moves the window.
            case 37: {
                if (!this.scroller.recordView.isOrientationVerticale()) {
                    this.moveBackward(event, maxSelectionIndex);
                    break;
                }
                break;
            }
            case 38: {
                if (this.scroller.recordView.isOrientationVerticale()) {
                    this.moveBackward(event, maxSelectionIndex);
                    break;
                }
                break;
            }
            case 39: {
                if (!this.scroller.recordView.isOrientationVerticale()) {
                    this.moveForward(event, maxSelectionIndex);
                    break;
                }
                break;
            }
            case 40: {
                if (this.scroller.recordView.isOrientationVerticale()) {
                    this.moveForward(event, maxSelectionIndex);
                    break;
                }
                break;
            }
            // 65 is VK_A, and the modifiers must equal exactly 2 (CTRL_MASK), so Ctrl+Shift+A does
            // nothing here.
            case 65: {
                if (event.getModifiers() == 2) {
                    this.scroller.recordView.getModeleSelectionFichier().selectAllIndices(this.scroller.getCount());
                    event.consume();
                    break;
                }
                break;
            }
        }
    }

    /**
     * When b holds, the threshold moves one line earlier. Example: getPageCount() 5, 3 visible
     * columns, b false → rows 12 and above scroll by one element. Selecting
     * min(getNbEnregAffiche() - 1, selection) keeps the slot within the rows still shown.
     * Consuming the event stops the list's own arrow handling from also moving the selection.
     */
    private void moveForward(final KeyEvent event, final int selection) {
        final boolean b = RecordScrollPane.isBeyondPageOf(this.scroller, 70) && !RecordScrollPane.isAtEndOf(this.scroller);
        if (selection >= (this.scroller.getPageCount() - (1 + (b ? 1 : 0))) * this.scroller.recordView.getNbMaxColonneVisible()) {
            this.scroller.setScrollPosition(RecordScrollPane.getScrollBarOf(this.scroller).getValue() + this.scroller.recordView.getHauteurElement(), true);
            event.consume();
            final int min = Math.min(this.scroller.recordView.getNbEnregAffiche() - 1, selection);
            this.scroller.recordView.getModeleSelectionFichier().setSelectionInterval(min, min);
        }
    }

    /**
     * Only a selection on the first visible line (row < getNbMaxColonneVisible()) scrolls back by
     * one element height.
     */
    private void moveBackward(final KeyEvent event, final int selection) {
        if (selection <= this.scroller.recordView.getNbMaxColonneVisible() - 1) {
            this.scroller.setScrollPosition(RecordScrollPane.getScrollBarOf(this.scroller).getValue() - this.scroller.recordView.getHauteurElement(), true);
            event.consume();
            final int min = Math.min(this.scroller.recordView.getNbEnregAffiche() - 1, selection);
            this.scroller.recordView.getModeleSelectionFichier().setSelectionInterval(min, min);
        }
    }

    /**
     * Uses moveForward's threshold but scrolls by getPageCount() element heights, one fewer when b
     * holds; e.g. height 20, page count 5, b true → the value rises by 80.
     */
    private void pageDown(final KeyEvent event, final int selection) {
        final boolean b = RecordScrollPane.isBeyondPageOf(this.scroller, 70) && !RecordScrollPane.isAtEndOf(this.scroller);
        if (selection >= (this.scroller.getPageCount() - (1 + (b ? 1 : 0))) * this.scroller.recordView.getNbMaxColonneVisible()) {
            this.scroller.setScrollPosition(RecordScrollPane.getScrollBarOf(this.scroller).getValue() + this.scroller.recordView.getHauteurElement() * (this.scroller.getPageCount() - (b ? 1 : 0)), true);
            event.consume();
            final int min = Math.min(this.scroller.recordView.getNbEnregAffiche() - 1, selection);
            this.scroller.recordView.getModeleSelectionFichier().setSelectionInterval(min, min);
        }
    }

    /**
     * When the selection is on the first line, it scrolls back by a full getPageCount() element
     * heights.
     */
    private void pageUp(final KeyEvent event, final int selection) {
        if (selection <= this.scroller.recordView.getNbMaxColonneVisible() - 1) {
            this.scroller.setScrollPosition(RecordScrollPane.getScrollBarOf(this.scroller).getValue() - this.scroller.recordView.getHauteurElement() * this.scroller.getPageCount(), true);
            event.consume();
            final int min = Math.min(this.scroller.recordView.getNbEnregAffiche() - 1, selection);
            this.scroller.recordView.getModeleSelectionFichier().setSelectionInterval(min, min);
        }
    }
}

/*
 * Keyboard handler that turns navigation keys on a file-bound view into scroll bar moves plus
 * selection updates. Keys are ignored when the binding is disabled, and consumed with no effect
 * when there is no scroll bar or no selection. Each step or page handler acts and consumes the
 * event only when the selection sits on the edge of the visible page; otherwise the event is left
 * unconsumed. Arrow keys follow the orientation: up and down when vertical, left and right when
 * horizontal. Ctrl+A selects every element.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ScrollKeyListener extends KeyAdapter {
    final ScrollBinding owner;

    ScrollKeyListener(ScrollBinding _owner) {
        this.owner = _owner;
    }

    @Override
    public void keyPressed(KeyEvent _event) {
        if(!owner.isEnabled()) return;

        if( owner.getScrollBar() == null ) {
            _event.consume();
            return;
        }

        // The highest selected index, counted within the displayed rows, drives every key handler.
        int selectedIndex = owner.view.getModeleSelectionFichier().getMaxSelectionIndex();

        if( selectedIndex < 0 ) {
            _event.consume();
            return;
        }

        switch (_event.getKeyCode()) {
            case KeyEvent.VK_PAGE_DOWN:
                pageForward(_event, selectedIndex);
                break;
            case KeyEvent.VK_PAGE_UP:
                pageBackward(_event, selectedIndex);
                break;
            case KeyEvent.VK_DOWN:
                if(owner.view.isOrientationVerticale()) stepForward(_event, selectedIndex);
                break;
            case KeyEvent.VK_UP:
                if(owner.view.isOrientationVerticale()) stepBackward(_event, selectedIndex);
                break;
            case KeyEvent.VK_RIGHT:
                if(!owner.view.isOrientationVerticale()) stepForward(_event, selectedIndex);
                break;
            case KeyEvent.VK_LEFT:
                if(!owner.view.isOrientationVerticale()) stepBackward(_event, selectedIndex);
                break;
            case KeyEvent.VK_HOME:
                goToStart(_event);
                break;
            case KeyEvent.VK_END:
                goToEnd(_event);
                break;
            case KeyEvent.VK_A:
                // The modifiers must equal CTRL_MASK exactly, so Ctrl+Shift+A is not taken.
                if(_event.getModifiers() == InputEvent.CTRL_MASK) {

                    owner.view.getModeleSelectionFichier().selectAll( owner.getElementCount() );

                    _event.consume();
                }
                break;
            default:
                break;
        }
    }

    private void stepForward(KeyEvent _event, int _selectedIndex) {
        // C'est l'index dans la liste affichée.
        int orgStartIdx = owner.getFirstVisibleIndex();

        // While F is held and the search zone is hidden, the last page row is not counted, which
        // moves the threshold up one row.
        boolean ignoreLastElt = owner.isKeyDown(KeyEvent.VK_F) && !owner.isSearchVisible();

        // Scrolls only when the selection is in the page's last row. Page size 10 with 3 columns
        // gives a threshold of (10-1)*3 = 27, so indices 27 and up scroll; with F held and no
        // search zone, the threshold is 24.
        if(_selectedIndex >= (owner.getPageSize()-(1+(ignoreLastElt?1:0)))*owner.view.getNbMaxColonneVisible()) {
            // One step is one element height in scroll bar units.
            owner.setScrollValue(owner.getScrollBar().getValue()+owner.view.getHauteurElement(), true);

            _event.consume();
    
            // An unchanged first visible index means no further scroll was possible, so the
            // selection itself moves forward one. The following min keeps it inside the displayed
            // records.
            if(orgStartIdx == owner.getFirstVisibleIndex()) {
                _selectedIndex++;
            }
            // Mise à jour de la sélection non visible, a compenser avec la sélection courante...
            _selectedIndex = Math.min(owner.view.getNbEnregAffiche()-1, _selectedIndex);

            owner.view.getModeleSelectionFichier().setSelectionInterval(_selectedIndex, _selectedIndex);
        }
    }

    private void stepBackward(KeyEvent _event, int _selectedIndex) {
        // Scrolls back one element only when the selection is in the first visible row, that is
        // below the column count: with 3 columns, indices 0 to 2.
        if(_selectedIndex <= owner.view.getNbMaxColonneVisible()-1) {

            owner.setScrollValue(owner.getScrollBar().getValue()-owner.view.getHauteurElement(), true);

            _event.consume();

            // The index stays where it was after scrolling back, clamped to the displayed records.
            _selectedIndex = Math.min(owner.view.getNbEnregAffiche()-1, _selectedIndex);

            owner.view.getModeleSelectionFichier().setSelectionInterval(_selectedIndex, _selectedIndex);
        }
    }

    private void pageForward(KeyEvent _event, int _selectedIndex) {
        int orgStartIdx = owner.getFirstVisibleIndex();
        boolean ignoreLastElt = owner.isKeyDown(KeyEvent.VK_F) && !owner.isSearchVisible();
        // Same last-row threshold as stepForward.
        if(_selectedIndex >= (owner.getPageSize()-(1+(ignoreLastElt?1:0)))*owner.view.getNbMaxColonneVisible()) {

            int step = owner.view.getHauteurElement();
            // Scrolls a full page, one row less when F is held with no search zone: page size 10
            // and element height 20 give 200 units, or 180.
            owner.setScrollValue(owner.getScrollBar().getValue()+step*(owner.getPageSize()-(ignoreLastElt?1:0)), true);

            _event.consume();

            // On vérifie qu'on n'a pas atteint la fin de la liste
            if(orgStartIdx == owner.getFirstVisibleIndex()) {
                _selectedIndex++;
            }
            // Mise à jour de la sélection non visible, a compenser avec la sélection courante...
            _selectedIndex = Math.min(owner.view.getNbEnregAffiche()-1, _selectedIndex);

            owner.view.getModeleSelectionFichier().setSelectionInterval(_selectedIndex, _selectedIndex);

        }
    }

    private void pageBackward(KeyEvent _event, int _selectedIndex) {
        if(_selectedIndex <= owner.view.getNbMaxColonneVisible()-1) {

            // Scrolls back a whole page, page size times element height, with no F adjustment.
            owner.setScrollValue(owner.getScrollBar().getValue()-owner.view.getHauteurElement()*owner.getPageSize(), true);

            _event.consume();

            _selectedIndex = Math.min(owner.view.getNbEnregAffiche()-1, _selectedIndex);

            owner.view.getModeleSelectionFichier().setSelectionInterval(_selectedIndex, _selectedIndex);
        }
    }

    private void goToStart(KeyEvent _event) {
        owner.setScrollValue(0, true);

        _event.consume();

        // Home selects the first row only when the view is not empty.
        if(!owner.view.isVide()) {
            owner.view.getModeleSelectionFichier().setSelectionInterval(0, 0);
        }
    }

    private void goToEnd(KeyEvent _event) {
        owner.scrollToEnd();

        _event.consume();

        // End selects the last displayed row after scrollToEnd; with no displayed record the index
        // is -1 and no selection is set.
        int selectionIndex = owner.view.getNbEnregAffiche()-1;

        if(selectionIndex >= 0) {
            owner.view.getModeleSelectionFichier().setSelectionInterval(selectionIndex, selectionIndex);
        }
    }
}

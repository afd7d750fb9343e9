/*
 * On a left press on the splitter handle, records the press point as the drag start. When the
 * splitter's state is 0, it also computes and stores the minimum and maximum movement allowed for
 * the drag that follows.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class SplitterMouseListener extends MouseAdapter {
    private final WDSplitter splitter;
    private final SplitterHandle owner;

    SplitterMouseListener(SplitterHandle _owner, WDSplitter _splitter) {
        super();
        owner = _owner;
        splitter = _splitter;
    }

    public void mousePressed(MouseEvent _e) {
        if (SwingUtilities.isLeftMouseButton(_e)) {
            SplitterHandle.setDragStartX(owner, _e.getX());
            SplitterHandle.setDragStartY(owner, _e.getY());
            if (SplitterHandle.getSplitter(owner).etat == 0) {
                SplitterHandle.setMinDeplacement(owner, SplitterHandle.calculerDeplacementMinDe(owner)) ;
                SplitterHandle.setMaxDeplacement(owner, SplitterHandle.calculerDeplacementMaxDe(owner)) ;
            }
        }
    }
}

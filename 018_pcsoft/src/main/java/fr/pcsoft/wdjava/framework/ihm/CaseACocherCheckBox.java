/*
 * Swing check box behind a checkbox field. It routes focus moves through the field's option and
 * intercepts mouse presses in state 1 to run field code instead of the normal handling. It lets
 * the option choose between standard painting and its own drawing of the check.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

class CaseACocherCheckBox extends JCheckBox {
    private final WDCaseACocher m_;

    CaseACocherCheckBox(WDCaseACocher _cac) {
        super();
        m_ = _cac;
    }

    /**
     * Focus goes to the next option when the option accepts it; otherwise normal Swing traversal
     * applies, and the backward case below works the same way.
     */
    public void transferFocus() {
        if (!m_.option.donnerFocusOptionSuivante()) super.transferFocus();
    }

    public void transferFocusBackward() {
        if (!m_.option.donnerFocusOptionPrecedente()) super.transferFocusBackward();
    }

    protected void processMouseEvent(MouseEvent _event) {
        boolean b = ObjetWDBase.triMultiple;
        // In state 1 of the field or its option, a press stores its position in xClic and yClic,
        // runs 1102, 1103 or 1104 for buttons 1, 2 or 3, and returns before Swing sees it; a
        // single left click is also swallowed. With triMultiple set, the cases fall through and
        // the press reaches super. Releases always reach super.
        if ((m_.etat == 1) || (m_.option.getEtat().getInt() == 1)) {
            if (_event.getID() == MouseEvent.MOUSE_PRESSED
                || (_event.getID() == MouseEvent.MOUSE_CLICKED && _event.getClickCount() == 1 && _event.getButton() == MouseEvent.BUTTON1)) {
                switch (_event.getID()) {
                    case MouseEvent.MOUSE_PRESSED:
                        m_.xClic = _event.getX();
                        m_.yClic = _event.getY();
                        switch (_event.getButton()) {
                            case MouseEvent.BUTTON1:
                                m_.appelPCode(1102);
                                if (!b) break;
                            case MouseEvent.BUTTON2:
                                m_.appelPCode(1103);
                                if (!b) break;
                            case MouseEvent.BUTTON3:
                                m_.appelPCode(1104);
                                if (!b) break;
                        }
                        if (!b) return;
                        break;
                    case MouseEvent.MOUSE_CLICKED:
                        return;
                }
            }
        }
        super.processMouseEvent(_event);
    }

    protected void processKeyEvent(KeyEvent _e) {
        super.processKeyEvent(_e);
        // In Vista mode, a space press or release pushes the current etat back into the field's
        // internal state after the normal key handling.
        if (_e.getKeyCode() == KeyEvent.VK_SPACE && (_e.getID() == KeyEvent.KEY_PRESSED || _e.getID() == KeyEvent.KEY_RELEASED)
                && m_.option.isModeVista()) {
            m_.majEtatInterneChamp(m_.etat);
        }
    }

    protected void paintComponent(Graphics _g) {
        // m_ is null only while the JCheckBox constructor runs. In Vista mode nothing is painted
        // here.
        if (m_ != null && !m_.option.isModeVista()) {
            super.paintComponent(_g);
            m_.dessinerCocheOption(_g);
        }
    }

    public Icon getIcon() {
        // Standard icons apply only when the option has no check image; otherwise a blank icon is
        // returned. The four getters below follow the same rule.
        if (m_ != null && m_.option != null && m_.option.getImageCoche() == null) {
            return super.getIcon();
        }

        return IconesCoche.blankIcon;
    }

    public Icon getSelectedIcon() {
        if (m_ != null && m_.option != null && m_.option.getImageCoche() == null) {
            return super.getSelectedIcon();
        }

        return IconesCoche.blankIcon;
    }

    public Icon getRolloverIcon() {
        if (m_ != null && m_.option != null && m_.option.getImageCoche() == null) {
            return super.getRolloverIcon();
        }

        return IconesCoche.blankIcon;
    }

    public Icon getDisabledIcon() {
        if (m_ != null && m_.option != null && m_.option.getImageCoche() == null) {
            return super.getDisabledIcon();
        }

        return IconesCoche.blankIcon;
    }

    public Icon getDisabledSelectedIcon() {
        if (m_ != null && m_.option != null && m_.option.getImageCoche() == null) {
            return super.getDisabledSelectedIcon();
        }

        return IconesCoche.blankIcon;
    }

    public boolean isFocusPainted() {
        if (m_ != null && m_.option != null && m_.option.isRepaintParentEnCours()) {
            return false;
        }

        return super.isFocusPainted();
    }
}

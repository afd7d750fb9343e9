/*
 * Chooses a Swing view for each document element by comparing its name with a table of five names
 * built once when the class loads. The names pass through toCharArray and then decodeString and
 * are interned. create tests indices 2, 3, 4, 1 and 0 in that order, and the first equal name
 * decides the view.
 */
package fr.pcsoft.wdjava.framework.ihm.text;

import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Element view factory. This factory creates view types depending on the
 * element names listed in the ELEMENT_NAMES array.
 */
class ElementViewFactory implements ViewFactory {

    /**
     * Each index maps to a fixed view type: 0 icon, 1 component, 2 label, 3 paragraph, 4 centered
     * box.
     */
    static private final String ELEMENT_NAMES[] = {
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray(""))
    };

    @Override
    public View create(Element elem) {
        String kind = elem.getName();
        // A null name, or one that matches no entry, gets a LabelView, as index 2 does.
        if (kind != null) {
            if (kind.equals(ELEMENT_NAMES[2])) {
                return new LabelView(elem);
            } else if (kind.equals(ELEMENT_NAMES[3])) {
                return new ParagraphView(elem);
            } else if (kind.equals(ELEMENT_NAMES[4])) {
                // Built on Y_AXIS, so CenteredBoxView centers its children vertically.
                return new CenteredBoxView(this, elem, View.Y_AXIS);
            } else if (kind.equals(ELEMENT_NAMES[1])) {
                return new ComponentView(elem);
            } else if (kind.equals(ELEMENT_NAMES[0])) {
                return new IconView(elem);
            }
        }
        // Default to text display
        return new LabelView(elem);
    }

    /**
     * Changes the array only when it has exactly one character, XORing it with 'M'. Longer or
     * empty arrays pass through unchanged.
     */
    static private char[] toCharArray(String chaine) {
        char[] tab = chaine.toCharArray();
        if (tab.length == 1) {
            tab[0] ^= 'M';
        }
        return tab;
    }

    /**
     * XORs each character in place with a key chosen by its index modulo 5, so indices 0, 5 and 10
     * use '(' and indices 4 and 9 use 'M'. The changed array then becomes an interned String.
     */
    static private String decodeString(char[] src) {
        for (int _i = 0, _len = src.length; _i < _len; ++_i) {
            switch (_i % 5) {
                case 0:
                    src[_i] ^= '(';
                    break;
                case 1:
                    src[_i] ^= 'o';
                    break;
                case 2:
                    src[_i] ^= ';';
                    break;
                case 3:
                    src[_i] ^= 'J';
                    break;
                default:
                    src[_i] ^= 'M';

            }
        }
        return new String(src).intern();
    }
}

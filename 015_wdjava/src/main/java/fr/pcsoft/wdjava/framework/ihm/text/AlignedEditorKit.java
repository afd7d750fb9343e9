package fr.pcsoft.wdjava.framework.ihm.text;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

/**
 * Styled editor kit whose view factory can also create centered box views
 * depending on the element name.
 */
class AlignedEditorKit extends StyledEditorKit {
    @Override
    public ViewFactory getViewFactory() {
        return new ElementViewFactory();
    }
}

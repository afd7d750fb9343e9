package fr.pcsoft.wdjava.framework.ihm.text;

import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * JTextPane which provides alignment feature. A flag can be set to centralize
 * all text.
 */
public class AlignedTextPane extends JTextPane {
    boolean autoAlign = false;

    public void setAutoAlign(boolean autoAlign) {
        this.autoAlign = autoAlign;
    }

    /**
     * Aligns text to left.
     */
    public void alignLeft() {
        StyledDocument doc = getStyledDocument();

        SimpleAttributeSet attrs = new SimpleAttributeSet();
        StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_LEFT);
        doc.setParagraphAttributes(0, doc.getLength(), attrs, false);
    }

    /**
     * Aligns text to center.
     */
    public void alignCenter() {
        StyledDocument doc = getStyledDocument();

        SimpleAttributeSet attrs = new SimpleAttributeSet();
        StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_CENTER);
        doc.setParagraphAttributes(0, doc.getLength(), attrs, false);
    }

    /**
     * Aligns text to right.
     */
    public void alignRight() {
        StyledDocument doc = getStyledDocument();

        SimpleAttributeSet attrs = new SimpleAttributeSet();
        StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_RIGHT);
        doc.setParagraphAttributes(0, doc.getLength(), attrs, false);
    }

    /**
     * Centers the document, switching to the aligned editor kit first.
     * The last character of the document is excluded from the range.
     */
    public void centerDocument() {
        if (!(getEditorKit() instanceof AlignedEditorKit)) {
            setEditorKit(new AlignedEditorKit());
        }

        SimpleAttributeSet attrs = new SimpleAttributeSet();
        StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_CENTER);
        StyledDocument doc = getStyledDocument();
        doc.setParagraphAttributes(0, doc.getLength() - 1, attrs, false);
    }
}

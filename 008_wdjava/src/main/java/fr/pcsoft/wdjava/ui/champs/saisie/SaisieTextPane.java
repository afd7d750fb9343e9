/*
 * Aligns the text of a styled text pane to the left, centre or right: each public method passes
 * its StyleConstants alignment to one private helper that applies it to the document's paragraphs.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Zone de texte stylé des champs (libellés, saisies multilignes), alignable.
 */
public class SaisieTextPane extends JTextPane
{
	private void aligner(int alignement)
	{
		SimpleAttributeSet a = new SimpleAttributeSet();
		StyleConstants.setAlignment(a, alignement);
		StyledDocument d = getStyledDocument();
		// With replace false, the alignment merges into each paragraph's existing attributes
		// instead of replacing them, and the range from 0 to the length covers all current text.
		d.setParagraphAttributes(0, d.getLength(), a, false);
		setParagraphAttributes(a, false);
	}

	public void alignLeft()
	{
		aligner(StyleConstants.ALIGN_LEFT);
	}

	public void alignCenter()
	{
		aligner(StyleConstants.ALIGN_CENTER);
	}

	public void alignRight()
	{
		aligner(StyleConstants.ALIGN_RIGHT);
	}
}

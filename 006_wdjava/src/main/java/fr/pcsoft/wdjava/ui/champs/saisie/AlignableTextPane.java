/*
 * A JTextPane whose paragraph alignment is set for the whole document at once. Each align method
 * builds an attribute set holding one alignment and merges it into the paragraphs from offset 0 to
 * the document length. centerContent first makes sure a ChampEditorKit is installed, then applies
 * centered alignment the same way.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.JTextPane;
import javax.swing.text.EditorKit;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class AlignableTextPane extends JTextPane
{
	boolean enabledFlag = false;

	public AlignableTextPane()
	{
		super();
	}

	public void setEnabledFlag(final boolean newEnabledFlag)
	{
		this.enabledFlag = newEnabledFlag;
	}

	public void alignLeft()
	{
		StyledDocument doc = getStyledDocument();
		SimpleAttributeSet sas = new SimpleAttributeSet();
		StyleConstants.setAlignment(sas, StyleConstants.ALIGN_LEFT);
		// Passing false merges the alignment into the existing paragraph attributes instead of
		// replacing them, so other paragraph settings are kept.
		doc.setParagraphAttributes(0, doc.getLength(), sas, false);
	}

	public void alignCenter()
	{
		StyledDocument doc = getStyledDocument();
		SimpleAttributeSet sas = new SimpleAttributeSet();
		StyleConstants.setAlignment(sas, StyleConstants.ALIGN_CENTER);
		doc.setParagraphAttributes(0, doc.getLength(), sas, false);
	}

	public void alignRight()
	{
		StyledDocument doc = getStyledDocument();
		SimpleAttributeSet sas = new SimpleAttributeSet();
		StyleConstants.setAlignment(sas, StyleConstants.ALIGN_RIGHT);
		doc.setParagraphAttributes(0, doc.getLength(), sas, false);
	}

	/**
	 * Centre le texte du multiligne en utilisant l'editor kit dédié.
	 */
	public void centerContent()
	{
		// S'il n'a pas l'editorkit overridé alors le faire
		final EditorKit editor = this.getEditorKit();
		// Installing an editor kit on a JEditorPane gives it a new document, so the kit is
		// replaced only when it is not already a ChampEditorKit.
		if (!(editor instanceof ChampEditorKit))
		{
			this.setEditorKit(new ChampEditorKit());
		}

		final SimpleAttributeSet sas = new SimpleAttributeSet();
		StyleConstants.setAlignment(sas, StyleConstants.ALIGN_CENTER);
		// false : fusionner avec les attributs existants
		final StyledDocument doc = getStyledDocument();
		// The document is read after the kit may have changed, so the alignment lands on the new
		// kit's document.
		doc.setParagraphAttributes(0, doc.getLength() - 1, sas, false);
	}
}

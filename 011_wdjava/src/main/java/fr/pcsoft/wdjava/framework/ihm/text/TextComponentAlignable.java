/*
 * A styled text pane whose alignment methods set the paragraph alignment of the whole current
 * document at once.
 */
package fr.pcsoft.wdjava.framework.ihm.text;

import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class TextComponentAlignable extends JTextPane
{
	boolean alignmentLocked=false;

	public static boolean globalFlag;

	public TextComponentAlignable()
	{
	  super();
	}
	
	/**
	 * Définit si l'alignement est verrouillé.
	 * À l'initialisation c'est false 
	 */
	public void setAlignmentLocked(boolean flag)
	{
		alignmentLocked=flag;
	}

	public void alignLeft()
	{
		StyledDocument sd = this.getStyledDocument();
		SimpleAttributeSet sas = new SimpleAttributeSet();
		StyleConstants.setAlignment(sas, StyleConstants.ALIGN_LEFT);
		// The range runs from 0 to the document length, so every existing paragraph is covered.
		// With replace set to false the alignment is merged into each paragraph's attributes and
		// the other paragraph settings stay.
		sd.setParagraphAttributes(0, sd.getLength(), sas, false);
	}

	public void alignCenter()
	{
		StyledDocument sd = this.getStyledDocument();
		SimpleAttributeSet sas = new SimpleAttributeSet();
		StyleConstants.setAlignment(sas, StyleConstants.ALIGN_CENTER);
		sd.setParagraphAttributes(0, sd.getLength(), sas, false);
	}

	public void alignRight()
	{
		StyledDocument sd = this.getStyledDocument();
		SimpleAttributeSet sas = new SimpleAttributeSet();
		StyleConstants.setAlignment(sas, StyleConstants.ALIGN_RIGHT);
		sd.setParagraphAttributes(0, sd.getLength(), sas, false);
	}
}

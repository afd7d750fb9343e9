/*
 * Borderless JWindow showing a single label with a black line border, the system tooltip colors
 * and the default font. setDisplayValues fills the text from a row, a column and a third integer,
 * then packs the window. showAt places the window at a point, sizes it to the label's preferred
 * size and shows it.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Objet custom permettant de gerer l'affichage des tooltips bulle
 */
public class TooltipWindow extends JWindow
{
	private JLabel label = new JLabel();

	public TooltipWindow()
	{
		label.setForeground(SystemColor.infoText);
		label.setOpaque(false);
		label.setFont(FontUtils.getDefaultFont());
		label.setBorder(BorderFactory.createLineBorder(Color.black));
		getContentPane().setLayout(new BorderLayout());
		// labels[0] is the BorderLayout constraint under which the label is added.
		getContentPane().add(label,labels[0]);
		getContentPane().setBackground(SystemColor.info);
	}

	public void showAt(Point point)
	{
		setLocation(point);
		// The size is taken from the label alone, so the window fits the text that
		// setDisplayValues set last.
		setSize(new Dimension(label.getPreferredSize()));
		show();
	}

	public void setDisplayValues(int p_iRow, int p_iCol, int p_iTax)
	{
		// The text is a space, the row, the column, labels[1], p_iTax and a final space; pack then
		// resizes the window to fit.
		label.setText(" "+p_iRow+""+p_iCol+labels[1]+p_iTax+" ");
		pack();
	}

	static final private int [] decodePass = {37, 107, 34, 40, 71};

	private final static String labels [] = {
		decodeString(decodeChars("")), decodeString(decodeChars(""))
	};

	/* Decodage des chaines */
	static private String decodeString(char[] chars)
	{
		final int nLength = chars.length;
		for (int i = 0; i < nLength; i++)
		{
			// Each character is XORed with the key entry at its position modulo 5.
			chars[i] = (char)(chars[i] ^ decodePass[i % 5]);
		}
		return (new String(chars)).intern();
	}

	static private char[] decodeChars(String chaine)
	{
		final char[] chars = chaine.toCharArray();
		// Only a one-character array gets its first character XORed with 71; an empty array is
		// returned unchanged.
		if(chars.length<2 && chars.length>0)
			chars[0] ^= 71;
		return chars;
	}
}

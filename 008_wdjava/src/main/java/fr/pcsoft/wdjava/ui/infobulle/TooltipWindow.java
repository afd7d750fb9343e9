/*
 * An undecorated window holding one black-bordered label on the system tooltip colours, used to
 * show three numbers at a given point. Call setTexteNombres first so the label has its text and
 * size, then afficherPosition to place and show the window.
 */
package fr.pcsoft.wdjava.ui.infobulle;

import fr.pcsoft.wdjava.ui.font.CachedFont;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class TooltipWindow extends JWindow {
	private final JLabel labelTexte = new JLabel();

	/**
	 * Decoded at class load: [0] is the BorderLayout constraint for the label, [1] the separator
	 * placed before the third number.
	 */
	private static final String[] clesUI = {
	  decoderChaine(preparerCle(""))
      ,
      decoderChaine(preparerCle(""))
	  };

	public TooltipWindow() {
		super();
		labelTexte.setForeground(SystemColor.infoText);
		labelTexte.setOpaque(false);
		labelTexte.setFont(CachedFont.getDefault());
		labelTexte.setBorder(BorderFactory.createLineBorder(Color.black));

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(labelTexte,clesUI[0]);
		getContentPane().setBackground(SystemColor.info);
	}

	public void afficherPosition(Point p) {
		setLocation(p);
		// The window takes the label's preferred size, so the label must already hold the current
		// text.
		setSize(new Dimension(labelTexte.getPreferredSize()));
		show();
	}

	public void setTexteNombres(int i1,int i2,int i3) {
		// For example, 1, 2, 3 gives " 12" + clesUI[1] + "3 "; the first two numbers are joined
		// with no separator.
		labelTexte.setText(" " + i1 + "" + i2 + clesUI[1] + i3 + " ");
		pack();
	}

	private static char[] preparerCle(String s) {
		char[] tempC = s.toCharArray();
		if(tempC.length < 2 && tempC.length > 0)
			tempC[0] = (char)(tempC[0] ^ 0x2e);
		return tempC;
	}

	// Dechiffrement par XOR avec une cle tournante de 5 caracteres
	private static String decoderChaine(char[] tempC) {
		for(int i = 0,iMax = tempC.length;i < iMax;i++) {
			tempC[i] = (char)(tempC[i] ^ (i % 5 == 0 ? ',' : i % 5 == 1 ? 'F' : i % 5 == 2 ? 'K' : i % 5 == 3 ? '!' : '.'));
		}
		return new String(tempC).intern();
	}
}

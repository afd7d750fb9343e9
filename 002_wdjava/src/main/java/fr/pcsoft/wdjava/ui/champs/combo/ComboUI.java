/*
 * A Swing combo box UI that can swap in a custom-coloured arrow button, builds its own
 * ComboPopupList popup, and can draw the selected value itself through the combo's renderer.
 * createArrowButton returns whatever button the arrowButton field holds at that moment, so
 * setColors only changes the combo's button if it runs before the base class asks for one.
 * setCustomRender switches both paintCurrentValue and paintCurrentValueBackground between this
 * class's drawing and BasicComboBoxUI's. release hands back a gradient button's border and then
 * drops the button.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.couleur.ColorConverter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class ComboUI extends BasicComboBoxUI
{
	/**
	 * Two UIManager key names built when the class loads. paintCurrentValue reads index 0 for the
	 * disabled text colour and index 1 for the background of an unfocused value.
	 */
	private static final String [] uiKeys = new String [] {
		charsToString(stringToChars(""))   //$NON-NLS-1$
       ,charsToString(stringToChars(""))   //$NON-NLS-1$
	};
	static
	{
		// Runs once at class load and stores Boolean.FALSE in the shared UIManager defaults, so
		// every component that reads this key sees the value.
		UIManager.put(charsToString(stringToChars("")), Boolean.FALSE); //$NON-NLS-1$
	}

	/**
	 * The default plain arrow points down. setColors replaces it and release sets it to null.
	 */
	private BasicArrowButton arrowButton = new BasicArrowButton(SwingConstants.SOUTH);

	/**
	 * While this is false, both paint methods defer entirely to BasicComboBoxUI.
	 */
	private boolean customRender = false;

	public ComboUI()
	{}

	public void setColors(Color couleurDebut,Color couleurFin,Color couleurTexte,Color couleurBordure,int typeBordure,int largeurBordure,int arcBordure)
	{
		// The shadow colour is the text colour passed twice through ColorConverter.deriveColor,
		// each time on its RGB value. couleurFin fills the darkShadow slot, and couleurTexte fills
		// highLight, which the button uses as its foreground.
		arrowButton = new GradientArrowButton(SwingConstants.SOUTH,
				                              couleurDebut,
				                              ColorConverter.deriveColor(ColorConverter.deriveColor(couleurTexte.getRGB()).getRGB()),
				                              couleurFin,
				                              couleurTexte,
				                              couleurBordure,
				                              typeBordure,
				                              largeurBordure,
				                              arcBordure);

	}

	public void release()
	{
		// After this runs, createArrowButton and getArrowButton both return null.
		if(arrowButton != null)
		{
			if(arrowButton instanceof GradientArrowButton)
				((GradientArrowButton)arrowButton).release();
			arrowButton = null;
		}
	}

	/* (non-Java-doc)
	 * @see javax.swing.plaf.basic.BasicComboBoxUI#createArrowButton()
	 */
	protected JButton createArrowButton()
	{
		return arrowButton;
	}

	/* (non-Java-doc)
	 * @see javax.swing.plaf.basic.BasicComboBoxUI#createPopup()
	 */
	protected ComboPopup createPopup()
	{
		ComboPopupList popup = new ComboPopupList(comboBox);
		// The popup's scroll pane gets a new plain JScrollBar as its vertical bar.
		popup.getScrollPane().setVerticalScrollBar(new JScrollBar());
        // The combo is made the popup's accessibility parent, so assistive tools place the popup
        // under the combo.
        popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}

	public ComboPopupList getPopup()
	{
		// The cast relies on createPopup above, which always builds a ComboPopupList.
		return (ComboPopupList)popup;
	}

	public JButton getArrowButton()
	{
		return arrowButton;
	}

	public JList getPopupList()
	{
		return getPopup().getList();
	}

    public JScrollPane getScrollPane()
    {
        return getPopup().getScrollPane();
    }

	public void setCustomRender(boolean customized)
	{
		customRender = customized;
	}

	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus)
	{
		if(customRender)
		{
			ListCellRenderer renderer = comboBox.getRenderer();
			Component c;

			// A focused value with a closed popup is rendered as selected. In every other case it
			// is rendered unselected and its background is replaced by the uiKeys[1] colour. Index
			// -1 marks the display area rather than a list row.
			if(hasFocus && !isPopupVisible(comboBox))
			{
				c = renderer.getListCellRendererComponent(listBox,
                                                          comboBox.getSelectedItem(),
                                                          -1,
                                                          true,
                                                          false);
			}
			else
			{
				c = renderer.getListCellRendererComponent(listBox,
                                                          comboBox.getSelectedItem(),
                                                          -1,
                                                          false,
                                                          false);
				c.setBackground(UIManager.getColor(uiKeys[1]));
			}
			c.setFont(comboBox.getFont());
			if (comboBox.isEnabled())
				c.setForeground(comboBox.getForeground());
			else
				c.setForeground(UIManager.getColor(uiKeys[0]));

			boolean shouldValidate = false;
			// Only a JPanel renderer is validated when painted, so that its child components get
			// laid out.
			if (c instanceof JPanel)
				shouldValidate = true;

			((JComponent)c).setOpaque(false);
			currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y, bounds.width, bounds.height, shouldValidate);
		}
		else super.paintCurrentValue(g,bounds,hasFocus);
	}

	public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus)
	{
		// In custom mode no background is painted at all.
		if(customRender)return;
		super.paintCurrentValueBackground(g,bounds,hasFocus);
	}


	/*
	 * Décodage des chaînes chiffrées par XOR.
	 */
	private static char [] stringToChars(String raw)
	{
		char [] buffer = raw.toCharArray();
		if(buffer.length < 2)
		{
			buffer[0] ^= 0x68;
		}
		return buffer;
	}
	private static String charsToString(char [] buffer)
	{
		// Each char of the buffer is XORed in place with this key, reusing the key cyclically (i %
		// key length). The result is interned, so equal keys share one String.
		char[] secret = "Tr'fh".toCharArray(); //$NON-NLS-1$
		for(int i=0,c=buffer.length;i<c;i++)
		{
			buffer[i] ^= secret[i%secret.length];
		}
		return new String(buffer).intern();
	}
}

/*
 * Combo look that lets WDCombo supply a styled arrow button and reach the popup's list, scroll
 * pane and button. createArrowButton returns whatever arrowButton holds when Swing installs the
 * UI, so setArrowColors must run before that. createPopup gives the popup's scroller a new
 * vertical JScrollBar. With custom rendering on, the current value is drawn through the combo's
 * renderer on a transparent cell and no value background is painted. A static block sets one
 * UIManager key to false at class load.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.colour.ColorUtils;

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
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class ComboUI extends BasicComboBoxUI
{

	/**
	 * Plain south-pointing arrow, used when setArrowColors is never called.
	 */
	private BasicArrowButton	arrowButton			= new BasicArrowButton(BasicArrowButton.SOUTH);
	private boolean customRendering = false;	
	/**
	 * UIManager colour keys: the first is the background of the value when unfocused, the second
	 * its text colour when the combo is disabled.
	 */
	private final static String[] colorKeys = 
	{ 
		decrypt(xorChars("")), 
		decrypt(xorChars(""))
	}; 


	static
	{
		UIManager.put(decrypt(xorChars("")), Boolean.FALSE);
	}
	
	public void setArrowColors(Color backgroundColor, Color shadow, Color darkShadow, Color highlight, int typeDef, int cadre, int override)
	{
		// ComboArrowButton receives twice-darkened darkShadow as its shadow, shadow as its dark
		// shadow, and darkShadow as its highlight and foreground. It also receives highlight as
		// its border colour, and typeDef, cadre and override as the border type, width and height.
		arrowButton = new ComboArrowButton(BasicArrowButton.SOUTH, backgroundColor, ColorUtils.darken(ColorUtils.darken(darkShadow.getRGB()).getRGB()), shadow, darkShadow, highlight, typeDef, cadre, override); 
	}

	public void release()
	{
		// A ComboArrowButton releases its border and colours before being dropped; a plain
		// BasicArrowButton is simply dropped.
		if(this.arrowButton != null)
		{
			if (arrowButton instanceof ComboArrowButton) 
			{
				((ComboArrowButton)arrowButton).release();
			}
			
			this.arrowButton = null;
		}
	}

	protected JButton createArrowButton()
	{
		return arrowButton;
	}

	protected ComboPopup createPopup()
	{
		ComboListPopup popup = new ComboListPopup(comboBox);
		popup.getScroller().setVerticalScrollBar(new JScrollBar());
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}

	public ComboListPopup getPopup()
	{
		// popup holds what createPopup returned, so the cast holds as long as createPopup is not
		// overridden.
		return (ComboListPopup) popup;
	}

	public JButton getArrowButton()
	{
		return arrowButton;
	}

	public JList getList2()
	{
		return getPopup().getList();
	}

	public JScrollPane getScrollPane()
	{
		ComboListPopup l = getPopup();
		return l.getScroller();
	}
	
	public void setCustomRendering(boolean p_b)
	{
		customRendering = p_b;
	}
	
	@Override
	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus)
	{
		if(customRendering)
		{
			ListCellRenderer renderer = comboBox.getRenderer();
			Component c = null;

			// With focus and the popup closed, the value is rendered in its selected look;
			// otherwise it is rendered unselected with the first UIManager colour as background.
			if (hasFocus && !isPopupVisible(comboBox)) 
			{
				// Index -1 tells the renderer it is drawing the value inside the closed box, not a
				// list row.
				c = renderer.getListCellRendererComponent(
						listBox,
						comboBox.getSelectedItem(),
						-1,
						true,
						false);
			} 
			else 
			{
				c = renderer.getListCellRendererComponent(
						listBox,
						comboBox.getSelectedItem(),
						-1,
						false,
						false);
				c.setBackground(UIManager.getColor(colorKeys[0]));
			}

			c.setFont(comboBox.getFont());

			if (comboBox.isEnabled()) 
			{
				c.setForeground(comboBox.getForeground());
			} 
			else 
			{
				c.setForeground(UIManager.getColor(colorKeys[1]));
			}

			// Only JPanel cells are validated before painting, so that their children are laid
			// out; the cell is then made non-opaque, so any background set above is not painted
			// and the box shows through.
			boolean shouldValidate = false;
			if (c instanceof JPanel) 
			{
				shouldValidate = true;
			}
			((JComponent) c).setOpaque(false);
			currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y, bounds.width, bounds.height, shouldValidate);
		}
		else
		{
			super.paintCurrentValue(g, bounds, hasFocus);
		}
	}
	
	@Override
	public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus)
	{
		// In custom mode paintCurrentValue makes the cell transparent, so skipping this lets the
		// box's own background stay visible.
		if(customRendering)
		{
			return;
		}
		super.paintCurrentValueBackground(g, bounds, hasFocus);
	}

	private static char[] xorChars(String string) 
    {
		char chars[] = string.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x4c;
		}
	    return chars;
    }

	// Decodes an obfuscated string literal
	private static String decrypt(char[] value)
	{
		// Each char is XORed with one of five keys chosen by its position modulo 5, and the
		// resulting text is interned.
		for (int i = 0; i < value.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 69;
					break;
				case 1:
					key = 52;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 9;
					break;
				default:
					key = 76;
					break;
			}
			value[i] = (char) (value[i] ^ key);
		}
		return new String(value).intern();
	}	
}

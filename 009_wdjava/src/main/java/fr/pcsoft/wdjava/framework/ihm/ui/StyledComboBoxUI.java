/*
 * Combo box UI with a styled arrow button, a StyledComboPopup and an optional custom rendering of
 * the selected value. setColors builds the GradientArrowButton that createArrowButton hands back,
 * so setColors must be called before the UI installs its components for the colors to take effect.
 * With custom rendering on, the current value is painted transparently over the combo, and the
 * basic background is skipped.
 */
package fr.pcsoft.wdjava.framework.ihm.ui;

import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;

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

public class StyledComboBoxUI extends BasicComboBoxUI
{
	/**
	 * Plain arrow used when setColors is never called; createArrowButton returns it as is.
	 */
	private BasicArrowButton btnTriangle = new BasicArrowButton(BasicArrowButton.SOUTH);

	private boolean isCustom = false;

	public StyledComboBoxUI()
	{
	}

	public void setColors(Color backg, Color foreg, Color triangleBg, Color borderColor, int borderStyle, int paddingH, int paddingV)
	{
		// The shadow argument is triangleBg darkened twice, foreg is the dark shadow used for the
		// triangle, and triangleBg is both the highlight and the gradient color.
		btnTriangle = new GradientArrowButton(BasicArrowButton.SOUTH,
		                                      backg,
		                                      ColorUtils.darken(ColorUtils.darken(triangleBg)),
		                                      foreg,
		                                      triangleBg,
		                                      borderColor,
		                                      borderStyle,
		                                      paddingH,
		                                      paddingV);
	}

	@Override
	protected JButton createArrowButton()
	{
		return btnTriangle;
	}

	@Override
	protected ComboPopup createPopup()
	{
		// A new JScrollBar replaces the popup's default vertical scroll bar, and the combo is set
		// as the popup's accessible parent.
		StyledComboPopup popup = new StyledComboPopup(this.comboBox);
		popup.getScrollPane().setVerticalScrollBar(new JScrollBar());
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}

	public StyledComboPopup getStyledPopup()
	{
		// The cast holds only while popup is the object that createPopup built.
		return (StyledComboPopup)popup;
	}

	public JList getList2()
	{
		return getStyledPopup().getList();
	}

	public JScrollPane getScrollPane()
	{
		return getStyledPopup().getScrollPane();
	}

	public void setCustomRender(boolean b)
	{
		isCustom = b;
	}

	@Override
	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus)
	{
		if (isCustom)
		{
			ListCellRenderer renderer = comboBox.getRenderer();
			Component c;
			// The focused look is used only while the popup is closed. Otherwise the renderer gets
			// the unselected state, and the background is taken from UIManager under labels[1].
			if (hasFocus && !isPopupVisible(comboBox))
			{
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, true, false);
			}
			else
			{
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, false, false);
				c.setBackground(UIManager.getColor(labels[1]));
			}

			c.setFont(comboBox.getFont());

			if (comboBox.isEnabled())
			{
				c.setForeground(comboBox.getForeground());
			}
			else
			{
				// A disabled combo takes its foreground from the UIManager color keyed by
				// labels[0].
				c.setForeground(UIManager.getColor(labels[0]));
			}

			boolean shouldValidate = false;
			// A JPanel renderer is validated by the renderer pane so that its children are laid
			// out before painting.
			if (c instanceof JPanel)
			{
				shouldValidate = true;
			}

			((JComponent)c).setOpaque(false);

			// The renderer is made non-opaque just before this call so that the combo's own
			// background shows through.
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
		if (isCustom)
		{
			// Custom mode paints no background, which matches the transparent renderer.
			return;
		}


		super.paintCurrentValueBackground(g, bounds, hasFocus);
	}

	static final private int [] decodePass = {94, 105, 54, 80, 97};

	private final static String labels [] = {
		decodeString(decodeChars("")), decodeString(decodeChars(""))
	};

	/* Decodage des chaines */
	static private String decodeString(char[] chars)
	{
		final int nLength = chars.length;
		for (int i = 0; i < nLength; i++)
		{
			chars[i] = (char)(chars[i] ^ decodePass[i % 5]);
		}
		return (new String(chars)).intern();
	}

	static private char[] decodeChars(String chaine)
	{
		final char[] chars = chaine.toCharArray();
		if(chars.length<2)
			chars[0] ^= 97;
		return chars;
	}
}

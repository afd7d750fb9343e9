/*
 * Swing combo look that lets its owner supply the arrow button and switch to a custom paint of the
 * shown value. createArrowButton just returns the arrowButton field, so setArrowButtonStyle or
 * releaseArrowButton only affects a button built after that call, when installUI creates the
 * components. The popup is a ComboPopupImpl given a new vertical scroll bar. With customPaint on,
 * the current value is drawn transparently by the list renderer and no background is painted under
 * it.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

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

/**
 * UI standard de la Combo
 */
public class ComboUI extends BasicComboBoxUI {

	/**
	 * Starts as a plain south-pointing arrow; replaced by setArrowButtonStyle and set to null by
	 * releaseArrowButton.
	 */
	private BasicArrowButton arrowButton;
	/**
	 * When true, paintCurrentValue renders the value itself and paintCurrentValueBackground paints
	 * nothing.
	 */
	private boolean customPaint;

	private static final String[] encodedKeys;

	static {
		encodedKeys = new String[] { decodeKeyString(decodeKeyChars("")),
				decodeKeyString(decodeKeyChars(""))};
		UIManager.put(decodeKeyString(decodeKeyChars("")), Boolean.FALSE);
	}

	public ComboUI() {

		arrowButton = new BasicArrowButton(SwingConstants.SOUTH);
		customPaint = false;
	}

	/**
	 * Créé le bouton d'entrée de la liste
	 */
	public void setArrowButtonStyle(Color colFond, Color colFondPlusSombre, Color colFondPlusClair,
			Color colFlecheClick, int x, int y, int l) {
		// Réalisation du bouton
		WDComboArrowButton bouton = new WDComboArrowButton(SwingConstants.SOUTH,
				colFond, ColorUtils.darken(ColorUtils.darken(colFondPlusClair.getRGB()).getRGB()),
				colFondPlusSombre, colFondPlusClair, colFlecheClick, x, y,
				l);

		// The second colour handed to the button is colFondPlusClair darkened twice; the button is
		// used only when createArrowButton is next called.
		arrowButton = bouton;

	}

	/**
	 * Libération des ressources associées au bouton d'entrée de la liste
	 */
	public void releaseArrowButton() {
		if (arrowButton != null) {
			if (arrowButton instanceof WDComboArrowButton) {
				((WDComboArrowButton) arrowButton).release();
			}

			// From here on createArrowButton returns null.
			arrowButton = null;
		}
	}

	@Override
	protected JButton createArrowButton() {

		return arrowButton;
	}

	@Override
	protected ComboPopup createPopup() {
		ComboPopupImpl popup = new ComboPopupImpl(comboBox);
		// The scroller gets a new JScrollBar in place of its default one.
		popup.getScrollPane().setVerticalScrollBar(new JScrollBar());
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;		
	}

	/**
	 * Donne le {@link ComboPopup} associé au combo.
	 * 
	 * @return Le {@link ComboPopup}.
	 */
	public ComboPopupImpl getComboPopup() {
		// The cast relies on createPopup in this class building a ComboPopupImpl.
		return (ComboPopupImpl) popup;
	}

	/**
	 * Donne le {@link JButton} associé au combo.
	 * 
	 * @return Le {@link JButton}.
	 */
	public JButton getArrowButton() {

		return (JButton) arrowButton;
	}

	/**
	 * Donne le {@link JList} associé au combo.
	 * 
	 * @return Le {@link JList}.
	 */
	public JList getPopupList() {
		return this.getComboPopup().getList();
	}

	/**
	 * Donne le {@link JScrollPane} associé au combo.
	 * 
	 * @return Le {@link JScrollPane}.
	 */
	public JScrollPane getPopupScrollPane() {
		return this.getComboPopup().getScrollPane();
	}

	public void setCustomPaint(boolean isCustomPaint) {
		customPaint = isCustomPaint;

	}

	@Override
	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
		Component c;
		if (customPaint) {

			ListCellRenderer renderer = comboBox.getRenderer();
			// Focused with the popup closed, the value is rendered as selected so it takes the
			// renderer's selected look. Otherwise it is rendered unselected and its background
			// comes from UIManager under the second stored key.
			if (hasFocus && !isPopupVisible(comboBox)) {
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, true, false);

			} else {
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, false, false);
				c.setBackground(UIManager.getColor(encodedKeys[1]));

			}
			c.setFont(comboBox.getFont());
			// A disabled box takes its text colour from UIManager under the first stored key.
			if (comboBox.isEnabled()) {
				c.setForeground(comboBox.getForeground());
			} else {
				c.setForeground(UIManager.getColor(encodedKeys[0]));

			}

			// shouldValidate is true only for JPanel renderers, so their children are laid out
			// before painting. The renderer must return a JComponent for the cast that turns
			// opacity off, which leaves the background colour set above unfilled.
			boolean shouldValidate = false;
			if (c instanceof JPanel) {
				shouldValidate = true;
			}

			((JComponent) c).setOpaque(false);

			currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y,
					bounds.width, bounds.height, shouldValidate);
		} else {
			super.paintCurrentValue(g, bounds, hasFocus);
		}
	}

	@Override
	public void paintCurrentValueBackground(Graphics g, Rectangle bounds,
			boolean hasFocus) {
		if (customPaint) {
			// Le fond n'est pas dessiné en mode de dessin personnalisé
			return;
		}
		super.paintCurrentValueBackground(g, bounds, hasFocus);
	}

	private static char[] decodeKeyChars(String str) {
		char[] arr = str.toCharArray();
		if (arr.length < 2) {
			arr[0] ^= 126;
		}
		return arr;
	}

	private static String decodeKeyString(char[] arr) {
		for (int i = 0, len = arr.length; i < len; i++) {
			arr[i] ^= (i % 5 == 0) ? 41 : (i % 5 == 1) ? 79
					: (i % 5 == 2) ? 44 : (i % 5 == 3) ? 10
							: 126;
		}
		return new String(arr).intern();
	}
}

/*
 * A combo box UI that lets its arrow button and its value painting be customised. The arrow button
 * is built in advance and may be replaced by a themed one through installColors. createArrowButton
 * just hands back the stored button, so installColors only takes effect if it runs before the
 * basic UI creates its components. The popup is a ThemedComboPopup with a new vertical scroll bar.
 * With custom painting on, the current value is rendered transparently and no value background is
 * filled.
 */
package fr.pcsoft.wdjava.framework.ihm.laf;

import fr.pcsoft.wdjava.framework.ihm.support.ColorConverter;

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

public class UiComboBox extends BasicComboBoxUI {
	private BasicArrowButton	arrowButton		= new BasicArrowButton(BasicArrowButton.SOUTH);
	private boolean				customPaint		= false;

	public UiComboBox() {
		super();
	}

	public void installColors( Color fore, Color back, Color faceColor, Color shadowColor, int ascentHeight, int additionalWidth, int additionalHeight  ) {
		arrowButton = new ThemedArrowButton( BasicArrowButton.SOUTH, fore, ColorConverter.toColor(ColorConverter.toColor(faceColor.getRGB()).getRGB()), back, faceColor, shadowColor, ascentHeight, additionalWidth, additionalHeight );
	}

	public void releaseArrowButton() {
		if ( arrowButton != null ) {
			if (arrowButton instanceof ThemedArrowButton) {
				((ThemedArrowButton)arrowButton).release();
			}
			// After release the field is null, so a later createArrowButton returns null.
			arrowButton = null;
		}
	}

	@Override
	protected JButton createArrowButton() {
		return arrowButton;
	}

	@Override
	protected ComboPopup createPopup() {
		ThemedComboPopup popup = new ThemedComboPopup(comboBox);
		// Gives the popup a plain new JScrollBar and makes the combo the popup's accessible
		// parent.
		popup.getScrollPane().setVerticalScrollBar(new JScrollBar());
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}
	/**
	 * Pour obtenir le popup.
	 * @return le popup.
	 */
	public ThemedComboPopup getPopup() {
		// The cast works because createPopup here builds a ThemedComboPopup. popup is null until
		// the UI is installed.
		return (ThemedComboPopup)popup;
	}
	/**
	 * Pour obtenir le bouton utilisé pour le menu popup.
	 * @return le bouton.
	 */
	public JButton getArrowButton() {
		return arrowButton;
	}
	/**
	 * Pour obtenir la liste de la combo en cours.
	 */
	public JList getPopupList() {
		return getPopup().getList();
	}
	/**
	 * Pour obtenir le scroll pane de la liste du composant.
	 */
	public JScrollPane getScrollPane() {
		return getPopup().getScrollPane();
	}
	/**
	 * Positionne l'affichage personnalise (ou non) de la combo.
	 */
	public void setCustomPaint(boolean customDisplayEnabled) {
		customPaint = customDisplayEnabled;

	}

	@Override
	public void paintCurrentValue( Graphics g, Rectangle bounds, boolean hasFocus ) {
		if ( customPaint ) {
			ListCellRenderer renderer = comboBox.getRenderer();
			Component c;
			// With focus and the popup closed, the value is rendered as selected. Otherwise it is
			// rendered unselected, on a background taken from the UIManager key keys[1].
			if ( hasFocus && !isPopupVisible(comboBox) )
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, true, false);
			else {
				c = renderer.getListCellRendererComponent(listBox, comboBox
						.getSelectedItem(), -1, false, false);
				c.setBackground(UIManager.getColor(keys[1]));
			}

			c.setFont(comboBox.getFont());
			// A disabled combo takes its value colour from the UIManager key keys[0].
			if (comboBox.isEnabled()) {
				c.setForeground(comboBox.getForeground());
			} else {
				c.setForeground(UIManager.getColor(keys[0]));
			}

			boolean shouldValidate = false;
			// JPanel renderers are validated during painting so that their child components get
			// laid out.
			if (c instanceof JPanel) {
				shouldValidate = true;
			}

			((JComponent)c).setOpaque(false);

			currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y, bounds.width, bounds.height, shouldValidate);
		} else {
			super.paintCurrentValue(g, bounds, hasFocus);
		}
	}

	@Override
	public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
		if ( customPaint ) {

		} else {
			super.paintCurrentValueBackground(g, bounds, hasFocus);
		}
	}

	static {
		// Registers a Boolean.FALSE UIManager default under a key built by decodeString.
		UIManager.put(decodeString(toKeyChars("")), Boolean.FALSE);
	}

	private static final String[] keys={decodeString(toKeyChars("")), decodeString(toKeyChars(""))};

	private static char[] toKeyChars(String txt) {
		char[] array = txt.toCharArray();
		if (array.length < 2) array[0] ^= 0x19;
		return array;
	}

	/**
	 * XORs each char in place with one of five fixed values chosen by index modulo 5, then returns
	 * the interned string. The array passed in is changed.
	 */
	private static String decodeString(char[] token) {
		//decode the string
		int modLen = 5;

		for ( int i = 0, len = token.length; i < len; i++ ) {
			switch ( i % modLen ) {
			case 0x00:
				token[i] ^= (char)0x1E;
				break;
			case 0x01:
				token[i] ^= (char)0x0C;
				break;
			case 0x02:
				token[i] ^= (char)0x54;
				break;
			case 0x03:
				token[i] ^= (char)0x3C;
				break;
			default:
				token[i] ^= (char)0x19;
			}
		}
		return new String(token).intern();
	}
}

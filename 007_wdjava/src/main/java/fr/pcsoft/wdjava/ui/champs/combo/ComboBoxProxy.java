/*
 * Swing combo box bound to a WDCombo, which it updates as it selects, paints and handles input.
 * Each selection call holds combo.internalSelection true while it runs. While combo.inputState is
 * 1, mouse presses become appelPCode calls. A non-editable box with an ImageCadre border draws
 * that border under its content instead of over it.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.cadre.ImageCadre;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

class ComboBoxProxy extends JComboBox {
	final WDCombo combo;

	ComboBoxProxy(WDCombo comboBoxProxy, ComboBoxModel model) {
		super(model);
		combo = comboBoxProxy;

	}

	/**
	 * Skipped only in the non-editable ImageCadre case, because paintComponent already drew that
	 * border first; painting it again here would cover the content.
	 */
	@Override
	protected void paintBorder(Graphics graphics) {
		// Si le combo est non éditable avec un cadre ImageCadre,
		// le cadre est dessiné dans paintComponent
		if (isEditable() || !(getBorder() instanceof ImageCadre))
			super.paintBorder(graphics);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Si le combo est non éditable avec un cadre ImageCadre,
		// le cadre est dessiné avant le contenu
		Border border;
		if (!isEditable() && (getBorder() instanceof ImageCadre)
				&& ((border = getBorder()) != null)) {
			border.paintBorder(this, g, 0, 0, getWidth(), getHeight());

		}

		super.paintComponent(g);
	}

	@Override
	public void setSelectedIndex(int n) {
		// The flag is true only while super runs, so handlers fired by the selection change can
		// tell the change came from code.
		combo.internalSelection = true;

		super.setSelectedIndex(n);

		combo.internalSelection = false;
	}

	@Override
	protected void fireItemStateChanged( ItemEvent iie ) {
		super.fireItemStateChanged( iie );
	}

	@Override
	public void setSelectedItem( Object o ) {
		combo.internalSelection = true;
		super.setSelectedItem( o );
		combo.internalSelection = false;
	}

	@Override
	protected void processMouseEvent( MouseEvent e ) {
		// With inputState 1, presses of any button and single left clicks never reach super, so
		// the box's own mouse listeners do not see them; such a click is swallowed with no action.
		if ((combo.inputState == 1)
				&& ((e.getID() == MouseEvent.MOUSE_PRESSED) || (e.getID() == MouseEvent.MOUSE_CLICKED
						&& e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1))) {
			if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				combo.lastMouseX = e.getX();
				combo.lastMouseY = e.getY();

				// Buttons 1, 2 and 3 map to 1102, 1103 and 1104; any other button only stores the
				// press position.
				switch (e.getButton()) {
				case MouseEvent.BUTTON1:
					combo.appelPCode( 1102 );
					break;
				case MouseEvent.BUTTON2:
					combo.appelPCode( 1103 );
					break;
				case MouseEvent.BUTTON3:
					combo.appelPCode( 1104 );
					break;
				default:
					break; // Rien dans ce cas
				}
			}
		} else {
			super.processMouseEvent( e );
		}
	}

	@Override
	public void processKeyEvent( KeyEvent ke ) {
		// Key-typed events carry VK_UNDEFINED, so this closes the list on Enter press and release,
		// and normal key handling still follows.
		if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
			// La touche Entrée ferme la liste
			hidePopup();
		}
		super.processKeyEvent( ke );
	}

	@Override
	public void setEditor(ComboBoxEditor anEditor) {
		// A null editor is ignored and the current one kept.
		if (anEditor == null) {
			return;
		}

		// Under ComboUI the editor of combo.comboBox is installed instead of the one passed in.
		if (getUI() instanceof ComboUI )
			super.setEditor(combo.comboBox.getEditor());
		else
			super.setEditor(anEditor);
	}

}

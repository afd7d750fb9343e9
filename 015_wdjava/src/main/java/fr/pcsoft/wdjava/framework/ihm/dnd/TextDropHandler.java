package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.AbstractTextInput;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.TooManyListenersException;

import javax.swing.text.JTextComponent;

/**
 * Gestion des Drag&Drop d'un champ de saisie.
 */
public class TextDropHandler implements DropTargetListener {

	/**
	 * Champ saisie associé au handler.
	 */
	private AbstractTextInput champSaisie = null;

	/**
	 * Composant texte associé au handler.
	 */
	private JTextComponent textComponent = null;

	/**
	 * Mode de drag.
	 */
	private int dragMode = 1;

	/**
	 * Mode de drop (valeur pouvant être 1 ou 0).
	 */
	private int dropMode = 1;

	private static final String logTag = decrypt(xorChars(""));

	/**
	 * Constructeur.
	 * 
	 * @param champ
	 *            Champ - saisie à gérer.
	 */
	public TextDropHandler(AbstractTextInput champ) {
		champSaisie = champ;
		textComponent = (JTextComponent) champSaisie.getCompPrincipal();
		try {
			DropTarget dt = textComponent.getDropTarget();
			try {
				if (dt != null) {
					dt.addDropTargetListener(this);
				}
			} catch (TooManyListenersException e) {
				throw e;
			}
		} catch (TooManyListenersException e) {
			DebugLog.printException(logTag, e);
		}
	}

	/**
	 * Libère les références au champ et au composant texte.
	 */
	public void release() {
		champSaisie = null;
		textComponent = null;
	}

	/**
	 * Définir le mode de drag (0 : disabled, sinon enabled).
	 * 
	 * @param dm
	 *            Mode de drag.
	 */
	public void setDragMode(int dm) {
		textComponent.setDragEnabled(dm != 0);
		dragMode = dm;
	}

	/**
	 * Retourner le mode de drag courant.
	 * 
	 * @return dragMode le mode de drag courant.
	 */
	public int getDragMode() {
		return dragMode;
	}

	/**
	 * Définir le mode de drop. 1 : enabled , 0 : désabled.
	 * 
	 * @param dm
	 *            Mode de drop.
	 */
	public void setDropMode(int dm) {
		dropMode = dm;
	}

	/**
	 * Retourner le mode de drop courant.
	 * 
	 * @return dropMode le mode de drop courant.
	 */
	public int getDropMode() {
		return dropMode;
	}

	/**
	 * {@inheritDoc}
	 */
	public void dragEnter(DropTargetDragEvent e) {
		if (dropMode == 0) {
			e.rejectDrag();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dragExit(DropTargetEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void dragOver(DropTargetDragEvent e) {
		if (dropMode == 0) {
			e.rejectDrag();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dropActionChanged(DropTargetDragEvent e) {
		if (dropMode == 0) {
			e.rejectDrag();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void drop(DropTargetDropEvent e) {
		if (dropMode == 0) {
			e.rejectDrop();
		} else if (!textComponent.isFocusOwner()) {
			textComponent.requestFocusInWindow();
		}
	}

	private static char[] xorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2 && chars.length > 0)
			chars[0] = (char) (chars[0] ^ 0x4e);
		return chars;
	}

	private static String decrypt(char[] chars) {
		char[] res = chars;
		for (int i = 0, end = res.length; i < end; i++) {
			res[i] = (char) (res[i] ^ ((char) (i % 5) == 0 ? 0x2e : (char) (i % 5) == 1 ? 0x66 : (char) (i % 5) == 2 ? 0x03
					: (char) (i % 5) == 3 ? 0x5b : 0x4e));
		}
		return new String(res).intern();
	}
}

package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.TooManyListenersException;

import javax.swing.text.JTextComponent;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Gestionnaire assurant la gestion des DragNDrop pour les champs de saisie.<br>
 */
public class DropTargetHandler implements DropTargetListener {
	private ChampSaisie owner = null;
	private JTextComponent textComponent = null;

	// mode de drag
	private int dragMode = 1;
	// mode de drop
	private int dropMode = 1;

    private static final String logTag = unscrambleChars(toScrambledChars(""));

	public DropTargetHandler(ChampSaisie champ) {
		this.owner = champ;
		// récupére le composant principal du champ de saisie pour l'activer
		this.textComponent = (JTextComponent) owner.getCompPrincipal();
		// activation du DropTarget
		try {
			DropTarget dt = this.textComponent.getDropTarget();
			try {
				if (dt != null) {
					dt.addDropTargetListener(this);
				}
			} catch (TooManyListenersException ex) {
				throw ex;
			}
		} catch (TooManyListenersException tmle) {
			DebugLog.logError(logTag, tmle);
		}
	}

	/**
	 * Relache les références utilisées par la classe.
	 */
	public void release() {
		this.owner = null;
		textComponent = null;
	}

	/**
	 * Localise le mode de Drag
	 * @param drag mode de drag
	 */
	public void setDragMode(int drag) {
		this.textComponent.setDragEnabled(drag != 0);
		this.dragMode = drag;
	}

	/**
	 * Renvoie le mode de drag en cours
	 * @return int mode de drag
	 */
	public int getDragMode() {
			return this.dragMode;
	}
	
	/**
	 * Localise le mode de Drop
	 * @param drop mode de drop
	 */
	public void setDropMode(int drop) {
			this.dropMode = drop;
	}

	/**
	 * Renvoie le mode de drop en cours
	 * @return int mode de drop
	 */
	public int getDropMode() {
		return this.dropMode;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
	 */
	public void dragEnter(DropTargetDragEvent dtde) {
		if (dropMode == 0) {
			dtde.rejectDrag();
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
	 */
	public void dragExit(DropTargetEvent arg0) {
	}

	/* (non-Javadoc)
	 * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
	 */
	public void dragOver(DropTargetDragEvent dtde) {
		if (dropMode == 0) {
			dtde.rejectDrag();
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent)
	 */
	public void dropActionChanged(DropTargetDragEvent dtde) {
		if (dropMode == 0) {
			dtde.rejectDrag();
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
	 */
	public void drop(DropTargetDropEvent dtde) {
		if (dropMode == 0) {
			dtde.rejectDrop();
		}
		else if (!textComponent.isFocusOwner()) {
			textComponent.requestFocusInWindow();
		}
	}

    /**
     * Traitement du cryptage.
     * @param chaine {@link java.lang.String} : 
     * @return char[]
     */
    private static char[] toScrambledChars(String chaine) {
        char[] chRet = chaine.toCharArray();
        if ( chRet.length < 2 ) {
            chRet[0] = (char)(chRet[0]^(char)('g'));
        }
        return chRet;
    }

    /**
     * Traitement du decryptage
     * @param chTmp char[] : Données encryptées
     * @return String
     */
    private static String unscrambleChars(char[] chTmp) {
        char[] arrayOfChar = chTmp;
        for (int i = 0, len = arrayOfChar.length; i < len; i++) {
            arrayOfChar[i] = (char)(arrayOfChar[i]^(char)((i % 5 == 0) ? '\n' : ((i % 5 == 1) ? 'e' : ((i % 5 == 2) ? 'e' : ((i % 5 == 3) ? 'p' : 'g')))));
        }
        return new String(arrayOfChar).intern();
    }
}

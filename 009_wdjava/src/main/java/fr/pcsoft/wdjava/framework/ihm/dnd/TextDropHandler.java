package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.DebugLogger;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ControlHost;

import java.awt.dnd.DropTargetListener;
import java.util.TooManyListenersException;

/**
 * Gestion des opérations de D/D pour les composants de type Texte.
 */
public class TextDropHandler implements DropTargetListener {
    private ControlHost owner = null;
    private javax.swing.text.JTextComponent textComponent = null;

    // Mode de Drag and Drop associé au composant (0 : interdit, sinon
    // autorisé)
    private int dragMode = 1;
    // Mode d'acceptation des "drop" associé au composant (cf. dragMode)
    private int dropMode = 1;

    /**
     * Construction du gestionnaire de D/D associé au composant.
     * <br>
     *
     * @param component Composant associé au {@link ControlHost} (une zone de Texte)
     */
    public TextDropHandler(ControlHost component) {
        owner = component;
        textComponent = (javax.swing.text.JTextComponent) (owner.getCompPrincipal());
        try {
            // Ajout des listeners de drag and drop
            textComponent.getDropTarget().addDropTargetListener(this);
        } catch (TooManyListenersException e) {
            DebugLogger.logError(logKey, e);
        }
    }

    /**
     * Définition du mode de D/D autorisé pour le composant.
     * <br>
     *
     * @param mode Mode : Drag Autorisé ou interdit
     */
    public void setDragMode(int mode) {
        textComponent.setDragEnabled(mode != 0);

        dragMode = mode;
    }

    /**
     * Récupération du mode de D/D autorisé pour le composant
     * <br>
     *
     * @return <b>int</b> : Drag Autorisé ou interdit
     */
    public int getDragMode() {
        return dragMode;
    }

    /**
     * Définition du mode d'autorisation des {@link #drop} sur le composant
     * <br>
     *
     * @param mode <b>int</b> : Drop Autorisé ou interdit
     */
    public void setDropMode(int mode) {
        dropMode = mode;
    }

    /**
     * Récupération du mode d'autorisation des {@link #drop} pour le composant
     * <br>
     *
     * @return <b>int</b> : Drop Autorisé ou interdit
     */
    public int getDropMode() {
        return dropMode;
    }

    /**
     * Comportement appelé lors de l'entrée (en cours de D/D) sur le composant.
     * <br>
     *
     * @param dtde Evenement de D/D
     */
    public void dragEnter(java.awt.dnd.DropTargetDragEvent dtde) {
        if (dropMode == 0) {
            dtde.rejectDrag();
        }
    }

    /**
     * Comportement appelé lors de la sortie (en cours de D/D) du composant.
     * <br>
     *
     * @param dte Evenement de D/D
     */
    public void dragExit(java.awt.dnd.DropTargetEvent dte) {
    }

    /**
     * Comportement appelé lors du positionnement (en cours de D/D) sur le composant.
     * <br>
     *
     * @param dtde Evenement de D/D
     */
    public void dragOver(java.awt.dnd.DropTargetDragEvent dtde) {
        if (dropMode == 0) {
            dtde.rejectDrag();
        }
    }

    /**
     * Comportement appelé lors du changement d'action (en cours de D/D) sur le composant.
     * <br>
     *
     * @param dtde Evenement de D/D
     */
    public void dropActionChanged(java.awt.dnd.DropTargetDragEvent dtde) {
        if (dropMode == 0) {
            dtde.rejectDrag();
        }
    }

    /**
     * Action appelée lors du drop sur le composant.
     * <br>
     *
     * @param dtde Evenement de Drop
     */
    public void drop(java.awt.dnd.DropTargetDropEvent dtde) {
        if (dropMode == 0) {
            dtde.rejectDrop();
        } else {
            // On force le composant à avoir le focus
            if (!textComponent.isFocusOwner()) {
                textComponent.requestFocusInWindow();
            }
        }
    }

    /**
     * Comportement si le composant peut accepter un format (à tester lors du drop)
     *
     * @param df Formats disponibles lors du drop
     *
     * @return <b>true</b> si le composant peut être droppé
     */
    private boolean canAcceptFlavors(java.awt.datatransfer.DataFlavor[] df) {
        // Si les données sont une liste de fichiers
        if (FileTransfers.isFileListFlavor(df)) {
            WDObjet wdMasqueSaisie = owner.getMasqueSaisie();

            // Seuls certains types de contenu du masque de saisie acceptent le drop
            if (wdMasqueSaisie != null) {
                int nTypeContenu = wdMasqueSaisie.getInt();

                return nTypeContenu == 10 || nTypeContenu == 16;
            }
        }
        return false;
    }

    /**
     * Traduit une chaine de caractères en tableau de caractères pour le déchiffrement.
     * <br>
     *
     * @param source Chaine à traduire
     *
     * @return char[]
     */
    private static char[] toCharArray(String source) {
        char[] c = source.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ 0x7f);
        }
        return c;
    }

    /**
     * Déchiffre une chaine.
     * <br>
     *
     * @param c Tableau de caractères de la chaine cryptée
     *
     * @return String
     */
    private static String decode(char[] c) {
        for (int i = 0, size = c.length; i < size; i++) {
            char c0 = 0;
            switch (i % 5) {
                case 0:
                    c0 = 'y';
                    break;
                case 1:
                    c0 = 'g';
                    break;
                case 2:
                    c0 = 'c';
                    break;
                case 3:
                    c0 = 25;
                    break;
                default:
                    c0 = 127;
            }
            c[i] = (char) (c[i] ^ c0);
        }
        return new String(c).intern();
    }

    private static String logKey = decode(toCharArray(""));
}

package fr.pcsoft.wdjava.framework.ihm.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Arrays;

public class NodeTransferable implements Transferable {
    // la saisie pour un noeud
    public final static DataFlavor WDNODE_FLAVOR = new DataFlavor(
            NodeTransferable.nodeClass == null ? (NodeTransferable.nodeClass = loadClass(decode(toCharArray(""))))
                    : NodeTransferable.nodeClass, decode(toCharArray("")));
    // le noeud courant
    private fr.pcsoft.wdjava.framework.ihm.tree.TreeItem node;
    // les flavors utilises
    private DataFlavor flavors[] = new DataFlavor[]{WDNODE_FLAVOR, DataFlavor.stringFlavor};
    // classe associée au flavor des noeuds
    static Class nodeClass;


    public NodeTransferable(fr.pcsoft.wdjava.framework.ihm.tree.TreeItem wdNoeud) {
        node = wdNoeud;
    }

    /**
     * Fin du glisser-déplacer
     */
    public synchronized Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (flavor == WDNODE_FLAVOR) {
            return this.node;
        }
        if (flavor == DataFlavor.stringFlavor) {
            return node.getUserObject();
        }

        throw new UnsupportedFlavorException(flavor);
    }

    /**
     * Permet de recuperer les flavors d'un noeud
     */
    public DataFlavor[] getTransferDataFlavors() {
        return this.flavors;
    }

    /**
     * Indique si un flavor est autorise
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return Arrays.asList(flavors).contains(flavor);
    }

    // chercher la classe par son nom
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Traduit une chaine de caractères en tableau de caractères pour le déchiffrement.
     * <br>
     * @param source Chaine à traduire
     *
     * @return char[]
     */
    private static char[] toCharArray(String source) {
        char[] c = source.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ 0x48);
        }
        return c;
    }

    /**
     * Déchiffre une chaine.
     * <br>
     * @param c Tableau de caractères de la chaine cryptée
     *
     * @return String
     */
    private static String decode(char[] c) {
        for (int i = 0, size = c.length; i < size; i++) {
            char c0 = 0;
            switch (i % 5) {
                case 0:
                    c0 = 'k';
                    break;
                case 1:
                    c0 = '\"';
                    break;
                case 2:
                    c0 = '.';
                    break;
                case 3:
                    c0 = 'y';
                    break;
                default:
                    c0 = 'H';
            }
            c[i] = (char) (c[i] ^ c0);
        }
        return new String(c).intern();
    }
}

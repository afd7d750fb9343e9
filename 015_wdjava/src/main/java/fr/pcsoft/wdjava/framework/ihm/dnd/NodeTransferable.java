/*
 * Wraps one tree node for drag-and-drop, handing out the node itself under a custom flavor built
 * once in a static field, or the node's user object under the string flavor.
 */
package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.framework.ihm.tree.UITreeNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Arrays;

/**
 * Données transférées lors du Drag&Drop d'un noeud d'arbre.
 * 
 */
public class NodeTransferable implements Transferable {

	/**
	 * Shared by every instance; a receiver must pass this exact object to getTransferData to get
	 * the node back.
	 */
	public static final DataFlavor WDNODE_FLAVOR = new DataFlavor(UITreeNode.class,
			decrypt(xorChars("")));

	private final UITreeNode node;
	private final DataFlavor[] flavors = { WDNODE_FLAVOR, DataFlavor.stringFlavor };

	/**
	 * Constructeur.
	 * 
	 * @param pNode
	 *            Noeud à "dragger".
	 */
	public NodeTransferable(UITreeNode pNode) {
		node = pNode;
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException {
		// Compared with == rather than equals, so an equal but distinct DataFlavor instance falls
		// through to the exception.
		if (flavor == WDNODE_FLAVOR) {
			return node;
		} else if (flavor == DataFlavor.stringFlavor) {
			return node.getUserObject();
		}
		throw new UnsupportedFlavorException(flavor);
	}

	/**
	 * {@inheritDoc}
	 */
	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return Arrays.asList(flavors).contains(flavor);
	}

	private static char[] xorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2)
			chars[0] = (char) (chars[0] ^ 0x7e);
		return chars;
	}

	/**
	 * Each character is XORed in place with one of five key values, picked by its index modulo 5.
	 */
	private static String decrypt(char[] chars) {
		char[] res = chars;
		for (int i = 0, end = res.length; i < end; i++) {
			res[i] = (char) (res[i] ^ ((char) (i % 5) == 0 ? 0x45 : (char) (i % 5) == 1 ? 0x23 : (char) (i % 5) == 2 ? 0x5d
					: (char) (i % 5) == 3 ? 0x61 : 0x7e));
		}
		return new String(res).intern();
	}
}

/*
 * Tree node for a WDArbre that keeps a label and a separate tag, a tooltip with a prepared
 * multi-line form, open and closed icons, optional colours and a linked node. Colours and the
 * tooltip fall back to the owning tree's settings when the node has none of its own. Each node
 * owns a TreeNodeProperties bound to it, which deepCopy rebuilds for every copied node.
 * getPathLabels walks from the root to produce tab-separated labels, optionally with tags.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.awt.Color;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class ItemNode extends DefaultMutableTreeNode {
	public static boolean active;

	private String label;

	/**
	 * Kept apart from the label; getFullLabel and getPathLabels wrap it between two strings[0]
	 * delimiters.
	 */
	private String tag;

	/**
	 * Tooltip form built by setTooltip: the tooltip itself, or a prefixed form with line breaks
	 * replaced when it spans several lines.
	 */
	private String htmlText = "";

	private String tooltip = "";

	private ImageIcon openIcon;

	private ImageIcon closedIcon;

	private ItemNode linkedNode = null;

	WDArbre tree;

	/**
	 * A null background or foreground means the tree's node colours are used.
	 */
	private Color background = null;

	private Color foreground = null;
	
	private TreeNodeProperties properties;

	public ItemNode(WDArbre owner, String label, ImageIcon openIcon,
			ImageIcon closedIcon, String tag, String tooltip) {
		// When the label contains strings[0] twice, it is cut before the first occurrence,
		// removing the tag-delimited part that getFullLabel(true) would append.
		int p = label.indexOf(strings[0]);
		if (p != -1) {
			int p2 = label
					.indexOf(strings[0], p + 1);
			if (p2 != -1) {
				label = label.substring(0, p);
			}
		}
		setUserObject(label);

		this.tree = owner;
		this.label = label;
		this.openIcon = openIcon;
		this.closedIcon = closedIcon;
		this.tag = tag;
		setTooltip(tooltip);
		this.setAllowsChildren(true);
		
		// Created last so the properties object is bound to a node whose tree is already set.
		properties = new TreeNodeProperties(tree,this);
	}

	public ImageIcon getOpenIcon() {
		return openIcon;
	}

	public ImageIcon getClosedIcon() {
		return closedIcon;
	}

	public String getLabel() {
		return label;
	}
	
	public String getFullLabel(boolean withTag) {
		String val = label;
		if (withTag)
			val+=strings[0]+tag+strings[0];
		return val;
	}

	public String getTooltip() {
		// With no tooltip of its own, the node returns null when the tree's tooltip is blank too,
		// and otherwise returns "".
		if (tooltip.compareTo("")==0) {
			// La bulle n'a pas été modifiée, on utilise par défaut la
			// propriété du champ
			if (tree.getBulle().getString().trim().equals(""))
				// On n'a pas de bulle, on retourne donc null
				return null;
		}
			
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
		// Only a tooltip containing '\n' gets the converted form; the raw text is kept in tooltip
		// either way.
		if (tooltip.indexOf('\n') != -1) {
			tooltip = WDAPIJava.replaceAll(tooltip, "\n",
					strings[3]);
			htmlText = new StringBuffer(strings[2]).append(tooltip).toString();
		} else {
			htmlText = tooltip;
		}
	}

	public void setLabel(String label) {
		this.label = label;
		this.setUserObject(label);
	}

	public String getPathLabels(boolean bTag, boolean includeSelf) {
		// Path index 0 is the root and is skipped. For root, A, B, the result is "A\tB" with
		// includeSelf set, or "A\t" without it, since the tab test compares against the full path
		// length.
		TreeNode[] path = getPath();
		if (path != null && path.length > 1) {
			StringBuffer rslt = new StringBuffer("");
			// Pour eviter d'afficher le root
			int size = path.length;
			if (!includeSelf)
				size--;
			ItemNode obj;
			for (int i = 1; i < size; i++) {
				obj = (ItemNode) path[i];
				if (obj != null) {
					rslt.append(obj.getLabel());
					if (bTag)
						rslt.
						append(strings[0]).
						append(obj.getTag()).
						append(strings[0]);
					if (i != path.length - 1)
						rslt.append("\t");
				}
			}
			return rslt.toString();
		}
		// A root or detached node, with a path of one node, returns strings[1].
		return strings[1];
	}

	public void setOpenIcon(ImageIcon icon) {
		this.openIcon = icon;
	}

	public void setClosedIcon(ImageIcon icon) {
		this.closedIcon = icon;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setLinkedNode(ItemNode item) {
		this.linkedNode = item;
	}

	public ItemNode getLinkedNode() {
		return linkedNode;
	}

	public ItemNode deepCopy() {

		// clone gives a copy with no parent or children that shares fields such as icons, tag and
		// linked node, so only the properties object and the children are rebuilt.
		ItemNode nv = (ItemNode) this.clone();
		
		nv.setProperties(new TreeNodeProperties(tree,nv));
		
		// ajouter les enfants
		Enumeration enumeration = this.children();
		while (enumeration.hasMoreElements()) {
			// Children are copied recursively and each must be an ItemNode, or the cast fails.
			nv.add(((ItemNode) enumeration.nextElement()).deepCopy());
		}

		return nv;
	}

	public Color getForeground() {
		// Getters resolve the fallback at call time, so changing the tree's colours affects every
		// node without its own colour.
		if (foreground == null)
			return tree.getCouleurNoeud();
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Color getBackground() {
		if (background == null)
			return tree.getCouleurFondNoeud();
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}
	
	public TreeNodeProperties getProperties() {
		return properties;
	}

	public void setProperties(TreeNodeProperties properties) {
		this.properties = properties;
	}
	
	private static char[] toXorChars(String value) {
        char[] result = value.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 12);
        }
        return result;
    }
	
    private static String fromXorChars(char[] c) {
        for (int i = 0, l = c.length; i < l; i++) {
            c[i] = (char) (c[i] ^ (char) ((i % 5) == 0 ? 67 : ((i % 5) == 1 ? 19 : ((i % 5) == 2 ? 123 : ((i % 5) == 3 ? 21 : 12)))));
        }
        return new String(c).intern();
    }
    
	private static String[] strings = {
			fromXorChars(toXorChars("")), // [0]
			fromXorChars(toXorChars("")), // [1]
			fromXorChars(toXorChars("")), // [2]
			fromXorChars(toXorChars("")), // [3]
			};

}

/*
 * Exposes one ItemNode as a component through WDComponentBase and IWDTreeNode. Colour and tooltip
 * setters write to the node and repaint the tree's main component, and getters fall back to the
 * tree's values. Unsupported properties such as name, type, state and focus report an error
 * instead of acting. The Java-style accessors wrap the WD ones, discard WDException and return
 * defaults.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTreeNode;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

public class TreeNodeProperties extends WDComponentBase implements IWDTreeNode {
	private ItemNode node;
	private WDArbre tree;

	public TreeNodeProperties(WDArbre parent, ItemNode node) {
		this.node = node;
		this.tree = parent;
	}

	public void prendreFocus() throws WDException {
		throw new WDException(WDMSG.formatMessage(strings[4],
				getNom().getString(), getNomType()));
	}

	public void setValeur(WDObjet valeur) {
		// Setting a value only shows a two-line message built from strings[0] and strings[1]; the
		// node is not changed.
		WDAPIJava
				.showMessage(WDMSG.formatMessage(strings[0], getNomType()) + "\n"
						+ WDMSG.formatMessage(strings[1], getNomType()));
	}

	public WDObjet getValeur() {
		// The value is the node's own path, tab-separated, without tags.
		return new WDChaine(node.getPathLabels(false, true));
	}

	public String getNomType() {
		return WDMSG.getDetailMessage(strings[5]);
	}

	public void setNom(String valeur) {
	}

	public WDChaine getNom() {
		this.erreurAppelPropriete(WDMSG.getTitle(strings[2]));
		return null;
	}
	
	public void setCouleur(int couleur) {
		// Repainting the whole main component is what makes the new colour visible, since the
		// renderer reads it only when painting.
		node.setForeground(WDAPIJava.intToColor(couleur));
		tree.getCompPrincipal().repaint();

	}

	public WDEntier getCouleur() {
		// ItemNode.getForeground already falls back to the tree's node colour, so tree.getCouleur
		// is reached only when that is null too.
		if (node.getForeground() != null)
			return new WDEntier(WDAPIJava.colorToInt(node.getForeground()));
		return tree.getCouleur();
	}

	public void setCouleurFond(int couleur) {
		node.setBackground(WDAPIJava.intToColor(couleur));
		tree.getCompPrincipal().repaint();

	}

	public WDEntier getCouleurFond() {
		if (node.getBackground() != null)
			return new WDEntier(WDAPIJava.colorToInt(node.getBackground()));
		return tree.getCouleurFond();
	}

	public void setBulle(String valeur) {
		node.setTooltip(valeur);

	}

	public WDChaine getBulle() {
		// A null tooltip from the node is returned as an empty WDChaine.
		String str = node.getTooltip();
		if (str == null)
			return new WDChaine("");
		return new WDChaine(str);
	}

	public void setType(int valeur) {
		erreurAppelPropriete(WDMSG.getTitle(strings[6]));
	}

	public WDEntier getType() {
		erreurAppelPropriete(WDMSG.getTitle(strings[6]));
		return null;
	}
	
	public void setEtat(int valeur) {
		erreurAppelPropriete(WDMSG.getTitle(strings[3]));
	}
	
	public WDEntier getEtat() {
		erreurAppelPropriete(WDMSG.getTitle(strings[3]));
		return null;
	}

	public void setBackground(Color color) {
		try {
			setCouleurFond(WDAPIJava.colorToInt(color));
		} catch (WDException e) {}
		
	}

	public Color getBackground() {
		try {
			// Black is the default colour whenever reading the WD property throws.
			return WDAPIJava.intToColor(getCouleurFond().getInt());
		} catch (WDException e) {
			return Color.black;
		}
	}

	public void setForeground(Color color) {
		try {
			setCouleur(WDAPIJava.colorToInt(color));
		} catch (WDException e) {}
	}

	public Color getForeground() {
		try {
			return WDAPIJava.intToColor(getCouleur().getInt());
		} catch (WDException e) {
			return Color.BLACK;
		}
	}
	
	public void setTooltipText(String valeur) {
		try {
			setBulle(valeur);
		} catch (WDException e) {}
	}
	
	public String getTooltipText() {
		try {
			return getBulle().getString();
		} catch (WDException e) {
			return "";
		}
	}

	public String getText() {
		try {
			return getValeur().getString();
		} catch (WDException e) {
			return "";
		}
	}

	public void setText(String valeur) {
		try {
			setValeur(valeur);
		} catch (WDException e) {
		}
	}
	
	private static char[] toXorChars(String value) {
        char[] result = value.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 40);
        }
        return result;
    }
	
    private static String fromXorChars(char[] c) {
        for (int i = 0, l = c.length; i < l; i++) {
            c[i] = (char) (c[i] ^ (char) ((i % 5) == 0 ? 19 : ((i % 5) == 1 ? 14 : ((i % 5) == 2 ? 87 : ((i % 5) == 3 ? 77 : 40)))));
        }
        return new String(c).intern();
    }
    
	private static String[] strings = {
			fromXorChars(toXorChars("")), // [0]
			fromXorChars(toXorChars("")), // [1]

			fromXorChars(toXorChars("")), // [2]
			fromXorChars(toXorChars("")), // [3]

			fromXorChars(toXorChars("")), // [4]

			fromXorChars(toXorChars("")), // [5]
			fromXorChars(toXorChars(""))  // [6]
			};


}

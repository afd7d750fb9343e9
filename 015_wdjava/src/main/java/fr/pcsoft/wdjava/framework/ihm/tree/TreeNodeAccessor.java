/*
 * Adapts a TreeItemNode to the element-property interface of the framework. Colour, tooltip and
 * font properties read and write the node's own overrides and fall back to the WDArbre's values
 * when the node has none. Every setter that changes the look repaints the tree's main component.
 * The value is the node's full path text. Setting the value, taking focus, and the type and state
 * properties only report errors. The AWT-style methods at the end convert Color and String to the
 * framework types, go through the property methods, and swallow WDException with a fixed default.
 */
package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.ext.ui.IWDTreeNode;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.style.FontSize;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;

public class TreeNodeAccessor extends ChildElement implements IWDTreeNode {
	/**
	 * Both references are cleared by release, after which every property call would fail.
	 */
	private TreeItemNode node;
	private WDArbre tree;

	/**
	 * The indices used below are: 0 the state property name, 1 the type property name, 2 the type
	 * name, 3 the focus error message, and 4 and 5 the value error messages.
	 */
	private static final String[] strings = { decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")) };

	public TreeNodeAccessor(WDArbre __tree, TreeItemNode __node) {
		super();
		node = __node;
		tree = __tree;
	}

	@Override
	public void release() {
		super.release();
		tree = null;
		node = null;
	}

	public TreeItemNode getNode() {
		return node;
	}

	public void prendreFocus() throws WDException {
		// A tree node cannot take focus, so this always reports an error naming the element and
		// its type.
		WDErreurManager.reportError(WDMSG.getMessageWithParams(strings[3], getNom().getString(), getNomType()));
	}

	public void setValeur(WDObjet __val) {
		// A node's value cannot be assigned, so two messages joined by a newline are reported and
		// the node is left unchanged.
		WDErreurManager.reportError(WDMSG.getMessageWithParam(strings[5], getNomType()) + "\n" + WDMSG.getMessageWithParam(strings[4], getNomType()));
	}

	@Override
	public WDObjet getValeur() {
		// The value is the path from below the root down to and including this node, with no
		// types, separated by tabs.
		return new WDChaine(node.getPathText(false, true));
	}

	public String getNomType() {
		return WDMSG.getTypeText(strings[2]);
	}

	public String _getNom() {
		return "";
	}

	public void setCouleur(int __value) {
		// The framework colour integer is converted to an AWT Color and stored as the node's
		// override. The repaint makes it visible at once.
		node.setForeground(ColorConverter.wlToColor(__value));
		tree.getCompPrincipal().repaint();
	}

	public WDEntier getCouleur() {
		// The node colour goes through TreeItemNode.getForeground, which already falls back to the
		// tree's node colour. The tree's own colour is returned only if that fallback also gives
		// null.
		if (node.getForeground() != null)
			return new WDEntier(ColorConverter.rgbToWl(node.getForeground().getRGB()));
		else
			return tree.getCouleur();
	}

	public void setCouleurFond(int __value) {
		node.setBackground(ColorConverter.wlToColor(__value));
		tree.getCompPrincipal().repaint();
	}

	public WDEntier getCouleurFond() {
		if (node.getBackground() != null)
			return new WDEntier(ColorConverter.rgbToWl(node.getBackground().getRGB()));
		else
			return tree.getCouleurFond();
	}

	public void setBulle(String __value) {
		node.setTooltip(__value);
	}

	public WDChaine getBulle() {
		// The node returns null when neither it nor the tree has a tooltip. This maps that case to
		// an empty string.
		String bulle = node.getTooltip();
		if(bulle==null)
			return new WDChaine("");
		else
			return new WDChaine(bulle);
	}

	/**
	 * The type and state properties are not supported on a node. Reading or writing them reports a
	 * property-call error, and the getters then return null.
	 */
	public void setType(int __value) {
		erreurAppelPropriete(WDMSG.getPropertyText(strings[1]));
	}

	@Override
	public WDEntier getType() {
		erreurAppelPropriete(WDMSG.getPropertyText(strings[1]));
		return null;
	}

	public void setEtat(int __value) {
		erreurAppelPropriete(WDMSG.getPropertyText(strings[0]));
	}

	public WDEntier getEtat() {
		erreurAppelPropriete(WDMSG.getPropertyText(strings[0]));
		return null;
	}

	public void setPoliceGras(boolean __value) {
		// When the node has no font, the tree's main font is the base. If it already has the
		// requested bold state, the override is cleared so the node keeps inheriting. The same
		// pattern is used by the italic, underline, strikethrough and name setters.
		Font font = node.getFont();
		if (font == null) {
			font = tree.getCompPrincipal().getFont();
			if (font.isBold() == __value) {
				node.setFont(null);
				return;
			}
		}
		// The style is rebuilt from the requested bold flag and the existing italic flag. For
		// example, bold=true on a plain italic font gives BOLD|ITALIC, and deriveFont keeps the
		// size.
		int style = 0;
		if (__value)
			style |= Font.BOLD;
		if (font.isItalic())
			style |= Font.ITALIC;
		Font newFont = font.deriveFont(style);
		node.setFont(newFont);
		tree.getCompPrincipal().repaint();
	}

	public WDBooleen getPoliceGras() {
		Font font = node.getFont();
		if (font == null)
			return tree.getPoliceGras();
		else
			return new WDBooleen(font.isBold());
	}

	public void setPoliceItalique(boolean __value) {
		Font font = node.getFont();
		if (font == null) {
			font = tree.getCompPrincipal().getFont();
			if (font.isItalic() == __value) {
				node.setFont(null);
				return;
			}
		}
		int style = 0;
		if (font.isBold())
			style |= Font.BOLD;
		if (__value)
			style |= Font.ITALIC;
		Font newFont = font.deriveFont(style);
		node.setFont(newFont);
		tree.getCompPrincipal().repaint();
	}

	public WDBooleen getPoliceItalique() {
		Font font = node.getFont();
		if (font == null)
			return tree.getPoliceItalique();
		else
			return new WDBooleen(font.isItalic());
	}

	public void setPoliceSoulignee(boolean __value) {
		Font font = node.getFont();
		if (font == null) {
			font = tree.getCompPrincipal().getFont();
			if (ElementFactory.isUnderlined(font) == __value) {
				node.setFont(null);
				return;
			}
		}
		// Underline and strikethrough are font attributes, not style bits, so ElementFactory
		// applies them instead of deriveFont.
		node.setFont(ElementFactory.setUnderlined(font, __value));
		tree.getCompPrincipal().repaint();
	}

	public WDBooleen getPoliceSoulignee() {
		Font font = node.getFont();
		if (font == null)
			return tree.getPoliceSoulignee();
		else
			return new WDBooleen(ElementFactory.isUnderlined(font));
	}

	public void setPoliceBarree(boolean __value) {
		Font font = node.getFont();
		if (font == null) {
			font = tree.getCompPrincipal().getFont();
			if (ElementFactory.isStrikethrough(font) == __value) {
				node.setFont(null);
				return;
			}
		}
		node.setFont(ElementFactory.setStrikethrough(font, __value));
		tree.getCompPrincipal().repaint();
	}

	public WDBooleen getPoliceBarree() {
		Font font = node.getFont();
		if (font == null)
			return tree.getPoliceBarree();
		else
			return new WDBooleen(ElementFactory.isStrikethrough(font));
	}

	public void setPoliceNom(String __value) {
		Font font = node.getFont();
		if (font == null) {
			font = tree.getCompPrincipal().getFont();
			if (font.getName().equals(__value)) {
				node.setFont(null);
				return;
			}
		}
		// Building a new Font from name, style and size keeps bold and italic but not attributes
		// such as underline or strikethrough.
		Font newFont = new Font(__value, font.getStyle(), font.getSize());
		node.setFont(newFont);
		tree.getCompPrincipal().repaint();
	}

	public WDChaine getPoliceNom() {
		Font font = node.getFont();
		if (font == null)
			return tree.getPoliceNom();
		else
			return new WDChaine(font.getName());
	}

	public void setPoliceTaille(int __value) {
		Font font = node.getFont();
		if (font == null) {
			font = tree.getCompPrincipal().getFont();
			if (font.getSize() == FontSize.toPoints(font.getSize())) {
				node.setFont(font);
				return;
			}
		}
		// The property is in points and the font is stored in pixels. getPoliceTaille converts
		// back with FontSize.toPoints.
		Font newFont = font.deriveFont((float) FontSize.toPixels(__value));
		node.setFont(newFont);
		tree.getCompPrincipal().repaint();
	}

	public WDEntier getPoliceTaille() {
		Font font = node.getFont();
		if (font == null)
			return tree.getPoliceTaille();
		else
			return new WDEntier(FontSize.toPoints(font.getSize()));
	}

	public void setBackground(Color __col) {
		try {
			// Passing through setCouleurFond means the repaint also happens. A WDException is
			// ignored, leaving the colour unchanged.
			setCouleurFond(ColorConverter.rgbToWl(__col.getRGB()));
		} catch (WDException e) {
		}
	}

	public Color getBackground() {
		try {
			// Round-trips through the framework colour integer. Black is returned if reading the
			// property fails.
			return ColorConverter.wlToColor(getCouleurFond().getInt());
		} catch (WDException e) {
			return Color.black;
		}
	}

	public void setForeground(Color __col) {
		try {
			setCouleur(ColorConverter.rgbToWl(__col.getRGB()));
		} catch (WDException e) {
		}
	}

	public Color getForeground() {
		try {
			return ColorConverter.wlToColor(getCouleur().getInt());
		} catch (WDException e) {
			return Color.BLACK;
		}
	}

	public void setTooltipText(String __value) {
		try {
			setBulle(__value);
		} catch (WDException e) {
		}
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
			// The text is the node's path text, or an empty string if reading the value fails.
			return getValeur().getString();
		} catch (WDException e) {
			return "";
		}
	}

	public void setText(String __value) {
		try {
			setValeur(__value);
		} catch (WDException e) {
		}
	}

	// Decoding of the XOR-encoded string table
	private static char[] toXorChars(String nomXor) {
		char[] temp= nomXor.toCharArray();
		if(temp.length  < 2)
			temp[0]^='2';
		return temp;
	}

	private static String decodeString(char[] nomXor) {
		for(int j= 0, len = nomXor.length; j < len; j++){
			switch(j%5){
			case 0: nomXor[j]^= 'A';break;
			case 1: nomXor[j]^= '+';break;
			case 2: nomXor[j]^= 'd';break;
			case 3: nomXor[j]^= 'p';break;  
			default: nomXor[j]^= '2';break;
			}  
		}    
		return new String(nomXor).intern();
	}
}

/*
 * Exposes one StyledTreeNode as a WD control object whose colour, tooltip and font properties read
 * and write that node's fields. When the node has no value of its own, reads fall back to the
 * owning WDArbre. Setters that change how the node looks repaint the tree's main component
 * afterwards. Focus, value assignment, type and state are not supported and report an error. The
 * Swing-style accessors at the end wrap those WD properties and swallow WDException.
 */
package fr.pcsoft.wdjava.framework.ihm.arbre;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTreeNode;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.util.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.util.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.Config;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;

public class TreeNodeView extends Config implements IWDTreeNode
{
	private StyledTreeNode node;
	private WDArbre tree;

	/**
	 * Message and property keys for WDMSG lookups, built once at class load by decode.
	 */
	private static String[] strings = new String[]
	{ decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars("")),
			decode(toXorChars(""))
			};

	/**
	 * StyledTreeNode builds a fresh view in its constructor, setTree and copyTree, so the tree
	 * held here is the one the node had when the view was created.
	 */
	public TreeNodeView(WDArbre tree, StyledTreeNode node)
	{
		this.node = node;
		this.tree = tree;
	}

	public StyledTreeNode getNode()
	{
		return node;
	}

	/**
	 * A tree node cannot take focus, so this always raises an error naming the control and its
	 * type.
	 */
	public void prendreFocus() throws WDException
	{
		ErrorRaiser.throwError(WDMSG.formatMessageWithTwoArgs(strings[1],
				getNom().getString(),
				getNomType()));
	}

	/**
	 * The value cannot be assigned: a two-line error is shown and the label is left unchanged.
	 */
	public void setValeur(WDObjet valeur)
	{
		WDAPIJava
				.showError(new StringBuffer().append(WDMSG.formatMessage(strings[3],
						getNomType())).append(
						"\n").append(
						WDMSG.formatMessage(
								strings[2],
								getNomType()))
						.toString());
	}

	public WDObjet getValeur()
	{
		// Path from below the root down to this node, tab-separated and without subtitles; for
		// root > A > B this gives "A\tB".
		return new WDChaine(node.getPathString(false, true));
	}

	public String getNomType()
	{
		return WDMSG.getMessage(strings[5]);
	}

	public String _getNom()
	{
		return "";
	}

	public void setCouleur(int i)
	{
		node.setNodeForeground(ColorFactory.toAwtColor(i));
		tree.getCompPrincipal().repaint();
	}

	public WDEntier getCouleur()
	{
		// getNodeForeground already falls back to the tree's node colour, so tree.getCouleur is
		// reached only when both colours are null.
		if (node.getNodeForeground() != null)
			return new WDEntier(ColorFactory.toWDColor(node.getNodeForeground().getRGB()));
		return tree.getCouleur();
	}

	public void setCouleurFond(int i)
	{
		node.setNodeBackground(ColorFactory.toAwtColor(i));
		tree.getCompPrincipal().repaint();
	}

	public WDEntier getCouleurFond()
	{
		if (node.getNodeBackground() != null)
			return new WDEntier(ColorFactory.toWDColor(node.getNodeBackground().getRGB()));
		return tree.getCouleurFond();
	}

	public void setBulle(String s)
	{
		node.setTooltip(s);
	}

	public WDChaine getBulle()
	{
		String s = node.getTooltip();
		// getTooltip returns null when neither the node nor the tree has a tooltip; that case maps
		// to an empty WDChaine.
		if (s == null)
			return new WDChaine("");
		return new WDChaine(s);
	}

	public void setType(int i)
	{
		// Type and state are not node properties; the getters report the error and then return
		// null.
		erreurAppelPropriete(WDMSG.getPropertyName(strings[4]));
	}

	public WDEntier getType()
	{
		erreurAppelPropriete(WDMSG.getPropertyName(strings[4]));
		return null;
	}

	public void setEtat(int i)
	{
		erreurAppelPropriete(WDMSG.getPropertyName(strings[0]));
	}

	public WDEntier getEtat()
	{
		erreurAppelPropriete(WDMSG.getPropertyName(strings[0]));
		return null;
	}

	public void setPoliceGras(boolean flag)
	{
		Font font = node.getNodeFont();
		// With no node font, if the tree font already has the requested bold state, the node font
		// stays null so the node keeps following the tree font.
		if (font == null)
		{
			font = tree.getCompPrincipal().getFont();
			if (font.isBold() == flag)
			{
				node.setNodeFont(((Font) (null)));
				return;
			}
		}
		// Style bits match Font.BOLD (1) and Font.ITALIC (2), and italic is kept; e.g. tree font
		// italic plus flag true gives 3, bold italic.
		int i = 0;
		if (flag)
			i = 1;
		if (font.isItalic())
			i |= 2;
		Font font1 = font.deriveFont(i);
		node.setNodeFont(font1);
		tree.getCompPrincipal().repaint();
	}

	public WDBooleen getPoliceGras()
	{
		Font font = node.getNodeFont();
		if (font == null)
			return tree.getPoliceGras();
		return new WDBooleen(font.isBold());
	}

	public void setPoliceItalique(boolean flag)
	{
		Font font = node.getNodeFont();
		if (font == null)
		{
			font = tree.getCompPrincipal().getFont();
			if (font.isItalic() == flag)
			{
				node.setNodeFont(((Font) (null)));
				return;
			}
		}
		// Mirror of setPoliceGras: bold is kept and italic comes from flag, so bold with flag
		// false gives 1.
		int i = 0;
		if (font.isBold())
			i = 1;
		if (flag)
			i |= 2;
		Font font1 = font.deriveFont(i);
		node.setNodeFont(font1);
		tree.getCompPrincipal().repaint();
	}

	public WDBooleen getPoliceItalique()
	{
		Font f = node.getNodeFont();
		if (f == null)
			return tree.getPoliceItalique();
		return new WDBooleen(f.isItalic());
	}

	public void setPoliceNom(String s)
	{
		Font font = node.getNodeFont();
		if (font == null)
		{
			font = tree.getCompPrincipal().getFont();
			if (font.getName().equals(s))
			{
				node.setNodeFont(((Font) (null)));
				return;
			}
		}
		// Only the family changes; style and size come from the node font or, failing that, the
		// tree font.
		Font font1 = new Font(s, font.getStyle(), font.getSize());
		node.setNodeFont(font1);
		tree.getCompPrincipal().repaint();
	}

	public WDChaine getPoliceNom()
	{
		Font font = node.getNodeFont();
		if (font == null)
			return tree.getPoliceNom();
		return new WDChaine(font.getName());
	}

	public void setPoliceTaille(int i)
	{
		int gotoPosition = StyledTreeNode.loopBreakFlag;
		Font font = node.getNodeFont();
		if (font == null)
		{
			font = tree.getCompPrincipal().getFont();
			if (font.getSize() == ConvertisseurTaille.fontSizeToWD(font.getSize()))
			{
				node.setNodeFont(font);
				return;
			}
		}
		// The WD size i is converted to a point size before deriving, so the stored font is in
		// Java units.
		Font font1 = font.deriveFont((float) ConvertisseurTaille
				.wdSizeToFont((double) i));
		node.setNodeFont(font1);
		tree.getCompPrincipal().repaint();
		if (WDObjet.controlFlag != 0)
		{
			gotoPosition++;
			StyledTreeNode.loopBreakFlag = gotoPosition;
		}
	}

	public WDEntier getPoliceTaille()
	{
		Font font = node.getNodeFont();
		if (font == null)
			return tree.getPoliceTaille();
		// Converts the stored point size back to WD units, the inverse of the conversion used by
		// setPoliceTaille.
		return new WDEntier(ConvertisseurTaille.fontSizeToWD(font
				.getSize()));
	}

	@Override
	public void setBackground(Color color)
	{
		try
		{
			// Swing-style setter routed through the WD property so the colour conversion and
			// repaint happen in one place.
			setCouleurFond(ColorFactory.toWDColor(color.getRGB()));
		}
		catch (WDException e)
		{
		}
	}

	@Override
	public Color getBackground()
	{
		try
		{
			// Falls back to black when the WD property throws.
			return ColorFactory.toAwtColor(getCouleurFond().getInt());
		}
		catch (WDException e)
		{
			return Color.black;
		}
	}

	@Override
	public void setForeground(Color color)
	{
		try
		{
			setCouleur(ColorFactory.toWDColor(color.getRGB()));
		}
		catch (WDException e)
		{
		}
	}

	@Override
	public Color getForeground()
	{
		try
		{
			return ColorFactory.toAwtColor(getCouleur().getInt());
		}
		catch (WDException e)
		{
			return Color.BLACK;
		}
	}

	public void setTooltipText(String s)
	{
		try
		{
			setBulle(s);
		}
		catch (WDException e)
		{
		}
	}

	public String getTooltipText()
	{
		try
		{
			// The empty-tooltip case already arrives as an empty string from getBulle.
			return getBulle().getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	public String getText()
	{
		try
		{
			// Text is the tab-separated path returned by getValeur.
			return getValeur().getString();
		}
		catch (WDException e)
		{
			return "";
		}
	}

	public void setText(String s)
	{
		try
		{
			setValeur(s);
		}
		catch (WDException e)
		{
		}
	}

	// Convertit la chaîne en tableau ; une chaîne de moins de deux caractères voit son premier caractère masqué par XOR.
	private static char[] toXorChars(String s)
	{
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x60;
		return chars;
	}

	// Applique un XOR avec une clé cyclique de cinq valeurs sur chaque caractère.
	private static String decode(char chars[])
	{
		int i;
		char buffer[] = chars;
		i = buffer.length;
		for (int j = 0; j < i; j++)
		{
			char target[] = buffer;
			int index = j;
			char ch = target[index];
			int key;
			// The key depends on the position modulo 5; e.g. position 7 gives 7 % 5 = 2, key 48.
			switch (j % 5)
			{
				case 0: // '\0'
					key = 125;
					break;

				case 1: // '\001'
					key = 111;
					break;

				case 2: // '\002'
					key = 48;
					break;

				case 3: // '\003'
					key = 85;
					break;

				default:
					key = 96;
					break;
			}
			target[index] = (char) (ch ^ key);
		}

		// Interned so that equal decoded keys share one String instance.
		return (new String(buffer)).intern();
	}
}

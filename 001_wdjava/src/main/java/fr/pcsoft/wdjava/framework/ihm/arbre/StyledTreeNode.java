package fr.pcsoft.wdjava.framework.ihm.arbre;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Noeud spécial pour les arbres qui supporte l'icone selectionné et un sous
 * titre.
 */
public class StyledTreeNode extends DefaultMutableTreeNode implements Serializable
{
	private transient WDArbre tree;

	/**
	 * Libellé du noeud.
	 */
	private String label;

	/**
	 * Icone du noeud.
	 */
	private ImageIcon icon;

	/**
	 * Icone du noeud selectionné.
	 */
	private ImageIcon selectedIcon;

	/**
	 * Sous-titre du noeud.
	 */
	private String subtitle;

	/**
	 * Info bulle du noeud.
	 */
	private String tooltip = "";

	/**
	 * Référence d'un noeud eventuellement lié au noeud courant.
	 */
	private transient StyledTreeNode linkedNode = null;

	/**
	 * Couleur de fond du noeud.
	 */
	private java.awt.Color backgroundColor = null;

	/**
	 * Couleur de foreground du noeud.
	 */
	private java.awt.Color foregroundColor = null;

	/**
	 * Réprésentation du noeud.
	 */
	private transient TreeNodeView nodeView;

	/**
	 * Indicateur de modification de noeud.
	 */
	private transient boolean dirty = false;

	/**
	 * Police spécifique du noeud.
	 */
	private java.awt.Font font = null;

	public static int loopBreakFlag;

	private static String[] strings = new String[]
	{ decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))
																								};

	/**
	 * Construction d'un noeud associé à un arbre.
	 * 
	 * @param tree
	 *            Le composant arbre associé au noeud.
	 * @param label
	 *            Valeur du noeud.
	 * @param icon
	 *            L'icone du noeud.
	 * @param selectedIcon
	 *            L'icone du noeud selectionné.
	 * @param subtitle
	 *            Sous-titre du noeud.
	 * @param tooltip
	 *            Info bulle du noeud.
	 */
	public StyledTreeNode(WDArbre tree,
							String label,
							ImageIcon icon,
							ImageIcon selectedIcon,
							String subtitle,
							String tooltip)
	{
		super();
		int gotoPosition = StyledTreeNode.loopBreakFlag;
		int index = label.indexOf(strings[0]);
		if (index != -1 && label.indexOf(strings[0], index + 1) != -1)
		{
			label = label.substring(0, index);
		}
		this.setUserObject(label);
		this.tree = tree;
		this.label = label;
		this.icon = icon;
		this.selectedIcon = selectedIcon;
		this.subtitle = subtitle;
		setTooltip(tooltip);
		setAllowsChildren(true);
		this.nodeView = new TreeNodeView(this.tree, this);
		if (gotoPosition != 0)
		{
			WDObjet.controlFlag++;
		}
	}

	/**
	 * Renvoie l'icone associé au Noeud.
	 * 
	 * @return L'icone du Noeud.
	 */
	public ImageIcon getIcon()
	{
		return icon;
	}

	/**
	 * Renvoie l'icone du Noeud selectionné.
	 * 
	 * @return L'icone du Noeud selectionné.
	 */
	public ImageIcon getSelectedIcon()
	{
		return selectedIcon;
	}

	/**
	 * Renvoie la valeur du Noeud.
	 * 
	 * @return La valeur du Noeud.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Renvoie la valeur du Noeud.
	 * 
	 * @param withSubtitle
	 *            Indique si le sous-titre est ajouté à la valeur
	 * @return La valeur du Noeud.
	 */
	public String getLabelWithSubtitle(boolean withSubtitle)
	{
		String result = label;
		if (withSubtitle)
		{
			result = new StringBuffer().append(result).append(strings[0]).append(this.subtitle).append(strings[0]).toString();
		}
		return result;
	}

	/**
	 * Renvoie l'infobulle associé au Noeud.
	 * 
	 * @return L'info bulle du Noeud, ou null si ni le noeud ni l'arbre n'en ont.
	 */
	public String getTooltip()
	{
		if ((tooltip.compareTo("") == 0) && (tree.getBulle().getString().trim().equals("")))
		{
			return null;
		}
		return tooltip;
	}

	/**
	 * Construction de la bulle d'aide du noeud.
	 * 
	 * @param tooltip
	 *            L'info bulle du noeud.
	 */
	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
		if (tooltip.indexOf('\n') != -1)
		{
			StringUtils.replace(tooltip, "\n", strings[1]);
		}
	}

	/**
	 * Modification du libellé du noeud.
	 * 
	 * @param label
	 *            La modification du libellé.
	 */
	public void setLabel(String label)
	{
		this.label = label;
		this.setUserObject(label);
	}

	/**
	 * Renvoie le chemin du Noeud depuis la racine, séparé par des tabulations.
	 * 
	 * @param withSubtitle
	 *            Indique si le sous-titre est ajouté à chaque élément
	 * @param formatRoot
	 *            si faux, le noeud courant est exclu du chemin
	 * @return Le chemin du Noeud.
	 */
	public String getPathString(boolean withSubtitle, boolean formatRoot)
	{
		TreeNode[] path = getPath();
		if (path != null && path.length > 1)
		{
			StringBuffer result = new StringBuffer("");
			// Renvoie le chemin complet.
			int l = path.length;
			// On n'inclut pas le noeud courant
			if (!formatRoot)
			{
				l--;
			}
			for (int i = 1; i < l; i++)
			{
				StyledTreeNode n = (StyledTreeNode) path[i];
				if (n != null)
				{
					result.append(n.getLabel());
					if (withSubtitle)
					{
						result.append(strings[0]).append(n.getSubtitle()).append(strings[0]);
					}
					if (i != path.length - 1)
					{
						result.append("\t");
					}
				}
				if (StyledTreeNode.loopBreakFlag != 0)
				{
					break;
				}
			}
			return result.toString();
		}

		return strings[2];
	}

	/**
	 * Modification de l'icone du noeud.
	 * 
	 * @param icon
	 *            L'icone.
	 */
	public void setIcon(ImageIcon icon)
	{
		this.icon = icon;
	}

	/**
	 * Modification de l'icone du noeud selectionné.
	 * 
	 * @param selectedIcon
	 *            L'icone.
	 */
	public void setSelectedIcon(ImageIcon selectedIcon)
	{
		this.selectedIcon = selectedIcon;
	}

	/**
	 * Modification du sous-titre du noeud.
	 * 
	 * @param subtitle
	 *            Le sous-titre.
	 */
	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	/**
	 * Renvoie le sous-titre du noeud.
	 * 
	 * @return Le sous-titre.
	 */
	public String getSubtitle()
	{
		return this.subtitle;
	}

	/**
	 * Modifie la référence du noeud lié.
	 * 
	 * @param node
	 *            La référence du noeud lié.
	 */
	public void setLinkedNode(StyledTreeNode node)
	{
		this.linkedNode = node;
	}

	/**
	 * Renvoie le référence du noeud liée.
	 * 
	 * @return La référence du noeud liée.
	 */
	public StyledTreeNode getLinkedNode()
	{
		return this.linkedNode;
	}

	/**
	 * Copies this node and its children recursively.
	 * 
	 * @return the copied tree
	 */
	public StyledTreeNode copyTree()
	{
		StyledTreeNode that = (StyledTreeNode) this.clone();
		that.setNodeView(new TreeNodeView(this.tree, that));

		Enumeration<?> e = this.children();
		while (e.hasMoreElements())
		{
			that.add(((StyledTreeNode) e.nextElement()).copyTree());
			if (StyledTreeNode.loopBreakFlag != 0)
			{
				break;
			}
		}
		return that;
	}

	/**
	 * Renvoie la couleur du noeud, ou celle des noeuds de l'arbre si elle
	 * n'est pas définie.
	 * 
	 * @return la couleur du noeud
	 */
	public java.awt.Color getNodeForeground()
	{
		if (foregroundColor == null)
		{
			return tree.getCouleurNoeud();
		}
		return foregroundColor;
	}

	/**
	 * Positionne la couleur du noeud.
	 * 
	 * @param foreGroundColor
	 *            la couleur à attribuer au noeud
	 */
	public void setNodeForeground(java.awt.Color foreGroundColor)
	{
		foregroundColor = foreGroundColor;
	}

	/**
	 * Renvoie la couleur de fond du noeud, ou celle des noeuds de l'arbre si
	 * elle n'est pas définie.
	 * 
	 * @return la couleur de fond du noeud
	 */
	public java.awt.Color getNodeBackground()
	{
		if (backgroundColor == null)
		{
			return tree.getCouleurFondNoeud();
		}
		return backgroundColor;
	}

	/**
	 * Positionne la couleur de fond du noeud.
	 * 
	 * @param backGroundColor
	 *            la couleur de fond à attribuer au noeud
	 */
	public void setNodeBackground(java.awt.Color backGroundColor)
	{
		backgroundColor = backGroundColor;
	}

	/**
	 * Positionne la police spécifique du noeud.
	 * 
	 * @param f
	 *            la police, ou null pour celle de l'arbre
	 */
	public void setNodeFont(java.awt.Font f)
	{
		font = f;
	}

	/**
	 * Renvoie la police spécifique du noeud.
	 * 
	 * @return la police du noeud, ou null si elle n'est pas définie
	 */
	public java.awt.Font getNodeFont()
	{
		return font;
	}

	/**
	 * Renvoie la représentation du noeud.
	 * 
	 * @return la représentation du noeud
	 */
	public TreeNodeView getNodeView()
	{
		return nodeView;
	}

	/**
	 * Positionne la représentation du noeud.
	 * 
	 * @param nodeView
	 *            la représentation à attribuer au noeud
	 */
	public void setNodeView(TreeNodeView nodeView)
	{
		this.nodeView = nodeView;
	}

	/**
	 * Positionne l'indicateur de modification du noeud.
	 * 
	 * @param dirty
	 *            la valeur de l'indicateur
	 */
	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
	}

	/**
	 * Renvoie l'indicateur de modification du noeud.
	 * 
	 * @return la valeur de l'indicateur
	 */
	public boolean isDirty()
	{
		return dirty;
	}

	/**
	 * Positionne l'arbre du noeud et de tous ses descendants.
	 * 
	 * @param tree
	 *            l'arbre à attribuer
	 */
	public void setTree(WDArbre tree)
	{
		this.tree = tree;
		this.nodeView = new TreeNodeView(this.tree, this);
		Enumeration<?> e = this.children();
		while (e.hasMoreElements())
		{
			((StyledTreeNode) e.nextElement()).setTree(tree);
			if (StyledTreeNode.loopBreakFlag != 0)
			{
				break;
			}
		}
	}

	// Convertit la chaîne en tableau ; une chaîne de moins de deux caractères voit son premier caractère masqué par XOR.
	private static char[] toXorChars(String str)
	{
		char chars[] = str.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 111);
		}
		return chars;
	}

	// Applique un XOR avec une clé cyclique de cinq valeurs sur chaque caractère.
	private static String decode(char chars[])
	{
		char buffer[] = chars;
		int length = buffer.length;
		for (int n = 0; n < length; n++)
		{
			char target[] = buffer;
			int index = n;
			target[index] = (char) (target[index] ^ (n % 5 != 0 ? n % 5 != 1 ? n % 5 != 2 ? n % 5 != 3 ? 111 : 90 : 26
					: 23 : 117));
		}
		return new String(buffer).intern();
	}
}

package fr.pcsoft.wdjava.framework.ihm.tree;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Elément de l'arborescence d'un arbre ou un objet interne équivalent (Objet
 * technique de manière générale, ne pas appeler la méthode new).
 */
public class TreeItem extends DefaultMutableTreeNode implements Serializable{ 
	/**
	 * Arbre d'origine.
	 */
	private transient WDArbre tree;
	/**
	 * Nom de l'élément de l'arborescence.
	 */
	private String name;
	/**
	 * Icône du nœud.
	 */
	private ImageIcon leafIcon;
	/**
	 * Icône du nœud (lorsqu'il est ouvert).
	 */
	private ImageIcon openIcon;
	/**
	 * Suffixe de l'élément.
	 */
	private String suffix;
	/**
	 * Bulle d'aide du nœud.
	 */
	private String tooltip = "";
	/**
	 * Nœud de raccourci
	 */
	private transient TreeItem linkedNode = null;
	private Color backgroundColor = null;
	private Color foregroundColor = null;
	/**
	 * Interface permettant de manipuler les attributs du nœud via un proxy.
	 */
	private transient NodeProxy proxy;
	/**
	 * Indique si les couleurs du nœud sont affichées inversées.
	 */
	private transient boolean customColors = false;
	/**
	 * Police du nœud.
	 */
	private Font font = null;
	/**
	 * Etat par défaut.
	 */
	public static boolean defaultState = false;
	// Chaines décodées
	private static String[] encodedStrings = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
	};


	public TreeItem(final WDArbre parTree,final String libelle,final ImageIcon leaf,final ImageIcon open,final String sfx,final String info){
		super();
		String str = libelle;
		int pos = str.indexOf(encodedStrings[0]);
		if(pos!=-1 && str.indexOf(encodedStrings[0],pos+1)!=-1){
			str = str.substring(0,pos);
		}
		setUserObject(str);
		tree = parTree;
		name = str;
		leafIcon = leaf;
		openIcon = open;
		suffix = sfx;
		setTooltip(info);
		setAllowsChildren(true);
		proxy = new NodeProxy(tree,this);
	}

	/**
	 * Accesseur de la propriété <code>leafIcon</code>.
	 *
	 * @return Valeur courante de la propriété <code>leafIcon</code>.
	 */
	public ImageIcon getLeafIcon(){
		return leafIcon;
	}

	/**
	 * Accesseur de la propriété <code>openIcon</code>.
	 *
	 * @return Valeur courante de la propriété <code>openIcon</code>.
	 */
	public ImageIcon getOpenIcon(){
		return openIcon;
	}

	public String getName(){
		return name;
	}
	
	public String getLabel(boolean suffixe){
		String libelle = name;
		if(suffixe){
			libelle += encodedStrings[0]+suffix+encodedStrings[0];
		}
		return libelle;
	}

	/**
	 * Accesseur de la propriété <code>tooltip</code>.
	 *
	 * @return Valeur courante de la propriété <code>tooltip</code>.
	 */
	public String getTooltip(){
		if(tooltip.compareTo("")==0){
			if(tree.getBulle().getString().trim().equals("")){
				return null;
			}
		}
		return tooltip;
	}

	/**
	 * Modificateur de la propriété <code>tooltip</code>.
	 *
	 * @param bubble Nouvelle valeur de la propriété <code>tooltip</code>.
	 */
	public void setTooltip(final String bubble){
		tooltip = bubble;
		if(tooltip.indexOf('\n')!=-1){
			WDAPIJava.replaceAll(tooltip,"\n",encodedStrings[2]);
		}
	}

	public void setName(final String str){
		name = str;
		setUserObject(str);
	}

	/**
	 * Retourne la chaine de caractères conteneant les libellés des antécédants du noeud.
	 * @return String
	 */
	public String getPathString(boolean parInclusSuffixe,boolean parInclusDernierElement){
		TreeNode[] tb = getPath();
		if(tb!=null && tb.length>1){
			StringBuffer sb = new StringBuffer("");
			int max = tb.length;
			if(!parInclusDernierElement){
				max--;
			}
			for(int i = 1;i<max;i++){
				TreeItem item = (TreeItem)tb[i];
				if(item!=null){
					sb.append(item.getName());
					if(parInclusSuffixe){
						sb.append(encodedStrings[0]).append(item.getSuffix()).append(encodedStrings[0]);
					}
					if(i!=tb.length-1){
						sb.append("\t");
					}
				}
			}
			return sb.toString();
		}
		return encodedStrings[1];
	}

	public void setLeafIcon(final ImageIcon icon){
		leafIcon = icon;
	}

	public void setOpenIcon(final ImageIcon icon){
		openIcon = icon;
	}

	public void setSuffix(final String file){
		suffix = file;
	}

	public String getSuffix(){
		return suffix;
	}

	/**
	 * Modificateur de la propriété <code>linkedNode</code>.
	 *
	 * @param shortcut Nouvelle valeur de la propriété <code>linkedNode</code>.
	 */
	public void setLinkedNode(final TreeItem shortcut){
		linkedNode = shortcut;
	}

	/**
	 * Accesseur de la propriété <code>linkedNode</code>.
	 *
	 * @return Valeur courante de la propriété <code>linkedNode</code>.
	 */
	public TreeItem getLinkedNode(){
		return linkedNode;
	}

	/**
	 * Copie le nœud et, récursivement, ses enfants.
	 */
	public TreeItem copy(){
		TreeItem node = (TreeItem)clone();
		node.setProxy(new NodeProxy(tree,node));
		Enumeration enu = children();
		TreeItem child;
		while(enu.hasMoreElements()){
			child = (TreeItem)enu.nextElement();
			node.add(child.copy());
		}
		return node;
	}

	/**
	 * Accesseur de la propriété <code>foregroundColor</code>.
	 *
	 * @return Valeur courante de la propriété <code>foregroundColor</code>.
	 */
	public Color getForegroundColor(){
		if(foregroundColor==null){
			return tree.getCouleurNoeud();
		}
		return foregroundColor;
	}

	/**
	 * Modificateur de la propriété <code>foregroundColor</code>.
	 *
	 * @param parForegroundColor Nouvelle valeur de la propriété <code>foregroundColor</code>.
	 */
	public void setForegroundColor(final Color parForegroundColor){
		this.foregroundColor = parForegroundColor;
	}

	/**
	 * Accesseur de la propriété <code>backgroundColor</code>.
	 *
	 * @return Valeur courante de la propriété <code>backgroundColor</code>.
	 */
	public Color getBackgroundColor(){
		if(backgroundColor==null){
			return tree.getCouleurFondNoeud();
		}
		return backgroundColor;
	}

	/**
	 * Modificateur de la propriété <code>backgroundColor</code>.
	 *
	 * @param parbackgroundColor Nouvelle valeur de la propriété <code>backgroundColor</code>.
	 */
	public void setBackgroundColor(final Color parbackgroundColor){
		this.backgroundColor = parbackgroundColor;
	}

	/**
	 * Modificateur de la propriété <code>font</code>.
	 *
	 * @param parFont Nouvelle valeur de la propriété <code>font</code>.
	 */
	public void setFont(final Font parFont){
		this.font = parFont;
	}

	/**
	 * Accesseur de la propriété <code>font</code>.
	 *
	 * @return Valeur courante de la propriété <code>font</code>.
	 */
	public Font getFont(){
		return font;
	}

	/**
	 * Accesseur de la propriété <code>proxy</code>.
	 *
	 * @return Valeur courante de la propriété <code>proxy</code>.
	 */
	public NodeProxy getProxy(){
		return proxy;
	}

	/**
	 * Modificateur de la propriété <code>proxy</code>.
	 *
	 * @param proxy Nouvelle valeur de la propriété <code>proxy</code>.
	 */
	public void setProxy(final NodeProxy proxy){
		this.proxy = proxy;
	}


	public void setCustomColors(final boolean custom){
		this.customColors = custom;
	}

	public boolean isCustomColors(){
		return customColors;
	}
	
	/**
	 * Modificateur de la propriété <code>tree</code>.
	 *
	 * @param parTree Nouvelle valeur de la propriété <code>tree</code>.
	 */
	public void setTree(final WDArbre parTree){
		this.tree = parTree;
		this.proxy = new NodeProxy(tree,this);
		Enumeration enu = children();
		while(enu.hasMoreElements()){
			((TreeItem)enu.nextElement()).setTree(parTree);
		}
	}

	// Décodage des chaînes de la classe.
	private static char[] toChars(final String s){
		char[] cs = s.toCharArray();
		if(cs.length < 2){
			cs[0] ^= 'e';
		}
		return cs;
	}

	private static String decode(final char[] s){
		int i = s.length;
		char[] cs = s;
		for(int j=0;i>j;j++){
			cs[j] ^= switch(j % 5){
			case 0: yield 31;
			case 1: yield 36;
			case 2: yield 7;
			case 3: yield 57;
			default: yield 101;
			};
		}
		return new String(s).intern();
	}

}

package fr.pcsoft.wdjava.framework.ihm.n.tree;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.dessin.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCache;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class NodeIconPanel extends javax.swing.JPanel {

	/**
	 * La dimension par défaut des icônes.
	 */
	private static final int ICON_SIZE = 16;

	/**
	 * Cache de l'icône par défaut (noeud replié).
	 */
	private static javax.swing.ImageIcon defaultCollapsedIcon;

	/**
	 * Cache de l'icône par défaut (noeud déplié).
	 */
	private static javax.swing.ImageIcon defaultExpandedIcon;

	/**
	 * Cache de l'icône par défaut (plus : image bouton 0).
	 */
	private static java.awt.Image defaultPlusImage;

	/**
	 * Cache de l'icône par défaut (moins : image bouton 1).
	 */
	private static java.awt.Image defaultMinusImage;

	/**
	 * Zone d'affichage de l'icône.
	 */
	private final javax.swing.JLabel iconLabel;

	/**
	 * Zone d'affichage des traits verticalux.
	 */
	private IndentPanel indentPanel;

	/**
	 * Dimension du panel..
	 */
	private final java.awt.Dimension size = new Dimension();

	/**
	 * Bitmap personnalisé du bouton plus de la table.
	 */
	private java.awt.Image plusImage;

	/**
	 * Bitmap personnalisé du bouton moins de la table.
	 */
	private java.awt.Image minusImage;

	/**
	 * La table associée au panneau de ce composant.
	 */
	private WDTableHierarchique table = null;

	/**
	 * Constructeur de la classe.
	 *
	 * @param table
	 *          la table à laquelle est associé le noeud affiché.
	 */
	public NodeIconPanel(WDTableHierarchique table) {
		super();
		int flag = TableTreeModel.loopBreakFlag;
		setOpaque(false);
		setLayout(new BorderLayout(0, 0));
		this.indentPanel = new IndentPanel(this);
		add(this.indentPanel, LABELS[1]);
		this.iconLabel = new JLabel();
		this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.iconLabel.setVerticalAlignment(SwingConstants.CENTER);
		add(this.iconLabel, LABELS[0]);
		this.table = table;

		final java.lang.String bitmap = table.getImageBtnPlusMoins();
		if (bitmap != null && !bitmap.equals("")) {
			final java.awt.image.BufferedImage img = ImageLoader.loadScaledImage(bitmap, 2, 0);
			if (img != null) {
				this.plusImage = ConvertisseurPixels.crop(img, 0, 0, ICON_SIZE, ICON_SIZE);
				this.minusImage = ConvertisseurPixels.crop(img, ICON_SIZE, 0, ICON_SIZE, ICON_SIZE);
			}
		}

		// reporte l'état de contrôle de WDObjet sur le drapeau de TableTreeModel
		if (WDObjet.controlFlag != 0) {
			flag++;
			TableTreeModel.loopBreakFlag = flag;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public java.awt.Dimension getPreferredSize() {
		return this.size;
	}

	/**
	 * {@inheritDoc}
	 */
	public java.awt.Dimension getMinimumSize() {
		return this.size;
	}

	/**
	 * {@inheritDoc}
	 */
	public java.awt.Dimension getMaximumSize() {
		return this.size;
	}

	/**
	 * Définition de la dimention du panel.
	 *
	 * @param width
	 *          la largeur.
	 * @param height
	 *          la hauteur.
	 */
	public void setIconSize(int width, int height) {
		if (this.size.width != width || this.size.height != height) {
			this.size.width = width;
			this.size.height = height;
			this.setSize(this.size);
			this.doLayout();
		}
	}

	/**
	 * Met à jour l'icône, le bouton et l'indentation affichés pour le noeud.
	 *
	 * @param tree
	 *          l'arbre associé à la table.
	 * @param node
	 *          le noeud affiché.
	 * @param selected
	 *          indique si la cellule est sélectionnée.
	 * @param rowIndex
	 *          l'indice de la ligne.
	 * @param rowHeight
	 *          la hauteur de la ligne.
	 * @param hasEmptyHierarchicalBtn
	 *          indique si le bouton de hiérarchie est vide ou non.
	 */
	public void updateNodeIcon(final javax.swing.JTree tree, final HierarchyNode node, final boolean selected,
			final int rowIndex, final int rowHeight, final boolean hasEmptyHierarchicalBtn) {
		final javax.swing.Icon currentIcon = this.iconLabel.getIcon();

		javax.swing.ImageIcon icon;
		java.awt.Image bitmap;

		this.indentPanel.getImage();

		if (!hasEmptyHierarchicalBtn) {
			final boolean expanded = tree.isExpanded(rowIndex);
			if (expanded) {
				icon = resolveExpandedIcon(node);
				if (!node.isLeaf()) {
					bitmap = getMinusImage();
				} else {
					bitmap = null;
				}
			} else {
				icon = resolveCollapsedIcon(node);
				if (!node.isLeaf()) {
					bitmap = getPlusImage();
				} else {
					bitmap = null;
				}
			}
			// on redimmentionne le panneau d'affichage selon la profondeur du noeud
			final boolean[] flags = node.getDepthFlags();
			final int depth = flags.length;

			this.indentPanel.setDepthFlags(flags);

			final int width = 2 + ICON_SIZE + depth * ICON_SIZE;
			setIconSize(width, rowHeight);
	
			if (TableTreeModel.loopBreakFlag != 0) {
				bitmap = null;
				icon = null;
				this.setIconSize(0, rowHeight);
			}
	
		} else {
			bitmap = null;
			icon = null;
			this.setIconSize(0, rowHeight);
		}

		if (icon != currentIcon) {
			this.iconLabel.setIcon(icon);
		}

		if (bitmap != this.indentPanel.getImage()) {
			this.indentPanel.setImage(bitmap);
		}

	}

	/**
	 * Chargement d'une icône à partir d'un nom de fichier.
	 * <p>
	 * C'est une méthode statique. Si le nom vaut la chaîne de
	 * {@link WDObjet#NULL}, l'icône correspondante du cache est renvoyée. Les
	 * images plus grandes que {@link #ICON_SIZE} sont réduites.
	 *
	 * @param fileName
	 *          le nom du fichier ou l'icône système.
	 * @return l'image chargée ou <code>null</code> si le nom de l'icône ne
	 *         correpond à rien.
	 */
	public static final javax.swing.ImageIcon loadIcon(java.lang.String fileName) {
		if (fileName != null && !fileName.equals("")) {
			if (fileName.equals(WDObjet.NULL.getString())) {
				return IconCache.getNullIcon();
			} else {
				java.awt.image.BufferedImage img = ImageLoader.loadScaledImage(fileName, 2, 0);

				if (img != null) {
					if (img.getWidth() > ICON_SIZE || img.getHeight() > ICON_SIZE) {
						img = ConvertisseurPixels.scaleImage(img, ICON_SIZE);
					}
					return new javax.swing.ImageIcon(img);
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * Retourne l'icône associé au noeud lorsqu'il est replié ou son icône par
	 * défaut.
	 *
	 * @return l'icône utilisée pour un noeud replié.
	 */
	private final javax.swing.ImageIcon resolveCollapsedIcon(final HierarchyNode node) {
		javax.swing.ImageIcon icon = node.getCollapsedIcon();
		if (icon == null) {
			icon = this.table.getImageNoeudEnroule();
			if (icon == null) {
				icon = defaultCollapsedIconImage();
			}
		}
		return icon;
	}

	/**
	 * Chargement de l'icône par défaut pour un noeud replié.
	 *
	 * @return l'icône par défaut pour un noeud replié.
	 */
	private final static javax.swing.ImageIcon defaultCollapsedIconImage() {
		if (defaultCollapsedIcon == null) {
			// les images par défaut sont des vignettes de ICON_SIZE pixels placées côte à côte
			java.awt.image.BufferedImage img = IconCache.getTreeImages();
			img = ConvertisseurPixels.crop(img, NodeIconPanel.ICON_SIZE * 2, 0, NodeIconPanel.ICON_SIZE,
							NodeIconPanel.ICON_SIZE);
			defaultCollapsedIcon = new javax.swing.ImageIcon(img);
		}
		return defaultCollapsedIcon;
	}

	/**
	 * Retourne l'icône associé au noeud lorsqu'il est déplié ou son icône par
	 * défaut.
	 *
	 * @return l'icône utilisée pour un noeud déplié.
	 */
	private final javax.swing.ImageIcon resolveExpandedIcon(final HierarchyNode node) {
		javax.swing.ImageIcon icon = node.getExpandedIcon();
		if (icon == null) {
			icon = this.table.getImageNoeudDeroule();
			if (icon == null) {
				icon = defaultExpandedIconImage();
			}
		}
		return icon;
	}

	/**
	 * Chargement de l'icône par défaut pour un noeud déplié.
	 *
	 * @return l'icône par défaut pour un noeud déplié.
	 */
	private final static javax.swing.ImageIcon defaultExpandedIconImage() {
		if (defaultExpandedIcon == null) {
			// les images par défaut sont des vignettes de ICON_SIZE pixels placées côte à côte
			java.awt.image.BufferedImage img = IconCache.getTreeImages();
			img = ConvertisseurPixels.crop(img, NodeIconPanel.ICON_SIZE * 3, 0, NodeIconPanel.ICON_SIZE,
							NodeIconPanel.ICON_SIZE);
			defaultExpandedIcon = new javax.swing.ImageIcon(img);
		}
		return defaultExpandedIcon;
	}

	/**
	 * Chargement de l'image par défaut du bouton d'un noeud replié.
	 *
	 * @return l'image par défaut du bouton d'un noeud replié.
	 */
	private final static java.awt.Image defaultPlusImageLoader() {
		if (defaultPlusImage == null) {
			defaultPlusImage = ConvertisseurPixels.crop(IconCache.getTreeImages(), 0, 0, NodeIconPanel.ICON_SIZE,
							NodeIconPanel.ICON_SIZE);
		}
		return defaultPlusImage;
	}

	/**
	 * Retourne l'image du bouton plus : l'image personnalisée de la table ou, à
	 * défaut, l'image par défaut.
	 *
	 * @return l'image du bouton plus.
	 */
	private java.awt.Image getPlusImage() {
		if (this.plusImage != null) {
			return this.plusImage;
		} else {
			return defaultPlusImageLoader();
		}
	}

	/**
	 * Chargement de l'image par défaut du bouton d'un noeud déplié.
	 *
	 * @return l'image par défaut du bouton d'un noeud déplié.
	 */
	private final static java.awt.Image defaultMinusImageLoader() {
		if (defaultMinusImage == null) {
			defaultMinusImage = ConvertisseurPixels.crop(IconCache.getTreeImages(), NodeIconPanel.ICON_SIZE, 0, NodeIconPanel.ICON_SIZE,
							NodeIconPanel.ICON_SIZE);
		}
		return defaultMinusImage;
	}

	/**
	 * Retourne l'image du bouton moins : l'image personnalisée de la table ou, à
	 * défaut, l'image par défaut.
	 *
	 * @return l'image du bouton moins.
	 */
	private java.awt.Image getMinusImage() {
		if (this.minusImage != null) {
			return this.minusImage;
		} else {
			return defaultMinusImageLoader();
		}
	}

	private static char[] toXorChars(String src) {
		char[] chars = src.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x9;
		return chars;
	}

	private static String scramble(char[] key) {
		for (int n = 0, c = key.length; n < c; n++) {
			switch (n % 5) {
			case 0:
				key[n] ^= 104;
				break;
			case 1:
				key[n] ^= 21;
				break;
			case 2:
				key[n] ^= 19;
				break;
			case 3:
				key[n] ^= 124;
				break;
			default:
				key[n] ^= 9;
			}
		}
		return new String(key).intern();
	}

	private static String[] LABELS = { scramble(toXorChars("")),scramble(toXorChars(""))};
}

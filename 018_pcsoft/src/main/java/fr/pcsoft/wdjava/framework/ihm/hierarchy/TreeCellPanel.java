/*
 * Draws the tree part at the left of a hierarchical table cell: a TreeLinesComponent for the
 * dotted connectors and the expand/collapse button, and a JLabel for the node icon. updateNode is
 * the per-row entry point. It reads the row's expanded state from the JTree, picks the matching
 * icon and button image, and hands the node's last-sibling flags to the lines component. It then
 * fixes the panel width at 18 plus 16 per level. Icons fall back from the node, to the table, to
 * defaults cropped from the shared tree image. The defaults are cached in static fields shared by
 * all panels. The static loadIcon is also used to load per-node icons.
 */
package fr.pcsoft.wdjava.framework.ihm.hierarchy;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingConstants;

public class TreeCellPanel extends JPanel {
	/**
	 * Side in pixels of every icon and button image, the extra width per tree level, and the step
	 * between cells of the shared tree image.
	 */
	private static final int	ICON_SIZE				= 16;

	/**
	 * Lazily cropped from IconCatalog's tree image on first use, then reused by every panel.
	 */
	private static ImageIcon	collapsedIcon			= null;
	private static ImageIcon	expandedIcon			= null;

	private static Image		defaultCollapseImage	= null;
	private static Image		defaultExpandImage		= null;

	private JLabel				iconLabel;
	private TreeLinesComponent	linesPanel;

	/**
	 * A single Dimension returned by all three size getters and changed in place by updateSize, so
	 * the layout always sees the current size.
	 */
	private Dimension			size					= new Dimension();

	/**
	 * Button images cropped from the table's own image. They stay null when the table has none,
	 * and the defaults are used instead.
	 */
	private Image				collapseImage;
	private Image				expandImage;

	private WDTableHierarchique				table					= null;

	public TreeCellPanel(WDTableHierarchique table) {
		super();
		this.table = table;
		this.setOpaque(false);

		this.setLayout(new BorderLayout(0, 0));

		// Composant qui dessine les lignes
		linesPanel = new TreeLinesComponent(this);
		this.add(linesPanel, labels[0]);

		// Composant qui dessine l'icone
		iconLabel = new JLabel();
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setVerticalAlignment(SwingConstants.CENTER);
		this.add(iconLabel, labels[1]);
		// génère les 2 images (enrouler, dérouler)
		final String name = table.getImageBtnPlusMoins();
		// The image is read as a strip: the collapse button is the 16x16 square at x 0 and the
		// expand button is the one at x 16. If the name is null or empty, or loading fails, both
		// fields stay null.
		if (name != null && !name.equals("")) {
			BufferedImage image = ImageLoader.loadImage(name, 2, 0);
			if (image != null) {
				collapseImage = GraphicsUtils.cropImage(image, 0, 0, 16, 16);
				expandImage = GraphicsUtils.cropImage(image, 16, 0, 16, 16);
			}

		}
	}

	/**
	 * Drops all references. updateNode would fail on the nulled fields afterwards.
	 */
	public void dispose() {
		iconLabel = null;
		if (linesPanel != null) {
			linesPanel.reset();
			linesPanel = null;
		}
		size = null;
		collapseImage = null;
		expandImage = null;
		table = null;
	}

	// @see javax.swing.JComponent#getPreferredSize()
	public Dimension getPreferredSize() {
		return size;
	}

	// @see javax.swing.JComponent#getMinimumSize()
	public Dimension getMinimumSize() {
		return size;
	}

	// @see javax.swing.JComponent#getMaximumSize()
	public Dimension getMaximumSize() {
		return size;
	}

	public void updateSize(int w, int h) {
		// Resizing and relayout happen only when the size really changes, so rows of equal depth
		// and height cost nothing here.
		if ((size.width != w) || (size.height != h)) {
			size.width = w;
			size.height = h;
			this.setSize(size);
			// redimensionne le Layout
			this.doLayout();
		}
	}

	/**
	 * rowMax is the table row used to query JTree.isExpanded, so table rows must line up with tree
	 * rows. Worked example: a node at depth 2 has two flags, so the width is 18 + 2*16 = 50
	 * pixels.
	 */
	public void updateNode(JTree trvTree, HierarchyNode node, boolean isSelected,
			int rowMax, int hauteur, boolean nullValue) {
		// The abort flag is read once so the whole update acts on one value. When it is set, the
		// icon and image are cleared and the width drops to 0.
		int interrupt = TableTreeModel.abortFlag;
		Icon iconeOld = iconLabel.getIcon();
		Image imageOld = linesPanel.getImage();

		ImageIcon iconeNew = null;
		Image imageNew = null;
		if (!nullValue) {
			if (trvTree.isExpanded(rowMax)) // Le noeud est développé
			{
				iconeNew = getExpandedIcon(node);
				// Leaves get no button image; only the connector lines are drawn for them.
				imageNew = node.isLeaf() ? null : getExpandImage();
				if (interrupt != 0) {
					imageNew = null;
				}
			} else // Le noeud est enroulé
			{
				iconeNew = getCollapsedIcon(node);
				imageNew = node.isLeaf() ? null : getCollapseImage();
				if (interrupt != 0) {
					imageNew = null;
				}
			}
			// One flag per level, true when the node on the path at that level has no next
			// sibling. The lines component draws a vertical line only where the flag is false.
			boolean levelFlags[] = node.getLastFlags();

			int nbLevel = levelFlags.length;

			linesPanel.setLevelFlags(levelFlags);

			// redimensionne le panel selon le nombre de niveaux
			updateSize(18 + (nbLevel * ICON_SIZE), hauteur);
			if (interrupt != 0) {
				iconeNew = null;
				imageNew = null;

				updateSize(0, hauteur);
			}
		} else {
			iconeNew = null;
			imageNew = null;
			// Effacer la cellule
			updateSize(0, hauteur);
		}

		// References are compared so the label and lines component are updated only when the
		// picture actually changes.
		if (iconeNew != iconeOld) {
			iconLabel.setIcon(iconeNew);
		}

		if (imageNew != imageOld) {
			linesPanel.setImage(imageNew);
		}
	}

	/**
	 * Charge une icone à partir du nom d'une image.
	 * 
	 * @param imageName
	 *            String - Nom de l'image.
	 * @return ImageIcon - L'icone chargée.
	 */
	public static final ImageIcon loadIcon(String imageName) {
		// An empty or null name gives null. A name equal to WDObjet.NULL's string gives the
		// catalog's null icon.
		if (imageName == null || imageName.equals("")) {
			return null;
		}
		if (imageName.equals(WDObjet.NULL.getString())) {
			return IconCatalog.getNullIcon();
		}

		BufferedImage buf = ImageLoader.loadImage(imageName, 2, 0);

		if (buf != null) {
			// An image wider or taller than 16 pixels is scaled to 16 wide. If loading fails the
			// result is null, so HierarchyNode clears the icon it was setting.
			if (buf.getWidth() > ICON_SIZE || buf.getHeight() > ICON_SIZE) {
				buf = GraphicsUtils.downscaleToWidth(buf, ICON_SIZE);
			}
			return new ImageIcon(buf);
		}
		return null;
	}

	/**
	 * @param node
	 * @return l'icone à afficher pour le noeud passé.
	 */
	private final ImageIcon getCollapsedIcon(HierarchyNode node) {
		ImageIcon i = null;
		i = node.getCollapsedIcon();
		// Precedence: the node's own icon, then the table's collapsed-node image, then the
		// default.
		if (i == null) {
			i = table.getImageNoeudEnroule();
			if (i == null) {
				i = getDefaultCollapsedIcon();
			}
		}
		return i;
	}

	/**
	 * @return l'icone par défaut extraite de l'image globale des arbres.
	 */
	private static final ImageIcon getDefaultCollapsedIcon() {
		if (collapsedIcon == null) {
			// The default collapsed icon is the third 16-pixel cell (x 32) of the shared tree
			// image. The expanded icon is at x 48, and the collapse and expand buttons are at x 0
			// and x 16.
			BufferedImage buf = GraphicsUtils.cropImage(IconCatalog.getTreeImages(),ICON_SIZE * 2, 0, ICON_SIZE, ICON_SIZE);
			collapsedIcon = new ImageIcon(buf);
		}
		return collapsedIcon;
	}

	/**
	 * @param node
	 * @return l'icone à afficher pour le noeud passé.
	 */
	private final ImageIcon getExpandedIcon(HierarchyNode node) {
		ImageIcon i = null;
		i = node.getExpandedIcon();
		if (i == null) {
			i = table.getImageNoeudDeroule();
			if (i == null) {
				i = getDefaultExpandedIcon();
			}
		}
		return i;
	}

	/**
	 * @return l'icone par défaut extraite de l'image globale des arbres.
	 */
	private static final ImageIcon getDefaultExpandedIcon() {
		if (expandedIcon == null) {
			BufferedImage buf = GraphicsUtils.cropImage(IconCatalog.getTreeImages(), ICON_SIZE * 3, 0, ICON_SIZE, ICON_SIZE);
			expandedIcon = new ImageIcon(buf);
		}
		return expandedIcon;
	}

	/**
	 * @return l'image contenue dans l'image globale des arbres.
	 */
	private static final Image getDefaultCollapseImage() {
		if (defaultCollapseImage == null) {
			defaultCollapseImage = GraphicsUtils.cropImage(IconCatalog.getTreeImages(), 0, 0, ICON_SIZE, ICON_SIZE);
		}
		return defaultCollapseImage;
	}

	private Image getCollapseImage() {
		// The table-specific image loaded in the constructor wins over the shared default.
		if (collapseImage != null) {
			return collapseImage;
		}

		return getDefaultCollapseImage();
	}

	/**
	 * @return l'image contenue dans l'image globale des arbres.
	 */
	private static final Image getDefaultExpandImage() {
		if (defaultExpandImage == null) {
			defaultExpandImage = GraphicsUtils.cropImage(IconCatalog.getTreeImages(), ICON_SIZE, 0, ICON_SIZE, ICON_SIZE);
		}
		return defaultExpandImage;
	}

	private Image getExpandImage() {
		if (expandImage != null) {
			return expandImage;
		}
		return getDefaultExpandImage();
	}

	private static char[] toCharKey(String key) {
		char newKey[] = key.toCharArray();
		if (newKey.length < 2) {
			newKey[0] ^= 0x3d;
		}
		return newKey;
	}

	private static String fromCharKey(char key[]) {
		final char bt[] = { 0x2f,0x66,0x29,0x4f,0x3d }; // cle de dcryptage
		int s = key.length;
		char newKey[] = key;
		for (int i = 0; s > i; i++) {
			newKey[i] = (char) (newKey[i] ^ bt[i % bt.length]);
		}
		return new String(newKey).intern();
	}

	private static final String	labels[]				= {fromCharKey(toCharKey("")),fromCharKey(toCharKey("")),
	};
}

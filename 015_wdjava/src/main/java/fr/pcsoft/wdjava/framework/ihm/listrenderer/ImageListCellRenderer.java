package fr.pcsoft.wdjava.framework.ihm.listrenderer;

import fr.pcsoft.wdjava.framework.ihm.ElementCombo;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * <p>
 * Implémentation de la classe permettant de rendre les cellules qui seront affichées dans une liste d'image - composant
 * {@link WDListeImage}.
 */
public class ImageListCellRenderer implements ListCellRenderer {

	/**
	 * Espace entre certaines bordures et le contenu
	 */
	private static final int PADDING = 2;

	/**
	 * Référence au champ utilisant le renderer.
	 */
	WDListeImage owner;

	/**
	 * Panneau à utiliser comme support pour le rendu d'une cellule.
	 */
	private CellPanel panel;

	/**
	 * Item WLangage en cours de traitement par le renderer.
	 */
	ElementCombo currentItem = null;

	/**
	 * Couleur avant-plan d'une cellule paire
	 */
	private Color evenForeground = Color.black;

	/**
	 * Couleur arrière-plan d'une cellule paire
	 */
	private Color evenBackground = Color.white;

	/**
	 * Couleur avant-plan d'une cellule impaire
	 */
	private Color oddForeground = Color.black;

	/**
	 * Couleur arrière-plan d'une cellule impaire
	 */
	private Color oddBackground = Color.white;

	/**
	 * Couleur avant-plan d'une cellule en survol
	 */
	private Color hoverForeground = Color.black;

	/**
	 * Couleur arrière-plan d'une cellule en survol
	 */
	private Color hoverBackground = Color.cyan;
	/**
	 * Couleur avant-plan d'une cellule en surbrillance
	 */
	private Color selectedForeground = Color.white;

	/**
	 * Couleur arrière-plan d'une cellule en surbrillance
	 */
	private Color selectedBackground = Color.blue;
	/**
	 * Bordure du rendu d'une cellule ni survolée ni sélectionnée (paire ou impaire)
	 */
	private Border evenBorder = null;
	/**
	 * Bordure du rendu d'une cellule en surbrillance
	 */
	private Border selectedBorder = null;
	/**
	 * Bordure du rendu d'une cellule en survol
	 */
	private Border hoverBorder = null;

	/**
	 * Police du rendu d'une cellule ni survolée ni sélectionnée (paire ou impaire)
	 */
	private Font evenFont = null;
	/**
	 * Police du rendu d'une cellule en survol
	 */
	private Font hoverFont = null;

	/**
	 * Police de caractères à utiliser pour le rendu d'une cellule en surbrillance
	 */
	private Font selectedFont = null;

	/**
	 * Alignements du texte pour chaque type de cellule.
	 * <p>
	 * Les valeurs sont compactées à raison d'un enregistrement par octet :<br>
	 * [0] [ORIENTATION_TEXTE] [POSITION_VERTICALE_TEXTE] [POSITION_HORIZONTALE_TEXTE]
	 */
	private int evenState = 0;
	/**
	 * These use the same byte layout as evenState.
	 */
	private int hoverState = 0;
	private int selectedState = 0;

	/**
	 * Constructeur du renderer.
	 * 
	 * @param _owner
	 *          Le composant concerné par le renderer.
	 */
	public ImageListCellRenderer(WDListeImage _owner) {
		// A single panel is shared by every cell. The panel reads owner and currentItem while
		// painting, so each call must set every property that can differ between items.
		this.owner = _owner;
		panel = new CellPanel(this);
	}

	/**
	 * Libère les ressources liées au renderer
	 */
	public void release() {
		// After release() the renderer cannot render again, because owner and panel are null.
		owner = null;
		panel = null;
		currentItem = null;
		evenForeground = null;
		evenBackground = null;
		oddForeground = null;
		oddBackground = null;
		hoverForeground = null;
		hoverBackground = null;
		selectedForeground = null;
		selectedBackground = null;
		evenBorder = null;
		selectedBorder = null;
		hoverBorder = null;
		evenFont = null;
		hoverFont = null;
		selectedFont = null;
	}

	/**
	 * @see ListCellRenderer#getListCellRendererComponent(JList, Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// Reset on every call so that a null value does not repaint the previous item's image and
		// text.
		currentItem = null;
		if (value != null)
			currentItem = (ElementCombo) value;

		// Etat 4 renders the cell disabled.
		panel.setEnabled(owner.getEtat().getInt() != 4);

		// For a null value, the panel keeps the border, colours and flags of the previous call.
		if (currentItem != null) {
			panel.setOpaque(list.isOpaque());
			boolean _ItemEnSurvol = owner.isItemEnSurvol(index);
			applyItemStyle(list, index, _ItemEnSurvol, isSelected);
		}
		return panel;
	}

	/**
	 * Assure la mise en place des éléments de style pour le rendu d'un item.
	 * 
	 * @param _Liste
	 *          Liste dans laquelle se trouve l'item à gérer.
	 * @param _IndexItem
	 *          Indice de l'item à gérer.
	 * @param _ItemEnSurvol
	 *          Indique si l'item est en survol ou non.
	 * @param _ItemSelectionne
	 *          Indique si l'item est sélectionné ou non.
	 */
	private void applyItemStyle(JList _Liste, int _IndexItem, boolean _ItemEnSurvol, boolean _ItemSelectionne) {
		Color foreground = currentItem.getCouleurItem();
		Color background = currentItem.getCouleurFondItem();
		Font font = currentItem.getPoliceItem();

		// When selected, the selection colours always replace the item colours, but the item's
		// font still wins over selectedFont.
		if (_ItemSelectionne) {
			foreground = selectedForeground;
			background = selectedBackground;
			if (font == null)
				font = selectedFont;
			panel.setBorder(selectedBorder);
			panel.setAlignmentFlags(selectedState);
		} else if (_ItemEnSurvol) {
			// Hovered and normal cells keep the item's own colours and font, and use the state
			// defaults only where the item has none.
			if (foreground == null) {
				foreground = hoverForeground;
			}
			if (background == null) {
				background = hoverBackground;
			}
			if (font == null) {
				font = hoverFont;
			}
			panel.setBorder(hoverBorder);
			panel.setAlignmentFlags(hoverState);
		} else {
			// Parity follows the list index. Odd cells differ only in colours; they use evenFont,
			// evenBorder and evenState.
			if (_IndexItem % 2 == 0) {
				if (foreground == null) {
					foreground = evenForeground;
				}
				if (background == null) {
					background = evenBackground;
				}
				if (font == null) {
					font = evenFont;
				}
				panel.setBorder(evenBorder);
				panel.setAlignmentFlags(evenState);
			} else {
				if (foreground == null) {
					foreground = oddForeground;
				}
				if (background == null) {
					background = oddBackground;
				}
				if (font == null) {
					font = evenFont;
				}
				panel.setBorder(evenBorder);
				panel.setAlignmentFlags(evenState);
			}
		}
		// Values can still be null here, for example after setColors with nulls. A null foreground
		// or background is then inherited from the parent.
		panel.setForeground(foreground);
		panel.setBackground(background);
		panel.setFont(font);
	}

	/**
	 * Initialisation les couleurs à utiliser pour le rendu d'une cellule :<br>
	 * - paire<br>
	 * - impaire<br>
	 * - en survol<br>
	 * - sélectionné
	 * 
	 * @param _evenForeground
	 *          Couleur avant-plan d'une cellule d'indice paire.
	 * @param _evenBackground
	 *          Couleur arrière-plan d'une cellule d'indice paire.
	 * @param _oddForeground
	 *          Couleur avant-plan d'une cellule d'indice impaire.
	 * @param _oddBackground
	 *          Couleur arrière-plan d'une cellule d'indice impaire.
	 * @param _hoverBackground
	 *          Couleur arrière-plan d'une cellule en survol.
	 * @param _selectedBackground
	 *          Couleur arrière-plan d'une cellule en surbrillance.
	 */
	public void setColors(Color _evenForeground, Color _evenBackground, Color _oddForeground, Color _oddBackground, Color _hoverBackground,
			Color _selectedBackground) {
		// The hover and selected foregrounds are not set here; they have their own setters.
		evenForeground = _evenForeground;
		evenBackground = _evenBackground;
		oddForeground = _oddForeground;
		oddBackground = _oddBackground;
		hoverBackground = _hoverBackground;
		selectedBackground = _selectedBackground;
	}

	/**
	 * Initialise la couleur à utiliser pour le rendu d'une cellule en surbrillance (Sélectionnée).
	 * 
	 * @param selectedForeground
	 *          Couleur avant-plan d'une cellule en surbrillance.
	 */
	public void setSelectedForeground(Color selectedForeground) {
		this.selectedForeground = selectedForeground;
	}

	/**
	 * Initialise la couleur à utiliser pour le rendu d'une cellule en survol.
	 * 
	 * @param hoverForeground
	 *          Couleur avant-plan d'une cellule en survol.
	 */
	public void setHoverForeground(Color hoverForeground) {
		this.hoverForeground = hoverForeground;
	}

	/**
	 * Initialise la bordure à utiliser pour le rendu d'une cellule ni survolée ni sélectionnée
	 * 
	 * @param _evenBorder
	 *          Bordure liée à une cellule ni survolée ni sélectionnée.
	 */
	public void setEvenBorder(Border _evenBorder) {
		this.evenBorder = _evenBorder;
	}

	/**
	 * Initialise la police de caractères à utiliser pour le rendu d'une cellule ni survolée ni sélectionnée.<br>
	 * Il y a également l'utilisation de certains attributs poru le rendu.
	 * 
	 * @param _evenFont
	 *          Police d'une cellule ni survolée ni sélectionnée.
	 * @param _evenState
	 *          Alignements du texte<br>
	 *          Les valeurs sont compactées à raison d'un enregistrement par octet :<br>
	 *          [0] [ORIENTATION_TEXTE] [POSITION_VERTICALE_TEXTE] [POSITION_HORIZONTALE_TEXTE]
	 */
	public void setEvenFont(Font _evenFont, int _evenState) {
		// This font and these flags also apply to odd cells.
		this.evenFont = _evenFont;
		this.evenState = _evenState;
	}

	/**
	 * Initialise les bordures à utiliser pour le rendu d'une cellule en surbrillance (Sélection).
	 * 
	 * @param _selectedBorder
	 *          Bordure liée à une cellule en surbrillance.
	 */
	public void setSelectedBorder(Border _selectedBorder) {
		this.selectedBorder = _selectedBorder;
	}

	/**
	 * Initialise la police de caractères à utiliser pour le rendu d'une cellule en surbrillance.<br>
	 * Il y a également l'utilisation de certains attributs poru le rendu.
	 * 
	 * @param selectedFont
	 *          Police d'une cellule en surbrillance.
	 * @param selectedState
	 *          Alignements du texte<br>
	 *          Les valeurs sont compactées à raison d'un enregistrement par octet :<br>
	 *          [0] [ORIENTATION_TEXTE] [POSITION_VERTICALE_TEXTE] [POSITION_HORIZONTALE_TEXTE]
	 */
	public void setSelectedFont(Font selectedFont, int selectedState) {
		this.selectedFont = selectedFont;
		this.selectedState = selectedState;
	}

	/**
	 * Initialise les bordures à utiliser pour le rendu d'une cellule en survol.
	 * 
	 * @param _hoverBorder
	 *          Bordure liée à une cellule en survol.
	 */
	public void setHoverBorder(Border _hoverBorder) {
		this.hoverBorder = _hoverBorder;
	}

	/**
	 * Initialise la police de caractères à utiliser pour le rendu d'une cellule en survol.<br>
	 * Il y a également l'utilisation de certains attributs poru le rendu.
	 * 
	 * @param hoverFont
	 *          Police d'une cellule en survol.
	 * @param hoverState
	 *          Alignements du texte<br>
	 *          Les valeurs sont compactées à raison d'un enregistrement par octet :<br>
	 *          [0] [ORIENTATION_TEXTE] [POSITION_VERTICALE_TEXTE] [POSITION_HORIZONTALE_TEXTE]
	 */
	public void setHoverFont(Font hoverFont, int hoverState) {
		this.hoverFont = hoverFont;
		this.hoverState = hoverState;
	}

}

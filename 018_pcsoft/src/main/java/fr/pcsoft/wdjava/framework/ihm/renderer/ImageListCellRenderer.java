package fr.pcsoft.wdjava.framework.ihm.renderer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * Renders each item of a WDListeImage through one shared ItemPanel. The panel reads the list and
 * the current item back through getListe and getItem while it paints, so only the item of the cell
 * being rendered is held.
 */
public class ImageListCellRenderer
		implements ListCellRenderer
{
	private static final int MARGE = 2;
	private WDListeImage listeImage;
	private ItemPanel itemPanel;
	private WDAbstractChampListe.WDItem item = null;
	private Color couleurTexte = Color.black;
	private Color couleurFond = Color.white;
	private Color couleurTexteAlterne = Color.black;
	private Color couleurFondAlterne = Color.white;
	private Color couleurTexteSurvol = Color.black;
	private Color couleurFondSurvol = Color.CYAN;
	private Color couleurTexteSelection = Color.WHITE;
	private Color couleurFondSelection = Color.BLUE;
	private Border bordure = null;
	private Border bordureSelection = null;
	private Border bordureSurvol = null;
	private Font police = null;
	private Font policeSurvol = null;
	private Font policeSelection = null;
	private int modeCadrage = 0;
	private int modeCadrageSurvol = 0;
	private int modeCadrageSelection = 0;

	public ImageListCellRenderer(WDListeImage listeImage)
	{
		int etat = CellRendererBase.etatGlobal;
		this.listeImage = listeImage;
		itemPanel = new ItemPanel(this);
		if (etat != 0)
		{
			WDObjet.compteurEtat++;
		}
	}

	/**
	 * Drops every reference so the renderer keeps nothing alive. Once listeImage and itemPanel are
	 * null, rendering again throws NullPointerException.
	 */
	public void release()
	{
		int etat = CellRendererBase.etatGlobal;
		listeImage = null;
		itemPanel = null;
		item = null;
		couleurTexte = null;
		couleurFond = null;
		couleurTexteAlterne = null;
		couleurFondAlterne = null;
		couleurTexteSurvol = null;
		couleurFondSurvol = null;
		couleurTexteSelection = null;
		couleurFondSelection = null;
		bordure = null;
		bordureSelection = null;
		bordureSurvol = null;
		police = null;
		policeSurvol = null;
		policeSelection = null;
		if (WDObjet.compteurEtat != 0)
		{
			etat++;
			CellRendererBase.etatGlobal = etat;
		}
	}

	public Component getListCellRendererComponent(JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus)
	{
		// On supprime les objets de l'index pr√©c√©dent.
		item = null;
		// On met √† jour les objets de l'index courant.
		if (value != null)
		{
			// Any non-null value must be a WDItem, otherwise this cast throws ClassCastException.
			item = (WDAbstractChampListe.WDItem) value;
		}
		// Only state 4 of the list draws the panel disabled; every other state enables it.
		itemPanel.setEnabled(listeImage.getEtat().getInt() != 4);
		// On configure le composant d'affichage de l'item.
		if (item != null)
		{
			// Le composant reprend l'opacité de la liste.
			itemPanel.setOpaque(list.isOpaque());
			// On met en forme l'item selon son état (sélectionné, survolé,
			// pair ou impair).
			appliquerStyle(list, index, listeImage.isItemEnSurvol(index), isSelected);
		}
		// The same panel is returned for every cell, so every style must be set again on each
		// call. With a null value the panel keeps the previous cell's style but paints no content,
		// because item stays null.
		return itemPanel;
	}

	// Les couleurs et la police définies sur l'item priment sur celles du
	// renderer (sauf les couleurs d'un item sélectionné).
	private void appliquerStyle(JList list,
			int index,
			boolean survol,
			boolean selectionne)
	{
		// A null item colour or font means "not set" and falls back to the renderer's value for
		// the current state.
		Color couleurItem = item.getCouleurItem();
		Color couleurFondItem = item.getCouleurFondItem();
		Font policeItem = item.getPoliceItem();
		// Selection replaces the item's colours unconditionally, but the item's own font still
		// wins over policeSelection.
		if (selectionne)
		{
			// L'item est s√©lectionn√©.
			couleurItem = couleurTexteSelection;
			couleurFondItem = couleurFondSelection;
			if (policeItem == null)
			{
				policeItem = policeSelection;
			}
			itemPanel.setBorder(bordureSelection);
			itemPanel.setModeAffichage(modeCadrageSelection);
		}
		// L'item est en survol.
		else if (survol)
		{
			if (couleurItem == null)
			{
				couleurItem = couleurTexteSurvol;
			}
			if (couleurFondItem == null)
			{
				couleurFondItem = couleurFondSurvol;
			}
			if (policeItem == null)
			{
				policeItem = policeSurvol;
			}
			itemPanel.setBorder(bordureSurvol);
			itemPanel.setModeAffichage(modeCadrageSurvol);
		}
		// L'item est normal (non s√©lectionn√© et sans rollover).
		else
		{
			// Even rows take couleurTexte and couleurFond, odd rows the alternate colours; both
			// share the same font, border and mode. For example, row 3 uses couleurTexteAlterne
			// unless the item has its own text colour.
			if (index % 2 == 0)
			{
				// On est sur un paire.
				if (couleurItem == null)
				{
					couleurItem = couleurTexte;
				}
				if (couleurFondItem == null)
				{
					couleurFondItem = couleurFond;
				}
				if (policeItem == null)
				{
					policeItem = police;
				}
				itemPanel.setBorder(bordure);
				itemPanel.setModeAffichage(modeCadrage);

			}
			else
			{
				// On est sur un impaire.
				if (couleurItem == null)
				{
					couleurItem = couleurTexteAlterne;
				}
				if (couleurFondItem == null)
				{
					couleurFondItem = couleurFondAlterne;
				}
				if (policeItem == null)
				{
					policeItem = police;
				}
				itemPanel.setBorder(bordure);
				itemPanel.setModeAffichage(modeCadrage);
			}
		}
		// On applique les styles.
		itemPanel.setForeground(couleurItem);
		itemPanel.setBackground(couleurFondItem);
		itemPanel.setFont(policeItem);
	}

	/**
	 * Change les couleurs de l'objet.
	 * 
	 * @param couleurTexte
	 *            Couleur du texte des articles pairs.
	 * @param couleurFond
	 *            Couleur du fond des articles pairs.
	 * @param couleurTexteAlterne
	 *            Couleur du texte des articles impairs.
	 * @param couleurFondAlterne
	 *            Couleur du fond des articles impairs.
	 * @param couleurFondSurvol
	 *            Couleur du fond des article en rollover.
	 * @param couleurFondSelection Couleur du fond des articles sélectionnés.
	 */
	public void setCouleurs(Color couleurTexte,
			Color couleurFond,
			Color couleurTexteAlterne,
			Color couleurFondAlterne,
			Color couleurFondSurvol,
			Color couleurFondSelection)
	{
		// The hover and selection text colours are set separately. Null arguments are stored as
		// they are and reach the panel whenever the item has no colour of its own.
		this.couleurTexte = couleurTexte;
		this.couleurFond = couleurFond;
		this.couleurTexteAlterne = couleurTexteAlterne;
		this.couleurFondAlterne = couleurFondAlterne;
		this.couleurFondSurvol = couleurFondSurvol;
		this.couleurFondSelection = couleurFondSelection;
	}

	/**
	 * D√©fini la couleur du texte d'un item s√©lectionn√©.
	 * 
	 * @param couleurTexteSelection Nouvelle couleur du texte.
	 */
	public void setCouleurTexteSelection(Color couleurTexteSelection)
	{
		this.couleurTexteSelection = couleurTexteSelection;
	}

	/**
	 * D√©fini la couleur du texte d'un item en survol.
	 * 
	 * @param couleurTexteSurvol Nouvelle couleur du texte.
	 */
	public void setCouleurTexteSurvol(Color couleurTexteSurvol)
	{
		this.couleurTexteSurvol = couleurTexteSurvol;
	}

	/**
	 * D√©fini la bordure d'un item non s√©lectionn√© et non en survol.
	 * Il peut √™tre pair ou impair.
	 * 
	 * @param bordure Bordure d'un item non surlign√©.
	 */
	public void setBordure(Border bordure)
	{
		this.bordure = bordure;
	}

	/**
	 * D√©fini la police d'un item non s√©lectionn√© et non en survol.
	 * 
	 * @param police Police d'un item non surlign√©.
	 * @param modeCadrage Mode d'affichage d'un item non surlign√©.
	 */
	public void setPolice(Font police, int modeCadrage)
	{
		this.police = police;
		this.modeCadrage = modeCadrage;
	}

	/**
	 * D√©fini la bordure d'un item s√©lectionn√©.
	 * 
	 * @param bordureSelection Bordure d'un item s√©lectionn√©.
	 */
	public void setBordureSelection(Border bordureSelection)
	{
		this.bordureSelection = bordureSelection;
	}

	/**
	 * D√©fini la police d'un item s√©lectionn√©.
	 * 
	 * @param policeSelection Police d'un item s√©lectionn√©.
	 * @param modeCadrageSelection Mode d'affichage d'un item s√©lectionn√©.
	 */
	public void setPoliceSelection(Font policeSelection, int modeCadrageSelection)
	{
		this.policeSelection = policeSelection;
		this.modeCadrageSelection = modeCadrageSelection;
	}

	/**
	 * D√©fini la bordure d'un item en survol.
	 * 
	 * @param bordureSurvol Bordure d'un item en survol.
	 */
	public void setBordureSurvol(Border bordureSurvol)
	{
		this.bordureSurvol = bordureSurvol;
	}

	/**
	 * D√©fini la police d'un item en survol.
	 * 
	 * @param policeSurvol Police d'un item en survol.
	 * @param modeCadrageSurvol Mode d'affichage d'un item en survol.
	 */
	public void setPoliceSurvol(Font policeSurvol, int modeCadrageSurvol)
	{
		this.policeSurvol = policeSurvol;
		this.modeCadrageSurvol = modeCadrageSurvol;
	}

	/**
	 * Package accessors let ItemPanel read the list and the current item while painting.
	 */
	static WDListeImage getListe(ImageListCellRenderer renderer)
	{
		return renderer.listeImage;
	}

	static WDAbstractChampListe.WDItem getItem(ImageListCellRenderer renderer)
	{
		return renderer.item;
	}
}

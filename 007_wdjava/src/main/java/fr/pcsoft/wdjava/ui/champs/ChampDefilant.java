package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.tooltip.TooltipUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.plaf.ScrollBarUI;

/**
 * Classe de base pour tous les éditables correspondant à des données avec ascenseur
 * (les liste, les listes déroulantes, les zones de saisies...)
 */
public abstract class ChampDefilant extends ChampSelectionBase
{
	/**
	 * couleurFondSelection contient la couleur de fond des lignes selectionnees de la zone
	 */
	private Color couleurFondSelection = SystemColor.textHighlight;

	/**
	 * couleurTexteSelection contient la couleur de la police des lignes selectionnees de la zone
	 */
	private Color couleurTexteSelection = SystemColor.textHighlightText;

	/**
	 * policeSelection contient la police d'affichage de la sélection
	 */
	protected Font policeSelection = StyledFont.getDefault();

	@Override
	public void release()
	{
		super.release();
		// Getters return null after release.
		couleurFondSelection = null;
		couleurTexteSelection = null;
		policeSelection = null;
	}

	public abstract JScrollPane getScrollPane();

	/**
	 * Permet d'utiliser la bulle, utilisable uniquement avec les zones de saisie, les listes et les lignes de commande
	 * 
	 * @param strNewBulle Chaine pour la nouvelle bulle
	 */
	@Override
	public void setBulle(String strNewBulle)
	{
		super.setBulle(strNewBulle);
		TooltipUtils.setTooltip(getCompPrincipal(), strNewBulle);
	}

	/**
	 * Permet de définir le champ de double clic associé à cet élément.
	 */
	@Override
	public void setDoubleClic(String strDoubleClic)
	{
		// An empty name clears the double-click button. Any other name is looked up as a button
		// field.
		setDoubleClic(strDoubleClic.equals("") ? null : new WDChaine(strDoubleClic));
	}

	protected void setDoubleClic(WDObjet doubleClicWD)
	{
		try
		{
			if (doubleClicWD == null)
			{
				champDoubleClic = null;
			}
			else
			{
				champDoubleClic = (ChampBase) fr.pcsoft.wdjava.ui.utils.ChampUtils.rechercherChamp(doubleClicWD,
						fr.pcsoft.wdjava.ui.champs.bouton.ChampBouton.class);
				activerEcouteurClic();
			}
		}
		catch (Exception e)
		{
			champDoubleClic = null;
		}

	}

	/**
	 * Retourne le nom du champ associé au "Bouton à exécuter quand il y a un double clic".
	 * 
	 * @return Le nom du champ associé au "Bouton à exécuter quand il y a un double clic".
	 */
	@Override
	public WDChaine getDoubleClic()
	{
		if (champDoubleClic != null)
		{
			return champDoubleClic.getNom();
		}
		else
		{
			// With no button set, the getter returns an empty string rather than null.
			return new WDChaine("");
		}
	}

	/**
	 * Détermine si la valeur de l'éléments doits être mise à jour après la fin d'édition de la ligne de la zone
	 * répétée.
	 */
	@Override
	public boolean isSauverValeurEnFinEditionZR()
	{
		// Par défaut sur un défilant, on sauve la valeur en fin d'edition
		return true;
	}

	/**
	 * 1 means as needed and 2 means never. Any other value, 0 included, means always.
	 */
	public void setAscenseurVertical(int mode)
	{
		switch (mode)
		{
			case 1: // automatique
				getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2: // jamais
				getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				break;
			default: // toujours
				getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				break;
		}
	}

	public void setAscenseurHorizontal(int mode)
	{
		switch (mode)
		{
			case 1: // automatique
				getScrollPane().setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2: // jamais
				getScrollPane().setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				break;
			default: // toujours
				getScrollPane().setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				break;
		}
	}

	/**
	 * Applies both scroll bar policies in one call, using the same codes as the two setters above.
	 */
	public void setModeAscenseur(int modeHorizontal, int modeVertical)
	{
		switch (modeVertical)
		{
			case 1: // automatique
				getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2: // jamais
				getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				break;
			default: // toujours
				getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				break;
		}
		switch (modeHorizontal)
		{
			case 1: // automatique
				getScrollPane().setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2: // jamais
				getScrollPane().setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				break;
			default: // toujours
				getScrollPane().setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				break;
		}
	}

	@Override
	protected boolean isScrollerHorizontalVisible()
	{
		JScrollBar bar = getScrollPane().getHorizontalScrollBar();
		// A missing scroll bar counts as not visible.
		return bar != null ? bar.isVisible() : false;
	}

	protected void setStyleSelection(int couleurTexte, int couleurFond, StyledFont nPolice)
	{
		this.setCouleurSelection(couleurTexte);
		this.setCouleurFondSelection(couleurFond);
		this.policeSelection = nPolice;

	}

	public void setCouleurFondSelection(int couleurAGerer)
	{
		Color couleur = ColorUtils.fromRgb(couleurAGerer);
		couleurFondSelection = couleur;
	}

	public void setCouleurSelection(int couleurAGerer)
	{
		Color couleur = ColorUtils.fromRgb(couleurAGerer);
		couleurTexteSelection = couleur;
	}

	public void setPoliceSelection(Font nPolice)
	{
		policeSelection = nPolice;
	}

	public Color getCouleurFondSelection()
	{
		return couleurFondSelection;
	}

	public Color getCouleurSelection()
	{
		return couleurTexteSelection;
	}

	public Font getPoliceSelection()
	{
		return policeSelection;
	}

	@Override
	protected void appliquerStyleAscenseurHorizontal(ScrollBarUI nouveauStyle)
	{
		JScrollPane sp = getScrollPane();
		if (sp != null)
		{
			// A null style leaves the current UI in place.
			if (sp.getHorizontalScrollBar() != null && nouveauStyle != null)
			{
				sp.getHorizontalScrollBar().setUI(nouveauStyle);
			}
		}
	}

	@Override
	protected void appliquerStyleAscenseurVertical(ScrollBarUI nouveauStyle)
	{
		JScrollPane sp = getScrollPane();
		if (sp != null)
		{
			if (sp.getVerticalScrollBar() != null && nouveauStyle != null)
			{
				sp.getVerticalScrollBar().setUI(nouveauStyle);
			}
		}
	}

	protected void activerBulleAscenseurVerticale()
	{
		final JScrollPane sp = getScrollPane();
		if (sp != null)
		{
			// Replaces the vertical scroll bar with one that shows a range tooltip while
			// scrolling.
			sp.setVerticalScrollBar(new TooltipScrollBar(this));
		}
	}

	protected abstract int getNbTotalElement();

	protected abstract int getIndicePremierElement();

	protected abstract int getIndiceDernierElement();

	@Override
	public int getIndiceElementCourant()
	{
		if (isParcoursPourToutEnCours())
		{
			int idxPourTout = getLigneParcoursPourTout();
			// During a for-each traversal, only an index above 0 is used. Otherwise the selected
			// element is returned.
			if (idxPourTout > 0)
			{
				return idxPourTout;
			}
		}
		return getElementSelectionne();
	}
}

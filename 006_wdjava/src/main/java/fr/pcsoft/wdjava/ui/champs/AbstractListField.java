/*
 * Base for list-style fields shown inside a scroll pane supplied by getScrollPane, which every
 * scroll-bar method here reads on each call. It keeps the selection text color, background color
 * and font. It maps integer scroll-bar modes onto Swing scroll policies and resolves the
 * double-click target field by name. Binding, visible-row and data-model queries get default no-op
 * or zero answers that subclasses may override. The current-element index prefers the row of an
 * ongoing for-all traversal over the selection.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.bulle.BulleUtil;
import fr.pcsoft.wdjava.ui.champs.bouton.BoutonDelai;
import fr.pcsoft.wdjava.ui.couleur.ColorUtil;
import fr.pcsoft.wdjava.ui.input.ChampLookup;
import fr.pcsoft.wdjava.ui.police.Police;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.plaf.ScrollBarUI;

public abstract class AbstractListField extends BaseListChamp {

	/**
	 * Selection colors start from the system text-highlight colors until setCouleurFondSelection
	 * or setCouleurSelection replace them.
	 */
	private Color couleurFondSelection = SystemColor.textHighlight;
	private Color couleurSelection = SystemColor.textHighlightText;
	/** Police de la sélection */
	protected Font policeSelection = Police.getPoliceDefaut();

	/**
	 * Drops the selection style after the base release, so the selection getters return null from
	 * then on.
	 */
	@Override
	public void release() {
		super.release();
		couleurFondSelection = null;
		couleurSelection = null;
		policeSelection = null;
	}

	public abstract JScrollPane getScrollPane();

	@Override
	public void setBulle(String s) {
		super.setBulle(s);
		BulleUtil.setBulle(
				getCompPrincipal(), s);
	}

	/**
	 * An empty name is turned into null, which clears the double-click target instead of looking
	 * up a field.
	 */
	@Override
	public void setDoubleClic(String champ) {
		setDoubleClic(champ.equals("") ? null : new WDChaine(champ));
	}

	/**
	 * Resolves the named field through ChampLookup and enables click listening only when the
	 * lookup succeeds; any exception leaves no target and skips the listener activation.
	 */
	protected void setDoubleClic(WDObjet champ) {
		if (null == champ) {
			champDoubleClic = null;
		} else {
			try {
				champDoubleClic = (BaseChamp) ChampLookup.find(champ, BoutonDelai.class);
				activerEcouteurClic();
			} catch (Exception e) {
				champDoubleClic = null;
			}
		}
	}

	/**
	 * Returns the target field's name, or a new empty string when no target is set.
	 */
	@Override
	public WDChaine getDoubleClic() {
		if (null != champDoubleClic) {
			return champDoubleClic.getNom();
		} else {
			return new WDChaine(""); //$NON-NLS-1$
		}
	}

	@Override
	public boolean isSauverValeurEnFinEditionZR() {
		return true;
	}

	/**
	 * Binding and visible-row hooks below are defaults: creation returns null, removals do nothing
	 * and the visible-row queries report 0.
	 */
	public BindingItem createBindingItem() {
		return null;
	}

	public BindingItem addBindingItem(int p_index) {
		return null;
	}

	public void removeBindingItemAt(int p_index) {

	}

	public void removeAllBindingItem() {

	}

	/**
	 * Mode 1 shows the bar as needed, mode 2 hides it, and every other value, 0 included, keeps it
	 * always shown.
	 */
	public void setAscenseurVertical(int ascenseurVisible) {
		switch (ascenseurVisible) {
		case 1:
			getScrollPane().setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			break;
		case 2:
			getScrollPane().setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			break;
		default:
			getScrollPane().setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
	}

	public void setAscenseurHorizontal(int ascenseurVisible) {
		switch (ascenseurVisible) {
		case 1:
			getScrollPane().setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			break;
		case 2:
			getScrollPane().setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			break;
		default:
			getScrollPane().setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
	}

	/**
	 * Applies the same 1/2/other mapping as the two single-axis setters, vertical first, then
	 * horizontal.
	 */
	public void setModeAscenseur(int ascenseurVisibleHorizontal,
			int ascenseurVisibleVertical) {
		switch (ascenseurVisibleVertical) {
		case 1:
			getScrollPane().setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			break;
		case 2:
			getScrollPane().setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			break;
		default:
			getScrollPane().setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		switch (ascenseurVisibleHorizontal) {
		case 1:
			getScrollPane().setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			break;
		case 2:
			getScrollPane().setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			break;
		default:
			getScrollPane().setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
	}

	/**
	 * Reports false when the pane has no horizontal bar rather than failing.
	 */
	@Override
	protected boolean isScrollerHorizontalVisible() {
		JScrollBar ascH = getScrollPane().getHorizontalScrollBar();
		return (null != ascH) ? ascH.isVisible() : false;
	}

	public int getMaxVisibleRowCount() {
		return 0;
	}

	public void setFirstVisibleElement(int index) {

	}

	public int getFirstVisibleElement() {
		return 0;
	}

	public int getLastVisibleElement() {
		return 0;
	}

	public void notifyDataSetChanged() {
		// Ne rien faire
	}

	public void onValueChanged() {
		// Ne rien faire
	}

	public void invalidateDrawCache() {
		// Ne rien faire
	}

	public Object getSelectionModel() {
		return null;
	}

	public Object getScrollerFichier() {
		return null;
	}

	public Object getModeleDonnees() {
		return null;
	}

	public void majAffichage() {
		// Ne rien faire
	}

	public boolean isSansSelection() {
		return false;
	}

	/**
	 * Fixer le style de la sélection
	 *
	 * @param couleurSelection
	 *            Couleur du texte sélectionné
	 * @param couleurFondSelection
	 *            Couleur de fond d'un texte sélectionné
	 * @param police
	 *            Police de la sélection
	 */
	protected void setStyleSelection(int couleurSelection,
			int couleurFondSelection, Police police) {
		// Both colors go through ColorUtil.toColor, while the font is stored as given.
		setCouleurSelection(couleurSelection);
		setCouleurFondSelection(couleurFondSelection);
		policeSelection = police;
	}

	/**
	 * Fixer la couleur de fond d'une ligne sélectionnée
	 *
	 * @param couleur
	 *            Couleur
	 */
	public void setCouleurFondSelection(int couleur) {
		couleurFondSelection = ColorUtil.toColor(couleur);
	}

	/**
	 * Fixer la couleur de texte de la ligne sélectionnée
	 *
	 * @param couleur
	 *            Couleur
	 */
	public void setCouleurSelection(int couleur) {
		couleurSelection = ColorUtil.toColor(couleur);
	}

	public void setPoliceSelection(Font police) {
		policeSelection = police;
	}

	public Color getCouleurFondSelection() {
		return couleurFondSelection;
	}

	public Color getCouleurSelection() {
		return couleurSelection;
	}

	public Font getPoliceSelection() {
		return policeSelection;
	}

	/**
	 * Does nothing when there is no pane, no horizontal bar or no UI delegate to install.
	 */
	@Override
	protected void appliquerStyleAscenseurHorizontal(ScrollBarUI aPlaf) {
		JScrollPane pane = getScrollPane();
		if (pane != null) {
			JScrollBar scrollBar = pane.getHorizontalScrollBar();
			if (scrollBar != null && aPlaf != null) {
				scrollBar.setUI(aPlaf);
			}
		}
	}

	@Override
	protected void appliquerStyleAscenseurVertical(ScrollBarUI aPlaf) {
		JScrollPane pane = getScrollPane();
		if (pane != null) {
			JScrollBar scrollBar = pane.getVerticalScrollBar();
			if (scrollBar != null && aPlaf != null) {
				scrollBar.setUI(aPlaf);
			}
		}
	}

	/**
	 * Swaps the pane's vertical bar for a ToolTipScrollBar built on this field; without a pane
	 * nothing changes.
	 */
	protected void activerBulleAscenseurVerticale() {
		JScrollPane pane = getScrollPane();
		if (pane != null) {
			pane.setVerticalScrollBar(new ToolTipScrollBar(this));
		}
	}

	/**
	 * A traversal row is used only when it is positive: row 3 during traversal returns 3, while
	 * row 0 falls back to the selected element.
	 */
	@Override
	public int getIndiceElementCourant() {
		int iIndice = 0;
		if (isParcoursPourToutEnCours()) {
			iIndice = getLigneParcoursPourTout();
			if (iIndice > 0) {
				return iIndice;
			}
		}

		return getElementSelectionne();
	}

	/**
	 * Obtenir l'indice du premier élément
	 *
	 * @return Indice du premier élément dans une liste
	 */
	protected abstract int getIndicePremierElement();

	/**
	 * Obtenir l'indice du dernier élément
	 *
	 * @return Indice du dernier élément dans une liste
	 */
	protected abstract int getIndiceDernierElement();

	/**
	 * Obtenir le nombre total d'éléments dans la liste
	 *
	 * @return Nombre total d'éléments
	 */
	protected abstract int getNbTotalElement();
}

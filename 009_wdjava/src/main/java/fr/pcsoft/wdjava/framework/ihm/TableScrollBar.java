package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tooltip.TooltipWindow;

import javax.swing.JScrollBar;

/**
 * Scrollbar spéciale de la table, dont la souris est gérée pour la liste propriétaire
 */
class TableScrollBar extends JScrollBar {
	private final AbstractListe owner;
	TooltipWindow handler;
	public TableScrollBar(AbstractListe owner)
	{
		super();
		this.owner = owner;
		handler = null;
		addMouseListener(new ScrollIndicatorMouseAdapter(this,owner)); // gestion du clic dans le scroller
		addMouseMotionListener(new ScrollIndicatorMouseMotionAdapter(this,owner)); // gestion du déplacement dans le scroller
	}

	static AbstractListe getOwner(TableScrollBar tableScrollBar) {
		return tableScrollBar.owner;
	}

}

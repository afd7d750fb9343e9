package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.AbsoluteLayout;

/**
 * Le conteneur des champs d'une fenêtre : chaque vue est placée à sa position et à sa taille (WDLayout.LayoutParams : x, y, largeur, hauteur).
 */
public class WDLayout extends AbsoluteLayout
{
	public WDLayout(Context _contexte)
	{
		super(_contexte);
	}
}

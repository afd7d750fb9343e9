package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;

/**
 * Le modèle d'une rupture du rendu en liste : les vues des champs de la rupture.
 */
class RuptureTemplateView extends TemplateView
{
	RuptureTemplateView(ListRenderer renderer, Context context)
	{
		// Same content as the repetition template; only the type sets a break apart.
		super(renderer, context);
	}
}

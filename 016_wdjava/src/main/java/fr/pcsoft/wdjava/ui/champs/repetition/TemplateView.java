package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;

import java.util.Iterator;

/**
 * Le modèle des répétitions du rendu en liste : les vues des champs de la zone, placées comme l'application les place,
 * auxquels chaque enregistrement est affecté avant que la répétition en garde l'image.
 */
class TemplateView extends FrameLayout
{
	TemplateView(ListRenderer renderer, Context context)
	{
		super(context);
	}

	final void addChamps(Iterator<ChampPrincipal> champs)
	{
		while (champs.hasNext())
		{
			final ChampPrincipal champ = champs.next();
			final ViewGroup.LayoutParams params = champ.getCompPrincipal().getLayoutParams();
			// Each field's params are copied into FrameLayout params; a field without params gets
			// the default ones.
			addView(champ.getCompPrincipal(), params == null ? generateDefaultLayoutParams() : new LayoutParams(params));
		}
	}

	void release()
	{
		// Releasing the field views leaves them free to be added to another parent.
		removeAllViews();
	}
}

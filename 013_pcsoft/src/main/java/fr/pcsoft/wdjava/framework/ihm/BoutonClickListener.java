/*
 * Button click handler: it ignores clicks while the button blocks touch events, flips etatEnfonce
 * in toggle mode, calls appelPCode(18), then may move focus back to the previous field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;

class BoutonClickListener implements View.OnClickListener
{

	/**
	 * Constructeur.
	 *
	 */
	BoutonClickListener(WDBouton bouton)
	{
		super();
		this.bouton = bouton;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View paramView)
	{
		if(this.bouton.isBloqueTouchEvent())
			return;
		if (this.bouton.modeInterrupteur)
		{
			this.bouton.etatEnfonce = !this.bouton.etatEnfonce;
		}
		this.bouton.appelPCode(18);

		// Si le bouton ne garde pas le focus, on le rend au champ précédent.
		if (this.bouton.vueBouton.isFocused() && !this.bouton.garderFocus)
		{
			// The container must be a FenetrePrincipale for this cast; a null or empty previous
			// name, or a child that is not a field, leaves focus unchanged.
			FenetrePrincipale fp = (FenetrePrincipale) this.bouton.conteneur;
			String localName = fp.getChampPrecedent();
			if (localName != null && !localName.equals(""))
			{
				WDObjet fils = this.bouton.conteneur.getFils(localName);
				if (fils != null && fils.isChamp())
				{
					((Champ) fils).prendreFocus();
				}
			}
		}
	}

	private final WDBouton bouton;
}

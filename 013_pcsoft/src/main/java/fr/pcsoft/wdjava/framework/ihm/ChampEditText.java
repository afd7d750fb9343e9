package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.widget.EditText;

import fr.pcsoft.wdjava.framework.ihm.mask.ChampChoix;
import fr.pcsoft.wdjava.framework.ihm.mask.ChampTexte;
import fr.pcsoft.wdjava.framework.ihm.mask.MaskFormatter;
import fr.pcsoft.wdjava.framework.ihm.view.ViewHelper;

/**
 * C'est le composant d'IHM pour gérer la saisie de texte.
 */
 class ChampEditText extends EditText
{

	/**
	 *
	 * @param champSaisie le champ de saisie
	 * @param context le context
	 */
	ChampEditText(ChampSaisie champSaisie, Context context)
	{
		super(context);
		this.champSaisie = champSaisie;
	}

	/*
	 * @see android.widget.TextView#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		if (this.getBackground() == null && this.champSaisie.imageFondSaisie != null)
		{
			this.champSaisie.imageFondSaisie.dessiner(canvas, this, null);
		}
		super.onDraw(canvas);
	}

	@Override
	public void setText(CharSequence cs, BufferType type)
	{
		// The flag is raised for the whole call and restored in finally, even on exception, so
		// nested calls get the outer value back.
		boolean bOldModif = this.champSaisie.modifTexteInterne;
		this.champSaisie.modifTexteInterne = true;
		try
		{
			// Hors formatage, une chaîne vide est remplacée par " " pour ces types de saisie
			if (cs.equals("") && !this.champSaisie.formatageEnCours && (this.champSaisie.typeSaisie == 1 || this.champSaisie.typeSaisie == 4 || this.champSaisie.typeSaisie == 7)
					)
				cs = " ";
			super.setText(cs, type);
		}
		finally
		{
			this.champSaisie.modifTexteInterne = bOldModif;
		}
	}

	/**
	 * Affiche le menu contextuel.
	 *
	 * @param menuInfo
	 *           le menu à placer
	 */
	@Override
	protected void onCreateContextMenu(ContextMenu menuInfo)
	{
		if (!this.champSaisie.menuContextuelActif) // pas de menu si le menu contextuel est désactivé
			return;
		super.onCreateContextMenu(menuInfo);
	}

	@Override
	public boolean onCheckIsTextEditor()
	{
		// A field that cannot be entered does not report itself as a text editor, so no input
		// method connects to it.
		return this.champSaisie.isSaisissable() ? super.onCheckIsTextEditor() : false;
	}

	/**
	 * Cette méthode applique ou retire le formatage du contenu selon le focus.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		// Gaining focus swaps in the raw input, and losing focus formats it back. formatageEnCours
		// is raised around each setText so that setText does not turn an empty string into " ".
		String newText = "";
		if (this.champSaisie.isSaisissable())
		{
			// Input types not listed below keep their text on focus change.
			if (focused)
			{
				// Avant de passer en saisie, on restitue le texte à saisir.
				switch (this.champSaisie.typeSaisie)
				{
					case 0 :
					{
						// A null last input leaves the text as it is.
						newText = ((MaskFormatter)this.champSaisie.formateur).getLastInput();
						if (newText != null)
						{
							this.champSaisie.formatageEnCours = true;
							this.champSaisie.vueSaisie.setText(newText);
							this.champSaisie.formatageEnCours = false;
						}
						break;
					}

					case 1 :
					case 4 :
					case 7 :
					{
						newText = ((ChampChoix) this.champSaisie.formateur).getTexteSaisie(this.champSaisie.getTexteAffiche());
						this.champSaisie.formatageEnCours = true;
						this.champSaisie.vueSaisie.setText(newText);
						this.champSaisie.formatageEnCours = false;
						break;
					}
					case 2 :
					case 3 :
					{
						newText = ((ChampTexte) this.champSaisie.formateur).getTexteSaisie();
						this.champSaisie.formatageEnCours = true;
						this.champSaisie.vueSaisie.setText(newText);
						this.champSaisie.formatageEnCours = false;
						break;
					}
				}
			}
			else
			{
				// Pour la perte de focus, l'action consiste à appliquer le formatage si il y a.

				switch (this.champSaisie.typeSaisie)
				{
					case 1 :
					case 4 :
					case 7 :
					{
						// The display formatter is used when one is set, otherwise the input
						// formatter.
						ChampChoix c = (ChampChoix) (this.champSaisie.formateurAffichage != null ? this.champSaisie.formateurAffichage : this.champSaisie.formateur);
						newText = c.getTexteAffichage(this.champSaisie.getTexteAffiche());
						this.champSaisie.formatageEnCours = true;
						this.champSaisie.vueSaisie.setText(newText);
						this.champSaisie.formatageEnCours = false;
						break;
					}
					case 2 :
					case 3 :
					{
						// Here formateurAffichage is passed as an argument to the input formatter
						// instead of replacing it.
						ChampTexte ct = (ChampTexte) this.champSaisie.formateurAffichage;
						newText = ((ChampTexte) this.champSaisie.formateur).getTexteAffichage(ct);
						this.champSaisie.formatageEnCours = true;
						this.champSaisie.vueSaisie.setText(newText);
						this.champSaisie.formatageEnCours = false;
						break;
					}
				}
			}
		}
		else
		{
			// A field that cannot be entered hides the soft keyboard whether focus is gained or
			// lost.
			ViewHelper.hideSoftKeyboard();
		}
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	/**
	 * Lors de l'appui sur une touche.
	 * <p>
	 * Si l'option est active et que l'evenement est un appui sur "BACK", le focus est lâché.
	 *
	 * @param keyCode
	 *           le code de la touche
	 * @param event
	 *           l'objet d'evenement
	 * @return <code>true</code> si l'evenement a été géré, <code>false</code> sinon
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// Focus is dropped, but the event still goes to super, so BACK is not consumed here.
		if (this.champSaisie.perteFocusSurRetour && keyCode == KeyEvent.KEYCODE_BACK)
		{
			// La touche BACK permet d'enlever le focus
			this.clearFocus();
		}
		return super.onKeyPreIme(keyCode, event);
	}

	private final ChampSaisie champSaisie;
}

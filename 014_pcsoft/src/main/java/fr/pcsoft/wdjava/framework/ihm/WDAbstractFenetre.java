package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * La racine des fenêtres : l'élément d'IHM que le contexte rend comme fenêtre en cours
 * (getFenetreEnCours), qui contient ses champs (ObjetContainer) et que ses champs rendent comme fenêtre mère, avec les membres que ses appelants utilisent.
 */
public abstract class WDAbstractFenetre extends ElementIhm implements ObjetContainer
{
	@Override
	public boolean isFenetre()
	{
		return true;
	}

	/** Vrai de l'ouverture de la fenêtre (son initialisation) à sa fermeture. */
	private boolean ouverte = false;

	/** La fenêtre s'ouvre : elle est ouverte, et le projet la trouve sous son nom (WDProjet.getFenetre). */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Set after the parent class initialisation and before the project registers the window,
		// so the project only ever holds a window that reports itself open.
		ouverte = true;
		WDProjet.getInstance().ajouterFenetre(this);
	}

	public boolean estOuverte()
	{
		return ouverte;
	}

	/** Le champ de ce nom : un champ de la fenêtre, sinon le premier de ce nom dans ses champs, dans leur ordre. */
	@Override
	public ElementIhm getFils(String sNom)
	{
		return ChampConteneur.chercherFils(this, sNom);
	}

	/** Le champ de ce nom (celui qui le cherche en contrôle le type). */
	@Override
	public ElementIhm getFils(String sNom, int nType)
	{
		return getFils(sNom);
	}

	@Override
	public void release()
	{
		// Cleared before the parent release, so code run during the release already sees
		// estOuverte() as false.
		ouverte = false;
		super.release();
	}

	/** Vrai quand la fenêtre est ouverte et affichée (ses champs peuvent se redessiner). */
	public boolean estOuverteEtAffichee()
	{
		// This depends on whether the window is created, not on the ouverte flag.
		return isFenetreCree();
	}

	public abstract void afficherJauge(String _sMessage, int _nTotal, int _nPosition);

	public abstract void masquerJauge();

	/** Le sablier affiché sur la fenêtre (null : masqué), et le nombre de demandes d'affichage en cours. */
	private ProgressBar sablier = null;
	private int compteurSablier = 0;
	/** Le nom du champ qui avait le focus avant le champ qui l'a. */
	private String champPrecedent = null;
	/** La valeur que la fenêtre renvoie à sa fermeture. */
	private WDObjet valeurRenvoyee = null;

	/** L'activité qui montre la fenêtre. */
	public abstract Activity getActivite();

	/**
	 * Affiche le sablier : une roue de progression au centre de la fenêtre, qui ne reçoit plus les touchers tant
	 * qu'il est affiché.
	 */
	public void afficherSablier()
	{
		Activity activite = getActivite();
		if (activite == null)
			return;
		// Calls are counted. After two afficherSablier calls the wheel stays until the second
		// masquerSablier call; only the first call creates the view.
		compteurSablier++;
		if (sablier == null)
		{
			sablier = new ProgressBar(activite);
			sablier.setIndeterminate(true);
			((ViewGroup) activite.findViewById(android.R.id.content)).addView(sablier, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			// While the wheel is shown the whole activity window takes no touches, not only the
			// area under the wheel.
			activite.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}
	}

	/** Masque le sablier quand toutes ses demandes d'affichage sont levées. */
	public void masquerSablier()
	{
		// The count never goes below 0. From 2 it drops to 1 and the wheel stays; from 1 it drops
		// to 0 and the wheel is removed.
		if (compteurSablier > 0 && --compteurSablier == 0 && sablier != null)
		{
			((ViewGroup) sablier.getParent()).removeView(sablier);
			sablier = null;
			Activity activite = getActivite();
			// The touch block is lifted only if the window still has an activity.
			if (activite != null)
				activite.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}
	}

	/** Le conteneur des champs de la fenêtre dans son activité (créé avec le premier champ placé). */
	private WDLayout conteneurChamps = null;

	/** Place la vue d'un champ de la fenêtre dans l'activité de la fenêtre (là où le champ la positionne). */
	public void placerChamp(View vue)
	{
		Activity activite = getActivite();
		// A view that already has a parent is skipped, because adding it again would throw
		// IllegalStateException.
		if (activite == null || vue == null || vue.getParent() != null)
			return;
		if (conteneurChamps == null)
		{
			// The container is created once, on the first placed view, and added to the activity
			// content; later views go into the same container.
			conteneurChamps = new WDLayout(activite);
			((ViewGroup) activite.findViewById(android.R.id.content)).addView(conteneurChamps);
		}
		conteneurChamps.addView(vue);
	}

	/**
	 * Le champ navigable de rang donné (0 : le premier) dans l'ordre de navigation (les numéros de tabulation) ;
	 * null s'il n'y en a pas autant (les champs navigables : estNavigable).
	 */
	public ChampConteneur getChampNavigable(int indice)
	{
		ArrayList<ChampConteneur> champs = new ArrayList<ChampConteneur>();
		for (Iterator it = getLstFils(); it.hasNext();)
		{
			Object fils = it.next();
			if (fils instanceof ChampConteneur && ((ChampConteneur) fils).estNavigable(true))
				champs.add((ChampConteneur) fils);
		}
		// List.sort is stable, so fields with the same tab number keep the order getLstFils gives
		// them.
		champs.sort(Comparator.comparingInt(ElementIhm::_getNumTab));
		// A negative or too-large rank gives null instead of throwing.
		return indice >= 0 && indice < champs.size() ? champs.get(indice) : null;
	}

	/** Le champ de la fenêtre dont la vue contient la vue donnée ; null si aucun. */
	public ChampConteneur getChampDeVue(View vue)
	{
		// Walks up from the view through its parents. The first ancestor that is a field's main
		// view wins, so the innermost field is returned. The cost is the number of fields times
		// the depth.
		for (; vue != null; vue = vue.getParent() instanceof View ? (View) vue.getParent() : null)
		{
			for (Iterator it = getLstFils(); it.hasNext();)
			{
				Object fils = it.next();
				if (fils instanceof ChampConteneur && ((ChampConteneur) fils).getCompPrincipal() == vue)
					return (ChampConteneur) fils;
			}
		}
		return null;
	}

	/**
	 * Suit le focus dans les vues de l'activité : quand il passe d'un champ de la fenêtre à un autre, le premier
	 * devient le champ précédent.
	 */
	protected void suivreFocus(Activity activite)
	{
		activite.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener((ancienneVue, nouvelleVue) -> {
			ChampConteneur ancien = getChampDeVue(ancienneVue);
			// Recorded only when focus leaves a field of this window for another field or for no
			// field. Moves inside one field change nothing, and a null old view gives no field.
			if (ancien != null && ancien != getChampDeVue(nouvelleVue))
				champPrecedent = ancien._getNom();
		});
	}

	/** Le nom du champ qui avait le focus avant le champ qui l'a ; null si aucun ne l'a encore quitté. */
	public String getChampPrecedent()
	{
		return champPrecedent;
	}

	public void setValeurRenvoyee(WDObjet valeur)
	{
		valeurRenvoyee = valeur;
	}

	/**
	 * Ferme la fenêtre : elle est libérée (ses écouteurs de fermeture sont prévenus) et son activité se termine ;
	 * l'erreur donnée, s'il y en a une, est relancée ensuite.
	 */
	public void ferme(boolean bForcer, boolean bAppelPCode, WDException exception)
	{
		Activity activite = getActivite();
		// The window is released before the activity finishes. The given exception is thrown only
		// after both steps.
		release();
		if (activite != null)
			activite.finish();
		if (exception != null)
			throw exception;
	}

	/** Agrandit la fenêtre à tout l'écran : son activité passe en plein écran. */
	public void maximise()
	{
		Activity activite = getActivite();
		if (activite != null)
			activite.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** Rend à la fenêtre sa taille : son activité quitte le plein écran. */
	public void restaure()
	{
		Activity activite = getActivite();
		if (activite != null)
			activite.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public boolean isMaximisee()
	{
		Activity activite = getActivite();
		// Only the full-screen flag of the activity window counts as maximised.
		return activite != null && (activite.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	/** Iconise la fenêtre : la tâche de son activité passe en arrière-plan. */
	public void iconise()
	{
		Activity activite = getActivite();
		if (activite != null)
			activite.moveTaskToBack(true);
	}

	/**
	 * Copie l'écran de la fenêtre : sa vue est dessinée dans une image, rangée dans les images de l'appareil sous
	 * le nom de la fenêtre. Renvoie l'adresse de l'image rangée, null si elle ne l'a pas été.
	 */
	public String captureEcran()
	{
		Activity activite = getActivite();
		if (activite == null)
			return null;
		View vue = activite.getWindow().getDecorView();
		// Math.max(1, …) keeps createBitmap from throwing on a zero size before the view is laid
		// out.
		Bitmap image = Bitmap.createBitmap(Math.max(1, vue.getWidth()), Math.max(1, vue.getHeight()), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		// The window name is both the title and the description. insertImage returns null when the
		// image cannot be stored.
		return MediaStore.Images.Media.insertImage(activite.getContentResolver(), image, _getNom(), _getNom());
	}
}

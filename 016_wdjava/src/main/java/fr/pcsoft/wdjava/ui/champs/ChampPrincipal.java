package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.cadre.Border;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreInterface;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Le champ du runtime Android (jauges, potentiomètres...) : sa vue Android, faite par createView sur
 * l'activité en cours, sa fenêtre, son conteneur et ses couleurs. Il se tient à côté de la base des
 * champs de bureau (ChampBase, Swing), que le contexte d'exécution et les fenêtres de bureau atteignent.
 */
public abstract class ChampPrincipal extends PropertyBase implements ElementUI
{
	protected String m_strNom = "";
	/** La fenêtre du champ : la fenêtre en cours du contexte quand le champ est créé. */
	protected FenetreInterface m_fenetre;
	/** Le conteneur du champ : sa colonne de table ou le champ qui le contient. */
	protected Object m_pere;
	protected int m_nEtat;
	/** Les couleurs (ARGB, telles que l'application les donne ; transparente sans alpha). */
	private int m_nCouleur;
	private boolean m_bLibere;
	private ViewGroup m_conteneur;
	/** Les attributs de zone répétée qui portent une propriété du champ. */
	ArrayList<ChampAttribut> m_attributs = new ArrayList<>();

	protected ChampPrincipal()
	{
	}

	protected ChampPrincipal(Object pere)
	{
		m_pere = pere;
	}

	/** Crée la vue Android du champ. */
	protected abstract View createView(Context context);

	public abstract View getCompPrincipal();

	/** Initialisation par l'application (avant ses paramètres) : le champ crée sa vue sur l'activité en cours. */
	public void initialiserObjet()
	{
		setFenetre(WDAppelContexte.getContexte().getFenetreEnCours());
		createView(ActivityProvider.getCurrentActivity());
	}

	/** La fenêtre du champ. */
	public void setFenetre(FenetreInterface fenetre)
	{
		m_fenetre = fenetre;
	}

	/** Le conteneur de la vue du champ, fait sur l'activité en cours. */
	public View getCompConteneur()
	{
		if (m_conteneur == null)
			m_conteneur = new FrameLayout(ActivityProvider.getCurrentActivity());
		return m_conteneur;
	}

	/** Traitement de l'appui sur le bouton gauche (un appui sur le champ) ; le code généré l'étend. */
	public void appuiSurBoutonGauche()
	{
	}

	/** Donne le focus au champ. */
	public void prendreFocus()
	{
		getCompPrincipal().requestFocus();
	}

	/** Le champ garde-t-il les gestes de défilement pour lui ? Non par défaut. */
	protected boolean isInterceptTouchEventForScroll()
	{
		return false;
	}

	/** Le champ peut-il défiler de (dx, dy) ? Non par défaut. */
	protected boolean canScroll(int dx, int dy)
	{
		return false;
	}

	/** Le code de modification du champ (l'application le donne). */
	public void modification()
	{
	}

	public void setNom(String nom)
	{
		m_strNom = nom;
	}

	@Override
	public String _getNom()
	{
		return m_strNom;
	}

	/** Le champ est placé dans ce conteneur (une zone répétée). */
	public void setPere(Object pere)
	{
		m_pere = pere;
	}

	/** Le clone du champ fait pour la saisie dans une zone répétée : aucun (rien n'en fait). */
	public ChampPrincipal getCloneForEdition()
	{
		return null;
	}

	public int _getX()
	{
		return (int) getCompPrincipal().getX();
	}

	public int _getY()
	{
		return (int) getCompPrincipal().getY();
	}

	public int _getLargeur()
	{
		return getCompPrincipal().getWidth();
	}

	public int _getHauteur()
	{
		return getCompPrincipal().getHeight();
	}

	public void setPositionChamp(int x, int y, int mode)
	{
		getCompPrincipal().setX(x);
		getCompPrincipal().setY(y);
	}

	public void setTailleChamp(int largeur, int hauteur, int mode)
	{
		final View vue = getCompPrincipal();
		final ViewGroup.LayoutParams params = vue.getLayoutParams() != null ? vue.getLayoutParams() : new ViewGroup.LayoutParams(0, 0);
		params.width = largeur;
		params.height = hauteur;
		vue.setLayoutParams(params);
	}

	public void appliquerVisibilite(boolean visible)
	{
		getCompPrincipal().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void updateLayout()
	{
		getCompPrincipal().requestLayout();
	}

	public Iterator<ChampAttribut> getIterateurAttributs()
	{
		return m_attributs.iterator();
	}

	/** Le premier conteneur du champ de ce type, ou null. */
	public <T> T getParentOfType(Class<T> type)
	{
		for (Object pere = m_pere; pere != null; pere = pere instanceof ChampPrincipal ? ((ChampPrincipal) pere).m_pere : null)
		{
			if (type.isInstance(pere))
				return type.cast(pere);
		}
		return null;
	}

	/** Redessine la vue du champ dans le thread de l'interface. */
	public final void repaintInUIThread()
	{
		final View vue = getCompPrincipal();
		if (vue != null)
			vue.postInvalidate();
	}

	public void setCouleur(int couleur)
	{
		m_nCouleur = couleur;
		if (ColorUtils.getAlpha(couleur) == 0)
			appliquerTransparent();
		else
			appliquerCouleur(couleur);
	}

	public WDEntier4 getCouleur()
	{
		return new WDEntier4(m_nCouleur);
	}

	public void setCouleurFond(int couleur)
	{
		if (ColorUtils.getAlpha(couleur) == 0)
			appliquerCouleurFondTransparent();
		else
			appliquerCouleurFond(couleur);
	}

	/** Couleur de la jauge : celle du champ. */
	public void setCouleurJauge(int couleur)
	{
		setCouleur(couleur);
	}

	public WDEntier4 getCouleurJauge()
	{
		return getCouleur();
	}

	protected void appliquerCouleur(int couleur)
	{
	}

	protected void appliquerTransparent()
	{
	}

	protected void appliquerCouleurFond(int couleur)
	{
		getCompPrincipal().setBackgroundColor(ColorUtils.toSwappedValue(couleur));
	}

	protected void appliquerCouleurFondTransparent()
	{
		getCompPrincipal().setBackgroundColor(android.graphics.Color.TRANSPARENT);
	}

	protected void applyProgressImage(android.graphics.drawable.Drawable image)
	{
	}

	protected void applyBackgroundImage(android.graphics.drawable.Drawable image)
	{
	}

	protected void appliquerCadreInterne(Border cadre)
	{
	}

	/** Animation du champ (mode, activée, durée en ms) : aucune par défaut. */
	protected void setParamAnimationChamp(int mode, int onOff, int duree)
	{
	}

	public boolean isChampFocusable()
	{
		return getCompPrincipal().isFocusable();
	}

	public int _getEtat()
	{
		return m_nEtat;
	}

	/** Vrai si la valeur du champ est sauvée à la fin de la saisie d'une ligne de zone répétée. */
	public boolean isSauverValeurEnFinEditionZR()
	{
		return false;
	}

	public boolean isChampEditableDansZR()
	{
		return false;
	}

	/** La propriété que l'attribut automatique du champ (dans une zone répétée) porte, sinon null. */
	public EWDPropriete getProprietePourAttributAuto()
	{
		return null;
	}

	/** L'unité d'affichage du champ : celle de sa fenêtre, sinon celle du projet. */
	public int getDisplayUnitWL()
	{
		return m_fenetre != null ? m_fenetre.getDisplayUnit() : WDProjet.getInstance().isUniteAffichageLogique() ? ScreenUtils.UNIT_DIP : ScreenUtils.UNIT_PT;
	}

	@Override
	public void release()
	{
		m_bLibere = true;
	}

	@Override
	public boolean isReleased()
	{
		return m_bLibere;
	}

	@Override
	public boolean isNightMode()
	{
		return false;
	}

	@Override
	public boolean isFenetre()
	{
		return false;
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	@Override
	public Object getPere()
	{
		return m_pere;
	}

	/** La fenêtre Android du champ n'est tenue par aucun fichier : le champ n'en donne pas. */
	@Override
	public ElementUI getFenetreMere()
	{
		return null;
	}

	@Override
	public String getNomFenetre()
	{
		return "";
	}

	@Override
	public void setNomNoeudPersistance(String nomNoeud, int typeSupport)
	{
	}
}

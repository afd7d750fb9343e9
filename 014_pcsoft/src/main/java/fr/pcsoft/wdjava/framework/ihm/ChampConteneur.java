package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Un champ qui contient d'autres champs (fenêtre interne, onglet, zone répétée, liste...), que les visiteurs de
 * champs parcourent : sa vue conteneur, sa place dans son parent et, dans une zone répétée, son clone de saisie et
 * ses attributs.
 */
public abstract class ChampConteneur extends ChampAbstrait implements ObjetContainer
{
	private int x = 0, y = 0, largeur = 0, hauteur = 0;
	/** L'état du champ : 0 actif, 1 en affichage seul, 4 grisé. */
	private int etat = 0;
	/** Le champ qui le remplace pour la saisie dans une ligne de zone répétée. */
	protected ChampConteneur cloneZR = null;

	/** Une sélection faite par programmation (les listes et zones répétées liées à un fichier la marquent). */
	private boolean selectionParProgrammation = false;
	/** Les attributs de zone répétée liés à ses propriétés. */
	public ArrayList attributsZR = null;

	/** Vrai pour une zone répétée (ses éléments sont des lignes de champs). */
	public boolean isZoneRepetee()
	{
		return false;
	}

	/** La vue qui affiche le champ. */
	public View getCompPrincipal()
	{
		return null;
	}

	/** La vue qui contient le champ (son libellé et sa vue principale) ; par défaut sa vue principale. */
	public View getCompConteneur()
	{
		return getCompPrincipal();
	}

	public int _getX()
	{
		return x;
	}

	public int _getY()
	{
		return y;
	}

	public int _getLargeur()
	{
		return largeur;
	}

	public int _getHauteur()
	{
		return hauteur;
	}

	public void setTailleChamp(int nLargeur, int nHauteur, boolean bPourDessin)
	{
		largeur = nLargeur;
		hauteur = nHauteur;
		// A field with no view keeps its size and position values only.
		if (getCompConteneur() != null)
			ViewLayoutHelper.setSize(getCompConteneur(), nLargeur, nHauteur);
	}

	public void setPositionChamp(int nX, int nY, boolean bPourDessin)
	{
		x = nX;
		y = nY;
		if (getCompConteneur() != null)
			ViewLayoutHelper.setPosition(getCompConteneur(), nX, nY);
	}

	/**
	 * Ancre le champ : ses bords suivent l'agrandissement de son parent (dx : largeur en plus, dy : hauteur en
	 * plus ; dGauche, dHaut : déplacement).
	 */
	public void ancrer(int dLargeur, int dHauteur, int dX, int dY, boolean bPourDessin)
	{
		// Position first, then size. Example: x = 10 with dX = 5 moves the field to 15; largeur =
		// 100 with dLargeur = 20 makes it 120.
		setPositionChamp(x + dX, y + dY, bPourDessin);
		setTailleChamp(largeur + dLargeur, hauteur + dHauteur, bPourDessin);
	}

	public void appliquerVisibilite(boolean bVisible)
	{
		if (getCompConteneur() != null)
			getCompConteneur().setVisibility(bVisible ? View.VISIBLE : View.INVISIBLE);
	}

	public int _getEtat()
	{
		return etat;
	}

	/** L'altitude (le plan) du champ : le rang de sa vue parmi celles de son parent, la dernière dessinée au-dessus. */
	public int _getAltitude()
	{
		View vue = getCompConteneur();
		// A view with no ViewGroup parent has altitude 0.
		return vue != null && vue.getParent() instanceof ViewGroup ? ((ViewGroup) vue.getParent()).indexOfChild(vue) : 0;
	}

	/** Vrai si le champ prend part à la navigation : actif, et sa vue, s'il en a une, affichée et active. */
	public boolean estNavigable(boolean bDirect)
	{
		View vue = getCompPrincipal();
		// A field with no view is navigable whenever it is active.
		return isModifiable() && (vue == null || (vue.getVisibility() == View.VISIBLE && vue.isEnabled()));
	}

	public void setEtat(int nEtat)
	{
		etat = nEtat;
		if (getCompPrincipal() != null)
			getCompPrincipal().setEnabled(nEtat == 0);
	}

	public boolean isModifiable()
	{
		return etat == 0;
	}

	public void setSelectionParProgrammation(boolean selection)
	{
		selectionParProgrammation = selection;
	}

	public boolean isSelectionParProgrammation()
	{
		return selectionParProgrammation;
	}

	/** Le type de remplissage : 0 par programmation. */
	public WDEntier getTypeRemplissage()
	{
		return new WDEntier(0);
	}

	public void setCouleur(int nCouleur)
	{
	}

	public void setModifie(boolean bModifie)
	{
	}

	/** Le champ de ce nom : un champ qu'il contient, sinon le premier de ce nom dans ses champs, dans leur ordre. */
	@Override
	public ElementIhm getFils(String sNom)
	{
		return chercherFils(this, sNom);
	}

	/** Le champ de ce nom dans un conteneur (un champ ou une fenêtre). */
	static ElementIhm chercherFils(ObjetContainer conteneur, String sNom)
	{
		ElementIhm fils = conteneur.getFilsDirect(sNom);
		// Direct children are checked first, then each child's subtree, depth-first in child
		// order; the first match found wins.
		for (Iterator it = conteneur.getLstFils(); fils == null && it != null && it.hasNext();)
			fils = ((ElementIhm) it.next()).getFils(sNom);
		return fils;
	}

	/** Le champ de ce nom (celui qui le cherche en contrôle le type). */
	@Override
	public ElementIhm getFils(String sNom, int nType)
	{
		return getFils(sNom);
	}

	/** Le premier des attributs de zone répétée liés au champ, null s'il n'en a pas. */
	public WDAttribut getPremierAttribut()
	{
		return attributsZR != null && !attributsZR.isEmpty() ? (WDAttribut) attributsZR.get(0) : null;
	}

	public ChampConteneur getCloneZR()
	{
		return cloneZR;
	}

	/** Un champ saisissable dans une ligne de zone répétée (il a un clone de saisie). */
	public boolean isChampEditableDansZR()
	{
		return false;
	}

	/** Crée le clone de saisie du champ pour une zone répétée ; null pour un champ qui n'en a pas. */
	public ChampConteneur clonerChampPourZR()
	{
		return cloneZR;
	}

	/** La valeur de la propriété d'identifiant donné (1 : la valeur du champ). */
	public WDObjet getValeurPropriete(int idPropriete)
	{
		// Any property id other than 1 gives null.
		return idPropriete == 1 ? getValeur() : null;
	}

	/** Copie le texte sélectionné du champ dans le presse-papiers (un champ qui montre du texte). */
	public void copier()
	{
		actionTexte(android.R.id.copy);
	}

	/** Coupe le texte sélectionné du champ dans le presse-papiers. */
	public void couper()
	{
		actionTexte(android.R.id.cut);
	}

	/** Colle le texte du presse-papiers dans le champ, à la place de sa sélection. */
	public void coller()
	{
		actionTexte(android.R.id.paste);
	}

	private void actionTexte(int idAction)
	{
		View vue = getCompPrincipal();
		// A field whose main view is not a TextView ignores copy, cut and paste.
		if (vue instanceof TextView)
			((TextView) vue).onTextContextMenuItem(idAction);
	}

	/**
	 * (ChampClone) Une nouvelle instance de la classe du champ (une classe de sa fenêtre), initialisée, nommée,
	 * placée à la position donnée (-1 : celle du champ) et dont la vue est ajoutée à côté de celle du champ.
	 * Une IllegalArgumentException dit pourquoi le clonage est refusé.
	 */
	public ChampConteneur clonerChamp(String nom, int nX, int nY)
	{
		ChampConteneur copie;
		try
		{
			java.lang.reflect.Constructor constructeur = getClass().getDeclaredConstructors()[0];
			constructeur.setAccessible(true);
			Object[] arguments = new Object[constructeur.getParameterCount()];
			// A one-argument constructor receives the enclosing window instance; any other
			// parameters are left null.
			if (arguments.length == 1)
			{
				// un champ de fenêtre est une classe interne de sa fenêtre : la copie est faite pour la même fenêtre
				java.lang.reflect.Field fenetre = getClass().getDeclaredField("this$0");
				fenetre.setAccessible(true);
				arguments[0] = fenetre.get(this);
			}
			copie = (ChampConteneur) constructeur.newInstance(arguments);
			// The copy is initialised before it is named and attached to the parent.
			copie.initialiserObjet();
		}
		catch (ReflectiveOperationException e)
		{
			// Any reflection failure reaches the caller as an IllegalArgumentException carrying
			// the original exception's text.
			throw new IllegalArgumentException(e.toString());
		}
		copie.setNom(nom);
		copie.setPere(getPere());
		View vue = getCompConteneur();
		// The copy's view is added only if it has no parent yet, because Android's addView rejects
		// a child that already has one.
		if (vue != null && copie.getCompConteneur() != null && copie.getCompConteneur().getParent() == null && vue.getParent() instanceof ViewGroup)
			((ViewGroup) vue.getParent()).addView(copie.getCompConteneur());
		// The copy takes the original's current size.
		copie.setTailleChamp(largeur, hauteur, false);
		// -1 keeps the original's coordinate on that axis.
		copie.setPositionChamp(nX == -1 ? x : nX, nY == -1 ? y : nY, false);
		return copie;
	}

	/** La fenêtre du champ. */
	protected WDAbstractFenetre fenetre = null;

	@Override
	protected void setFenetre(WDAbstractFenetre _fenetre)
	{
		fenetre = _fenetre;
		// Setting the window also places the container view in it; a null window only clears the
		// link.
		if (fenetre != null)
			fenetre.placerChamp(getCompConteneur());
	}

	@Override
	public WDAbstractFenetre getFenetreMere()
	{
		return fenetre;
	}

	/** La valeur que la description de la fenêtre donne au champ ; elle devient sa valeur. */
	private WDObjet valeurInitiale = null;

	public void setValeurInitiale(WDObjet pValeurInitiale)
	{
		valeurInitiale = pValeurInitiale;
		// The initial value also becomes the current value.
		setValeur(pValeurInitiale);
	}

	public void setValeurInitiale(String pValeurInitiale)
	{
		setValeurInitiale(new WDChaine(pValeurInitiale));
	}

	public WDObjet getValeurInitiale()
	{
		return valeurInitiale;
	}

	/** Vrai pour un champ qui prend le focus (par sa vue principale). */
	protected boolean isChampFocusable()
	{
		return false;
	}

	@Override
	public void prendreFocus() throws WDException
	{
		// Only a focusable field that has a view requests focus; anything else does nothing.
		if (isChampFocusable() && getCompPrincipal() != null)
			getCompPrincipal().requestFocus();
	}

	/** Un appui du bouton gauche (un toucher) sur le champ. */
	public void appuiSurBoutonGauche()
	{
	}

	/** La couleur de fond : -1 transparent, sinon une couleur WLangage appliquée au champ. */
	@Override
	public void setCouleurFond(int nCouleurFond)
	{
		// Negative values other than -1 are ignored.
		if (nCouleurFond == -1)
			appliquerCouleurFondTransparent();
		else if (nCouleurFond >= 0)
			appliquerCouleurFond(nCouleurFond);
	}

	protected void appliquerCouleurFond(int nCouleurFond)
	{
	}

	protected void appliquerCouleurFondTransparent()
	{
	}

	/** La couleur du texte et son mode transparent (les champs qui ont un texte les appliquent). */
	protected void appliquerCouleur(int nCouleur)
	{
	}

	protected void appliquerTransparent()
	{
	}

	/** La propriété SécuritéHTML, que seul le champ HTML a. */
	public void setSecuriteHTML(boolean bSecuriteHTML)
	{
		// Every field except the HTML field raises a property error here.
		erreurAppelPropriete("SecuriteHTML");
	}

	public WDBooleen getSecuriteHTML()
	{
		erreurAppelPropriete("SecuriteHTML");
		return new WDBooleen(false);
	}
}

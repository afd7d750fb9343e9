package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

import java.util.ArrayList;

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
		return idPropriete == 1 ? getValeur() : null;
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Classe de base pour les champs de type Liste (combobox, listbox...)
 */
public abstract class AbstractChampListe extends LibelleComponent
{
	/**
	 * Détermine si le champ de type table a une information de type liaison graphique
	 * associé.
	 */
	private boolean                     gLienActive  = true;
	/**
	 * Si l'on doit retourner la valeur de programmation.
	 */
    protected boolean         retourneValeurProgrammation = false;

    private Color couleurFondSelection = SystemColor.textHighlight ;
    private Color couleurSelection =     SystemColor.textHighlightText ;
    private boolean selectionParProgrammation=false;
    
	public boolean isChampListe()
	{
		return true;
	}
	/**
	 * Détermine si la liaison graphique associé au champ liste doit être utilisé.
	 * @param active <code>true</code> (par défaut) la liaison graphique sera utilisé,
	 * <code>false</code> sinon.
	 */
	public void setGLienActive( boolean active )
	{
		this.gLienActive = active;
	}
	/**
	 * Retourne si le champ a une liaison graphique active.
	 * @return <code>true</code> si active.
	 */
	public boolean getGLienActive()
	{
		return this.gLienActive;
	}
	/**
	 * Indique si l'on doit retourner la valeur de programmation.
	 * @param retourneValeurProgrammation la nouvelle valeur de retourne.
	 */
    public void setRetourneValeurProgrammation( boolean retourneValeurProgrammation )
    {
        this.retourneValeurProgrammation = retourneValeurProgrammation;
    }
	/**
	 * Positionne la couleur de fond de la sélection
	 */
	public void setCouleurFondSelection(int couleurEntiere) {
		this.couleurFondSelection = WDAPIJava.couleurDepuisEntier(couleurEntiere);
	}
	/**
	 * Positionne la couleur utilisé pour la sélection 
	 */
	public void setCouleurSelection( int couleurEntiere ) 
	{
		this.couleurSelection = WDAPIJava.couleurDepuisEntier(couleurEntiere);
	}
	/**
	 * Retourne la couleur de fond de la sélection
	 * @return Color
	 */
	public Color getCouleurFondSelection() 
	{
		return couleurFondSelection;
	}
	/**
	 * Retourne la couleur utilisé pour la sélection
	 * @return Color
	 */
	public Color getCouleurSelection() 
	{
		return couleurSelection;
	}

	/** 
	 * Indique si la sélection de l'élément est gérée par programmation.
	 * @param b
	 */
    public void setSelectionParProgrammation( boolean b )
    {
        this.selectionParProgrammation = b;
    }
    /**
     * Retourne vrai si la sélection de l'élément est gérée par programmation.
     * @return <code>true</code> si oui, <code>false</code> sinon.
     * @see #setSelectionParProgrammation(boolean )
     */
    public boolean estSelectionneParProgrammation()
    {
        return this.selectionParProgrammation;
    }

    public abstract boolean ajouterElement(String element);
    public abstract boolean insererElement(String nomElement, int numeroElement);
    public abstract boolean insererElement(String nomElement);
   
    public abstract void supprimerTout();
    public abstract void supprimerElementSelectionne();
    public abstract void supprimerElementA(int numeroElement) throws WDFrameworkException;
    
    public abstract void modifierElement(String nomElement, int numeroElement) throws WDFrameworkException ;
    public abstract void modifierElement(String nomElement);

    public abstract int getNbElement();
    public abstract void getPosition(int position) throws WDFrameworkException ;
    public abstract int getPosition();

    public abstract int getElementSelectionne(int numeroElement);
    public abstract int getElementSelectionne();

    public abstract void supprimerSelection();
    public abstract void supprimerSelection(int[] listeElement) throws WDFrameworkException ;

    public abstract void ajouterSelection();
    public abstract void ajouterSelection(int[] listeElement) throws WDFrameworkException ;

    public abstract int getNbElementSelectionne();

    public abstract int chercherElement(String chaine, boolean sensible, int debut);
    
	
	// Fonction utilitaire pour manipuler les GLiens...
	protected String[] valeurGLien( String chaine )
	{
		String[] libelleEtGLien = new String[2];
		libelleEtGLien[0] = "";
		libelleEtGLien[1] = "";
		
		if( chaine != null )
		{
			String gLien = null;
			StringBuffer reponse = new StringBuffer("");
			int indexDebut = 0;
			String idxChaine = IWDConstante.escapeString;
			int lgSepFinale = idxChaine.length();
			int flagLiai = 0;
			
			int indexSep = chaine.indexOf(idxChaine);
			
			while( indexSep != -1 )
			{
				reponse.append(chaine.substring(indexDebut, indexSep) );
				indexDebut = indexSep + lgSepFinale ;
				
				int indexSepFinale = chaine.indexOf(idxChaine,indexDebut);
				if( indexSepFinale != -1 )
				{
					if( flagLiai == 0 )
					{
						gLien = chaine.substring(indexDebut, indexSepFinale);
						flagLiai = 1;
					}
					indexDebut = indexSepFinale + lgSepFinale;
				}
				
				indexSep = chaine.indexOf(idxChaine,indexDebut);
				if( ElementIhm.controle != 0 )
				{
					break;
				}
			}
			reponse.append(chaine.substring(indexDebut,chaine.length()));
			
			libelleEtGLien[0]  = gLien;
			libelleEtGLien[1]  = reponse.toString();
		}
		return libelleEtGLien;
	}
    // 001 : contenu initial de la description (une ligne par élément) ; nombre de colonnes de l'affichage
    public void setContenuInitial(String contenu) {
        if (contenu.length() > 0)
            for (String element : contenu.split("\r\n|\n"))
                ajouterElement(element);
    }
    public void setNombreColonne(int nombre) { }
    public void setDessinerLigneVide(boolean actif) { }
}

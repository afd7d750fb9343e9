package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.AbstractRowBinding;

public interface ListeFichierBinding {
	
	/**
	 * @return Si l'orientation de la liste est verticale.
	 */
	public boolean isOrientationVerticale();
	/**
	 * @return Le nombre d'élément affichés par la liste.
	 */
	public int getNbEnregAffiche() ;

	/**
	 * @return Le nombre de lignes maximum de la liste.
	 */
	public int getNbMaxLigneVisible() ;

	/**
	 * @return Si la liste possède des éléments ou non.
	 */
	public boolean isVide() ;

	/**
	 * Méthode permettant de supprimer un enregistrement dans la liste.
	 * @param indice Indice de l'enregistrement à supprimer dans la liste des enregistrements affichés.
	 */
	public void supprimerEnreg(int indice) ;

	/**
	 * @return Le nombre maximum de colonnes visibles.
	 */
	public int getNbMaxColonneVisible();

	/**
	 * Retourne le nombre de lignes effectivement affichées dans la liste.<br>
	 * <u>Précisions</u> :<br>
	 * la méthode retourne le nombre de ligne correspondant aux enregistrements affichées dans la liste et
	 * non pas le nombre de lignes correspond au contenu du fichier.
	 * @return L'occurrence des ligne affichées.
	 * @see #getNbEnregAffiche()
	 */
	public int getNbLigneAffiche();

	/**
	 * Retourne le nombre de lignes qu'aurait l'affichage si les enregistrements indiqués étaient ajoutés.
	 * @param nbEnreAjoutes Nombre d'enregistrement à ajouter
	 * @return Le nombre de lignes occupées par la liste avec les enregistrements supplémentaires.
	 */
	public int getNbLigneAfficheApresAjout(int nbEnreAjoutes);

	/**
	 * @return La hauteur, en pixels, d'une ligne de la liste.
	 */
	public int getHauteurElement();

	/**
	 * Ajoute un élément à la liste.
	 * @param libelle le libellé à afficher.
	 * @param valeurMemorisee   la valeur mémorisée.
	 * @param nPos    l'indice de l'élément (en 0-BASED).
	 * @param hfmere  la position HF.
	 */
	public void ajouterEnreg(String libelle,String valeurMemorisee, int nPos, int hfmere) ;

	/**
	 * Ajoute un élément à la liste.
	 * @param libelle     le libellé à afficher.
	 * @param valeurMemorisee       la valeur mémorisée.
	 * @param wdObjetHF   la position HF.
	 * @param nPos        l'indice de l'élément (en 0-BASED).
	 * @param hfmere      la position HF (valeur numérique).
	 */
	public void ajouterEnreg(String libelle,String valeurMemorisee, WDObjet wdObjetHF, int nPos, int hfmere) ;

	/**
	 * Ajoute un élément à la liste.
	 * @param items   les différents élément à afficher.
	 * @param valeurMemorisee   la valeur mémorisée.
	 * @param nPos    l'indice de l'élément (en 0-BASED).
	 * @param hfmere  la position HF.
	 */
	public void ajouterEnreg(Object[] items,Object valeurMemorisee, int nPos, int hfmere);

	/**
	 * @return Le nom de la liste lié un fichier.
	 */
	public String getNomChampLie() ;

	/**
	 * Définit si la sélection de l'élément est faite par programmation.
	 * @param parProgrammation
	 */
	public abstract void setSelectionParProgrammation(final boolean parProgrammation);

	public abstract boolean isSelectionParProgrammation();

	/**
	 * Méthode permettant de retourner la position HF de l'enregistrement.
	 * @param indice Indice de l'enregistrement dans la liste des enregistrements affichés.
	 * @return la position HF.
	 */
	public int getPositionHFEnreg(int indice);

	public void setValeurMemoriseeElement(int indice,WDObjet vValMemo);

	public Object getElement(int i);

	public Object creerElement(String vLib,String vValMem,int i);
	
	public Object creerElement(String vLib,String vValMem,WDObjet hf,int i);

	/**
	 * @return Le scroller de fichier associé à cette zone
	 */
	public AbstractRowBinding getScrollerFichier();

	/**
	 * Cette méthode permet de faire une mise à jour de l'affichage de la liste.
	 */
	public void majAffichage() ;

	public boolean isExecCodeInit();
	public void execCodeInit() ;

	public void gestionSaisieCascade();

	public Object getModeleDonnees();

	/**
	 * Indique si la liste n'a pas d'élément en sélection.
	 */
	public boolean isSansSelection();

	public void initLiaisonFichier();

	public boolean isPositionnementDansFichierEnSelection();
	
	public int getPremierEnregVisible();
	
	public void setPremierEnregVisible(int indice);

	public View getCompPrincipal() ;
}

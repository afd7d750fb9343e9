/*
 * Declares what a file-bound control exposes to the code that fills it: counts of displayed
 * records and lines, the first visible record, the scroller object, and operations to create, add,
 * fetch and remove elements by position. The three ajouterEnreg overloads differ in what they
 * take: display and memorized strings, those plus a memorized item, or a raw element array with an
 * item object. Each overload also takes a position and a file identifier. Flags such as
 * orientation, selection set by program and pending init code sit beside execCodeInit.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;

/**
 * Objet permettant de gérer la liaison avec un fichier (liaison associée aux zone répétée, liste et combo). <br>
 */
public interface FichierBinding {
	int getNbEnregAffiche();

	View getCompPrincipal();

	int getPremierEnregVisible();

	int getPositionHFEnreg(int position);

	RepeatedZoneFileBinding getScrollerFichier();

	void setValeurMemoriseeElement(int position, WDObjet pValeurMemorisee);

	void majAffichage();

	int getNbLigneAffiche();

	String getNomChampLie();

	boolean isPositionnementDansFichierEnSelection();

	boolean isOrientationVerticale();

	int getNbMaxLigneVisible();

	int getNbLigneAfficheApresAjout(int pNbEnreg);

	void ajouterEnreg(String pValeur, String pValeurMemorisee, int pPosition, int pFichierIdentifiant);

	void ajouterEnreg(String pValeur, String pValeurMemorisee, WDObjet pItemMemorise, int pPosition, int pFichierIdentifiant);
	
	void ajouterEnreg(Object[] pElements, Object pItem, int pPosition, int pFichierIdentifiant);

	void supprimerEnreg(int pPosition);

	boolean isVide();

	int getNbMaxColonneVisible();

	int getHauteurElement();

	Object getElement(int pPosition);

	void initLiaisonFichier();

	void setPremierEnregVisible(int valeur);

	boolean isExecCodeInit();

	void execCodeInit();

	boolean isSansSelection();
	
	void gestionSaisieCascade();

	void setSelectionParProgrammation(boolean pSelectionProgrammation);

	boolean isSelectionParProgrammation();

	/**
	 * Retourne le modèle de données (adapter interne).<br>
	 * 
	 */
	Object getModeleDonnees();

	Object creerElement(String pValeur, String pValeurMemorisee, int pPosition);
	Object creerElement(String pValeur, String pValeurMemorisee, WDObjet pItemMemorise, int pPosition);
}

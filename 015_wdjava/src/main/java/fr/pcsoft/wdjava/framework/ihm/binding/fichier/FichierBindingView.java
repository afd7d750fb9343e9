/*
 * Declares what a component bound to a data file must expose so that shared binding code can drive
 * it. This covers layout figures (orientation, rows displayed, rows after an addition, element
 * height, visible columns) and adding, creating and removing record entries with a label, a value,
 * a compat code and a file position. It also covers a flag for programmatic selection, the
 * selection model and scroller, the init code, the main component and the data model.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.FichierSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.FichierScroller;

import javax.swing.JComponent;

public interface FichierBindingView {

  public boolean isOrientationVerticale();

  public int getNbEnregAffiche();
  
  public boolean isVide();
  
  public abstract void supprimerEnreg(int iIndex);
  
  public abstract int getNbMaxColonneVisible();

  public abstract int getNbLigneAffiche();

  public abstract int getNbLigneAfficheApresAjout(int nbAjout);

  public abstract int getHauteurElement();
  
  
  public abstract void ajouterEnreg(String libelle, String hf, int compat, int position);
  public abstract void ajouterEnreg(String libelle, String libelleValeur, WDObjet hfValeur, int compatValeur, int hPosValeur);
  
  public abstract void ajouterEnreg(Object[] hf, Object valeur, int compatValeur, int hPosValeur);
  
  public abstract String getNomChampLie();
  
  /**
   * This pair marks a selection change as made by the program, and isSelectionParProgrammation
   * reads that mark back.
   */
  public abstract void setSelectionParProgrammation(boolean selParProg);
  public abstract boolean isSelectionParProgrammation();
  public abstract int getPositionHFEnreg(int indexEnreg);

  public FichierSelectionModel getModeleSelectionFichier();

  public abstract void setValeurMemoriseeElement(int index, WDObjet valeurMemoriseElement);

  public abstract Object getElement(int index);
  public abstract Object creerElement(String libelle, String hf, int compat);
  public abstract Object creerElement(String libelle, String libelleValeur, WDObjet hfValeur, int compatValeur);
  public  abstract FichierScroller getScrollerFichier();
  public abstract void majAffichage();
  
  public abstract boolean isExecCodeInit();
  public abstract void execCodeInit();
  public abstract JComponent getCompPrincipal();
  public abstract void gestionSaisieCascade();
  public abstract Object getModeleDonnees();
  
  public abstract boolean isSansSelection();
  
  public void initLiaisonFichier();

  public abstract boolean isPositionnementDansFichierEnSelection();
}

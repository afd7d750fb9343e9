/*
 * Contract that a list-like control meets so that selection models and file scrollers can drive
 * it. It covers counts of displayed records and lines, adding, creating and removing entries, the
 * programmatic-selection flag, file binding, scroller access and refresh. ModeleSelectionBase
 * relies on getNbEnregAffiche and the selection flag; the scroll listeners rely on
 * getNbLigneAffiche, getNbEnregAffiche and majAffichage.
 */
package fr.pcsoft.wdjava.ui.liste;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.liste.scroll.ScrollerFichier;
import fr.pcsoft.wdjava.ui.liste.selection.ModeleSelectionBase;

import javax.swing.JComponent;

public interface ListeControle {
  
  boolean isOrientationVerticale();
  
  int getNbEnregAffiche();
  
  void supprimerEnreg(int pos);

  int getNbMaxColonneVisible();
  
  int getNbLigneAffiche();
  
  int getNbLigneAfficheApresAjout(int nbEnregSup);
  
  int getHauteurElement();
  
  void  ajouterEnreg(String sAutre,String title, int position,int indexImageUniversel);
  
  void  ajouterEnreg(String sAutre,String title, WDObjet m_objetLie,int position,int indexImageUniversel);
  
  void  ajouterEnreg(Object[] sAutre,Object composant,int position,int indexImageUniversel);
  
  String getNomChampLie();
  
  /**
   * ModeleSelectionBase.selectionnerIntervalleProgrammation raises this flag around its change and
   * then restores the earlier value.
   */
  void setSelectionParProgrammation(boolean selectionParProgrammation);
  
  boolean isSelectionParProgrammation();
  
  int getPositionHFEnreg(int index);
  
  ModeleSelectionBase getModeleSelectionFichier();
  
  void setValeurMemoriseeElement(int index,WDObjet valeurMemorisee);
  
  Object getElement(int i);

  Object creerElement(String sAutre,String title, int indexImageUniversel);
  
  Object creerElement(String sAutre,String title, WDObjet m_objetLie,int indexImageUniversel);

  ScrollerFichier getScrollerFichier();

  void majAffichage();
  
  boolean isExecCodeInit();

  void execCodeInit();
  
  JComponent getCompPrincipal();
  
  void gestionSaisieCascade();
  
  Object getModeleDonnees();
  
  boolean isSansSelection();
  
  void initLiaisonFichier();
  
  boolean isPositionnementDansFichierEnSelection();
  
  void invalidateDrawCache();
  
}

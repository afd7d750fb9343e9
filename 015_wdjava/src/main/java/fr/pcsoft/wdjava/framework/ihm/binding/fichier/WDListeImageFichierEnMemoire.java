package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.FichierSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.ScrollSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.FichierScroller;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.TimedScrollBinding;

import javax.swing.JScrollPane;

public class WDListeImageFichierEnMemoire 
  extends ListeImageFichier {
  
  /**
   * @see ListeImageFichier#creerScroller()
   */
  protected JScrollPane creerScroller() {
    // A timed scroller; the casts to TimedScrollBinding in this class depend on this type.
    scroller=new TimedScrollBinding(this);
    scroller.setViewport(((FichierScroller)scroller).createViewport());
    return scroller;
  }
  
  /**
   * @see ListeImageFichier#setValeur(int)
   */
  public void setValeur(int pIndice) {
    // Si le chargement de la liste n'est pas terminer
    if(pIndice>getNbEnregAffiche()) {
      // Loading stops only when the index lies past the displayed records; unlike the text list, a
      // running timer alone does not stop it.
      TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
      // On force l'arret du chargement le temps l'attribution de valeur
      sb.stopTimerAndWait();
    }
    super.setValeur(pIndice);
  }
 
  public boolean isAccesDirect() {
    return false;
  }
  /**
   * @return Le type de remplissage.
   */
  public WDEntier getTypeRemplissage() {
    return new WDEntier(2);
  }

  /**
   * @see ListeImageFichier#get(int)
   */
  public WDObjet get(int pNumeroEnreg) {
    // Si le chargement de la liste n'est pas terminer
    if(pNumeroEnreg>getNbEnregAffiche()) {
      // Records up to getNbEnregAffiche are read without halting the load.
      TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
      // On force l'arret du chargement le temps d'initier la modification de l'item
      sb.stopTimerAndWait();
    }
    return super.get(pNumeroEnreg);
  }
  
  /**
   * @see ListeImageFichier#creerModeleSelection()
   */
  protected FichierSelectionModel creerModeleSelection() {
    return new ScrollSelectionModel(this);
  }
  
  /**
   * @see ListeImageFichier#restaurerValeur()
   */
  public boolean restaurerValeur() {
    // On the first restore with records shown, row 0 is selected and false is returned instead of
    // restoring the saved value.
    if(!valeurRestauree && getNbEnregAffiche()>0) {
      liste.setSelectedIndex(0);
      return false;
    }
    return super.restaurerValeur();
  }  
  
}

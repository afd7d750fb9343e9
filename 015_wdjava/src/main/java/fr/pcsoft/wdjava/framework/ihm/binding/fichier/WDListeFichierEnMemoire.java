package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.FichierSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.ScrollSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.FichierScroller;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.TimedScrollBinding;

import javax.swing.JScrollPane;

public class WDListeFichierEnMemoire 
  extends ListeFichier {
  
  /**
   * @see ListeFichier#creerScroller()
   */
  protected JScrollPane creerScroller() {
    // A timed scroller; the casts to TimedScrollBinding in this class depend on this type.
    scroller=new TimedScrollBinding(this);
    // The viewport comes from the scroller's own factory rather than the default JScrollPane one.
    scroller.setViewport(((FichierScroller)scroller).createViewport());
    return scroller;
  }
  
  /**
   * @see ListeFichier#setValeur(WDObjet)
   */
  public void setValeur(WDObjet pAValeur) {
    // Si le chargement de la liste n'est pas terminer
    if(getScrollerFichier().getTimer()!=null) {
      // On force l'arret du chargement le temps l'attribution de valeur
      ((TimedScrollBinding)getScrollerFichier()).stopTimerAndWait();
    } else if(pAValeur.getInt()>getNbEnregAffiche()) {
      ((TimedScrollBinding)getScrollerFichier()).stopTimerAndWait();
    }
    // Any loading has been halted by now if the timer was running or the value lies past the
    // displayed records.
    super.setValeur(pAValeur);
  }
 
  /**
   * @see ListeFichier#getValeur()
   */
  public WDObjet getValeur() {
    // The value is read from the scroller, not from the base list.
    return getScrollerFichier().getValeurFichier();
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
   * @see ListeFichier#get(int)
   */
  public WDObjet get(int pNumeroEnreg) {
    // Si le chargement de la liste n'est pas terminer
    if(pNumeroEnreg>getNbEnregAffiche()) {
      TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
      // On force l'arret du chargement le temps d'initier la modification de l'item
      sb.stopTimerAndWait();
    }
    return super.get(pNumeroEnreg);
  }
  
  /**
   * @see ListeFichier#creerModeleSelection()
   */
  protected FichierSelectionModel creerModeleSelection() {
    return new ScrollSelectionModel(this);
  }
  
  /**
   * @see ListeFichier#restaurerValeur()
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

package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.RuptureContext;

/** 
 * Item d'une zone répétée fichier, avec un indice et une valeur mémorisée optionnelle.
 */ 
public class FichierItem
  extends RuptureContext {
  /**
   * Stays at -1 until setIndex is called.
   */
  private int              index=-1;
  private String           valeurMemorisee=null;
  final ZoneRepeteeFichier zone;

  public FichierItem(ZoneRepeteeFichier pZone, WDObjet[] pContext,Object pValeur) {
    super(pZone,pContext);
    zone=pZone;
    // With a null value nothing is stored, and the zone supplies the value on each read.
    if(pValeur!=null) {
      valeurMemorisee=pValeur.toString();
    }
  }

  public void setIndex(int pIndex) {
    index=pIndex;
  }

  public int getIndex() {
    return index;
  }

  public boolean isItemFichier() {
    return true;
  }

  public WDChaine getValeurMemorisee() {
    // Si aucune valeur particulière n'a été mémorisée
    if(valeurMemorisee == null) {
      return new WDChaine(zone.getValeurItem(this));
    }
    return new WDChaine(valeurMemorisee);
  }
}

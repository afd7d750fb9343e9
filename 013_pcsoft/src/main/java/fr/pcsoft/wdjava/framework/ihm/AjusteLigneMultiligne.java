package fr.pcsoft.wdjava.framework.ihm;

/**
 * Classe interne décalant les champs situés sous
 * la zone multiligne de la hauteur d'une ligne.
 */
class AjusteLigneMultiligne implements ChampVisiteur {
 // Référence à la zone multiligne
 final WDZoneMultiligne zoneMultiligne;
 // Hauteur d'une ligne (décalage)
 final int hauteurLigne;

 /**
  * Constructeur
  * @param zm La zone multiligne
  * @param hauteurLigne La hauteur d'une ligne (décalage)
  */
 AjusteLigneMultiligne(WDZoneMultiligne zm,int hauteurLigne) {
  super();
  zoneMultiligne = zm;
  this.hauteurLigne = hauteurLigne;
 }

 public void visiterComposant(ComposantBase champ) {
  // Ne fait rien
 }

 public void visiterElement(ImageSource comp) {
  Champ champ = (Champ)comp;
  if(champ._getY()>=zoneMultiligne._getY()+zoneMultiligne._getHauteur()) {
   // On décale le champ de la hauteur d'une ligne
   champ.setY(champ._getY()+hauteurLigne);
  }
 }
};

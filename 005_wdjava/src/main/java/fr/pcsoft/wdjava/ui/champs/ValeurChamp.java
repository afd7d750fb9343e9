package fr.pcsoft.wdjava.ui.champs;

/**
 * Property holder for a field that stores only an integer value: state, mode and style always read
 * as 0, estActif reads false, and their setters keep nothing, so subclasses override what they
 * need.
 */
public class ValeurChamp implements ProprietesChamp {
   private int valeur = 0;

   public int getValeur() {
      return this.valeur;
   }

   public void setValeur(int valeur) {
      this.valeur = valeur;
   }

   public int getEtat() {
      return 0;
   }

   public void setEtat(int etat) {
   }

   public int getMode() {
      return 0;
   }

   public int getStyle() {
      return 0;
   }

   public boolean estActif() {
      return false;
   }

   public void setMode(int mode) {
   }

   public void setActif(boolean actif) {
   }

   public void setStyle(int style) {
   }
}

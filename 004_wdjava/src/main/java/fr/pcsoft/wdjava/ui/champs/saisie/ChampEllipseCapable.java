package fr.pcsoft.wdjava.ui.champs.saisie;

public interface ChampEllipseCapable extends ChampSaisie
{
   /**
    * Affiche le composant de sélection de date.
    */
   public void afficherPopupCalendrier();
}

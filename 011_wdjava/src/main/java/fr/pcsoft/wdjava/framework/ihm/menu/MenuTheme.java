package fr.pcsoft.wdjava.framework.ihm.menu;

import java.awt.Color;
import java.awt.Font;

/**
 * Caractéristiques d'apparence à appliquer à un menu
 */
public interface MenuTheme {
   /**
    * Recuperer la couleur au repos
    * @return la couleur au repos
    */
   public Color getCouleurRepos();
   /**
    * Récuperer la couleur de fond au repos
    * @return la couleur de fond au repos
    */
   public Color getCouleurFondRepos();
   /**
    * Récuperer la police au repos
    * @return la police au repos
    */
   public Font getPoliceRepos();
   /**
    * Recuperer la couleur au survol
    * @return la couleur au survol
    */
   public Color getCouleurSurvol();
   /**
    * Recuperer la couleur de fond au survol
    * @return la couleur de fond au survol
    */
   public Color getCouleurFondSurvol();
   /**
    * Recuperer la police au survol
    * @return la police au survol
    */
   public Font getPoliceSurvol();
   /**
    * Indique si le thème XP est actif
    * @return <code>true</code> si le thème XP est actif
    */
   public boolean isThemeXPActif();
}

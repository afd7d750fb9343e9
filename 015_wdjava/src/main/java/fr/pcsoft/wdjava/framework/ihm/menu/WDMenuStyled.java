package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.color.WDColor;

/**
 * Interface indiquant que le menu possède un style...
 */
public interface WDMenuStyled
      extends WDOptionMenuContainer {

   /**
    * Retourne la couleur au repos.
    *
    * @return La couleur au repos.
    */
   WDColor getCouleurRepos();

   /**
    * Retourne la couleur de fond au repos.
    *
    * @return La couleur de fond au repos.
    */
   WDColor getCouleurFondRepos();

   /**
    * Retourne la police du menu au repos.
    *
    * @return La police du menu.
    */
   ElementFactory getPoliceRepos();

   /**
    * Retourne la couleur du menu au survol.
    *
    * @return La couleur du menu au survol.
    */
   WDColor getCouleurSurvol();

   /**
    * Retourne la couleur du fond du menu au survol.
    *
    * @return La couleur de fond du menu au survol.
    */
   WDColor getCouleurFondSurvol();

   /**
    * Retourne la police du menu au survol.
    *
    * @return La police du menu au survol.
    */
   ElementFactory getPoliceSurvol();

   /**
    * Indique si le thème XP est actif.
    *
    * @return <code>true</code> si le thème XP est actif, et
    *         <code>false</code> sinon.
    */
   boolean isThemeXPActif();

   /**
    * Retourne le numéro d'option de menu maximum.
    *
    * @return Le numéro d'option de menu maximum.
    */
   int getNumeroOptionMenuMax();

   /**
    * Notifier qu'une option de menu a été ajoutée.
    *
    * @param m_item
    *           L'option de menu ajoutée.
    */
   void notifAjoutOptionMenu(WDOptionMenuItem m_item);

   /**
    * Ajoute une option de menu.
    *
    * @param m_item
    *           L'option de menu à ajouter.
    */
   void ajouterMenu(WDOptionMenuItem m_item);
}

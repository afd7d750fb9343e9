package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ComponentHost;

import javax.swing.JComponent;

/**
 * Portion de code commune au menu et à l'option de menu.
 */
public interface WDOptionMenuContainer
      extends ComponentHost {

   /**
    * Ajoute une option de menu.
    *
    * @param m_sNom
    *           Le nom de l'option de menu.
    * @param m_sChaine
    *           Le libéllé de l'option de menu
    * @param m_nNumero
    *           Le numéro de l'option de menu.
    * @param m_parent
    *           L'option de menu parente (si elle existe)
    * @param m_sImagePath
    *           L'image associée à l'option de menu (si elle existe)
    * @param m_objetParam
    *           L'objet associé à l'option de menu.
    * @return Le numéro de l'option de menu.
    */
   int ajouterOptionMenu(String m_sNom,
                         String m_sChaine,
                         int m_nNumero,
                         WDOptionMenuItem m_parent,
                         String m_sImagePath,
                         WDObjet m_objetParam);

   /**
    * Ajoute une option de menu.
    *
    * @param m_sNom
    *           Le nom de l'option de menu.
    * @param m_sChaine
    *           Le libéllé de l'option de menu
    * @param m_nNumero
    *           Le numéro de l'option de menu.
    * @param m_intParent
    *           L'élement parent (si il existe) de l'option de menu
    * @param m_sImagePath
    *           L'image associée à l'option de menu (si elle existe)
    * @param m_objetParam
    *           L'objet associé à l'option de menu.
    * @return Le numéro de l'option de menu.
    */
   int ajouterOptionMenu(String m_sNom,
                         String m_sChaine,
                         int m_nNumero,
                         int m_intParent,
                         String m_sImagePath,
                         WDObjet m_objetParam);

   /**
    * @return the composant
    */
   JComponent getComposant();

   /**
    * @param pos_comp
    *           la position du composant
    * @return Le composant Java à cette position
    */
   JComponent getComposantAt(int pos_comp);

   /**
    * Retourne le nombre de sous options.
    *
    * @return Le nombre de sous options au sein du menu.
    */
   int getNbSousOptions();

   /**
    * Retourne le nom du menu ou de l'option de menu.
    *
    * @return Le nom du menu.
    */
   String _getNom();
}

package fr.pcsoft.wdjava.framework.ihm.mask;

import javax.swing.text.JTextComponent;

/**
 * Interface a implementer pour definir comment un champ filtre les caracteres saisis.
 */
public interface InputFilter
{
   /**
    * Remplace une portion du texte du champ et valide le resultat.
    * @param _fb composant texte sur lequel agir
    * @param _text texte a inserer
    * @param _offset position du remplacement
    * @param _length longueur du texte remplace
    * @return le texte accepte, ou une chaine vide s'il est refuse
    */
   public String filterReplace(JTextComponent _fb, String _text, int _offset, int _length);

   /**
    * Comme filterReplace, avec filtrage du premier caractere saisi.
    * @param _fb composant texte sur lequel agir
    * @param _text texte a inserer
    * @param _offset position du remplacement
    * @param _length longueur du texte remplace
    * @param WBM_Contr_deb vrai pour ne pas filtrer le premier caractere
    * @param planInclusion vrai pour ne pas filtrer le premier caractere
    * @return le texte accepte, ou une chaine vide s'il est refuse
    */
   public String filterReplaceFull(JTextComponent _fb, String _text, int _offset, int _length, boolean WBM_Contr_deb, boolean planInclusion);

   /**
    * Retourne vrai si le dernier texte entre est valide.
    * @return vrai si le dernier texte est valide
    */
   public boolean isValid();

   /**
    * Definit le masque du filtre.
    * @param _value le masque
    */
   void setValue(String _value);

   // noms sous lesquels les champs de saisie appellent le filtre
   default boolean estValide() { return isValid(); }

   default boolean verifierSaisie() { return isValid(); }

   default String filtrerSaisie(JTextComponent _fb, String _text, int _offset, int _length, boolean _vider, boolean _affichage)
   {
      return filterReplaceFull(_fb, _text, _offset, _length, _vider, _affichage);
   }

   default String appliquerMasque(JTextComponent _fb, String _text, int _offset, int _length)
   {
      return filterReplace(_fb, _text, _offset, _length);
   }
}

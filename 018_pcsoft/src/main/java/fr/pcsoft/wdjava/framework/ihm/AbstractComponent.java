package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ d'IHM dont la taille s'applique au panel du champ et à son composant conteneur.
 *
 */
public abstract class AbstractComponent extends WDChamp
{

   @Override
   public void setTailleChamp(int _iLargeur, int _iHauteur, boolean _bRedim) {
      panneauChamp.setSize(_iLargeur, _iHauteur);
      // On redimensionne aussi le composant conteneur s'il est différent
      // du panel du champ.
      if (getCompConteneur() != panneauChamp) {
         // Redimensionner le composant conteneur du champ
         getCompConteneur().setSize(_iLargeur, _iHauteur);
      }

   }
}

package fr.pcsoft.wdjava.framework.ihm.fill;

/**
 * Classe representant un pinceau mis en cache et partage par differentes parties d'un ecran.
 */
public interface CachedPattern 
{
   /**
    * Methode permettant de liberer toutes les ressources associees a ce pinceau.
    */
   public void dispose();
   /**
    * Methode retournant l'identifiant unique associe au pinceau partage.
    * @return identifiant unique du pinceau
    */
   public long getId();
}

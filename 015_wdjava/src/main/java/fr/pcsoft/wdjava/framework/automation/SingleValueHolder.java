package fr.pcsoft.wdjava.framework.automation;

/**
 * Class template permettant de stocker sous forme de Slot d'un array une valeur
 * d'un type spécifique paramétrable pour que ce soit
 * directement assignable à l'intérieur d'un objet.
 * 
 * @param <T>
 *          Classe de référence de la valeur à stocker.
 */
public class SingleValueHolder<T>
{
  Object[] slot = new Object[1];

  public T getSlot()
  {
    @SuppressWarnings("unchecked")
    T retour = (T) slot[0];
    return retour;
  }

  public void setSlot(T valeur)
  {
    this.slot[0] = valeur;
  }

}

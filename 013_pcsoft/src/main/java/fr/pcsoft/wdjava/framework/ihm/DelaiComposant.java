package fr.pcsoft.wdjava.framework.ihm;

/**
 * Interface d'un composant pour lequel on peut spécifier un délai.
 * @see  ImageSource
 */
public interface DelaiComposant extends ImageSource {
  /**
   * Permet de spécifier le délai du composant.
   * @param delai Le délai
   */
  public void setDelai(int delai);
}

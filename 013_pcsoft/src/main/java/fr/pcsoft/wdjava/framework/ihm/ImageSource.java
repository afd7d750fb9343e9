package fr.pcsoft.wdjava.framework.ihm;

/**
 * Spécification des éléments pouvant être chargés depuis un fichier
 * ou écrits dans un fichier.
 */
public interface ImageSource extends ElementIHM {
  /**
   * Permet de charger depuis un fichier le contenu affiché.
   * @param nomFichier Le nom du fichier à charger.
   */
  public void fichierVersEcran(String nomFichier);
  /**
   * Permet d'écrire le contenu actuellement affiché dans le fichier.
   * @param nomFichier Le nom du fichier
   */
  public void ecranVersFichier(String nomFichier);

  /**
   * Renvoie l'objet natif associé au composant.
   */
  public Object getUIComp();
}

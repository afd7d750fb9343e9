package fr.pcsoft.wdjava.ui.log;

/**
 * <B>Permet de logger les étapes d'un traitement.</B><br>
 * <br>
 *
 * @see LogStep
 */
public interface LogWriter
{
  /**
   * <B>Permet de logger pour l'étape passée en paramètre un texte, optionnellement un simple saut de ligne.</B><br>
   *
   * @param step
   *          L'étape en cours dans la quelle on veut loger un texte.
   * @param withALineFeed
   *          Indique si un retour à la ligne est requis.
   */
  public void log(LogStep step, boolean withALineFeed);

  /**
   * <B>Permet de logger pour l'étape passée en paramètre une valeur réelle.</B><br>
   *
   * @param step
   *           L'étape en cours dans la quelle on veut loger une valeur réelle.
   * @param value The value to log.
   */
  public void log(LogStep step, double value);
  /**
   * <B>Permet de logger pour l'étape passée en paramètre une valeur entière.</B><br>
   *
   * @param step
   *           L'étape en cours dans la quelle on veut loger une valeur entière.
   * @param value The value to log.
   */
  public void log(LogStep step, int value);
  /**
   * <B>Permet de logger pour l'étape passée en paramètre une chaine de caractères.</B><br>
   *
   * @param step
   *           L'étape en cours dans la quelle on veut loger une chaine de caractères.
   * @param value The value to log.
   */
  public void log(LogStep step, String value);
  /**
   * <B>Permet de logger pour l'étape passée en paramètre une ou plusieurs chaines.</B><br>
   *
   * @param step
   *          L'étape en cours dans la quelle on veut loger des chaines.
   * @param toLog
   *          The values to log.
   */
  public void log(LogStep step, String ... toLog);

  /**
   * Ajoute directement un message au log.
   *
   * @param message
   */
  public void log(String message);
}

package fr.pcsoft.wdjava.ui.log;

/**
 * Exception propre au paquetage de log.
 * Son constructeur privé n'est accessible que par le jeton {@link AccessToken}.
 */
final class LogException extends Exception
{
  private LogException()
  {
  }

  LogException(AccessToken token)
  {
    this();
  }
} // Fin de LogException

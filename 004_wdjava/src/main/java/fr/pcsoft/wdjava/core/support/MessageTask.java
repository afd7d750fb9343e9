package fr.pcsoft.wdjava.core.support;

/**
 * 
 * Classe de définition de la tache de gestion des toasts.
 *
 */
final class MessageTask implements Runnable
{
  /**
   * Message associé à la tache.
   */
  final String  strMessage;
  /**
   * Constructeur.
   */
  MessageTask(String pstrMessage)
  {
    strMessage = pstrMessage;
  }
  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  public void run()
  {
    ToastManager.show(strMessage);      
  }
}

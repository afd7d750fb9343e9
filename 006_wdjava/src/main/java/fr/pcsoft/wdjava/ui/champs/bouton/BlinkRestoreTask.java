package fr.pcsoft.wdjava.ui.champs.bouton;

/**
 * Tâche exécutant le code du bouton à la fin du délai.
 */
class BlinkRestoreTask implements Runnable
{
   final BlinkAction action;

   BlinkRestoreTask(BlinkAction ba)
   {
      action = ba;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void run()
   {
      if (action.bouton.boutonSwing != null)
      {
         action.bouton.appelPCode(18);
      }
   }
}

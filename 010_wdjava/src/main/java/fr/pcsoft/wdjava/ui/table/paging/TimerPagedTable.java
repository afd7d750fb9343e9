package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.ui.utils.EventUtils;

import javax.swing.JScrollPane;
import javax.swing.Timer;

public class TimerPagedTable extends PagedTableBase
{
  /**
   * Timer de préchargement
   */
  private Timer timer = null;

  public TimerPagedTable(fr.pcsoft.wdjava.ui.table.paging.PagedComponent component, JScrollPane treeComp)
  {
    super(component);
    scrollPane = treeComp;
  }

  @Override
  public void reset()
  {
    super.reset();
    stopTimer();
    timer = null;
  }

  @Override
  public int moveRow(boolean forward, boolean top)
  {
    boolean isSelectionParProgrammation = champ.isSelectionParProgrammation();
    champ.setSelectionParProgrammation(true);
    try
    {
      int row = super.moveRow(forward,top);
      // Si la selection est forcée, on attend
      if(top && row >= 0 && champ.getNbEnregAffiche() > row)
      {
        waitUntilStopped();
        champ.getModeleSelectionFichier().setSelection(row,row);

      }
      return row;
    } finally
    {
      champ.setSelectionParProgrammation(isSelectionParProgrammation);
    }
  }

  @Override
  protected void fillCache(boolean forward, boolean readall)
  {
    boolean isSelectionParProgrammation = champ.isSelectionParProgrammation();
    champ.setSelectionParProgrammation(true);
    try
    {
      super.fillCache(forward,readall);
    } finally
    {
      champ.setSelectionParProgrammation(isSelectionParProgrammation);
    }
  }

  @Override
  public void cancelPaging()
  {
    super.cancelPaging();
    champ.getModeleSelectionFichier().clearSelection();
  }

  @Override
  public void processCommand(String command)
  {
    if(command.equalsIgnoreCase(""))
    {
      // On sauvegarde le record courant
      int currentIndex = ((fr.pcsoft.wdjava.ui.champs.ChampListe) champ).getIndiceElementCourant() - 1;
      super.processCommand(command);
      if(currentIndex >= 0)
      {
        // On RE-selectionne l'enregistrement
        champ.getModeleSelectionFichier().setSelection(currentIndex,currentIndex);

      }
    } else
    {
      super.processCommand(command);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void createTimer()
  {
    /**
     * Timer de préchargement
     */
    timer = new Timer(50,new LoadTimerListener(this));
  }

  /**
   * Arrête le timer de préchargement. Si l'on doit attendre la fin du préchargement, il est
   * préférable d'utiliser {@link #waitUntilStopped()}
   */
  @Override
  protected void stopTimer()
  {
    if(timer != null && timer.isRunning())
    {
      timer.stop();
    }
  }

  /**
   * Démarre le timer de préchargement
   */
  @Override
  protected void startTimer()
  {
    if(timer == null)
    {
      return;
    }
    if(timer.isRunning())
    {
      timer.stop();
    }
    // Gestion de la taille du paquet de préchargement quand est réinitialisé
    batchSize = Math.max(20,getVisibleRowCount());

    // Lancement du préchargement initial
    prefetch();

    timer.setInitialDelay(0);
    timer.start();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void waitUntilStopped()
  {
    // Si le timer n'est pas créé, rien à faire car
    // cela signifie que le préchargement n'a pas encore commencé
    if(timer == null)
    {
      return;
    }
    while(timer.isRunning())
    {
      try
      {
        EventUtils.processPendingEvents();
      } catch(Exception e)
      {
        break;
      }
    }
  }

}

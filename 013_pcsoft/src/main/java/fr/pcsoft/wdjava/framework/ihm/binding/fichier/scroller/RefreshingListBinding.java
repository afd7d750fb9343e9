/*
 * List binding that can refresh itself on a timer. The binding owns a single PeriodicRefresher,
 * created by createRefresher. startRefresh restarts it, and stopRefresh and release end it.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ListeFichierBinding;
import fr.pcsoft.wdjava.framework.ihm.widget.DelayUtil;

public class RefreshingListBinding
  extends TimedFileBinding
{
  /**
   * Null until createRefresher is called. Start and stop do nothing while it is null.
   */
  private PeriodicRefresher refreshTask;

  public RefreshingListBinding(ListeFichierBinding listeFichierBinding)
  {
    super(listeFichierBinding);
    this.refreshTask = null;
  }

  public void release()
  {
    super.release();
    // Stopping after the parent release leaves no further ticks to reschedule. The task reference
    // is then dropped.
    stopRefresh();
    this.refreshTask = null;
  }


  protected void stopRefresh()
  {
    if ((this.refreshTask != null) && (this.refreshTask.isRunning())) {
      this.refreshTask.stop();
    }
  }


  // Waits until the periodic refresh has been stopped
  public void waitForRefresh()
  {
    // Busy-waits, polling with DelayUtil.pause until the task's running flag clears. Any exception
    // ends the wait silently.
    if (this.refreshTask == null) return; try
    {
      while (this.refreshTask.isRunning()) {
        DelayUtil.pause();
      }
    }
    catch (Exception ignored) {}
  }

  protected void createRefresher()
  {
    this.refreshTask = new PeriodicRefresher(this);
  }

  /**
   * A running task is stopped and started again, which runs one tick immediately.
   */
  protected void startRefresh()
  {
    if (this.refreshTask == null) return;
    if (this.refreshTask.isRunning()) this.refreshTask.stop();
    // The chunk size is at least 20: a page of 11 gives 20, and a page of 31 gives 31.
    this.chunkSize = Math.max(20, getPageSize());
    this.refreshTask.start();
  }
}

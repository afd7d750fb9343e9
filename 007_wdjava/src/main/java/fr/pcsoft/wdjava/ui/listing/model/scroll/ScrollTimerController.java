package fr.pcsoft.wdjava.ui.listing.model.scroll;

import fr.pcsoft.wdjava.ui.champs.ChampDefilant;
import fr.pcsoft.wdjava.ui.event.EventPump;
import fr.pcsoft.wdjava.ui.listing.ListHost;

import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * Controlleur de scrolling dans une liste associé à des timers. Le scrolling est effectué
 * en avancée de récordset 
 */
public class ScrollTimerController extends ListScrollBase
{
	
	/**
	 * Timer de scrolling
	 */
	private Timer timer = null;
	
	/**
	 * Constructeur du panneau de scroll
	 * @param h
	 */
	public ScrollTimerController(ListHost h,JScrollPane lp)
	{
		super(h);
		this.scrollPane = lp;
	}
	/**
	 * Libere le Controlleur associé
	 */
	@Override
	public void release()
	{
		super.release();
		this.stopTimer();
		this.timer = null;
	}
	
	/**
	 * Positionnement du curseur sur un élément suivant
	 */
	@Override
	public int moveCursor(boolean bSuivant,boolean bForceAvance)
	{
		// The selection changes made while moving count as programmatic; the previous flag is
		// restored in finally.
		boolean bSP = this.host.isSelectionParProgrammation();
		this.host.setSelectionParProgrammation(true);
		try
		{
			int pos = super.moveCursor(bSuivant, bForceAvance);
			// The selection is only forced when an advance was requested and pos is inside the
			// loaded elements.
			if(bForceAvance && pos >= 0 && this.host.getElementsCount() > pos )
			{
				// Waits for the scroll timer to stop, so its ticks cannot move the selection after
				// it is set here.
				awaitTimerStop();
				this.host.getSelectionModel().setSelectionSilently(pos,pos);
			}
			return pos;
		}
		finally
		{
			this.host.setSelectionParProgrammation(bSP);
		}				
	}
	
	
	@Override
	protected void setCursor(boolean isUp, boolean update)
	{
		boolean bSP = this.host.isSelectionParProgrammation();
		this.host.setSelectionParProgrammation(true);
		try
		{
			super.setCursor(isUp, update);
		}
		finally
		{
			this.host.setSelectionParProgrammation(bSP);
		}		
	}
	
	/**
	 * Réinitialisation, avec remise à zéro de la sélection
	 */
	@Override
	public void clear()
	{
		super.clear();
		this.host.getSelectionModel().resetSelection();
	}
	
	
	@Override
	public void handleKey(String sKey)
	{
		// For key "P", the current index is read before the base handling changes it; an index of
		// 0 or less gives a negative value and nothing is selected.
		if(sKey.equalsIgnoreCase("P"))
		{
			// This cast requires the host to be a ChampDefilant.
			int lIndice = ((ChampDefilant)this.host).getIndiceElementCourant()-1;
			super.handleKey(sKey);
			if(lIndice>=0)
				this.host.getSelectionModel().setSelectionSilently(lIndice,lIndice);
		}
		else
		{
			super.handleKey(sKey);
		}
	}
	
	/**
	 * Création du timer
	 */
	@Override
	protected void createTimer()
	{
		// The timer ticks every 50 ms and calls advance each time.
		this.timer = new Timer(50,new ScrollTimerTick(this));
	}
	/**
	 * Arret du timer
	 */
	@Override
	protected void stopTimer()
	{
		if(this.timer!=null && this.timer.isRunning())
		{
			this.timer.stop();
		}
	}
	/**
	 * Redemarrage du timer
	 */
	@Override
	protected void restartTimer()
	{
		if(this.timer==null)
			return;
		if(this.timer.isRunning())
		{
			this.timer.stop();
		}
		// The poll delay never goes below 20 ms.
		this.pollDelay = Math.max(20,computeDelay());
		// advance runs once right away, and the timer then starts with no initial delay.
		advance();
		this.timer.setInitialDelay(0);
		this.timer.start();
	}
	
	/**
	 * Attend l'arrêt du timer en traitant les événements en attente
	 */
	public void awaitTimerStop()
	{
		if(this.timer!=null )
		{
			// Pumps events until the timer stops; any exception from the pump ends the wait early.
			while(this.timer.isRunning())
			{
				try
				{
					EventPump.processEvents();
				}
				catch(Exception e)
				{
					return;
				}
			}
		}	
	}
	
}

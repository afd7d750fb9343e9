/*
 * Runnable holding a CountdownClickListener: when run and the listener's field still has a
 * component, it calls appelPCode(18) on the field, then propagates an ACTION_PERFORMED event whose
 * command is the field's name.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ActionEvent;

	class ActionFireTask implements Runnable
	{
		final CountdownClickListener listener;
	 
		ActionFireTask(
				CountdownClickListener countdownclicklistener)
		{
			listener = countdownclicklistener;
		}
	 
		@Override
		public void run()
		{
			
			if( listener.champ.composant != null )
			{   
				listener.champ.appelPCode( 18 );
				listener.champ.propagerEvenementAction( new ActionEvent( listener.champ.composant , ActionEvent.ACTION_PERFORMED , listener.champ._getNom() ) );
			}
		}
	}

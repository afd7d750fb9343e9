package fr.pcsoft.wdjava.ui.champs.fenetre;

import javax.swing.JApplet;

/**
 * Thread de repeinture p√©rodique pour fen√™tre applet. 
 */
class AppletRepaintThread extends Thread 
{
	// L'applet en charge de la fen√™tre
	final JApplet applet;
	// R√©f√©rence la fen√™tre WDL
	final WDFenetre fenetre;

	AppletRepaintThread(final WDFenetre fenetre, final JApplet applet)
	{
		// M√©morisation la fen√™tre WDL courante
		this.fenetre = fenetre;
		// M√©morisation de l'applet li√© √† la fen√™tre
		this.applet = applet;
	}
	
	@Override
	public void run()
	{
		while ( true )
		{
			if ( applet != null )
			{
				if ( applet.isActive() )
				{
					synchronized ( applet )
					{
						applet.getRootPane().repaint();
					}
				}

				try
				{
					sleep( 500 );
				}
				catch ( InterruptedException e )
				{
				}
			}
			else
			{
				break;
			}
		}
	}
}

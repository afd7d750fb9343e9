package fr.pcsoft.wdjava.ui.champs.fenetre;

import javax.swing.JApplet;

class AppletRepaintThread extends Thread
{
  final JApplet  applet;
  final WDFenetre owner; 
  
  AppletRepaintThread(WDFenetre feFenetre, JApplet appPod)
  {
    owner = feFenetre;
    applet = appPod;
  }
  
  @Override
  public void run()
  {
    while(true)
    { // On boucle tant que l'applet existe
      try
      { // On vérifie que l'applet existe
        if(applet==null)
        { // Si ce n'est plus le cas alors on termine le thread
          break;
        }//if(
        
        if(applet.isActive())
        { // Si l'applet est active alors on la rafraichit
          synchronized (applet)
          {
            applet.getRootPane().repaint();
          }
        }//if(
        
        Thread.sleep(500);
      }
      catch(InterruptedException e)
      {
        // On ignore
      }
    }//while(true)
  }
}//Class

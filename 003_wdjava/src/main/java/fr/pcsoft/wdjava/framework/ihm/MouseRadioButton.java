package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;

import javax.swing.JRadioButton;

// Définition de la classe qui dérive de JRadioButton dont certaines méthodes sont redéfinies...
class MouseRadioButton extends JRadioButton
{
    private final FocusContainer owner;

    MouseRadioButton( FocusContainer owner )
    {
        this.owner = owner;
    }

    /**
     * Redéfinition des traitements à appliquer en cas d'événement souris sur le radio bouton.
     *
     * @param event   Evénement souris généré.
     */
    protected void processMouseEvent( MouseEvent event )
    {
    	
    	int i = ElementIhm.controle;
    	do 
    	{
    		if( (owner.etat == 1 || owner.groupe.getEtat().getInt() == 1) && ( event.getID() == MouseEvent.MOUSE_PRESSED || (event.getID() == MouseEvent.MOUSE_CLICKED && event.getClickCount() == 1 && event.getButton() == MouseEvent.BUTTON1) ) )
            {
                // Masquage de l'événement click qui ne sert à rien.
                if( event.getID() != MouseEvent.MOUSE_PRESSED )
                {
                    return;
                }
                owner.xSouris = event.getX();
                owner.ySouris = event.getY();
                switch( event.getButton() )
                {
                    case MouseEvent.BUTTON1  :
                        owner.appuiSurBoutonGauche();
                        if(i==0) 
                        {
                        	break;
                       }
                    case MouseEvent.BUTTON2  :
                    	owner.appuiSurBoutonMilieu();
                        if(i==0) 
                    	{
                        	break;
                        }
                     case MouseEvent.BUTTON3 :
                        owner.appuiSurBoutonDroit();
                
                }
                if(i==0)
                {
                    return;
                }
            }
            super.processMouseEvent(event);
            break;
		}
		while(true);
    }
    
    /**
     * Surcharge de la méthode pour que l'activation du bouton se fasse correctement...
     */
    public void requestFocus()
    {
        super.requestFocus();
        owner.toggleButton.setSelected(true);
    }
}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseListener associé à la table de la liste. 
 * 
 * <br><br>
 */
class TableMouseHandler extends MouseAdapter
{
  private final WDTable table;
  
  /**
   * Constructeur
   * 
   * @param oTable WDTable
   */
  TableMouseHandler(WDTable oTable)
  {
    super();
    table = oTable;
  }

  /**
	 * Evenement clic de souris
	 * 
	 * @param e MouseEvent
   */
  public void  mousePressed(MouseEvent e)
  {
  	if (e.getButton()==MouseEvent.BUTTON1 && !e.isControlDown() && !e.isShiftDown())
  	{
	    // Ligne cliquée par l'utilisateur
	    final Point cliquPoint = e.getPoint();
	    
	    final int currentLigne = table.tableau.rowAtPoint(cliquPoint);
	    if (currentLigne<0 || table.mode==4)
	    {
	  	  e.consume();
	    	return ;
	    }
	
	    final int currentColumn = table.tableau.getSelectedColumn();
	    final ColonneTable oColonne = table.getColonneA(currentColumn,false);
	    
	    // Gestion éventuelle de la cellule par rapport au type de saisie
	    final Component c = table.getComposantAt(oColonne,e.getPoint());
	    if (table.isCelluleEditable(currentLigne,oColonne))
	    {
		    if (!table.clicColonneSpeciale(c,oColonne, currentLigne, currentColumn, e))
		    {
		    	// Repeint la ligne cliquée
		      table.repeindreLigne(currentLigne);

          WDTable.setEtatClic(table,false);
		      if(e.getClickCount() == 2) // Double clic 
		      {
		        if (table.champLie!=null)
		        	table.champLie.appelPCode(18);
		        table.appelPCode(31);
		      }
		      
		      if (!WDTable.isEditionBloquee(table))
		      {
			      table.editerCellule(currentLigne,currentColumn,false);

            if (WDFlags.modeAlternatif)
            {
              table.stopperEdition();
              table.clicColonneSpeciale(c,oColonne, currentLigne, currentColumn, e);
              table.repeindreLigne(currentLigne);			          
		      	}
	      	}
	    	}
	    }
	    else
	    {
	      table.stopperEdition();
	      table.clicColonneSpeciale(c,oColonne, currentLigne, currentColumn, e);
	      // Repeint la ligne cliquée
	      table.repeindreLigne(currentLigne);
	    }
  	}
  	e.consume();
  }
	
	/**
	 * Evenement sortie curseur de souris de la zone assignée au composant
	 * 
	 * @param e MouseEvent
	 */
  public void mouseExited(MouseEvent e)
  {
    WDTable.finSurvol(table);
  }


}

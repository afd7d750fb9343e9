/*
 * Handles a button's action event: it runs the button's pcode 18, forwards the Java event to the
 * button's own listeners, and then, if the button holds focus and focus return is not turned off,
 * gives focus back to the field the focus manager recorded as previous.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionClickListener implements ActionListener
{
	private final WDBouton bouton;
	
	ActionClickListener(WDBouton leBouton)
	{
		bouton=leBouton;
	}
	
	public void actionPerformed(ActionEvent actionEvent)
	{
		bouton.appelPCode(18);
		
		// Propagation de l'évenement Java
		bouton.propagerEvenementAction(actionEvent);
		
		if(bouton.button.isFocusOwner() && !bouton.sansRetourFocus)
		{
			String nomChampPrecedent=bouton.gestionnaireFocus.getChampPrecedent();
			// A null or empty name means no previous field was recorded, so focus stays on the
			// button. A name that is not a field of the manager's container is ignored too.
			if(nomChampPrecedent!=null && !nomChampPrecedent.equals(""))
			{
				WDObjet objet = bouton.gestionnaireFocus.getConteneur().getFils(nomChampPrecedent);
				if(objet!=null && objet.isChamp())
				{
					((AnchoredComponent)objet).prendreFocus();
				}
			}
		}
	}
}

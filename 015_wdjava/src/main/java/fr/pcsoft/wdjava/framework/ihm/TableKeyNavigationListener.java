package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class TableKeyNavigationListener extends KeyAdapter
{
	final WDTable table;

	TableKeyNavigationListener(WDTable p_table)
	{
		table=p_table;
	}
	
	@Override
	public void keyPressed(KeyEvent p_e)
	{
		switch(p_e.getKeyCode())
		{
			case KeyEvent.VK_TAB:
				p_e.consume();
				break;
			case KeyEvent.VK_PAGE_DOWN:
				if(table.isMemoire())
				{
					// En mode mémoire, on traite directement les raccourcis clavier
					SwingUtilities.processKeyBindings(p_e);
					p_e.consume();
				}
				break;
			case KeyEvent.VK_DOWN:
				// Pas de descente au-delà de la dernière ligne
				if(table.getPremiereLigneSelectionneeVue()==table.modele.getNombreLignes(false)-1)
				{
					// On consomme l'évenement
					p_e.consume();
				}
				break;
			default:
				if(Character.isLetterOrDigit(p_e.getKeyChar()))
				{
					ChampColonne colonneFocus=null;
					
					// Colonne courante si elle a la recherche
					if(table.indiceColonneCourante!=-1)
					{
						colonneFocus=table.getColonneA(table.indiceColonneCourante,true);
						if(colonneFocus!=null&&!colonneFocus.isAvecRecherche())
						{
							colonneFocus=null;
						}
					}
					// Sinon on recherche une colonne qui a la recherche
					if(colonneFocus==null)
					{
						int nombreColonnes=table.vueTable.getColumnCount();
						for(int i=0;i<=nombreColonnes;i++)
						{
							colonneFocus=table.getColonneA(i,false);
							if(colonneFocus==null||colonneFocus.isAvecRecherche())
							{
								break;
							}
							colonneFocus=null;
						}
					}
					// Gestion de la recherche pour la colonne
					if(colonneFocus!=null)
					{
						table.indiceColonneRecherche=colonneFocus.getIndiceCreation();
						// Affichage de la zone de recherche
						table.afficherZoneDeRecherche(colonneFocus.getIndiceCourant());
						if(table.zoneRecherche!=null)
						{
							// On met directement le caractére dans la zone de recherche
							table.zoneRecherche.setText(String.valueOf(p_e.getKeyChar()));
							table.rechercheValeurAvecLoupe(table.indiceColonneRecherche);
						}
					}
				}
				break;
		}
	}
}

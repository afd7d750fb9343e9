package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.skin.cell.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.skin.cell.CellStyle;
import fr.pcsoft.wdjava.framework.ihm.skin.color.CouleurWD;
import fr.pcsoft.wdjava.framework.ihm.skin.font.FontSource;

import javax.swing.border.Border;

/**
 * Classe qui calcule le style d'une cellule en fonction de la position de la cellule. 
 * 
 * <br><br>
 */
class CalendarCellRenderer extends BaseCellRenderer
{
	final private WDCalendrier calendar;
	
	CalendarCellRenderer(WDCalendrier oCalendar,Border border, 
			                 FontSource familleParDefaut, 
			                 CouleurWD couleurTexteParDefaut, 
			                 CouleurWD couleurFondParDefaut)
  {
    super(border,familleParDefaut,couleurTexteParDefaut,couleurFondParDefaut);
    calendar = oCalendar;
  }
  
  /**
   * Méthode qui retourne le style courant de la cellule en fonction de si la cellule ne fait pas partie du mois courant,
   * si c'est un samedi ou un dimanche ou sinon en fonction de la position de la cellule (ligne paire ou impaire) 
   * 
   * @return CellStyle
   */
  public CellStyle getCurrentStyle()
  {
  	if (WDCalendrier.getCelluleCourante(calendar)!=null)
  	{
    	if (WDCalendrier.getCelluleCourante(calendar).isHorsBornes()) // Si la cellule est hors des bornes
    	{
    		return WDCalendrier.getStyleJourHorsBorne(calendar);
    	}
    	else if (WDCalendrier.getCelluleCourante(calendar).isHorsMois()) // Si la cellule n'est pas du mois courant 
    	{
    		return WDCalendrier.getStyleJourHorsMois(calendar);
    	}
    	else if (WDCalendrier.getCelluleCourante(calendar).isSamedi()) // Si la cellule est un samedi
    	{
    		return WDCalendrier.getStyleSamedi(calendar);
    	}
    	else if (WDCalendrier.getCelluleCourante(calendar).isDimanche()) // Si la cellule est un dimanche
    	{
    		return WDCalendrier.getStyleDimanche(calendar);
    	}
  	}
  	
  	// Retourne les styles de lignes
  	if (WDCalendrier.getIndexCellule(calendar)%2==0) // Ligne paire
		{
  		return WDCalendrier.getStyleLignePaire(calendar);
		}
  	else
		{
  		return WDCalendrier.getStyleLigneImpaire(calendar);
		}
  }
}

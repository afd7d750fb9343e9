/*
 * Paints calendar cells through the base cell renderer, choosing a style for each cell from the
 * parity of the calendar's current cell index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.rendu.cellule.BaseCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.rendu.cellule.StyleCellule;
import fr.pcsoft.wdjava.framework.ihm.rendu.couleur.CouleurWD;
import fr.pcsoft.wdjava.framework.ihm.rendu.parametres.ParametresRendu;

import javax.swing.border.Border;

/// Rendu des cellules du calendrier, style alterné selon la parité de la cellule
class CalendarCellPainter extends BaseCellRenderer {
    CalendarCellPainter(WDCalendrier p_Wdcalendar,final Border border, ParametresRendu p_pr, CouleurWD p_cc,
                        CouleurWD p_bgc) {
        super(border, p_pr, p_cc, p_bgc);
        calendar=p_Wdcalendar;
    }

    @Override
    public StyleCellule getStyle() {
        // Index 0 or 4 gives the even-row style and 3 gives the odd one; a negative index such as
        // -1 leaves a remainder of -1 and so also gets the odd style.
        if(WDCalendrier.getIndexCellule(calendar)%2==0){
            return WDCalendrier.getStyleLignePaire(calendar);
        }
        return WDCalendrier.getStyleLigneImpaire(calendar);

    }
    private final WDCalendrier calendar;
}

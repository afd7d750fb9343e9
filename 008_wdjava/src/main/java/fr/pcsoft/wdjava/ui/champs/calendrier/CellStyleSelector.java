/*
 * Supplies the parent StyleChain for a day cell, chosen from the renderer's current date and row,
 * so that values the cell does not define fall back to the matching category style. The first test
 * that succeeds wins, in this order: other month, outside the min/max bounds, holiday, Saturday,
 * Sunday. A weekday, or any cell when no date is set, falls back to alternating week styles by row
 * parity, for example styleSemaineAiM for row 2 and styleSemaineBiM for row 3. The border, font
 * and colours passed to the constructor are this holder's own values.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.state.OwnedValueHolder;
import fr.pcsoft.wdjava.ui.state.StyleChain;

class CellStyleSelector extends OwnedValueHolder
{
    final CalendrierRenderer renderer;

    CellStyleSelector( CalendrierRenderer renderer, final ReleasableBorder oBorder,
                       final FontStyle oFont, final ColorWrapper oFontColor,
                       final ColorWrapper oBackgroundColor )
    {
        super(oBorder, oFont, oFontColor, oBackgroundColor);
        this.renderer = renderer;
    }

    @Override
    public StyleChain getParent()
    {
        if (renderer.dateActuelle != null)
        {
            if (renderer.dateActuelle.isOtherMonth())
            {
                return renderer.styleAutresMois;
            }
            else if (renderer.dateActuelle.isWithinRange(renderer.dateMinimum, renderer.dateMaximum))
            {
                return renderer.styleHorsRange;
            }
            else if (renderer.dateActuelle.isHoliday())
            {
                return renderer.styleJF;
            }
            else if (renderer.dateActuelle.isSaturday())
            {
                return renderer.styleSamedi;
            }
            else if (renderer.dateActuelle.isSunday())
            {
                return renderer.styleDimanche;
            }
        }

        if (renderer.rangActuel % 2 == 0)
        {
            return renderer.styleSemaineAiM;
        }
        else
        {
            return renderer.styleSemaineBiM;
        }

    }
}

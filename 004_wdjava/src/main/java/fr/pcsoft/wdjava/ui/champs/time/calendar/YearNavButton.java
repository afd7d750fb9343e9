/*
 * Makes the narrow arrow button next to the header label. Its enabled state matches the label's:
 * calendar state 0 and month chooser enabled.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

class YearNavButton extends ArrowButton
{
  final HeaderPanel header;
  
  final WDCalendrier calendar;

  YearNavButton(HeaderPanel headerPanel, javax.swing.JComponent comp, int direction, WDCalendrier calendrier)
  {
    super(headerPanel.calendar, comp, direction);
    this.header = headerPanel;
    this.calendar = calendrier;
  }


  @Override
  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();

    // Fixed at 10 pixels, whatever the arrow direction or height.
    size.width = 10;

    return size;
  }

  @Override
  public boolean isEnabled()
  {
    // Computed on every query, so the button follows the calendar's state without being notified.
    return header.calendar._getEtat() == 0 &&
           WDCalendrier.getMonthChooser(header.calendar).isEnabled();
  }


}

/*
 * Makes the header's clickable text label. All three size queries return the label's text width
 * plus 20 pixels, so layouts neither stretch nor shrink it. Enabled state is derived live from the
 * calendar.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.awt.Dimension;

import javax.swing.SwingUtilities;

class HeaderLabelButton extends ButtonComponent
{
  final HeaderPanel header;
  final WDCalendrier calendar;

  HeaderLabelButton(HeaderPanel headerPanel, javax.swing.JComponent comp, WDCalendrier calendrier)
  {
    super(headerPanel.calendar, comp);
    this.header = headerPanel;
    this.calendar = calendrier;
  }


  @Override
  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();    
    // Only the width is overridden; the height still comes from the superclass.
    size.width = computeLabelWidth();
    return size;
  }


  @Override
  public Dimension getMinimumSize()
  {
    Dimension size = super.getMinimumSize();    
    size.width = computeLabelWidth();
    return size;
  }


  @Override
  public Dimension getMaximumSize()
  {
    Dimension size = super.getMaximumSize();    
    size.width = computeLabelWidth();
    return size;
  }
  
  /**
   * For a label whose text measures 60 pixels in the current font, the width returned is 80.
   */
  private int computeLabelWidth()
  {    
    // Dans cette méthode, le calcul de la largeur se fait sur la largeur de la chaine.
    return SwingUtilities.computeStringWidth(
                          getFontMetrics(getFont()),
                          getText()) + 20;    
  }


  @Override
  public boolean isEnabled()
  {
    // The label is enabled only while the calendar's state is 0 and its month chooser is enabled.
    // Otherwise, ButtonComponent drops its mouse events.
    return header.calendar._getEtat() == 0 &&
        WDCalendrier.getMonthChooser(header.calendar).isEnabled();
  }


}

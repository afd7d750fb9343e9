package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampComponent;

/**
 * Minimum hosting contract for a calendar widget that can spawn its own popup.
 */
public interface CalendarPopupHost extends ChampComponent
{
  /** 
   * Open the calendar in a popup relative to <code>aOrigChamp</code> bounds.
   * 
   * @param aOrigChamp Component used as the popup anchor.
   */

  void afficherDansPopup(ChampBase aOrigChamp);
}

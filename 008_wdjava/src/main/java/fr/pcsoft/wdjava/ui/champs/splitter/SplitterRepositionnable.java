/*
 * Marks a control that can reposition itself once anchoring has been applied.
 */
package fr.pcsoft.wdjava.ui.champs.splitter;

import fr.pcsoft.wdjava.ui.champs.IChamp;

public interface SplitterRepositionnable extends IChamp
{
   public void repositionnerApresAncrage();
}

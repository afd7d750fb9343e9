/*
 * Fixed-size square panel for an option's image area, sized by the group's Vista image zone width.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.PanelChamp;

import java.awt.Dimension;

class ImageZonePanel extends PanelChamp {
   final OptionChamp owner;

   ImageZonePanel(OptionChamp option) {
      this.owner = option;
   }

   public Dimension getPreferredSize() {
      Dimension size = new Dimension();
      size.width = this.owner.groupe.getLargeurZoneImageVista();
      // The height also uses the width value, so the zone is always square. Minimum and maximum
      // size return the same dimension, which pins the zone in any layout.
      size.height = this.owner.groupe.getLargeurZoneImageVista();
      return size;
   }

   public Dimension getMinimumSize() {
      return this.getPreferredSize();
   }

   public Dimension getMaximumSize() {
      return this.getPreferredSize();
   }
}

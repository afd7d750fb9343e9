/*
 * Fixed square panel for an option's image zone. Its preferred, minimum and maximum sizes all use
 * the group's Vista image-zone width for both sides, so layouts can neither stretch nor shrink it.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Dimension;

import fr.pcsoft.wdjava.ui.champs.ChampAvecInfoBulle;

class ImageZonePanel extends ChampAvecInfoBulle {
  final OptionsGroup owner;

  ImageZonePanel(OptionsGroup p_owner) {
    super();
    owner=p_owner;
  }

  @Override
  public Dimension getPreferredSize()
  {
    Dimension d = new Dimension();
    d.width=owner.groupe.getLargeurZoneImageVista();
    d.height=owner.groupe.getLargeurZoneImageVista();
    return d;
  }
  @Override
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }
  @Override
  public Dimension getMaximumSize()
  {
    return getPreferredSize();
  }
}

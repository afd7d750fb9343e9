/*
 * Square panel whose preferred, minimum and maximum sizes all equal the group's Vista image-zone
 * width, so layouts can neither stretch nor shrink it. The size is read from the group on every
 * call.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.PanneauChamp;

import java.awt.Dimension;

class VistaImageZone extends PanneauChamp
{
  final ChampOptionGroupe champ;

  VistaImageZone(ChampOptionGroupe p_champ)
  {
    super();
    champ = p_champ;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#getPreferredSize()
   */
  @Override
  public Dimension getPreferredSize()
  {
    Dimension ret = new Dimension();
    ret.width = champ.groupe.getLargeurZoneImageVista();
    // The height reuses the width so the zone stays square; a width of 32 gives 32×32.
    ret.height = champ.groupe.getLargeurZoneImageVista();
    return ret;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#getMinimumSize()
   */
  @Override
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#getMaximumSize()
   */
  @Override
  public Dimension getMaximumSize()
  {
    return getPreferredSize();
  }
}

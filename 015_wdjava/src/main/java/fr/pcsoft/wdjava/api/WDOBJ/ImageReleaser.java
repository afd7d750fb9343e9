package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.EditeurFichier;
import fr.pcsoft.wdjava.framework.ihm.ChampVisiteur;
import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;

/**
 * Visitor that frees the in-memory image of a file-editor control when the control reports itself
 * as an image control, and does nothing for generic child elements. releaseImage assumes its
 * argument is also a BaseControl and a WDImage, so any other editor type would fail on the casts.
 */
final class ImageReleaser implements ChampVisiteur {
  public void handleEvent(ChildElement control) {
  }

  public void releaseImage(EditeurFichier editeur) {
    if (((BaseControl) editeur).isChampImage()) {
      WDImage image = (WDImage) editeur;
      image.libererImageMemoire();
    }
  }
}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.image.BufferedImage;
import java.lang.ref.WeakReference;

/**
 * Cellule d'une liste image, avec sa miniature (nom d'image ou données binaires) 
 * et la vignette qui en est tirée.
 */
public class WDListeImage$WDItemListeImage extends WDAbstractChampListe$WDItem {
  protected String miniature = null;
    
  protected byte[] miniatureBytes = null;
  /**
   * Thumbnails decoded from bytes are held strongly, because the bytes are dropped after decoding
   * and the image could not be rebuilt. Thumbnails loaded by name are held weakly and reloaded
   * from the name.
   */
  protected BufferedImage vignette = null;  
  private WeakReference vignetteRef = null;  
  
  private final WDListeImage listeImage;
    
  public WDListeImage$WDItemListeImage(WDListeImage champListeImage, String libelle, int val) {
    super(champListeImage, libelle, val);	
    listeImage = champListeImage;
  }

  public WDListeImage$WDItemListeImage(WDListeImage champListeImage, String libelle, String _miniature, WDObjet _image) {
    super(champListeImage, libelle, _miniature);
    final boolean isTriMultiple = WDFlags.triMultiple;
    listeImage = champListeImage;
    if (_image!=null) {
      if (_image.isMemoBinaire()) {
        miniatureBytes = _image.getDonneeBinaire();
        if (!isTriMultiple){
          return;
        }
      }
      miniature=_image.getString();
      if (!isTriMultiple) {
      	return;
      }
    }
    miniature = "";
  }
  
  /**
   * Retourne le nom de la miniature (image) de la cellule.
   * 
   * @return Le nom de la miniature (image) de la cellule.
   */
  public WDChaine getMiniature() {
    return new WDChaine(miniature);
  }
  
  /**
   * Modifie la miniature (image) de la cellule et met à jour sa vignette si besoin.
   * 
   * @param _image la nouvelle miniature, nom d'image ou données binaires.
   */
  public void setMiniature(WDObjet _image) {
    if (_image.isMemoBinaire()) {
      miniatureBytes = _image.getDonneeBinaire();
      majVignette();
			if (!WDFlags.triMultiple) {
				return;
			}
    }    
    String ancienneMiniature=miniature;
    miniature=_image.getString();    
    // A reload is started only when both names are non-null and differ.
    if (miniature!=null && ancienneMiniature!=null && !miniature.equals(ancienneMiniature)) {
      majVignette();
    }
  }

  public boolean majVignette() {
    if (miniatureBytes != null) {
      vignette = listeImage.chargerVignette(miniatureBytes);
      // The bytes are decoded once; later calls use the cached thumbnail or the name.
      miniatureBytes=null;
      listeImage.dessinerItem(indice);
      return true;
    }
    if (vignetteRef==null || vignetteRef.get()==null) {
      BufferedImage newV=listeImage.chargerVignette(miniature);
      if (newV == null) {
        return false;
      }
      
      vignetteRef=new WeakReference(newV);
			if (WDFlags.triMultiple) {
				return false;
			}
    }
    listeImage.dessinerItem(indice);
    return true;
  }

  public Object _getVignette() {
    if (vignette!=null) {
      return vignette;
    }
    
    if (vignetteRef!=null) {
      BufferedImage result=(BufferedImage)vignetteRef.get();
      if (result!=null) {
        return result; 
      }
      // The weak reference was cleared. A reload is started and null is returned for this pass;
      // majVignette redraws the cell, which fetches it again.
      majVignette();
    }
    return null;
  }    
}

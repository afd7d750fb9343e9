package fr.pcsoft.wdjava.api.WDOBJ;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Fonctions de dessin : construction de liens, calcul de couleurs RVB et
 * sauvegarde au format JPEG de l'image affichée par un champ Image.
 */
public class WDAPIDessin
{

  // chaînes chiffrées, décodées au chargement de la classe
  static
  {
    messageKeys = new String[]{WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")),// 0
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")),// 1
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")),// 2
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")), // 3
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")), // 4
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")),// 5
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")), // 6
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")),// 7
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")), // 8
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")), // 9
                               WDAPIDessin.decodeString(WDAPIDessin.toCharBuffer("")), // 10
    };
  }
  
  private static String[] messageKeys;

  /**
   * Entoure la chaîne du délimiteur de lien.
   * @param pStrChaine Chaîne à entourer
   * @return la chaîne délimitée
   */
  public static WDChaine gLien(String pStrChaine)
  {
    return new WDChaine(IWDConstante.LINK_DELIMITER+pStrChaine+IWDConstante.LINK_DELIMITER);
  }
  
  /**
   * @see #gLien(String)
   */
  public static WDChaine gLink(String pStrChaine)
  {
    return gLien(pStrChaine);
  }
  
  /**
   * Calcule une couleur : rouge + 256*vert + 65536*bleu.
   * @param pIntRouge
   * @param pIntVert
   * @param pIntBleu
   * @return entier
   */
  public static WDEntier rvb(int pIntRouge, int pIntVert, int pIntBleu)
  {
    return new WDEntier(pIntRouge+256*pIntVert+65536*pIntBleu );
  }
  
  /**
   * @see #rvb(int, int,int)
   * @param pIntRouge
   * @param pIntVert
   * @param pIntBleu
   * @return entier
   */
  public static WDEntier rgb(int pIntRouge, int pIntVert, int pIntBleu)
  {
    return rvb(pIntRouge, pIntVert, pIntBleu);
  }
  
  
  
  /**
   * Sauvegarde au format JPEG l'image affichée par un champ Image.<br>
   * Si le nom de fichier n'a pas d'extension, une extension par défaut est ajoutée.<br>
   * 
   * @param pVarChamp le champ Image, ou son nom (chaîne vide : objet en cours).
   * @param pStrNomImage Nom du fichier dans lequel l'image doit être enregistrée,
   *  ou valeur spéciale pour obtenir les données JPEG en mémoire.
   * @param pIntCompression qualité de l'image, ramenée entre 0 et 100.
   * @return Booléen indiquant si l'image a été sauvegardée ; en mode mémoire,
   *         une chaîne contenant les données JPEG (vide en cas d'échec).
   * 
   * @see #dSauveImageJPEG(WDObjet, String)
   */
  public static WDObjet dSauveImageJPEG(WDObjet pVarChamp, String pStrNomImage, int pIntCompression)
  {
    ErrorState.clearAll();
    boolean isMem=pStrNomImage.equals(messageKeys[4]);
    boolean bool=false;
    WDChaine result = null;
    WDImage wdImage = findImage(pVarChamp,WDMSG.getMessage(messageKeys[1]));
    java.awt.image.BufferedImage image = wdImage.getImageAffichee();
    if(image!=null) {
      try {
        java.io.OutputStream out = null;
        if(isMem) {
          pStrNomImage="";
          out = new java.io.ByteArrayOutputStream();          
        } else {
          if(pStrNomImage==null) pStrNomImage="";
          if(pStrNomImage.indexOf('.')==-1) {
            pStrNomImage=pStrNomImage+messageKeys[3];
          }
          out = new java.io.FileOutputStream(pStrNomImage);
        }

        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
        JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(image);
        
        if(pIntCompression>100) pIntCompression=100;
        else if(pIntCompression<0) pIntCompression=0;
        param.setQuality((float)((float)pIntCompression/100.0F),true);
        encoder.encode(image, param);
        
        if(isMem) {          
          result = new WDChaine(new java.io.ByteArrayInputStream(((java.io.ByteArrayOutputStream)out).toByteArray()));
        }
        out.close();
        bool=true;
      } catch (java.io.FileNotFoundException ex) {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(messageKeys[1]));
        ErrorState.setPrimaryMessage(WDMSG.getMessage(messageKeys[0],pStrNomImage));
        ErrorState.setSecondaryMessage(ex.getMessage());
      } catch (java.io.IOException ex) {
        ErrorState.setTertiaryMessage(WDMSG.getMessage(messageKeys[1]));
        ErrorState.setPrimaryMessage(WDMSG.getMessage(messageKeys[2],pStrNomImage));
        ErrorState.setSecondaryMessage(ex.getMessage());
      }
    }
    
    if(isMem) {
      if(result==null) result=new WDChaine("");
      return result;
    }
    
    return new WDBooleen(bool);
  }
  
  /**
   * @see #dSauveImageJPEG(WDObjet, String, int)
   * @param pVarChamp
   * @param pStrNomImage
   * @return résultat
   */
  public static WDObjet dSauveImageJPEG(WDObjet pVarChamp, String pStrNomImage)
  {
    return dSauveImageJPEG(pVarChamp,pStrNomImage,80);
  }

  /**
   * @see #dSauveImageJPEG(WDObjet, String, int)
   * @param pVarChamp
   * @param pStrNomImage
   * @param pIntCompression
   * @return résultat
   */
  public static WDObjet dSaveImageJPEG(WDObjet pVarChamp, String pStrNomImage, int pIntCompression)
  {
    return dSauveImageJPEG(pVarChamp,pStrNomImage,pIntCompression);
  }

  /**
   * @see #dSauveImageJPEG(WDObjet, String, int)
   * @param pVarChamp
   * @param pStrNomImage
   * @return résultat
   */
  public static WDObjet dSaveImageJPEG(WDObjet pVarChamp, String pStrNomImage)
  {
    return dSauveImageJPEG(pVarChamp,pStrNomImage);
  }
  
  
  // Retrouve le champ Image désigné par l'objet ou par son nom ; signale une erreur sinon
  private static WDImage findImage(WDObjet pWDObjet, String appelant)
  {
    WDImage wdImage=null;
    WDObjet wdObjet=pWDObjet;
    if(wdObjet==null) wdObjet=new WDChaine("");
    if(wdObjet.isChaine()) {
      String nom = ((WDChaine)wdObjet).getString();
      if(nom.equals("")) wdObjet=fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getObjetEnCours();
      else wdObjet=WDAPIJava.findObjet(nom);
      if(wdObjet==null) {
        WDAPIJava.reportError(WDMSG.getMessage(messageKeys[9],appelant)+"\n"
                    +WDMSG.getMessage(messageKeys[5],"")+"\n"
                    +WDMSG.getMessage(messageKeys[8],nom));
      }
    }
    if(wdObjet.isChampImage()) {
      wdImage=(WDImage)wdObjet;
    } else if(wdObjet.isObjetAPCode()) {
      WDAPIJava.reportError(WDMSG.getMessage(messageKeys[9],appelant)+"\n"
                  +WDMSG.getMessage(messageKeys[6],wdObjet.getNom().getString(),WDMSG.getDetailMessage(messageKeys[10])));
    } else {
      WDAPIJava.reportError(WDMSG.getMessage(messageKeys[9],appelant)+"\n"
                  +WDMSG.getMessage(messageKeys[7],wdObjet.getNom().getString(),WDMSG.getDetailMessage(messageKeys[10]),wdObjet.getNomType()));
    }
    return wdImage;
  }
  
  private static char[] toCharBuffer(String pStr)
  {
    char[] buffer = pStr.toCharArray();
    if(buffer.length<2)
      buffer[0]^=((char)0x3e);
    return buffer;    
  }
  
  private static String decodeString(char[] pStr)
  {
    char[] buffer = pStr;
    for(int i=0,t=buffer.length;i<t;i++) {
      buffer[i]^=((char)(new int[]{0x43,0x6e,0x30,0x25,0x3e}[i%5]));
    }
    return new String(buffer).intern();
  }
}

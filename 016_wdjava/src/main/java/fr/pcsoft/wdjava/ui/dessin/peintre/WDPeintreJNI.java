package fr.pcsoft.wdjava.ui.dessin.peintre;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.dessin.WDImageJNI;
import fr.pcsoft.wdjava.ui.utils.RectReader;

/**
 * Peintre piloté depuis le code natif (JNI).
 */
public class WDPeintreJNI extends PainterBase {
   /**
    * Pinceau de remplissage, créé à la demande.
    */
   private PaintBuffer fillPaint = null;

   public WDPeintreJNI(final int plW, final int plH,final int pnDpi) {
      super(PainterCanvas.create(plW,plH, 160, 0, pnDpi==32), false);
   }

   public final void dispose() {
      super.release();
      if(fillPaint!=null) {
         fillPaint.free();
         fillPaint = null;
      }
   }

   /**
    * Création d'un objet image associé à ce canava.<br>
    * @return l'image associé
    * @throws WDJNIException
    */
   public final WDImageJNI createImage() throws WDJNIException {
      WDImageJNI loRet=null;
      if(canvas instanceof PainterCanvas){
         loRet = new WDImageJNI(new ImageLoader(((PainterCanvas)canvas).getBitmap()));
      }
      return loRet;
   }

   /**
    * Remplissage d'une zone.
    *
    * @param poBrush description du pinceau
    * @param poPen description du stylo
    * @param poRectDescriptor description du rectangle
    */
   public final void fillRect(final byte[] poBrush, final byte[] poPen, final byte[] poRectDescriptor) {
      if(fillPaint==null){
         fillPaint = new PaintBuffer();
      }
      fillPaint.setBrush(poBrush, this);
      fillPaint.setPen(poPen, this);
      RectReader loRectDescription = new RectReader(poRectDescriptor);
      paintRect(loRectDescription.getX(),loRectDescription.getY(),loRectDescription.getWidth(),loRectDescription.getHeight(),fillPaint);
   }
}

/*
 * Drives one shared Android Camera and one MediaRecorder through static state guarded mostly by
 * the class lock. openCamera opens the device lazily and reapplies the cached Parameters, and
 * getParameters fetches those Parameters once, so every later read and write goes through the same
 * object. Preview, still pictures, video recording and capture intents each open or release the
 * camera and bring the preview back around their work. getProperty and setProperty convert between
 * runtime values (WDEntier, WDChaine, WDGeoPosition, WDBooleen) and parameter strings, checking
 * new values against the device's list of allowed values. setOrientation stores the device angle
 * that computeRotation turns into a picture rotation.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.MediaRecorder;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.wdandroid.mail.MessageLoop;
import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.location.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.layout.Size;
import fr.pcsoft.wdjava.framework.ihm.message.MessageDisplay;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.support.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class CameraController {
  /**
   * When nonzero, several loops stop after their first element and some results are forced: the
   * zoom index becomes 0 and the rotation becomes 0.
   */
  public static int debugFlag;
  
  /**
   * Eleven strings built once in the static block. They are used by index as error and log texts,
   * as the two size-list parameter names read in findPreviewSize (0 and 1), as the list separator
   * (9) and as the zoom value used for an empty request (10).
   */
  private static final String [] messages;
  
  // Clés des paramètres de la caméra
  private static final String focusModeKey = xorDecode(stringToXorChars(""));
  private static final String sceneKey = xorDecode(stringToXorChars(""));
  private static final String zoomKey = xorDecode(stringToXorChars(""));
  private static final String pictureSizeKey = xorDecode(stringToXorChars(""));
  private static final String qualityKey = xorDecode(stringToXorChars(""));
  private static final String rotationKey = xorDecode(stringToXorChars(""));
  private static final String zoomSupportedKey = xorDecode(stringToXorChars(""));
  private static final String stabilizationKey = xorDecode(stringToXorChars(""));
  private static final String locationKey = xorDecode(stringToXorChars(""));
  private static final String autoOrientationKey = xorDecode(stringToXorChars(""));
  private static final String latitudeKey = xorDecode(stringToXorChars(""));
  private static final String longitudeKey = xorDecode(stringToXorChars(""));
  private static final String altitudeKey = xorDecode(stringToXorChars(""));
  private static final String timestampKey = xorDecode(stringToXorChars(""));

  // Suffixes des clés
  private static final String sizesSuffix = xorDecode(stringToXorChars(""));
  private static final String valuesSuffix = xorDecode(stringToXorChars(""));
  
  // Valeurs des clés
  private static final String sceneDefault = xorDecode(stringToXorChars(""));
  private static final String flashValue = xorDecode(stringToXorChars(""));
  
  public static final String EXTRA_URI_MEDIA = xorDecode(stringToXorChars(""));
  
  static {
    String [] strMessages = new String[11];
    strMessages[0] = xorDecode(stringToXorChars(""));
    strMessages[1] = xorDecode(stringToXorChars(""));
    strMessages[2] = xorDecode(stringToXorChars(""));
    strMessages[3] = xorDecode(stringToXorChars(""));
    strMessages[4] = xorDecode(stringToXorChars(""));
    strMessages[5] = xorDecode(stringToXorChars(""));
    strMessages[6] = xorDecode(stringToXorChars(""));
    strMessages[7] = xorDecode(stringToXorChars(""));
    strMessages[8] = xorDecode(stringToXorChars(""));
    strMessages[9] = xorDecode(stringToXorChars(""));
    strMessages[10] = xorDecode(stringToXorChars(""));
    messages = strMessages;
    
    // S'enregistre auprès du runtime pour libérer la caméra lors de la fermeture projet.
    WDProjet.getInstance().ajouterEcouteurFermeture(new MediaCloseListener());    
  }
  
  /**
   * Null means closed; openCamera reopens it on demand, and releaseCamera sets it back to null.
   */
  private static Camera                   camera            = null;
  private static MediaRecorder            mediaRecorder     = null;
  private static boolean                  previewing        = false;
  private static OrientationEventListener orientationListener=null;
  /**
   * Starts at -1, which equals OrientationEventListener.ORIENTATION_UNKNOWN, so computeRotation
   * yields 0 until setOrientation is called.
   */
  private static int                      orientation       = -1;
  /**
   * Fetched once from the first opened camera and kept across releaseCamera, so settings made
   * through setProperty survive a close and reopen.
   */
  private static Parameters               parameters        = null;
  /**
   * When true, takePicture writes the computed rotation into the parameters before capturing.
   */
  private static boolean autoOrientation=true;

  /**
   * Stops any recording first, passing a null holder so no preview is restarted, and then closes
   * the camera.
   */
  private static final synchronized void releaseAll() {
    if(mediaRecorder!=null) {
      stopRecorder(mediaRecorder, null);
    }
    releaseCamera();
  }
  
  /**
   * Opens the camera only when none is held; any failure to open becomes a CameraException built
   * from messages[5]. The orientation listener is created once but enabled on every call, so it
   * resumes after releaseCamera has disabled it.
   */
  public static final synchronized void openCamera() throws CameraException{
    if(camera==null) {
      try {
        camera=Camera.open();
        if(parameters!=null) {
          // Reapplies the cached settings so a reopened device keeps the values set before it was
          // released.
          camera.setParameters(parameters);
        }
      }
      catch(Exception e) {
        throw new CameraException(WDMSG.getFormattedMessage(messages[5]));
      }
    }
    
    if(orientationListener==null) {
      orientationListener=new OrientationListener(ActivityHolder.getActivity().getApplicationContext());
    }
    orientationListener.enable();
  }
  
  /**
   * The preview is stopped before the device is released. The listener is disabled but kept for
   * reuse, and the cached parameters are kept as well.
   */
  public static final synchronized void releaseCamera() {
    stopPreview();

    if(camera!=null) {
      camera.release();
      camera=null;
    }
    
    if(orientationListener!=null) {
      orientationListener.disable();
    }
  }

  /**
   * An open failure is swallowed, so the method does nothing when no camera can be had. Otherwise
   * it picks the preview size closest to the surface and sets zoom to 0 and the scene to its
   * default while the preview starts. It then restores both with a second setParameters call, for
   * example zoom 3 → 0 → start → 3.
   */
  public static final synchronized void startPreview(SurfaceHolder holder){
    boolean isChanged=false;
    
    try {
      openCamera();
    }
    catch (CameraException ce) {
      //On ne fait rien ici
    }
    
    if(camera!=null) {
      Rect rcBounds = holder.getSurfaceFrame();
      // A surface with zero width or height returns before anything changes, so any earlier
      // preview keeps running.
      if (rcBounds.width() == 0 || rcBounds.height() == 0) {
        return;
      }
      
      Parameters params = getParameters();
      
      // Choix de la largeur d'aperçu en tenant compte de la place disponible
      Size size=findPreviewSize(rcBounds.width(), rcBounds.height());

      // On stope la preview si besoin
      if(previewing) {
        // Stops the running preview so the preview size below is only changed while the preview is
        // stopped.
        stopPreview();
      }

      // Config de la caméra
      params.setPreviewSize(size.getWidth(), size.getHeight());

      params.setPictureFormat(ImageFormat.JPEG);

      int nOldZoom=0;
      // Réinitialise le facteur de zoom
      if(isFeatureTrue(params)) {
        String strZoom=params.get(zoomKey);
        nOldZoom=DatabaseNames.parseInt(strZoom!=null?strZoom:"");
        
        if(nOldZoom>0) {
          params.set(zoomKey, 0);
        }
      }

      // Force la scène par défaut
      String oldScene = params.get(sceneKey);
      // A missing scene is left alone, and a scene already at the default is not written again.
      if(oldScene!=null && !oldScene.equals(sceneDefault)) {
        params.set(sceneKey,sceneDefault);
      }

      // Applique la configuration et lance l'aperçu
      camera.setParameters(params);
      
      try {
        // A failure to attach the surface is only logged; startPreview still runs and previewing
        // is still set to true.
        camera.setPreviewDisplay(holder);
      }
      catch (IOException e) {
        DebugLog.logError(e.getMessage(),e);
      }
      
      camera.startPreview();
      
      // Remet le zoom comme il était
      if(nOldZoom!=0) {
        params.set(zoomKey, nOldZoom);
        isChanged=true;
      }
      
      // Remet la scène comme elle était
      if(oldScene!=null && !oldScene.equals(sceneDefault)) {
        params.set(sceneKey, oldScene);
        isChanged=true;
      }
      
      // The second setParameters call runs only when zoom or scene had to be restored, which
      // avoids an extra device call in the common case.
      if(isChanged) {
        camera.setParameters(params);
      }

      previewing = true;
    }
  }

  /**
   * Clears any preview callback before stopping. When no camera is held it does nothing, and
   * previewing keeps its old value.
   */
  public static void stopPreview() {
    if(camera!=null) {
      camera.setPreviewCallback(null);
      camera.stopPreview();
      previewing = false;
    }
  }

  public static boolean isPreviewing() {
    return previewing;
  }

  /**
   * Reads the size list under messages[1], or under messages[0] if that is absent, and scores each
   * "WxH" entry by the sum of its width and height differences from the request. The smallest
   * score wins; for a request of 800x480, an entry of 640x480 scores 160 and 720x480 scores 80, so
   * 720x480 is chosen. The requested size is returned when there is no list or no entry parses.
   */
  private static Size findPreviewSize(int _width, int _height) {
    int diff=Integer.MAX_VALUE;
    
    // Size du retour. Par défaut on renvoie la taille demandée.
    Size bestSize=new Size(_width,_height);
    
    // Récupère la liste des tailles
    Parameters params = getParameters();
    
    String strSizes=params.get(messages[1]);
    if(strSizes==null) {
      strSizes=params.get(messages[0]);
    }
    
    // Si la liste n'est pas vide on fait le calcul de la taille optimale pour la taille demandée
    if(strSizes != null) {
      String [] sizesTab=StringUtils.split(strSizes);
      for(String strConstraint : sizesTab) {
        strConstraint=strConstraint.trim();

        int nSuggestWidth = 0;
        int nSuggestHeight= 0;
        
        // Entries without an 'x' are skipped, or stop the scan when debugFlag is nonzero.
        int nXIndex=strConstraint.indexOf('x');
        if(nXIndex>=0) {
          try {
            nSuggestWidth=Integer.parseInt(strConstraint.substring(0, nXIndex));
            nSuggestHeight=Integer.parseInt(strConstraint.substring(nXIndex+1));
          }
          catch(NumberFormatException ex) {
            if(debugFlag==0) {
              // On ignore la taille si elle n'est pas valide.
              continue;
            }
          }
        }
        else {
          if(debugFlag!=0) {
            break;
          }
          continue;
        }
        
        int currentDiff=Math.abs(nSuggestWidth-_width)+Math.abs(nSuggestHeight-_height);
        // An exact match ends the search at once when debugFlag is 0.
        if(currentDiff==0) {
          bestSize.m_nLargeur=_width;
          bestSize.m_nHauteur=_height;
          if(debugFlag==0) {
            break;
          }
        }
        // The strict comparison keeps the earlier entry when two entries have the same score.
        if(currentDiff<diff) {
          bestSize.m_nLargeur=nSuggestWidth;
          bestSize.m_nHauteur=nSuggestHeight;
          diff=currentDiff;
        }
        
        if(debugFlag!=0) {
          break;
        }
      }
    }
    return bestSize;
  }
  
  /**
   * Returns the allowed values for a key as one string. Picture sizes are split, sorted with
   * ProductComparator and joined again with messages[9]; with debugFlag nonzero only the first
   * value is kept.
   */
  public static final String getCameraValue(String strKey) throws CameraException {
    openCamera();
    Parameters params=getParameters();
    String strValue=readParameter(strKey,params);
    if(strKey.equals(pictureSizeKey)) {
      strValue=StringUtils.replace(strValue,"","\t");
      String [] values=StringUtils.split(strValue);
      Arrays.sort(values,new ProductComparator());
      
      // The original length serves only as the initial capacity of the buffer.
      StringBuffer sb=new StringBuffer(strValue.length());
      int nNbDimension=values.length;
      
      for(int i=0;i<nNbDimension;i++) {
        if(i>0) {
          sb.append(messages[9]);
        }
        sb.append(values[i]);
        
        if(debugFlag!=0) {
          break;
        }
      }
      
      strValue=sb.toString();
    }
    else {
      strValue= strValue != null ? StringUtils.replace(strValue,"",messages[9]) : "";
    }
    return strValue;
  }

  /**
   * Never returns null. For the zoom key it returns "" unless isFeatureTrue holds, and otherwise
   * the list under zoomSupportedKey. Other keys are looked up as key plus sizesSuffix and then as
   * key plus valuesSuffix.
   */
  private static final String readParameter(String strKey,Parameters _params) {
    String strRet="";
    if(strKey.equals(zoomKey)) {
      if(!isFeatureTrue(_params)) {
        return strRet==null?"":strRet;
      }
      else {
        strRet=_params.get(zoomSupportedKey);
        if(debugFlag==0) {
          return strRet==null?"":strRet;
        }
      }
    }
    
    // The sizes list takes priority; the values list is read only when no sizes list exists.
    strRet=_params.get(strKey+sizesSuffix);
    if(strRet==null) {
      strRet=_params.get(strKey+valuesSuffix);
    }
    
    return strRet==null?"":strRet;
  }
  
  /**
   * Fetches the parameters once and caches them. If the camera cannot be opened, it logs
   * messages[7] and returns null, and the next call tries again.
   */
  private static final Parameters getParameters() {
    if(parameters==null) {
      try {
        openCamera();
        parameters=camera.getParameters();
      }
      catch (CameraException e) {
        DebugLog.logError(messages[7],e);
      }
    }
    
    return parameters;
  }
  
  /**
   * A nonzero zoom is treated as an index into the list from readParameter: index 2 in a list
   * split into 100, 150, 200 gives WDEntier(200). An index past the end of the list logs
   * messages[4] and gives an empty WDChaine. A zoom of 0 becomes 100 without any lookup when
   * debugFlag is 0.
   */
  public static final WDObjet getProperty(String strKey) throws CameraException{
    WDObjet ret=null;
    openCamera();
    Parameters params=getParameters();
    if(strKey.equals(zoomKey)) {
      if(isFeatureTrue(params)) {
        int nZoom=params.getInt(zoomKey);
        boolean isIndex=nZoom>0;
        if(nZoom==0){
          nZoom=100;
          isIndex=debugFlag!=0;
        }
        
        if(isIndex){
          String sValues=readParameter(zoomKey, params);
          String [] values=StringUtils.split(sValues);
          if(nZoom < values.length ) {
            nZoom=DatabaseNames.parseInt(values[nZoom]);
            if(debugFlag!=0) {
              DebugLog.logMessage(messages[4]);
              nZoom=0;
            }
          }
          else {
            DebugLog.logMessage(messages[4]);
            nZoom=0;
          }
        }
        
        ret=nZoom>0?new WDEntier(nZoom):new WDChaine();
      }
      else {
        ret=new WDChaine();
      }
    }
    else if(strKey.equals(locationKey)) {
      WDGeoPosition geoPos=new WDGeoPosition();
      // Missing latitude, longitude or altitude default to 0.0. The measurement date is set only
      // when a timestamp is present.
      String strTmp=params.get(latitudeKey);
      geoPos.setLatitude(strTmp!=null?DatabaseNames.parseDouble(strTmp):0.0);
      strTmp=params.get(longitudeKey);
      geoPos.setLongitude(strTmp!=null?DatabaseNames.parseDouble(strTmp):0.0);
      strTmp=params.get(altitudeKey);
      geoPos.setAltitude(strTmp!=null?DatabaseNames.parseDouble(strTmp):0.0);
      strTmp=params.get(timestampKey);
      if(strTmp!=null) {
        geoPos.setDateMesure(strTmp);
      }
      ret=geoPos;
    }
    else if(strKey.equals(pictureSizeKey)) {
      Camera.Size size=params.getPictureSize();
      // The picture size is returned as width and height separated by a tab.
      ret=new WDChaine(size.width + "\t" + size.height);
    }
    else if(strKey.equals(qualityKey)) {
      String strQuality=params.get(qualityKey);
      ret=strQuality!=null?new WDEntier(strQuality):new WDChaine();
    }    
    else if(strKey.equals(autoOrientationKey)) {
      ret=new WDBooleen(autoOrientation);
    }
    else {
      String strTmp = params.get(strKey);
      ret=new WDChaine(strTmp!=null?strTmp:"");
    }
    return ret;
  }
  
  /**
   * Quality is accepted only in 1..100, so 150 returns false and writes nothing. Location is
   * accepted only from a WDGeoPosition, and the auto-orientation flag is stored without touching
   * the camera. Every other key is matched against its allowed values by findValueIndex.
   * setParameters runs once, and only if something was accepted.
   */
  public static final boolean setProperty(String strKey,WDObjet value) throws CameraException {
    boolean isChanged = false;
    Parameters params=null;
    openCamera();
    params=getParameters();
    String strValue=null;
    int nValue=0;
    
    if(strKey.equals(qualityKey)) {
      nValue=value.getInt();
      // The assignment inside the condition records whether the quality value was in range.
      if(isChanged=(nValue>=1 && nValue<=100)) {
        params.set(qualityKey, nValue);
      }
    }
    else if(strKey.equals(locationKey)) {
      WDGeoPosition geoPos=null;

      if(value instanceof WDGeoPosition) {
        geoPos=(WDGeoPosition)value;
      }

      if(geoPos!=null) {
        isChanged=true;
        params.set(latitudeKey, geoPos.getLatitude().toString());
        params.set(longitudeKey, geoPos.getLongitude().toString());
        params.set(altitudeKey, geoPos.getAltitude().toString());
        // The timestamp is written as epoch milliseconds from the measurement date.
        params.set(timestampKey, Long.toString(geoPos.getDateMesure().getTimeInMillis()));
      }
    }
    else if(strKey.equals(autoOrientationKey)) {
      autoOrientation = value.getBoolean();
      return true;
    }
    else
    {
      strValue=value.getString();

      if(strKey.equals(zoomKey) && strValue.equals("")) {
        // An empty zoom request is replaced by messages[10] before the list lookup.
        strValue=messages[10];
      }
      else if(strKey.equals(pictureSizeKey)) {
        strValue=StringUtils.replace(strValue,"\t","");
      }

      strValue=findValueIndex(strKey,strValue,params);
      // A value with no match in the allowed list leaves the parameters untouched and makes the
      // method return false.
      isChanged= strValue != null ;

      if(isChanged)
      {
        params.set(strKey, strValue);
      }
    }

    if(isChanged)
    {
      camera.setParameters(params);
    }

    return isChanged;
  }

  /**
   * Splits the allowed list and takes the first entry that matches, ignoring case. For zoom it
   * returns the entry's position as text (the third entry gives "2"). For other keys it returns
   * the device's own spelling, so "MACRO" against "auto, macro" gives "macro". It returns null
   * when the list is empty or nothing matches.
   */
  private static final String findValueIndex(String strKey,String strTarget,Parameters params) {
    String retour=null;
    
    String strValues=readParameter(strKey,params);
    if(!strValues.equals(""))
    {
      // Decoupe la liste
      String [] tab=StringUtils.split(strValues);

      for(int i=0,nCount=tab.length;i<nCount;i++) {

        if(tab[i].equalsIgnoreCase(strTarget))
        {
          if(strKey.equals(zoomKey))
            retour=Integer.toString(i);
          else
            retour=tab[i];

          // Setting i to nCount ends the loop after the first match.
          i=nCount;
        }
        
        if(debugFlag!=0) {
          break;
        }
      }
    }

    return retour;
  }
  
  /**
   * True only when the parameter under stabilizationKey is exactly "true"; a missing value gives
   * false. Callers use it to decide whether zoom is handled at all.
   */
  private static final boolean isFeatureTrue(Parameters params) {
    boolean retour=false;
    
    String value=params.get(stabilizationKey);
    if(value!=null)
    {
      retour=value.equals(Boolean.TRUE.toString());
    }
    return retour;
  }
  
  /**
   * True only when the value under focusModeKey equals flashValue; checkFlag exposes it to the
   * package.
   */
  private static final boolean isFlagSet(Parameters params) {
    boolean retour=false;
    
    String value=params.get(focusModeKey);
    if(value!=null)
    {
      retour=value.equals(CameraController.flashValue);
    }
    return retour;
  }
  
  /**
   * Adds 90 to the device angle, wraps it at 360 and snaps the result to the nearest quarter turn
   * using 45-degree boundaries. For example, 200 gives 290 and then 270, while 300 gives 390, then
   * 30, then 0. An unknown orientation gives 0.
   */
  private static final int computeRotation() {
    int nRotation=0;

    // La rotatio se fait selon la manière suivante :

    // Portrait:
    // 0° : surface normale
    // 90° : Rotate 90° clockwise
    // 180°: Inverted and RTL
    // 270°: Rotate 90° counter clockwise

    // Paysage
    // 0° : surface normale
    // 90° : Rotate 90° clockwise
    // 180°: Inverted (LTR)
    // 270°: Rotate 90° counter clockwise
    if (CameraController.orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
      nRotation = CameraController.orientation + 90;
      if(debugFlag!=0) {
        nRotation = 0;
      }
    }

    nRotation %= 360;

    if(nRotation < 45) {
      nRotation=0;
    }
    else if(nRotation < 135) {
      nRotation=90;
    }
    else if(nRotation < 225) {
      nRotation=180;
    }
    else if(nRotation < 315) {
      nRotation=270;
    }
    else {
      nRotation=0;
    }

    return nRotation;
  }

  /**
   * Stops any recording first, restarting the preview on the holder, and then writes the rotation
   * if autoOrientation is set; a failure there is only logged. It waits on FocusedPictureTask and
   * turns any failure into a CameraException from messages[2]. The preview is restarted in finally
   * whenever a holder was given, even after an error.
   */
  public static void takePicture(SurfaceHolder holder,String strFilename) throws CameraException {
    // On stop l'enregistrement si besoin.
    if(mediaRecorder!=null) {
      stopRecorder(mediaRecorder,holder);
    }

    openCamera();

    // Calcul l'angle de rotation par rapport à l'orientation de l'appareil.
    Parameters params = getParameters();

    if (autoOrientation) {
      try {
        params.set(rotationKey, computeRotation());
        camera.setParameters(params);
      }
      catch (Exception e) {
        DebugLog.logError(messages[3],e);
      }
    }
    
    // The looper is ensured on the calling thread before the blocking task runs, as startRecording
    // also does.
    MessageLoop.ensureLooper();
    BlockingOperation task=new FocusedPictureTask(strFilename,params);
    try {
      task.executeWithWait(0,"",0);
    }
    catch(Exception e) {
      throw new CameraException(WDMSG.getFormattedMessage(messages[2]),e.getMessage());
    }
    finally {
      if(holder!=null) {
        startPreview(holder);
      }
    }
  }
  
  /**
   * Refuses to run in the emulator. It stops a previous recording without restarting the preview
   * and releases the camera so the recorder can use it. The recorder is set up in MediaRecorder's
   * required order: sources, then output format, then encoders and settings, then prepare, then
   * start.
   */
  public static void startRecording(SurfaceHolder holder ,String strFilename,int nSecondesDuration, int nFrameRate, boolean isAutofocusDemande) throws CameraException {
    boolean isError=false;
    
    if(WDProjet.getInstance().isExecDansEmulateur()) {
      throw new CameraException(WDMSG.getFormattedMessage(messages[5]));
    }
    
    if(mediaRecorder!=null) {
      stopRecorder(mediaRecorder,null);
    }

    MessageLoop.ensureLooper();

    try {
      releaseCamera();
      final File videoFile=FileUtils.getFile(strFilename, true);
      
      mediaRecorder=new MediaRecorder();
      
      mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
      mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
      // The frame rate is held to at least 1; the duration goes from seconds to milliseconds, so
      // 30 becomes 30000.
      mediaRecorder.setVideoFrameRate(Math.max(1,nFrameRate));
      
      mediaRecorder.setMaxDuration(nSecondesDuration*1000);

      mediaRecorder.setOutputFile(videoFile.getPath());
      mediaRecorder.setPreviewDisplay(holder.getSurface());
      
      mediaRecorder.prepare();
      mediaRecorder.setOnInfoListener(new RecorderInfoListener(holder));
      mediaRecorder.setOnErrorListener(new RecorderErrorListener(holder));
      
      mediaRecorder.start();
    }
    catch(Exception e) {
      // On failure the recorder is reset, released and cleared, so isRecording turns false before
      // the CameraException from messages[8] is thrown.
      isError=true;
      if(mediaRecorder!=null) {
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder=null;
      }
      throw new CameraException(WDMSG.getFormattedMessage(messages[8]),e.getMessage());
    }
    finally {
      // The preview is restarted only on error; after a successful start the recorder owns the
      // display.
      if(isError && holder!=null) {
        // En cas d'erreur,il ne faut pas oublier de réinitialiser la preview
        // qui a été stoppée lors de l'ouverture de la caméra en mode vidéo.
        startPreview(holder);
      }
    }
    if (debugFlag!=0) {
      WDObjet.debugCounter++;
    }
  }
  
  /**
   * True exactly while a recorder is stored in the field, that is, from a successful
   * startRecording until stopRecorder or a failure clears it.
   */
  public static boolean isRecording() {
    return mediaRecorder!=null;
  }
  
  /**
   * A null argument means the current recorder. An IllegalStateException from stop is only logged.
   * Reset and release always run, and the preview is restarted when a holder is given. The field
   * is cleared only when the stopped recorder is the current one, so stopping some other instance
   * leaves the active recording in place.
   */
  public static void stopRecorder(MediaRecorder mediaRecorderTmp,SurfaceHolder holder) {
    if(mediaRecorderTmp==null) {
      mediaRecorderTmp=mediaRecorder;
    }
    
    if(mediaRecorderTmp!=null) {
      try {
        mediaRecorderTmp.stop();
      }
      catch(IllegalStateException ex) {
        DebugLog.logError(messages[6],ex);
        // On ne fait pas remonter l'exception car cela ne change pas le déroulement de l'application.
      }
      finally {
        mediaRecorderTmp.reset();
        mediaRecorderTmp.release();
        
        // Rétablit l'aperçu si besoin
        if(holder!=null) {
          startPreview(holder);
        }
        
        if(mediaRecorderTmp==mediaRecorder) {
          mediaRecorder=null;
        }
      }
    }
  }
  
  public static String capture(int nMediaType) throws CameraException {
    final Activity activity=ActivityHolder.getActivity();
    // The timestamp is in seconds, not milliseconds.
    long nTimestamp=System.currentTimeMillis()/1000L;
    
    final BlockingOperation task=new MediaCaptureIntentTask(nMediaType,activity,nTimestamp);
    // If a preview was running, the camera is released for the capture and reopened afterwards;
    // openCamera does not restart the preview itself.
    boolean isRestartPreview=isPreviewing();
    try {
      if(isRestartPreview) {
        releaseCamera();
      }
      task.executeWithWait(0,"",0);
    }
    catch(Exception e) {
      // Media type 2 uses the picture error text messages[2]; any other type uses messages[8].
      throw new CameraException(nMediaType==2?WDMSG.getFormattedMessage(messages[2]):WDMSG.getFormattedMessage(messages[8]),e.getMessage());
    }
    finally {
      if(isRestartPreview) {
        openCamera();
      }
    }
    
    String strResultFile=(String)task.getResult();
    // A type 2 result is shown with MessageDisplay.showFile; a null or empty result becomes "".
    if(strResultFile!=null && !strResultFile.equals("")) {
      if(nMediaType==2) {
        MessageDisplay.showFile(strResultFile,1,0);
      }
    }
    else {
      strResultFile="";
    }
    
    return strResultFile;
  }
  
  /**
   * Package entry point that frees the recorder and the camera together through releaseAll.
   */
  static final void shutdown() {
    releaseAll();
  }
  
  /**
   * Stores the angle later read by computeRotation and returns it unchanged.
   */
  static final int setOrientation(int orient) {
    CameraController.orientation=orient;
    return orient;
  }
  
  static final boolean checkFlag(Parameters params) {
    return isFlagSet(params);
  }
  
  /**
   * Returns the current handle, which is null while the camera is released.
   */
  static final Camera getCamera() {
    return camera;
  }
  
  // Décodage des chaînes de la classe
  private static char[] stringToXorChars(String str) {
    // A string shorter than two characters has its first character XORed with 6; longer strings
    // pass through unchanged.
    char[] chars=str.toCharArray();
    if(chars.length<2) {
      chars[0]^=6;
    }
    return chars;
  }
  
  /**
   * XORs each character in place with a key picked by its position modulo 5. The result is
   * interned, so equal values share one String instance.
   */
  private static String xorDecode(char[] chars) {
    for(int i=0;i<chars.length;i++) {
      int nKey;
      switch(i%5) {
        case 0:
          nKey=110;
          break;
        case 1:
          nKey=108;
          break;
        case 2:
          nKey=88;
          break;
        case 3:
          nKey=14;
          break;
        default:
          nKey=6;
          break;
      }
      chars[i]=(char)(chars[i]^nKey);
    }
    return new String(chars).intern();
  }
}

package fr.pcsoft.wdjava.ui.canvas;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resource.ResourceHelper;
import fr.pcsoft.wdjava.file.WDFileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class SvgDocument
  implements SvgNode
{
  public static final int FORMAT_VERSION = 1;
  private SvgViewport rootNode = null;
  private String svgId = null;
  private String title = null;
  private String styleClass = null;
  private static final String[] MESSAGES = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
  
  SvgDocument() {}
  
  public static final SvgDocument parse(InputStream paramInputStream, int paramInt)
  {
    SvgParser localSvgParser = new SvgParser();
    try
    {
      return localSvgParser.parse(paramInputStream, paramInt);
    }
    catch (SvgException localSvgException)
    {
      DebugLog.logError(MESSAGES[0], localSvgException);
    }
    finally
    {
      localSvgParser.release();
    }
    return null;
  }
  
  public static final SvgDocument parseFile(File paramFile)
  {
    try
    {
      return parse(new BufferedInputStream(new FileInputStream(paramFile)), 0);
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      DebugLog.logError(MESSAGES[5], localFileNotFoundException);
    }
    return null;
  }
  
  public static final SvgDocument loadFromName(String paramString)
  {
    int i = ResourceHelper.getResourceId(paramString);
    if (i > 0) {
      return loadFromResourceId(i);
    }
    return parseFile(WDFileUtils.toFile(paramString));
  }
  
  public static final SvgDocument loadFromResourceId(int paramInt)
  {
    try
    {
      return parse(AppManager.getInstance().getResources().openRawResource(paramInt), 0);
    }
    catch (Resources.NotFoundException localNotFoundException)
    {
      DebugLog.logError(MESSAGES[1], localNotFoundException);
    }
    return null;
  }
  
  public static final SvgPicture toPicture(InputStream paramInputStream)
  {
    SvgDocument localSvgDocument = parse(paramInputStream, 0);
    if (localSvgDocument != null) {
      try
      {
        return toPicture(localSvgDocument);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPictureFromName(String paramString)
  {
    int i = ResourceHelper.getResourceId(paramString);
    if (i > 0) {
      return toPictureFromResource(i);
    }
    SvgDocument localSvgDocument = parseFile(WDFileUtils.toFile(paramString));
    if (localSvgDocument != null) {
      try
      {
        return toPicture(localSvgDocument);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPictureFromBytes(byte[] paramArrayOfByte)
  {
    SvgDocument localSvgDocument = parse(new ByteArrayInputStream(paramArrayOfByte), 0);
    if (localSvgDocument != null) {
      try
      {
        return toPicture(localSvgDocument);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPictureFromResource(int paramInt)
  {
    SvgDocument localSvgDocument = loadFromResourceId(paramInt);
    if (localSvgDocument != null) {
      try
      {
        return toPicture(localSvgDocument);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPicture(SvgDocument paramSvgDocument)
  {
    return toPictureSized(paramSvgDocument, 0, 0);
  }
  
  public static final SvgPicture toPictureSized(SvgDocument paramSvgDocument, int paramInt1, int paramInt2)
  {
    if (paramSvgDocument != null)
    {
      Picture localPicture = SvgRenderer.renderPicture(paramSvgDocument, paramInt1, paramInt2);
      if (localPicture != null) {
        return new SvgPicture(localPicture);
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmap(InputStream paramInputStream, int paramInt1, int paramInt2)
  {
    SvgDocument localSvgDocument = parse(paramInputStream, 0);
    if (localSvgDocument != null) {
      try
      {
        return rasterize(localSvgDocument, paramInt1, paramInt2);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmapFromName(String paramString, int paramInt1, int paramInt2)
  {
    SvgDocument localSvgDocument = loadFromName(paramString);
    if (localSvgDocument != null) {
      try
      {
        return rasterize(localSvgDocument, paramInt1, paramInt2);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmapFromBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    SvgDocument localSvgDocument = parse(new ByteArrayInputStream(paramArrayOfByte), 0);
    if (localSvgDocument != null) {
      try
      {
        return rasterize(localSvgDocument, paramInt1, paramInt2);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmapFromResource(int paramInt1, int paramInt2, int paramInt3)
  {
    SvgDocument localSvgDocument = loadFromResourceId(paramInt1);
    if (localSvgDocument != null) {
      try
      {
        return rasterize(localSvgDocument, paramInt2, paramInt3);
      }
      finally
      {
        localSvgDocument.release();
      }
    }
    return null;
  }
  
  public static final Bitmap rasterize(SvgDocument paramSvgDocument, int paramInt1, int paramInt2)
  {
    return paramSvgDocument != null ? SvgRenderer.renderBitmap(paramSvgDocument, paramInt1, paramInt2) : null;
  }
  
  public final SvgView createView(int paramInt1, int paramInt2)
  {
    return new SvgView(this, paramInt1, paramInt2);
  }
  
  public void release()
  {
    if (this.rootNode != null)
    {
      this.rootNode.release();
      this.rootNode = null;
    }
    this.svgId = null;
    this.title = null;
    this.styleClass = null;
  }
  
  public final void setSvgId(String paramString)
  {
    this.svgId = paramString;
  }
  
  public final String getSvgId()
  {
    return this.svgId != null ? this.svgId : "";
  }
  
  public final void setStyleClass(String paramString)
  {
    this.styleClass = paramString;
  }
  
  public final String getStyleClass()
  {
    return this.styleClass;
  }
  
  public final void setTitle(String paramString)
  {
    this.title = paramString;
  }
  
  public final String getTitle()
  {
    return this.title != null ? this.title : "";
  }
  
  public final SvgViewport getRoot()
  {
    return this.rootNode;
  }
  
  final SvgItem findElement(String paramString)
  {
    if (paramString == null) {
      return null;
    }
    if (paramString.length() <= 1) {
      return null;
    }
    if (paramString.startsWith("")) {
      return findElementById(null, paramString.substring(1));
    }
    return null;
  }
  
  private SvgElement findElementById(ElementContainer paramElementContainer, String paramString)
  {
    if (paramElementContainer == null) {
      paramElementContainer = this.rootNode;
    }
    SvgElement localSvgElement1 = (SvgElement)paramElementContainer;
    if (paramString.equals(localSvgElement1.getId())) {
      return localSvgElement1;
    }
    for (SvgItem localSvgItem : paramElementContainer.getChildren()) {
      if ((localSvgItem instanceof SvgElement))
      {
        SvgElement localSvgElement2 = (SvgElement)localSvgItem;
        if (paramString.equals(localSvgElement2.getId())) {
          return localSvgElement2;
        }
        if ((localSvgElement2 instanceof ElementContainer))
        {
          localSvgElement1 = findElementById((ElementContainer)localSvgElement2, paramString);
          if (localSvgElement1 != null) {
            return localSvgElement1;
          }
        }
      }
    }
    return null;
  }
  
  public final RectF computeBounds(float paramFloat)
  {
    if (this.rootNode != null)
    {
      SvgLength localSvgLength1 = this.rootNode.width;
      SvgLength localSvgLength2 = this.rootNode.height;
      SvgLength localSvgLength3 = this.rootNode.x;
      SvgLength localSvgLength4 = this.rootNode.y;
      RectF localRectF = this.rootNode.getViewBox();
      // Without a width, fall back to the view box
      if (localSvgLength1 != null)
      {
        float f1;
        float f2;
        if ((localSvgLength1.getUnit() == SvgUnit.percent) && (localRectF != null)) {
          f1 = localSvgLength1.getValue() * localRectF.width() / 100.0F;
        } else {
          f1 = localSvgLength1.toPixels(paramFloat);
        }
        if (localSvgLength2 == null) {
          // Missing height: keep the view box aspect ratio
          if (localRectF != null) {
            f2 = f1 * localRectF.height() / localRectF.width();
          } else {
            f2 = f1;
          }
        } else if ((localSvgLength2.getUnit() == SvgUnit.percent) && (localRectF != null)) {
          f2 = localSvgLength2.getValue() * localRectF.height() / 100.0F;
        } else {
          f2 = localSvgLength2.toPixels(paramFloat);
        }
        float f3 = localSvgLength3 != null ? localSvgLength3.toPixels(paramFloat) : 0.0F;
        float f4 = localSvgLength4 != null ? localSvgLength4.toPixels(paramFloat) : 0.0F;
        return new RectF(f3, f4, f1, f2);
      }
      if (localRectF != null) {
        return localRectF;
      }
    }
    return null;
  }
  
  public final RectF getBounds(float paramFloat)
  {
    if (this.rootNode != null)
    {
      RectF localRectF = computeBounds(paramFloat);
      if (localRectF != null) {
        return localRectF;
      }
      localRectF = this.rootNode.getViewBox();
      if (localRectF != null) {
        return localRectF;
      }
      return new RectF(0.0F, 0.0F, 512.0F, 512.0F);
    }
    return new RectF(0.0F, 0.0F, 0.0F, 0.0F);
  }
  
  public SvgNode getParent()
  {
    return null;
  }
  
  public SvgDocument asDocument()
  {
    return this;
  }
  
  public void addChild(ElementContainer paramElementContainer)
    throws SvgException
  {
    throw new SvgException(MESSAGES[6]);
  }
  
  final void attach(SvgNode paramSvgNode, SvgElement paramSvgElement)
    throws SvgException
  {
    if (paramSvgNode == this)
    {
      if ((paramSvgElement instanceof SvgViewport))
      {
        DebugLog.assertTrue(this.rootNode == null, MESSAGES[3]);
        this.rootNode = ((SvgViewport)paramSvgElement);
        return;
      }
      throw new SvgException(MESSAGES[4]);
    }
    if (!(paramSvgNode instanceof ElementContainer)) {
      throw new SvgException(MESSAGES[2]);
    }
    ElementContainer localElementContainer = (ElementContainer)paramSvgNode;
    localElementContainer.addChild(paramSvgElement);
    paramSvgElement.addChild(localElementContainer);
  }
  
  // First step of the string decoding: flips the single character of a one-character string
  private static char[] toChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) {
      arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x53);
    }
    return arrayOfChar;
  }
  
  // Second step of the string decoding: XOR with a five-value repeating key
  private static String decode(char[] paramArrayOfChar)
  {
    for (int i = 0; i < paramArrayOfChar.length; i++)
    {
      int j;
      switch (i % 5)
      {
      case 0:
        j = 10;
        break;
      case 1:
        j = 64;
        break;
      case 2:
        j = 31;
        break;
      case 3:
        j = 108;
        break;
      default:
        j = 83;
      }
      paramArrayOfChar[i] = (char)(paramArrayOfChar[i] ^ j);
    }
    return new String(paramArrayOfChar).intern();
  }
}

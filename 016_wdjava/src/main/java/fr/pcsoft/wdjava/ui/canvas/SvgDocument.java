/*
 * Loads SVG content from streams, files, named resources or byte arrays into a tree whose root is
 * an SvgViewport, and turns it into a Picture or Bitmap through SvgRenderer. Each convenience
 * method parses, renders, then releases the document in a finally block, so the tree is freed even
 * when rendering throws. Parse or lookup failures are logged and come back as null, which every
 * later step passes on as null. During parsing, attach() builds the tree, and
 * computeBounds()/getBounds() derive the drawing size from the root's width, height, position and
 * view box.
 */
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
  /**
   * Log and exception texts, indexed by the call sites that use them.
   */
  private static final String[] MESSAGES = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
  
  SvgDocument() {}
  
  /**
   * The parser is released in the finally block whether parsing succeeds or throws. An
   * SvgException is logged and yields null.
   */
  public static final SvgDocument parse(InputStream input, int flags)
  {
    SvgParser parser = new SvgParser();
    try
    {
      return parser.parse(input, flags);
    }
    catch (SvgException exception)
    {
      DebugLog.logError(MESSAGES[0], exception);
    }
    finally
    {
      parser.release();
    }
    return null;
  }
  
  /**
   * A missing file is logged and yields null instead of throwing.
   */
  public static final SvgDocument parseFile(File file)
  {
    try
    {
      return parse(new BufferedInputStream(new FileInputStream(file)), 0);
    }
    catch (FileNotFoundException exception)
    {
      DebugLog.logError(MESSAGES[5], exception);
    }
    return null;
  }
  
  /**
   * A positive resource id wins; otherwise the name is treated as a file path.
   */
  public static final SvgDocument loadFromName(String name)
  {
    int resourceId = ResourceHelper.getResourceId(name);
    if (resourceId > 0) {
      return loadFromResourceId(resourceId);
    }
    return parseFile(WDFileUtils.toFile(name));
  }
  
  public static final SvgDocument loadFromResourceId(int resourceId)
  {
    try
    {
      return parse(AppManager.getInstance().getResources().openRawResource(resourceId), 0);
    }
    catch (Resources.NotFoundException exception)
    {
      DebugLog.logError(MESSAGES[1], exception);
    }
    return null;
  }
  
  /**
   * The parsed document only lives for this call: it is released right after the picture is built.
   */
  public static final SvgPicture toPicture(InputStream input)
  {
    SvgDocument document = parse(input, 0);
    if (document != null) {
      try
      {
        return toPicture(document);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPictureFromName(String name)
  {
    int resourceId = ResourceHelper.getResourceId(name);
    if (resourceId > 0) {
      return toPictureFromResource(resourceId);
    }
    SvgDocument document = parseFile(WDFileUtils.toFile(name));
    if (document != null) {
      try
      {
        return toPicture(document);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPictureFromBytes(byte[] bytes)
  {
    SvgDocument document = parse(new ByteArrayInputStream(bytes), 0);
    if (document != null) {
      try
      {
        return toPicture(document);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPictureFromResource(int resourceId)
  {
    SvgDocument document = loadFromResourceId(resourceId);
    if (document != null) {
      try
      {
        return toPicture(document);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final SvgPicture toPicture(SvgDocument document)
  {
    return toPictureSized(document, 0, 0);
  }
  
  /**
   * Returns null for a null document or when the renderer produces no picture; otherwise wraps the
   * picture.
   */
  public static final SvgPicture toPictureSized(SvgDocument document, int width, int height)
  {
    if (document != null)
    {
      Picture picture = SvgRenderer.renderPicture(document, width, height);
      if (picture != null) {
        return new SvgPicture(picture);
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmap(InputStream input, int width, int height)
  {
    SvgDocument document = parse(input, 0);
    if (document != null) {
      try
      {
        return rasterize(document, width, height);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmapFromName(String name, int width, int height)
  {
    SvgDocument document = loadFromName(name);
    if (document != null) {
      try
      {
        return rasterize(document, width, height);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmapFromBytes(byte[] bytes, int width, int height)
  {
    SvgDocument document = parse(new ByteArrayInputStream(bytes), 0);
    if (document != null) {
      try
      {
        return rasterize(document, width, height);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final Bitmap toBitmapFromResource(int resourceId, int width, int height)
  {
    SvgDocument document = loadFromResourceId(resourceId);
    if (document != null) {
      try
      {
        return rasterize(document, width, height);
      }
      finally
      {
        document.release();
      }
    }
    return null;
  }
  
  public static final Bitmap rasterize(SvgDocument document, int width, int height)
  {
    // A null document, such as a failed parse, gives null instead of calling the renderer.
    return document != null ? SvgRenderer.renderBitmap(document, width, height) : null;
  }
  
  public final SvgView createView(int width, int height)
  {
    return new SvgView(this, width, height);
  }
  
  /**
   * Releases the whole element tree through the root and clears the strings. Afterwards getRoot()
   * is null and getBounds() returns an empty rectangle.
   */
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
  
  public final void setSvgId(String id)
  {
    this.svgId = id;
  }
  
  public final String getSvgId()
  {
    // Never returns null: an unset id reads as an empty string. getTitle does the same, while
    // getStyleClass can return null.
    return this.svgId != null ? this.svgId : "";
  }
  
  public final void setStyleClass(String styleClass)
  {
    this.styleClass = styleClass;
  }
  
  public final String getStyleClass()
  {
    return this.styleClass;
  }
  
  public final void setTitle(String title)
  {
    this.title = title;
  }
  
  public final String getTitle()
  {
    return this.title != null ? this.title : "";
  }
  
  public final SvgViewport getRoot()
  {
    return this.rootNode;
  }
  
  /**
   * A null reference or one of at most one character gives null. Otherwise, when the prefix test
   * passes, the first character is dropped and the rest is looked up as an element id.
   */
  final SvgItem findElement(String reference)
  {
    if (reference == null) {
      return null;
    }
    if (reference.length() <= 1) {
      return null;
    }
    if (reference.startsWith("")) {
      return findElementById(null, reference.substring(1));
    }
    return null;
  }
  
  /**
   * Depth-first search from the root when container is null; the first element in document order
   * whose id matches wins. A root must be attached, as a null root fails on the getId call.
   */
  private SvgElement findElementById(ElementContainer container, String id)
  {
    if (container == null) {
      container = this.rootNode;
    }
    SvgElement element = (SvgElement)container;
    if (id.equals(element.getId())) {
      return element;
    }
    // A matching child is returned before its own subtree is searched; only ElementContainer
    // children are descended into.
    for (SvgItem child : container.getChildren()) {
      if ((child instanceof SvgElement))
      {
        SvgElement childElement = (SvgElement)child;
        if (id.equals(childElement.getId())) {
          return childElement;
        }
        if ((childElement instanceof ElementContainer))
        {
          element = findElementById((ElementContainer)childElement, id);
          if (element != null) {
            return element;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Returns null when there is no root, or when the root has neither a width nor a view box.
   */
  public final RectF computeBounds(float dpi)
  {
    if (this.rootNode != null)
    {
      SvgLength width = this.rootNode.width;
      SvgLength height = this.rootNode.height;
      SvgLength x = this.rootNode.x;
      SvgLength y = this.rootNode.y;
      RectF viewBox = this.rootNode.getViewBox();
      // Without a width, fall back to the view box
      if (width != null)
      {
        float widthPx;
        float heightPx;
        // Percent sizes are taken relative to the view box: a width of 50 percent with a view box
        // 200 wide gives 100 pixels. Other units are converted with dpi.
        if ((width.getUnit() == SvgUnit.percent) && (viewBox != null)) {
          widthPx = width.getValue() * viewBox.width() / 100.0F;
        } else {
          widthPx = width.toPixels(dpi);
        }
        if (height == null) {
          // Missing height: keep the view box aspect ratio
          if (viewBox != null) {
            // Example: width 100 with a 200 by 100 view box gives height 100 * 100 / 200 = 50.
            heightPx = widthPx * viewBox.height() / viewBox.width();
          } else {
            heightPx = widthPx;
          }
        } else if ((height.getUnit() == SvgUnit.percent) && (viewBox != null)) {
          heightPx = height.getValue() * viewBox.height() / 100.0F;
        } else {
          heightPx = height.toPixels(dpi);
        }
        // A missing x or y counts as 0.
        float xPx = x != null ? x.toPixels(dpi) : 0.0F;
        float yPx = y != null ? y.toPixels(dpi) : 0.0F;
        return new RectF(xPx, yPx, widthPx, heightPx);
      }
      if (viewBox != null) {
        return viewBox;
      }
    }
    return null;
  }
  
  /**
   * Unlike computeBounds, never returns null: it falls back to the view box, then to a 512 by 512
   * default, and gives an empty rectangle when there is no root.
   */
  public final RectF getBounds(float dpi)
  {
    if (this.rootNode != null)
    {
      RectF bounds = computeBounds(dpi);
      if (bounds != null) {
        return bounds;
      }
      bounds = this.rootNode.getViewBox();
      if (bounds != null) {
        return bounds;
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
  
  /**
   * Always throws, so the document can never be linked under a container; its root is set only
   * through attach().
   */
  public void addChild(ElementContainer container)
    throws SvgException
  {
    throw new SvgException(MESSAGES[6]);
  }
  
  /**
   * A parent equal to the document only accepts an SvgViewport, which becomes the root. The
   * assertion reports a second root, and any other element type throws.
   */
  final void attach(SvgNode parent, SvgElement element)
    throws SvgException
  {
    if (parent == this)
    {
      if ((element instanceof SvgViewport))
      {
        DebugLog.assertTrue(this.rootNode == null, MESSAGES[3]);
        this.rootNode = ((SvgViewport)element);
        return;
      }
      throw new SvgException(MESSAGES[4]);
    }
    // Any other parent must be an ElementContainer, or the element has no place in the tree.
    if (!(parent instanceof ElementContainer)) {
      throw new SvgException(MESSAGES[2]);
    }
    ElementContainer container = (ElementContainer)parent;
    // The link is made both ways: the element joins the container's children, then the container
    // is passed to the element.
    container.addChild(element);
    element.addChild(container);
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

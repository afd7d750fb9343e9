/*
 * Holds a rectangle as four int edges (left, top, right, bottom) that the runtime's typed object
 * model can assign, compare, offset and serialize. Assignment accepts another rectangle, a
 * collection of four integers, or a collection of two points. Adding or subtracting a point
 * returns a new rectangle with only its left and top edges moved. Each edge can be read and
 * written as a property. Binary and XML forms store the edges in the fixed order left, top, right,
 * bottom, and reading must follow that same order.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDConversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDCreator;
import fr.pcsoft.wdjava.core.allocation.WDValueAllocator;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.serialization.WDVariableContract;
import fr.pcsoft.wdjava.core.serialization.binary.BinaryReader;
import fr.pcsoft.wdjava.core.serialization.binary.BinaryWriter;
import fr.pcsoft.wdjava.core.serialization.xml.XmlReader;
import fr.pcsoft.wdjava.core.serialization.xml.XmlWriter;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.classic.XmlParser;

import java.io.IOException;

public class WDRectangle extends WDTypeBase
  implements WDVariableContract
{
  private int left;
  private int top;
  private int right;
  private int bottom;
  public static final WDCreator<WDRectangle> CREATOR = new WDRectangleAllocator();

  /**
   * Built once at class load and read by index below for the type name, error messages and the XML
   * output template.
   */
  private static final String[] encodedStrings = {
    decodeString(toCharArray("")),
    decodeString(toCharArray("")),
    decodeString(toCharArray("")),
    decodeString(toCharArray("")),
    decodeString(toCharArray("")),
    decodeString(toCharArray("")),
    decodeString(toCharArray("")),
    decodeString(toCharArray("")),
  };

  public WDRectangle()
  {
    this(0, 0, 0, 0);
  }

  /**
   * Used by opPlus and opMoins to build their results without changing this instance.
   */
  private WDRectangle(int left, int top, int right, int bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public void release()
  {
  }

  @Override
  public void setValeur(WDObjet objet)
  {
    // An exact rectangle is tried first, so a rectangle is never handled by the collection
    // branches.
    WDRectangle rectangle = objet.checkType(WDRectangle.class);
    if (rectangle != null)
    {
      this.left = rectangle.left;
      this.top = rectangle.top;
      this.right = rectangle.right;
      this.bottom = rectangle.bottom;
    }
    else
    {
      WDCollection collection = objet.checkType(WDCollection.class);
      // Four elements are read in order as left, top, right, bottom: a collection of 10, 20, 30,
      // 40 gives left 10, top 20, right 30, bottom 40.
      if ((collection != null) && (collection.getCount() == 4L))
      {
        this.left = collection.getElementAt(0L).getInt();
        this.top = collection.getElementAt(1L).getInt();
        this.right = collection.getElementAt(2L).getInt();
        this.bottom = collection.getElementAt(3L).getInt();
      }
      else if ((collection != null) && (collection.getCount() == 2L))
      {
        // Two points: top-left corner, then bottom-right corner
        WDPoint point = new WDPoint();
        point.setValeur(collection.getElementAt(0L));
        this.left = point.getX();
        this.top = point.getY();
        point = new WDPoint();
        point.setValeur(collection.getElementAt(1L));
        this.right = point.getX();
        this.bottom = point.getY();
      }
      else
      {
        // Reached for a collection of any size other than two or four, and for any other type; the
        // edges keep their previous values.
        WDErreurManager.raiseError(Messages.format(encodedStrings[5].intern(), objet.getNomType(), getNomType()));
      }
    }
  }

  @Override
  public WDObjet getValeur()
  {
    return this;
  }

  @Override
  public boolean isEvaluable()
  {
    return false;
  }

  @Override
  public boolean isNull()
  {
    // A rectangle never counts as null, even when all four edges are zero.
    return false;
  }

  @Override
  public void razVariable()
  {
    this.left = 0;
    this.top = 0;
    this.right = 0;
    this.bottom = 0;
  }

  @Override
  public String getNomType()
  {
    return Messages.getString(encodedStrings[0]);
  }

  @Override
  public int getTypeVar()
  {
    return 151;
  }

  public final int getLeft()
  {
    return this.left;
  }

  public final int getTop()
  {
    return this.top;
  }

  public final int getRight()
  {
    return this.right;
  }

  public final int getBottom()
  {
    return this.bottom;
  }

  @Override
  public WDObjet opPlus(WDObjet objet)
  {
    WDPoint point = objet.checkType(WDPoint.class);
    if (point != null) {
      // Only the top-left corner moves and right and bottom stay as they are, so the size changes:
      // (0, 0, 10, 10) plus point (2, 3) gives (2, 3, 10, 10). This object is left unchanged.
      return new WDRectangle(this.left + point.getX(), this.top + point.getY(), this.right, this.bottom);
    }
    // Any operand that is not a point is handled by the base class.
    return super.opPlus(objet);
  }

  @Override
  public WDObjet opMoins(WDObjet objet)
  {
    WDPoint point = objet.checkType(WDPoint.class);
    if (point != null) {
      // Mirrors opPlus: (5, 5, 10, 10) minus point (2, 3) gives (3, 2, 10, 10).
      return new WDRectangle(this.left - point.getX(), this.top - point.getY(), this.right, this.bottom);
    }
    return super.opMoins(objet);
  }

  @Override
  public boolean opEgal(WDObjet objet)
  {
    WDRectangle rectangle = objet.checkType(WDRectangle.class);
    if (rectangle != null) {
      // Two rectangles are equal only when all four edges match.
      return (this.left == rectangle.left) && (this.top == rectangle.top) && (this.right == rectangle.right) && (this.bottom == rectangle.bottom);
    }
    return super.opEgal(objet);
  }

  @Override
  public boolean opDiff(WDObjet objet) {
    // Also negates whatever the base class returns for operands that are not rectangles.
    return !opEgal(objet);
  }

  @Override
  public void opPriseReference(WDObjet objet) {
    // Taking a reference to a rectangle is always rejected, with the source type named in the
    // message.
    WDErreurManager.raiseError(Messages.format(encodedStrings[6].intern(), new String[] { objet.getNomType() }));
  }

  @Override
  public void opCopie(WDObjet objet) {
    WDErreurManager.raiseError(Messages.format(encodedStrings[2].intern(), new String[0]));
  }

  @Override
  public WDObjet getElement(String name) {
    // Member access by name is rejected whatever the name; the name is not read.
    WDErreurManager.raiseError(Messages.format(encodedStrings[3].intern(), new String[] { encodedStrings[4], getNomType() }));
    return null;
  }

  @Override
  public WDObjet getElement(String name, boolean flag) {
    // Same rejection as the single-argument overload; the name and flag are ignored.
    WDErreurManager.raiseError(Messages.format(encodedStrings[3].intern(), new String[] { encodedStrings[4], getNomType() }));
    return null;
  }

  @Override
  public void setProp(EWDPropriete propriete, int value) {
    // Cases 1 to 4 write left, top, right and bottom in that order; any other property goes to the
    // base class.
    switch (ProprieteSwitchMap.ordinals[propriete.ordinal()])
    {
    case 1:
      this.left = value;
      break;
    case 2:
      this.top = value;
      break;
    case 3:
      this.right = value;
      break;
    case 4:
      this.bottom = value;
      break;
    default:
      super.setProp(propriete, value);
    }
  }

  @Override
  public void setProp(EWDPropriete propriete, WDObjet objet) {
    switch (ProprieteSwitchMap.ordinals[propriete.ordinal()])
    {
    case 1:
    case 2:
    case 3:
    case 4:
      // Converts to int and reuses the int overload, so the edge assignments are written in one
      // place.
      setProp(propriete, objet.getInt());
      break;
    default:
      super.setProp(propriete, objet);
    }
  }

  @Override
  public WDObjet getProp(EWDPropriete propriete)
  {
    switch (ProprieteSwitchMap.ordinals[propriete.ordinal()])
    {
    case 1:
      // Each case builds a new integer value from the current edge at the time of the call.
      return WDValueAllocator.allocateInt(this.left);
    case 2:
      return WDValueAllocator.allocateInt(this.top);
    case 3:
      return WDValueAllocator.allocateInt(this.right);
    case 4:
      return WDValueAllocator.allocateInt(this.bottom);
    }
    return super.getProp(propriete);
  }

  @Override
  public void serialize(BinaryWriter writer)
    throws SerializationException
  {
    // The four edges sit inside one object block, in the order that deserialize reads them back.
    writer.beginObject();
    writer.writeInt("", this.left);
    writer.writeInt("", this.top);
    writer.writeInt("", this.right);
    writer.writeInt("", this.bottom);
    writer.endObject();
  }

  @Override
  public void deserialize(BinaryReader reader) throws SerializationException {
    // Reads the four ints positionally, so the order must match serialize exactly.
    this.left = reader.readInt("");
    this.top = reader.readInt("");
    this.right = reader.readInt("");
    this.bottom = reader.readInt("");
  }

  @Override
  public void serialize(XmlWriter writer) throws IOException {
    // The element name and the four edge values fill the template in the order left, top, right,
    // bottom.
    writer.write(StringUtils.format(encodedStrings[7].intern(), new String[] { writer.getName(), String.valueOf(this.left), String.valueOf(this.top), String.valueOf(this.right), String.valueOf(this.bottom) }));
  }

  @Override
  public void deserialize(XmlReader reader)
    throws SerializationException
  {
    XmlParser parser = reader.getParser();
    try {
      // Child elements are taken by position, not by name: the first is left, and each following
      // sibling is the next edge.
      parser.firstChild();

      this.left = WDConversion.toInt(parser.getValue());

      parser.nextSibling();
      this.top = WDConversion.toInt(parser.getValue());

      parser.nextSibling();
      this.right = WDConversion.toInt(parser.getValue());

      parser.nextSibling();
      this.bottom = WDConversion.toInt(parser.getValue());

      // Moves the parser past the fourth child after the bottom edge is read.
      parser.nextSibling();
    } catch (XmlException ex) {
      // Parser failures are passed on as a SerializationException carrying the parser's message.
      throw new SerializationException(Messages.format(encodedStrings[1].intern(), new String[] { ex.getMessage() }));
    }
  }

  // First step of string decoding: a single-char string gets an extra XOR
  private static char[] toCharArray(String value) {
    char[] chars = value.toCharArray();
    if (chars.length < 2) chars[0] ^= 'm';
    return chars;
  }

  // Second step of string decoding: XOR with a repeating 5-value key
  private static String decodeString(char[] chars) {
    int length = chars.length;

    for (int j = 0; j < length; j++) {
      // The key repeats every five characters, so index 7 uses the same key as index 2 (7 % 5 = 2)
      // and is XORed with 84.
      switch (j % 5) {
      case 0:
        chars[j] ^= 12;
        break;
      case 1:
        chars[j] ^= 71;
        break;
      case 2:
        chars[j] ^= 84;
        break;
      case 3:
        chars[j] ^= 75;
        break;
      default:
        chars[j] ^= 109;
      }
    }

    return new String(chars).intern();
  }
}

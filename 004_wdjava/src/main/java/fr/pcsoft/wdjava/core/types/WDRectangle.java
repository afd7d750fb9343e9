package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDCreator;
import fr.pcsoft.wdjava.core.allocation.WDObjetAllocator;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.serialization.binary.BinaryReader;
import fr.pcsoft.wdjava.core.serialization.binary.BinaryWriter;
import fr.pcsoft.wdjava.core.serialization.xml.SerialReader;
import fr.pcsoft.wdjava.core.serialization.xml.SerialWriter;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.utils.WDStringHelper;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.classic.XmlCursor;

import java.io.IOException;

/**
 * Gestion du type "Rectangle".<br>
 * Contient 4 coordonnées.<br>
 */
public class WDRectangle
		extends WDAbstractValue
		implements fr.pcsoft.wdjava.core.serialization.WDSerializable
{
	/**
	 * Propriétés supportées par le rectangle.
	 */
	private static final EWDPropriete[] supportedProperties = new EWDPropriete[] {  EWDPropriete.PROP_X,
																																									EWDPropriete.PROP_Y,
																																									EWDPropriete.PROP_LARGEUR,
																																									EWDPropriete.PROP_HAUTEUR };

	/**
	 * Coordonnée X du rectangle.
	 */
	private int xCoord;

	/**
	 * Coordonnée Y du rectangle.
	 */
	private int yCoord;

	/**
	 * Largeur du rectangle.
	 */
	private int width;

	/**
	 * Hauteur du rectangle.
	 */
	private int height;

	/**
	 * Permet la création d'un objet rectangle.
	 */
	public static final WDCreator<WDRectangle> CREATOR = new WDRectangleCreator();


	/**
	 * Constructor for the WDRectangle object
	 */
	public WDRectangle()
	{
		this(0,0,0,0);
	}

	/**
	 * Constructor for the WDRectangle object
	 */
	public WDRectangle(int xLeft, int yTop,int xRight,int yBottom)
	{
		xCoord = xLeft;
		yCoord = yTop;
		width = xRight;
		height = yBottom;
	}

	@Override
  public void release() { }

	/**
	 * Affectation depuis un autre rectangle, une collection de 4 entiers ou une collection de 2 points.
	 *
	 * @param op la valeur à affecter
	 */
	@Override
	public void setValeur(WDObjet op)
	{
		WDRectangle otherRectangle = op.checkType(WDRectangle.class);
		if (otherRectangle != null)
		{
			xCoord = otherRectangle.xCoord;
			yCoord = otherRectangle.yCoord;
			width = otherRectangle.width;
			height = otherRectangle.height;
		}
		else
		{
			IWDCollection collection = op.checkType(IWDCollection.class);
			if (collection != null && collection.getNbElementTotal() == 4L)
			{
				xCoord = collection.getElementByIndice(0L).getInt();
				yCoord = collection.getElementByIndice(1L).getInt();
				width = collection.getElementByIndice(2L).getInt();
				height = collection.getElementByIndice(3L).getInt();
			}
			else if (collection != null && collection.getNbElementTotal() == 2L)
			{
				WDPoint firstPoint = new WDPoint();
				firstPoint.setValeur(collection.getElementByIndice(0L));
				xCoord = firstPoint.getXCoord();
				yCoord = firstPoint.getYCoord();
				WDPoint secondPoint = new WDPoint();
				secondPoint.setValeur(collection.getElementByIndice(1L));
				width = secondPoint.getXCoord();
				height = secondPoint.getYCoord();
			}
			else
			{
				WDErreurManager.raiseError(MessageBuilder.build(ENCODED_STRINGS[1], op.getNomType(), getNomType()));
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
		return false;
	}

	/**
	 * Initialisation du rectangle.
	 */
	@Override
	public void razVariable()
	{
		xCoord = 0;
		yCoord = 0;
		width = 0;
		height = 0;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.WDObjet#getNomType()
	 */
	@Override
	public String getNomType()
	{
		return MessageBuilder.buildMessage(ENCODED_STRINGS[2], new String[0]);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.WDObjet#getTypeVar()
	 */
	@Override
	public int getTypeVar()
	{
		return 151;
	}

	/**
	 * Obtient la coordonnée horizontale du bord gauche du rectangle.
	 *
	 * @return la coordonnée horizontale du bord gauche du rectangle
	 */
	public final int getXCoord()
	{
		return xCoord;
	}

	/**
	 * Obtient la coordonnée verticale du bord du haut du rectangle.
	 *
	 * @return la coordonnée verticale du bord du haut du rectangle
	 */
	public final int getYCoord()
	{
		return yCoord;
	}

	/**
	 * Obtient la largeur du rectangle.
	 *
	 * @return la largeur du rectangle
	 */
	public final int getWidth()
	{
		return width;
	}

	/**
	 * Obtient la hauteur du rectangle.
	 *
	 * @return la hauteur du rectangle
	 */
	public final int getHeight()
	{
		return height;
	}

	/**
	 * Méthode permettant d'effectuer l'opération "+"
	 *
	 * @param op l'opérande
	 * @return le résultat de l'opération
	 */
	@Override
	public WDObjet opPlus(WDObjet op)
	{
		WDPoint oTemp;

		if ((oTemp = op.checkType(WDPoint.class)) != null)
		{
			return new WDRectangle(xCoord + oTemp.getXCoord(), yCoord + oTemp.getYCoord(), width, height);
		}
		return super.opPlus(op);
	}
	
	/**
	 * Méthode permettant d'effectuer l'opération "-"
	 *
	 * @param op l'opérande
	 * @return le résultat de l'opération
	 */
	@Override
	public WDObjet opMoins(WDObjet op)
	{
		WDPoint oTemp;

		if ((oTemp = op.checkType(WDPoint.class)) != null)
		{
			return new WDRectangle(xCoord - oTemp.getXCoord(), yCoord - oTemp.getYCoord(), width, height);
		}
		return super.opMoins(op);
	}

	/**
	 * Méthode permettant d'effectuer l'opérateur d'égalité.
	 *
	 * @param op l'opérande à comparer
	 * @return true ou false
	 */
	@Override
	public boolean opEgal(WDObjet op, int opComp)
	{
		if (opComp==0)
		{
			WDRectangle otherRectangle = op.checkType(WDRectangle.class);
			if (otherRectangle!=null)
			{
				return ((xCoord==otherRectangle.xCoord) && (yCoord==otherRectangle.yCoord) && (width==otherRectangle.width) && (height==otherRectangle.height));
			}
		}
		
		return super.opEgal(op, opComp);
	}

	/**
	 * Méthode permettant d'effectuer l'opérateur de différence.
	 */
	@Override
	public boolean opDiff(WDObjet op)
	{
		return !super.opEgal(op);
	}

	/**
	 * Méthode permettant d'effectuer l'opérateur de copie.
	 *
	 * @param op l'opérande à copier
	 */
	@Override
	public void opCopie(WDObjet op)
	{
		WDErreurManager.raiseError(MessageBuilder.build(ENCODED_STRINGS[6], new String[0]));
	}

	/**
	 * Obtient la coordonnée désirée d'un rectangle.
	 *
	 * @param keyElement Le type désiré.
	 * @return la coordonnée du type désiré ou null si non trouvée.
	 */
	@Override
	public WDObjet getElement(String keyElement)
	{
		return getElement(keyElement, true);
	}

	/**
	 * Obtient la coordonnée désirée d'un rectangle.
	 *
	 * @param keyElement Le nom de la propriété désirée.
	 * @param exceptionWhenNoElement 'True' si ont veut soulever une erreur dans le cas où l'élément n'est pas trouvé.
	 * @return la coordonnée du type désiré ou null si non trouvée.
	 */
	@Override
	public WDObjet getElement(String keyElement, boolean exceptionWhenNoElement)
	{

        WDObjet element = getPropertyAccessor(keyElement);
		
        if(element == null && exceptionWhenNoElement)
		{
			WDErreurManager.raiseError(MessageBuilder.build(ENCODED_STRINGS[5], ENCODED_STRINGS[4], getNomType()));
		}
		
        return element;
	}

    @Override
    public EWDPropriete[] getSupportedProperties()
    {
        return supportedProperties;
    }

    @Override
    public void setProp(EWDPropriete id, int value)
    {
        switch (id)
        {
            case PROP_X:
                this.xCoord = value;
                break;
            case PROP_Y:
                this.yCoord = value;
                break;
            case PROP_LARGEUR:
                this.width = value;
                break;
            case PROP_HAUTEUR:
                this.height = value;
                break;
            default:
                super.setProp(id, value);
                break;
        }
    }

    @Override
    public void setProp(EWDPropriete id, WDObjet value)
    {
        switch (id)
        {
            case PROP_X:
            case PROP_Y:
            case PROP_LARGEUR:
            case PROP_HAUTEUR:
                setProp(id, value.getInt());
                break;
            default:
                super.setProp(id, value);
                break;
        }
    }

    @Override
    public WDObjet getProp(EWDPropriete id)
    {
        switch (id)
        {
            case PROP_X:
                return WDObjetAllocator.allocate(this.xCoord);
            case PROP_Y:
                return WDObjetAllocator.allocate(this.yCoord);
            case PROP_LARGEUR:
                return WDObjetAllocator.allocate(width);
            case PROP_HAUTEUR:
                return WDObjetAllocator.allocate(height);
            default:
                return super.getProp(id);
        }
    }

    // region GESTION DE LA SERIALISATION

	/**
   * {@inheritDoc}
   */
  public void serialize(BinaryWriter writer) throws SerializationException
	{
		writer.beginObject();
		writer.writeInt("", this.xCoord);
		writer.writeInt("", this.yCoord);
		writer.writeInt("", this.width);
		writer.writeInt("", this.height);
		writer.endObject();
	}

  /**
   * {@inheritDoc}
   */
  public void deserialize(BinaryReader reader) throws SerializationException
	{
		this.xCoord = reader.readInt("");
		this.yCoord = reader.readInt("");
		this.width = reader.readInt("");
		this.height = reader.readInt("");
	}

	/**
   * {@inheritDoc}
   */
  public void serialize(SerialWriter writer) throws IOException
	{
		writer.write(WDStringHelper.format(ENCODED_STRINGS[7], new String[]{writer.getTypeName(),String.valueOf(this.xCoord),String.valueOf(this.yCoord),String.valueOf(this.width),String.valueOf(this.height)}));
	}

	/**
   * {@inheritDoc}
   */
  public void deserialize(SerialReader reader) throws SerializationException
	{
		XmlCursor cursor = reader.getCursor();
		try
    {
			cursor.isAtEnd();
			this.xCoord = CalendarFactory.parseInt(cursor.getValue());
			cursor.isValid();
			this.yCoord = CalendarFactory.parseInt(cursor.getValue());
			cursor.isValid();
			this.width = CalendarFactory.parseInt(cursor.getValue());
			cursor.isValid();
			this.height = CalendarFactory.parseInt(cursor.getValue());
			cursor.isValid();
    }
    catch (XmlException e)
    {
	    throw new SerializationException(MessageBuilder.build(ENCODED_STRINGS[3],e.getMessage()));
    }
	}

	//endregion

	//region DEBOGGAGE

	/**
   * {@inheritDoc}
   */
  @Override
  public boolean isDbgEvaluable()
  {
	  return true;
  }

	/**
   * {@inheritDoc}
   */
  @Override
  public String toDbgString(boolean evaluatedOnly)
  {
	  return WDStringHelper.format(ENCODED_STRINGS[0],
                                 new String[]{String.valueOf(this.xCoord),
                                 String.valueOf(this.yCoord),
                                 String.valueOf(this.width),
                                 String.valueOf(this.height)});
  }

	//endregion

  private static char[] stringToChars(String source)
	{
		final char[] chars = source.toCharArray();
		if(chars.length<2)
		{
			chars[0]^=0x7F;
		}
		return chars;
	}

	/**
	 * Décodage des chaînes obscurcies (clé cyclique de 5 valeurs).
	 */
	private static String decodeString(final char[] chars)
	{
		final int nbChars = chars.length;
		for(int cpt=0;cpt<nbChars;cpt++)
		{
			int key;
			switch (cpt % 5)
			{
				case 0:
					key = 69;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 10;
					break;
				case 3:
					key = 16;
					break;
				default:
					key = 127;
					break;
			}
			chars[cpt] = (char) (chars[cpt] ^ key);
		}
		return new String(chars).intern();
	}
	
	private static final String[] ENCODED_STRINGS = new String[]
	{
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
		decodeString(stringToChars(""))
	};
}
// EOF

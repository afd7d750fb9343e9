package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDAllocator;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.security.InvalidParameterException;

public class WDUUID256 extends WDValue
{
	private static final String[] asMessages = 
	{ 
		xorString(xorChars("")), 
		xorString(xorChars(""))
	};
	
	public static final UUID256 NULL_UUID = new UUID256(null, null);	
	
	private UUID256 uuid = NULL_UUID;
	
	public final static WDAllocator<WDUUID256> CREATOR = new WDUUID256Allocator();

	public WDUUID256()
	{
		super();
	}

	public WDUUID256(UUID256 uuid)
	{		
		this.uuid = uuid;
	}
	
	public WDUUID256(String value)
	{
		this();

		setValeur(value);
	}

	public static final WDUUID256 genererUUID256()
	{		
		return new WDUUID256(UUID256Factory.generate());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release()
	{
		uuid = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomType()
	{
		return Messages.translate(asMessages[1]);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getTypeVar()
	{
		return 155;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur(WDObjet objet)
	{
		uuid = objet.getUUID256();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setValeur(String valeur)
	{
		uuid = UUID256Factory.parse(valeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void razVariable()
	{
		uuid = NULL_UUID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNull()
	{
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected double comparerContenuAvec(WDObjet objet)
	{
		WDUUID256 objetUUID = objet.checkType(WDUUID256.class);
		if(objetUUID!=null)
			return uuid.compareTo(objetUUID.uuid);
		
		WDChaine objetChaine = objet.checkType(WDChaine.class);
		if(objetChaine!=null)
		{
			if(objetChaine.isMemoBinaire())
				return WDChaine.compare(getDonneeBinaire(), objetChaine.getDonneeBinaire(), false);
			return getString().compareTo(objetChaine.getString());			
		}
		
		throw new InvalidParameterException(asMessages[0]);
	}	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getString()
	{		
		return uuid.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public byte[] getDonneeBinaire()
	{		
		return UUID256.convertToByteArray(uuid);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public UUID256 getUUID256()
	{		
		return uuid;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDValue opPlus(WDObjet objet)
	{
		return new WDChaine(getString() + objet.getString());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getJSONValue()
	{
		return getString();
	}

	private static char[] xorChars(String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length<2)
			chars[0]^=0x18;
		return chars;
	}
	
	private static String xorString(char[] chars)
	{
		for(int i=0,length=chars.length; i<length; i++)
		{
			switch (i%5)
			{
				case 0 :
					chars[i]^='o';	
					break;
				case 1 :
					chars[i]^=96;	
					break;
				case 2 :
					chars[i]^='\u0004';	
					break;
				case 3 :
					chars[i]^=' ';	
					break;
				default :
					chars[i]^=24;
			}
		}

		return new String(chars).intern();
	}
}

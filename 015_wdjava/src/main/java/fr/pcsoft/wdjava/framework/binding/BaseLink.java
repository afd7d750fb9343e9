package fr.pcsoft.wdjava.framework.binding;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.DataElement;
import fr.pcsoft.wdjava.framework.query.HfContext;
import fr.pcsoft.wdjava.framework.query.TableDef;
import fr.pcsoft.wdjava.framework.query.TableProvider;

/**
 * Classe de base de définition d'un Link
 */
public class BaseLink implements Link
{
	/**
	 * Valeur retournée lorsque la rubrique est introuvable
	 */
	protected static final WDChaine defaultValue = new WDChaine(xorChars(toCharArrayPadded("")));

	/**
	 * Nom de l'élément ciblé par le link
	 */
	protected String name = null;

	/**
	 * Rubrique ciblé par le Link
	 */
	protected String valueKey = null;
	
	/**
	 * statut du Link
	 */
	private boolean active = true;

	private static final String separator;

  protected String fullName;
	
	static
	{
		separator = xorChars(toCharArrayPadded(""));
	}
	
	/**
	 * Constructeur par défaut de la classe BaseLink.
	 */
	public BaseLink()
	{

	}
	
	/**
	 * Constructeur d'un BaseLink à partir d'une chaine représentant le nom de
	 * l'élément ciblé par le link suivi du nom de la rubrique.
	 * 
	 * @param pName chaine décrivant le link
	 */
	public BaseLink(String pName)
	{

		if(pName != null)
		{
			String[] sp=pName.split(separator);
			if(sp.length>1)
			{
				this.name=Base64Codec.normalize(sp[0].toLowerCase());
				this.valueKey=Base64Codec.normalize(sp[1].toLowerCase());
			}
		}

	}

	/**
	 * Constructeur d'un BaseLink à partir du nom de l'élément ciblé par le link
	 * ainsi que du nom de la rubrique.
	 * 
	 * @param pName nom de l'élément ciblé par le Link
	 * @param pValue nom de la rubrique concernée
	 */
	public BaseLink(String pName, String pValue)
	{
		this.name = pName;
		this.valueKey = pValue;
	}

	@Override
	public void reset()
	{
		this.name = null;
		this.valueKey = null;
		this.fullName=null;
	}

	@Override
	public final String getName()
	{
		return this.name;
	}

	@Override
	public final TableProvider resolveTarget()
	{
		TableProvider lTable = HfContext.getInstance().getTable(this.name);
		if(lTable != null)
		{
			return lTable;
		}
		lTable= HfContext.getInstance().getDerivedTable(this.name);
		if(lTable != null)
		{
			return lTable;
		}
		return null;
	}

	@Override
	public boolean matches(String pName)
	{
		if(pName != null && !pName.equals(""))
		{
			TableDef lTable = HfContext.getInstance().findTable(pName, false);
			if(lTable != null && Base64Codec.compare(lTable.getName(), this.getName(), 20) == 0)
				return true;
		}
		return false;
	}

	@Override
	public void setName(String pName)
	{
		this.name=Base64Codec.normalize(pName.toLowerCase());
		setActive(this.resolveTarget() != null);
		this.fullName=null;
	}
	
	/**
	 * Fonction retournant la table contenant la rubrique spécifié par le link
	 * 
	 * @return référence sur l'objet contenant la rubrique spécifiée
	 */
	public TableProvider resolveContainer()
	{
		return this.resolveTarget();
	}

	@Override
	public void setValueName(String pName)
	{
		this.valueKey=Base64Codec.normalize(pName.toLowerCase());
		TableDef lTable = (TableDef) resolveContainer();
		boolean lStatutOk = lTable != null && (ColumnDef) lTable.getElement(pName) != null;		
		setActive(lStatutOk);
		this.fullName=null;
	}

	@Override
	public DataElement getValueElement()
	{
		TableDef lTable = (TableDef) resolveTarget();
		if(lTable != null)
			return lTable.getElement(this.valueKey);
		return null;
	}

	@Override
	public DataElement getElement()
	{
		return getValueElement();
	}

	@Override
	public String getValueName()
	{
		return valueKey;
	}
	
	@Override
	public WDObjet getValue()
	{
		DataElement lElement = getValueElement();
		if(lElement == null)
			return defaultValue;
		return ((WDObjet)lElement).getValeur();
	}

	@Override
	public void setActive(boolean pStatut)
	{
		this.active = pStatut;
	}

	@Override
	public boolean isActive()
	{
		return this.active;
	}
	
	public boolean isComposite()
	{
		return false;
	}	

	public void setFullName(String pFullName)
	{
		this.fullName=pFullName;
	}
	
	
  @Override
  public String getFullName()
  {
  	if(this.fullName!=null)
  		return this.fullName;
  	return this.buildFullName();
  }
	
	/**
	 * @return nom complet construit à partir des noms de l'élément et de la rubrique
	 */
	protected String buildFullName()
	{  	
  	final StringBuffer lBuffer=new StringBuffer(this.name);
  	lBuffer.append("").append(this.valueKey);
  	return lBuffer.toString();
	}
	
	private static char[] toCharArrayPadded(String pValue)
	{
		char[] res=pValue.toCharArray();
		if(res.length<2)
			res[0]^=45;
		return res;
	}
	
	// Décodage des chaînes de la classe
	private static String xorChars(char[] pChars)
	{
		int index=0;
		for(int i=0,imax=pChars.length;i<imax;i++)
		{
			switch(i%5)
			{
			case 0:
				index=41;break;
			case 1:
				index=5;break;
			case 2:
				index=14;break;
			case 3:
				index=124;break;
			default:
				index=45;break;
			}
			pChars[i]^=index;
		}
		return new String(pChars).intern();
	}		
}

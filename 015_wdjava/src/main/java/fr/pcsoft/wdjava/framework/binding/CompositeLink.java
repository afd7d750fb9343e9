package fr.pcsoft.wdjava.framework.binding;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.DataElement;
import fr.pcsoft.wdjava.framework.query.HfContext;
import fr.pcsoft.wdjava.framework.query.IndexManager;
import fr.pcsoft.wdjava.framework.query.TableDef;
import fr.pcsoft.wdjava.framework.query.TableProvider;

public class CompositeLink extends BaseLink
{
	/**
	 * Nom de l'élément ciblé par la subdivision.
	 */
	protected String parentName = null;

	/**
	 * Rubrique ciblée par la subdivision.
	 */
	protected String itemName = null;

	/**
	 * Nom de la rubrique à afficher.
	 */
	protected String valueName = null;
	
	private static final String separator;
	
	static
	{
		separator = xorChars(toCharArrayPadded(""));
	}
	
	/**
	 * Constructeur par défaut de la classe CompositeLink.
	 */
	public CompositeLink()
	{

	}

	/**
	 * Constructeur d'un CompositeLink à partir d'une chaine représentant le nom de
	 * l'élément ciblé par le link suivi du nom de la rubrique, ainsi que d'une
	 * autre chaine représentant le nom de l'élément ciblé par la subdivision,
	 * le nom de la rubrique items à afficher et le nom de la rubrique de valeur
	 * de la liaison.
	 * 
	 * @param pName chaine décrivant le link
	 * @param pValue chaine décrivant la subdivision
	 */
	public CompositeLink(String pName, String pValue)
	{
		if(pName != null)
		{
			String[] sp=pName.split(separator);
			if(sp.length>1)
			{
				this.name=Base64Codec.normalize(sp[0].toLowerCase());
				this.valueKey=Base64Codec.normalize(sp[1].toLowerCase());
				if(pValue != null)
				{
					sp=pValue.split(separator);
					if(sp.length>2)
					{
						this.parentName=Base64Codec.normalize(sp[0].toLowerCase());
						this.itemName=Base64Codec.normalize(sp[1].toLowerCase());
						this.valueName=Base64Codec.normalize(sp[2].toLowerCase());
					}
				}
			}
		}
	}

	/**
	 * Constructeur d'un CompositeLink à partir du nom de l'élément ciblé par le link
	 * ainsi que du nom de la rubrique, ainsi que du nom de l'élément ciblé par la
	 * subdivision, du nom de la rubrique items à afficher et du nom de la rubrique
	 * de valeur de la liaison.
	 * 
	 * @param pName nom de l'élément ciblé par le Link
	 * @param pValue nom de la rubrique concernée
	 * @param pParentName le nom de la fichier parent
	 * @param pItemName le nom de la rubrique items à afficher
	 * @param pValueName le nom de la rubrique de valeur de la liaison
	 */
	public CompositeLink(String pName, String pValue, String pParentName, String pItemName, String pValueName)
	{
		this.name = pName;
		this.valueKey = pValue;
		this.parentName = pParentName;
		this.itemName = pItemName;
		this.valueName = pValueName;
	}

	@Override
	public void reset()
	{
		super.reset();
		this.parentName = null;
		this.itemName = null;
		this.valueName = null;
	}

	@Override
	public TableProvider resolveContainer()
	{
		TableProvider lTable = HfContext.getInstance().getTable(this.parentName);
		if(lTable != null)
		{
			return lTable;
		}
		lTable = HfContext.getInstance().getDerivedTable(this.parentName);
		if(lTable != null)
		{
			return lTable;
		}
		return null;
	}

	@Override
	public void setValueName(String pName)
	{
		valueName=Base64Codec.normalize(pName.toLowerCase());
		TableDef lTable = (TableDef) resolveContainer();
		boolean lStatutOk = lTable != null && (ColumnDef) lTable.getElement(pName) != null;		
		setActive(lStatutOk);
		this.fullName=null;
	}

	@Override
	public DataElement getElement()
	{
		TableDef lTable = (TableDef) resolveContainer();
		if(lTable != null)
			return lTable.getElement(this.valueName);
		return null;
	}

	@Override
	public String getValueName()
	{
		return this.valueName;
	}
	
	@Override
	public WDObjet getValue()
	{
		TableDef hf = (TableDef) resolveTarget();
		if(hf != null)
		{
			ColumnDef lElement = (ColumnDef) hf.getElement(this.valueKey);
			if(lElement == null)
				return defaultValue;
			
			TableDef lTable = (TableDef) resolveContainer();
			if(lTable != null)
			{
				// Récupération des rubriques d'item et de valeur
				ColumnDef lItemElement = (ColumnDef) lTable.getElement(this.itemName);
				if(lItemElement == null)
					return defaultValue;					
				ColumnDef lValueElement = (ColumnDef) lTable.getElement(this.valueName);
				if(lValueElement == null)
					return defaultValue;
				
				int lCurrentItem = lTable.saveIndex(lItemElement);
				
				WDObjet res = null;
				if(lTable.search(lItemElement, lElement.getValeur(), true, true, 0L))
				{
					if(lTable.isFound())
						res = lValueElement.getValeur();
				}
				
				if(lCurrentItem>=0)
				{
					IndexManager.restore(lCurrentItem, 0);
				}
				
				if(res != null)
					return res;
			}			
		}
		return defaultValue;
	}

	@Override
	public boolean isComposite()
	{
		return true;
	}
	
	@Override
	protected String buildFullName()
	{
  	final StringBuffer lBuffer=new StringBuffer(this.name);
  	lBuffer.append("").append(this.valueKey).append('\t');
  	lBuffer.append(this.parentName).append("").append(this.itemName).append("").append(this.valueName);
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
				index=76;break;
			case 1:
				index=5;break;
			case 2:
				index=120;break;
			case 3:
				index=97;break;
			default:
				index=45;break;
			}
			pChars[i]^=index;
		}
		return new String(pChars).intern();
	}			
}

package fr.pcsoft.wdjava.framework.binding;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.DataElement;
import fr.pcsoft.wdjava.framework.query.HfContext;
import fr.pcsoft.wdjava.framework.query.IndexManager;
import fr.pcsoft.wdjava.framework.query.TableDef;
import fr.pcsoft.wdjava.framework.query.TableProvider;

public class ExtendedLink extends CompositeLink
{
	/**
	 * Nom de la table contenant la rubrique de valeur
	 */
	protected String containerName=null;
	/**
	 * Nom de la rubrique de recherche dans cette table
	 */
	protected String subItemName=null;
	/**
	 * Nom de la rubrique dont la valeur est retournée
	 */
	protected String subValueName=null;
	
	private static final String separator;
	
	static
	{
		separator = xorChars(toCharArrayPadded(""));
	}
	
	/**
	 * @param pName chaine décrivant le link
	 * @param pNameParent chaine décrivant la subdivision
	 * @param pNameContainer chaine décrivant la table contenant la valeur
	 */
	public ExtendedLink(String pName,String pNameParent,String pNameContainer)
	{
		if(pName!=null)
		{
			String[] sp=pName.split(separator);
			if(sp.length>1)
			{
				this.name=Base64Codec.normalize(sp[0].toLowerCase());
				this.valueKey=Base64Codec.normalize(sp[1].toLowerCase());
				if(pNameParent!=null)
				{
					sp=pNameParent.split(separator);
					if(sp.length>2)
					{
						this.parentName=Base64Codec.normalize(sp[0].toLowerCase());
						this.itemName=Base64Codec.normalize(sp[1].toLowerCase());
						this.valueName=Base64Codec.normalize(sp[2].toLowerCase());
						if(pNameContainer!=null)
						{
							sp=pNameContainer.split(separator);
							if(sp.length>2)
							{
								this.containerName=Base64Codec.normalize(sp[0].toLowerCase());
								this.subItemName=Base64Codec.normalize(sp[1].toLowerCase());
								this.subValueName=Base64Codec.normalize(sp[2].toLowerCase());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * @param pName nom de l'élément ciblé par le Link
	 * @param pValue nom de la rubrique concernée
	 * @param pParentName nom de l'élément ciblé par la subdivision
	 * @param pParentItemDD nom de la rubrique de recherche de la subdivision
	 * @param pParentValueDD nom de la rubrique de valeur de la subdivision
	 * @param pContainerName nom de la table contenant la valeur
	 * @param pContainerItemDD nom de la rubrique de recherche de cette table
	 * @param pContainerValueDD nom de la rubrique de valeur de cette table
	 */
	public ExtendedLink(String pName,String pValue,String pParentName,String pParentItemDD,String pParentValueDD,String pContainerName,String pContainerItemDD,String pContainerValueDD)
	{
		this.name=pName;
		this.valueKey=pValue;
		this.parentName=pParentName;
		this.itemName=pParentItemDD;
		this.valueName=pParentValueDD;
		this.containerName=pContainerName;
		this.subItemName=pContainerItemDD;
		this.subValueName=pContainerValueDD;
	}

	@Override
	public void reset()
	{
		super.reset();
		this.containerName = null;
		this.subItemName = null;
		this.subValueName = null;
	}
	
	private TableDef resolveParentContainer()
	{
		TableDef hf = HfContext.getInstance().getTable(this.parentName);
		if(hf!=null)
			return hf;
		hf=HfContext.getInstance().getDerivedTable(this.parentName);
		if(hf!=null)
			return hf;
		return null;
	}
	
	@Override
	public TableProvider resolveContainer()
	{
		TableProvider lTable = HfContext.getInstance().getTable(this.containerName);
		if(lTable != null)
		{
			return lTable;
		}
		lTable = HfContext.getInstance().getDerivedTable(this.containerName);		
		if(lTable != null)
		{
			return lTable;
		}
		return null;
	}

	@Override
	public void setValueName(String pName)
	{
		subValueName=Base64Codec.normalize(pName.toLowerCase());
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
			return lTable.getElement(this.subValueName);
		return null;
	}

	@Override
	public String getValueName()
	{
		return this.subValueName;
	}
	
	@Override
	public WDObjet getValue()
	{
		TableDef lTable = (TableDef)resolveTarget();
		if(lTable!=null)
		{
			ColumnDef lElement = (ColumnDef)lTable.getElement(valueKey);
			if(lElement != null)
			{
				TableDef hfClePrimaire = resolveParentContainer();
				if(hfClePrimaire!=null)
				{				
					ColumnDef lField = (ColumnDef)hfClePrimaire.getElement(this.itemName);
					if(lField!=null)
					{
						// Récupération de la rubrique de valeur de la subdivision
						ColumnDef field_RUB_ID=(ColumnDef)hfClePrimaire.getElement(this.valueName);
						if(field_RUB_ID!=null)
						{
							TableDef table = (TableDef) resolveContainer();
							if(table != null)
							{
								// Récupération des rubriques de la table contenant la valeur
								ColumnDef field_venteId_TabAgregations = (ColumnDef)table.getElement(this.subItemName);
								if(field_venteId_TabAgregations != null)
								{
									ColumnDef field_ValeurTabAgregations = (ColumnDef)table.getElement(this.subValueName);									
									if(field_ValeurTabAgregations!=null)
									{
										WDObjet res = null;
										int currentIndexTable1=hfClePrimaire.saveIndex(lField);
										if (hfClePrimaire.search(lField,lElement.getValeur(),true,true,0L) && hfClePrimaire.isFound())
										{	
											int currentIndexTable2= table.saveIndex(field_venteId_TabAgregations);
											if (table.search(field_venteId_TabAgregations,field_RUB_ID.getValeur(),true,true,0L) && table.isFound())
											{
												// Sélection de la rubrique affichée
												res = field_ValeurTabAgregations.getValeur();
											}
											// Restauration de l'index de la table contenant la valeur
											if(currentIndexTable2>=0)
											{
												IndexManager.restore(currentIndexTable2, 0);
											}
										}
										if(currentIndexTable1>=0)
										{
											IndexManager.restore(currentIndexTable1, 0);
										}
										if(res != null)
											return res;
									}
								}
							}							
						}
					}
				}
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
  	lBuffer.append(this.parentName).append("").append(this.itemName).append("").append(this.valueName).append('\t');
  	lBuffer.append(this.containerName).append("").append(this.subItemName).append("").append(this.subValueName);
  	return lBuffer.toString();
  }

	private static char[] toCharArrayPadded(String pValue)
	{
		char[] res=pValue.toCharArray();
		if(res.length<2)
			res[0]^=22;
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
				index=109;break;
			case 1:
				index=99;break;
			case 2:
				index=4;break;
			case 3:
				index=49;break;
			default:
				index=22;break;
			}
			pChars[i]^=index;
		}
		return new String(pChars).intern();
	}		
}

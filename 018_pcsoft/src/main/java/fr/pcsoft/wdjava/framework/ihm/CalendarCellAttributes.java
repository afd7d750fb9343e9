package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.skin.cell.CellStyle;
import fr.pcsoft.wdjava.framework.ihm.skin.font.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.skin.font.FontStyle;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

/**
 * Propriétés d'une cellule particulière dans le calendrier. 
 * 
 * <br><br>
 * On associe les propriétés à la clef {@link CalendarCellKey}.
 * 
 * <br><br>
 */
class CalendarCellAttributes extends WDFlags
{
	private CalendarCellKey cellKey = null;
	
	final private WDCalendrier calendar;

	private static String[] STRINGS = {decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare(""))};
	
	public CalendarCellAttributes(WDCalendrier oCalendar, CalendarCellKey oHH)
  {
    super();
    calendar = oCalendar;
    cellKey = oHH;
  }
	
	/**
	 * Retourne le nom du type.
	 * 
	 * @return String
	 */
	public String getNomType()
	{
		return 
			WDMSG.getFormattedMessageC(STRINGS[3]);
	}
	
  /**
   * Méthode de WDObjet non compatible avec un Calendrier
   * 
   * @param obj WDObjet
   * 
   * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(fr.pcsoft.wdjava.framework.WDObjet)
   */
  public void setValeur(WDObjet obj) 
  {
		WDAPIJava.reportError(
			 (WDMSG.getMessageWithArg(STRINGS[2],getNomType()))
		   +"\n"
		   +(WDMSG.getMessageWithTwoArgs(STRINGS[0],_getNom(),getNomType())+" ")
		   +WDMSG.getFormattedMessage(STRINGS[1])
    );
  }
  
  /**
   * Méthode de WDObjet non compatible avec des flags
   * 
   * @return null 
   * 
   * @see fr.pcsoft.wdjava.framework.WDObjet#getValeur()
   */
  public WDObjet getValeur() 
  {
		WDAPIJava.reportError(
			 (WDMSG.getMessageWithArg(STRINGS[4],getNomType()))
		   +"\n"
		   +(WDMSG.getMessageWithArg(STRINGS[5],getNomType()))
    );
    return null;
  }
  
  /**
   * Pas de référence de variable associée aux flags
   * @return ""
   * 
   */
  public String _getNom() 
  {
    return "";
  }
  
  // COMMANDES 
  
  /**
   * Définit la bulle d'aide du jour.
   * 
   * @param s bulle d'aide formatée
   * 
   * @see fr.pcsoft.wdjava.framework.WDObjet#setBulle(String)
   */
  public void setBulle(String s)
  {
    WDCalendrier.setBulleJour(calendar,cellKey,s);
  }
    	
	/**
	 * Retourne la bulle du jour, ou celle du calendrier par défaut.
	 * 
	 * @return WDChaine
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDObjet#getBulle()
	 */
	public WDChaine getBulle()
	{
		if (WDCalendrier.getLibellesJours(calendar)!=null)
		{
			String s = (String)WDCalendrier.getLibellesJours(calendar).get(cellKey);
			if (s!=null)
				return new WDChaine(s);
		}
		return calendar.getBulle();
	}
  	    	
  /**
   * Fixe la couleur du texte du jour (couleur d'écriture).
   * 
   * Propriété : Couleur de texte
   * @param wd_ecritIInd Couleur à utiliser pour l'écriture.
   */
  public void setCouleur(int wd_ecritIInd)
  {
  	setProperty(2,ColorUtil.toColor(wd_ecritIInd));
  }
  
  /**
   * Retourne la couleur du texte du jour (couleur d'écriture).
   * @return La couleur du texte du jour (couleur d'écriture).
   */
  public WDEntier getCouleur()
  {
  	Object o = getProperty(2);
  	if (o!=null)
  		return new WDEntier(ColorUtil.toWDColor(((Color)o).getRGB()));
  	return new WDEntier(-1);
  }
  
  /**
   * Fixe la couleur de fond du jour.
   * 
   * Propriété Couleur de fond de cellule du calendrier
   * @param wd_ecritICoul Couleur de fond de la cellule du jour.
   */
	public void setCouleurFond(int wd_ecritICoul)
	{
		setProperty(3,ColorUtil.toColor(wd_ecritICoul));
	}
  
  /**
   * Retourne la couleur de fond du jour.
   * Propriété Couleur de fond de cellule du calendrier
   * @return Couleur de fond du jour.
   */
  public WDEntier getCouleurFond()
  {
  	Object o = getProperty(3);
  	if (o!=null)
  		return new WDEntier(ColorUtil.toWDColor(((Color)o).getRGB()));
  	return new WDEntier(-1);
  }
  
  /**
   * Définit la propriété gras de la police du texte du jour.
   * @param gras true=Gras, false=Normal
   */
  public void setPoliceGras(boolean gras)
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		style.setGras(gras);
  		if (!WDFlags.modeAlternatif)
  		{
  			setProperty(4,style);
  			return;
  		}
  	}
  	style = new FontStyle("",0.0, gras, false, false,false, 2);
  	setProperty(4,style);
  }
  
  /**
   * Retourne la propriété gras de la police du texte du jour.
   * @return WDBooleen
   */
  public WDBooleen getPoliceGras()
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		return new WDBooleen(style.isGras());
  	}
  	else
  	{
  		return new WDBooleen(false);
  	}
  }
  
  /**
   * Définit la propriété italique de la police du texte du jour.
   * @param italique true=Italique, false=Normal
   */
  public void setPoliceItalique(boolean italique)
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		style.setItalique(italique);
  		if (!WDFlags.modeAlternatif)
  		{
  			setProperty(4,style);
  			return;
  		}
  	}
  	style = new FontStyle("",0.0, false, italique, false, false, 4);
  	setProperty(4,style);
  }
  
  /**
   * Retourne la propriété italique de la police du texte du jour.
   * @return WDBooleen
   */
  public WDBooleen getPoliceItalique()
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		return new WDBooleen(style.isItalique());
  	}
  	else
  	{
  		return new WDBooleen(false);
  	}
  }
  
  /**
   * Définit le nom de la police du texte du jour.
   * @param nomPolice nom de la police
   */
  public void setPoliceNom(final String nomPolice)
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		style.setNom(nomPolice);
  		if (!WDFlags.modeAlternatif)
  		{
  			setProperty(4,style);
  			return;
  		}
  	}
  	style = new FontStyle(nomPolice,0.0, false, false, false, false, 1);
  	setProperty(4,style);
  }
  
  /**
   * Retourne le nom de la police du texte du jour.
   * @return WDChaine
   */
  public WDChaine getPoliceNom()
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		return new WDChaine(style.getNom());
  	}
  	else
  		return new WDChaine(FontProvider.getDefault().getNom());
  }
  	
  /**
   * Définit la taille de la police du texte du jour.
   * @param taille taille de la police
   */
  public void setPoliceTaille(int taille)
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	int v = ConvertisseurTaille.toInternalSize((double)taille);
  	if (style!=null)
  	{
  		style.setTaille(v);
  		if (!WDFlags.modeAlternatif)
  		{
  			setProperty(4,style);
  			return;
  		}
  	}
  	style = new FontStyle("",v, false, false, false, false, 32);
  	setProperty(4,style);
  }

  /**
   * Retourne la taille de la police du texte du jour.
   * @return WDEntier
   */
  public WDEntier getPoliceTaille()
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		return new WDEntier(ConvertisseurTaille.toUserSize((int)style.getTaille()));
  	}
  	else
  	{
  		return new WDEntier(ConvertisseurTaille.toUserSize(FontProvider.getDefault().getSize()));
  	}
  }
  
  /**
   * Définit la propriété souligné de la police du texte du jour.
   * @param soulignee true=Souligné, false=Normal
   */
  public void setPoliceSoulignee(boolean soulignee)
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		style.setSouligne(soulignee);
  		if (!WDFlags.modeAlternatif)
  		{
  			setProperty(4,style);
  			return;
  		}
  	}
  	style = new FontStyle("",0.0, false, false, soulignee, false, 8);
  	setProperty(4,style);
  }
  
  /**
   * Retourne la propriété souligné de la police du texte du jour.
   * @return WDBooleen
   */
  public WDBooleen getPoliceSoulignee()
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		return new WDBooleen(style.isSouligne());
  	}
  	else
  	{
  		return new WDBooleen(false);
  	}
  }
  
  /**
   * Définit la propriété barré de la police du texte du jour.
   * @param barre true=Barré, false=Normal
   */
  public void setPoliceBarree(boolean barre)
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		style.setBarre(barre);
  		if (!WDFlags.modeAlternatif)
  		{
  			setProperty(4,style);
  			return;
  		}
  	}
  	style = new FontStyle("",0.0, false, false, false, barre, 16);
  	setProperty(4,style);
  }
  
  /**
   * Retourne la propriété barré de la police du texte du jour.
   * @return WDBooleen
   */
  public WDBooleen getPoliceBarree()
  {
  	FontStyle style = (FontStyle)getProperty(4);
  	if (style!=null)
  	{
  		return new WDBooleen(style.isBarre());
  	}
  	else
  	{
  		return new WDBooleen(false);
  	}
  }
  
  // =========================================================================================================
  // Properties
  //
	
	/**
	 * Définit une propriété pour une cellule.
	 * 
	 * Les propriétés définies surchargent les propriétés par défaut pour un type de cellule.
	 * 
	 * @param propertyType type de propriété.
	 * @param property valeur associée à la propriété.
	 */
	private void setProperty(int propertyType, Object property)
	{
		CellStyle properties = null;
		
		if (WDCalendrier.getStylesParDate(calendar)!=null)
			properties = (CellStyle)WDCalendrier.getStylesParDate(calendar).get(cellKey);
		if (properties==null)
		{
			properties = new CalendarCellStyle(this);
			WDCalendrier.setStyleJour(calendar,cellKey,properties);
		}
		properties.setPropriete(propertyType,property);
		if (cellKey.isAffichee())
			calendar.repeindreChamp();
	}



	/**
	 * Retourne une propriété pour une cellule.
	 * 
	 * @param propertyType type de la propriété.
	 * @return null si la propriété n'est pas définit, la valeur de la propriété sinon
	 */
	private Object getProperty(int propertyType)
	{
		CellStyle properties = null;
		if (WDCalendrier.getStylesParDate(calendar)!=null)
			properties = (CellStyle)WDCalendrier.getStylesParDate(calendar).get(cellKey);
		if (properties!=null)
			return properties.getPropriete(propertyType,false);
		return null;
	}

	static WDCalendrier getCalendrier(CalendarCellAttributes attributes)
	{
		return attributes.calendar;
	}

	private static char[] prepare(String s)
	{
		char[] cs = s.toCharArray();
		if (cs.length < 2)
			cs[0] ^= 0x6a;
		return cs;
	}

	private static String decode(char[] cs)
	{
		for (int i = 0; i < cs.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 29;
					break;
				case 1:
					key = 105;
					break;
				case 2:
					key = 70;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 106;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}
}

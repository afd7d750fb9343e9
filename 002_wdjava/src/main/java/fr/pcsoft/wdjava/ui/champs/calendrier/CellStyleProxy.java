/*
 * Exposes one calendar cell's tooltip, text and background colours and font attributes through the
 * ColumnControl property interface, keeping nothing but the cell and its calendar. All values live
 * in the owning CalendrierBase. Setters go through setPropriete, which finds or creates the
 * StyleEntry mapped to the cell, writes the value and repaints when the cell is displayed. Getters
 * go through getPropriete and fall back to defaults when the cell has no style or no value for the
 * key. The font setters share key 4, which holds a single FontSpec. Reading or writing the proxy's
 * own value raises an error instead.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.color.CouleurWD;
import fr.pcsoft.wdjava.ui.font.FontManager;
import fr.pcsoft.wdjava.ui.font.FontSizeConverter;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

/**
 * Proxy de définition des styles des cellules du calendrier
 */
class CellStyleProxy extends ColumnControl
{
  /** la cellule associée au proxy */
  private Cellule cellule = null;
  /** Instance interne de travail **/
  final CalendrierBase calendrierBase;

  // Initialisation de la table de messages locale
  private static final String[] messages={
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      };
  /**
   * Constructeur
   * 
   * @param cellule Cellule associée au proxy
   */
  public CellStyleProxy(CalendrierBase _cb, Cellule cellule)
  {    
    calendrierBase=_cb;
    this.cellule = cellule;
  }  
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.ColumnControl#getNomType()
   */
  public String getNomType()
  {   
    // The type name is the label of message entry 0, and getValeur and setValeur embed it in their
    // error texts.
    return MessageBundle.getLabel(messages[0]);    
  }
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.ColumnControl#getValeur()
   */
  public WDObjet getValeur()  
  {
    // A cell style has no value of its own, so this raises an error built from messages 4 and 5,
    // each formatted with the type name and joined by a newline, and then returns null.
    WDErreurManager.raiseError(MessageBundle.formatOneArg(messages[4],getNomType())+"\n"+
        MessageBundle.formatOneArg(messages[5],getNomType()));
    return null;
  }
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.ColumnControl#setValeur(fr.pcsoft.wdjava.core.WDObjet)
   */
  public void setValeur(WDObjet _wdObj)
  {
    // The argument is ignored. The error joins message 1 with message 3, formatted with the empty
    // name from _getNom and the type name, and ends with message 2.
    WDErreurManager.raiseError(MessageBundle.formatOneArg(messages[1],getNomType())+"\n"+
        MessageBundle.formatTwoArgs(messages[3],_getNom(),getNomType())+" "+MessageBundle.getText(messages[2]));
  }
  
  /**
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.ColumnControl#isEvaluable()
   */
  protected boolean isEvaluable()
  {
    return false;
  }  
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.ColumnControl#_getNom()
   */
  public String _getNom()
  {
    return "";    
  }
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.ColumnControl#setBulle(java.lang.String)
   */
  public void setBulle(String _bulle)
  {
    // The tooltip is stored by the calendar against this cell, so getBulle can find it again in
    // calendrierBase.bulles.
    calendrierBase.setBulleCellule(cellule,_bulle);
  }
  
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.ColumnControl#getBulle()
   */
  public WDChaine getBulle()
  {
    // The per-cell tooltip wins. When the map is absent or has no entry for this cell, the
    // calendar's own tooltip is returned.
    if(calendrierBase.bulles!=null)
    {
      String bulle=(String)calendrierBase.bulles.get(cellule);
      if(bulle!=null)
        return new WDChaine(bulle);
    }    
    return calendrierBase.getBulle();    
  }
  
  public void setCouleur(int _wdCoul)
  {
    // Key 2 holds the text colour in converted form. getCouleur casts it back to CouleurWD and
    // reports -1 when it is absent.
    setPropriete(2,ColorConverter.fromWDColor(_wdCoul));    
  }
  
  public WDEntier getCouleur()
  {
    Object couleur = getPropriete(2);
    if (couleur != null)
    {
      return new WDEntier(ColorConverter.toWDColor(((CouleurWD) couleur).getRgbValue()));
    }
    // Valeur inexistante
    return new WDEntier(-1);
  }
  
  public void setCouleurFond(int _wdCoul)
  {
    // Key 3 holds the background colour, stored and read back the same way as key 2.
    setPropriete(3,ColorConverter.fromWDColor(_wdCoul));    
  }
  
  public WDEntier getCouleurFond()
  {
    Object couleur = getPropriete(3);
    if (couleur != null)
    {
      return new WDEntier(ColorConverter.toWDColor(((CouleurWD) couleur).getRgbValue()));
    }
    // Valeur inexistante
    return new WDEntier(-1);
  }

  public void setPoliceGras(boolean _b)
  {
    // The stored FontSpec is modified in place. setPropriete is still called so that a style is
    // created when none exists and the cell repaints. A new spec has an empty name and size 0.0.
    // Its last argument differs per setter: 1 for name, 2 for bold, 4 for italic, 8 for underline,
    // 16 for strike-through and 32 for size.
    FontSpec police=(FontSpec)getPropriete(4);
    if (police!=null)
      police.setGras(_b);
    else
      police=new FontSpec("",0.0,_b,false,false,false,2); 
    setPropriete(4,police);
  }
  
  public WDBooleen getPoliceGras()
  {
    // With no stored font, bold, italic, underline and strike-through read as false.
    FontSpec police = (FontSpec)getPropriete(4);
    if(police!=null)
      return new WDBooleen(police.isGras());
    return new WDBooleen(false);
  }

  public void setPoliceItalique(boolean _b)
  {
    FontSpec police=(FontSpec)getPropriete(4);
    if(police!=null)
      police.setItalique(_b);
    else
      police=new FontSpec("",0.0,false,_b,false,false,4);
    setPropriete(4,police);
  }
  
  public WDBooleen getPoliceItalique()
  {
    FontSpec police = (FontSpec)getPropriete(4);
    if(police!=null)
      return new WDBooleen(police.isItalique());
    return new WDBooleen(false);
  }

  public void setPoliceNom(String _strNomPolice)
  {
    FontSpec police=(FontSpec)getPropriete(4);
    if(police!=null)
      police.setNom(_strNomPolice);
    else
      police=new FontSpec(_strNomPolice,0.0,false,false,false,false,1);
    setPropriete(4,police);
  }
  
  public WDChaine getPoliceNom()
  {
    FontSpec police = (FontSpec)getPropriete(4);
    if(police!=null)
      return new WDChaine(police.getNom());
    // With no stored font, the name and size fall back to the default font from FontManager.
    return new WDChaine(FontManager.getPoliceDefaut().getNomPolice());
  }

  public void setPoliceTaille(int _wdTaille)
  {
    FontSpec police=(FontSpec)getPropriete(4);  
    // The size is stored in internal units. getPoliceTaille converts it back with versTailleWD, so
    // a value set and then read comes back in WD units.
    int wdTaille=FontSizeConverter.versTailleInterne(_wdTaille);
    if(police!=null)
      police.setTaille(wdTaille);
    else
      police=new FontSpec("",wdTaille,false,false,false,false,32);
    setPropriete(4,police);
  }
  
  public WDEntier getPoliceTaille()
  {
    FontSpec police = (FontSpec)getPropriete(4);
    if(police!=null)
      return new WDEntier(FontSizeConverter.versTailleWD((int)police.getTaille()));
    return new WDEntier(FontSizeConverter.versTailleWD((int)FontManager.getPoliceDefaut().getTaillePolice()));
  }

  public void setPoliceSoulignee(boolean b)
  {
    FontSpec police=(FontSpec)getPropriete(4);
    if(police!=null)
      police.setSoulignee(b);
    else
      police=new FontSpec("",0.0,false,false,b,false,8);
    setPropriete(4,police);
  }
  
  public WDBooleen getPoliceSoulignee()
  {
    FontSpec police = (FontSpec)getPropriete(4);
    if(police!=null)
      return new WDBooleen(police.isSoulignee());
    return new WDBooleen(false);
  }
  
  public void setPoliceBarree(boolean _b)
  {
    FontSpec police=(FontSpec)getPropriete(4);    
    if(police!=null)
      police.setBarree(_b);
    else
      police=new FontSpec("",0.0,false,false,false,_b,16);    
    setPropriete(4,police);
  }
  
  public WDBooleen getPoliceBarree()
  {
    FontSpec police = (FontSpec)getPropriete(4);
    if(police!=null)
      return new WDBooleen(police.isBarree());
    return new WDBooleen(false);
  }
  
  /**
   * Positionne une prpriété dur le style associé à la cellule.
   * @param _iTypeProp Type de la propriété.
   * @param _value Valeur de la propriété.
   */
  private void setPropriete(int _iTypeProp, Object _value)
  {
    // The style is created on first write and registered with setStyleCellule before the property
    // is written. Later reads through getPropriete find it in calendrierBase.styles. The field is
    // repainted only when the cell is currently displayed.
    StyleEntry style=null;
    if (calendrierBase.styles != null)
      style=(StyleEntry)calendrierBase.styles.get(cellule);
    if (style == null)
    {
      style=new StyleCellule(this);
      calendrierBase.setStyleCellule(cellule,style);
    }
    style.setPropriete(_iTypeProp,_value);
    // Repeint le champ si la cellule est affichée
    if(cellule.isAffichee())
      calendrierBase.repeindreChamp();
  }
  
  /**
   * Renvoie une propriété du style.
   * @param _iTypeProp Type de la propriété.
   * @return La valeur de la propriété.
   */
  private Object getPropriete(int _iTypeProp)
  {
    // Returns null when the calendar has no style map, when the cell has no entry, or when the
    // style has no value for the key.
    StyleEntry style=null;
    if (calendrierBase.styles != null)
      style=(StyleEntry)calendrierBase.styles.get(cellule);
    if(style!=null)
      return style.getPropriete(_iTypeProp,false);
    return null;
  }
  private static char []decodeChars(String _s)
  {
    char []c=_s.toCharArray();
    if(c.length<2)
       c[0]^=0x7a;
    return c;
  }
  /**
   * Transforms the array in place with a key chosen by each index modulo 5. The result is
   * interned, so equal results share one String instance.
   */
  private static String decodeString(char []_c)
  {         
    int length=_c.length;
    for(int i=0;i<length;++i)
    {      
      switch((i%5))
      {case 0:_c[i]^=118;break;case 1:_c[i]^=6;break;case 2:_c[i]^=63;break;case 3:_c[i]^=62;break;default:_c[i]^=122;}          
    }
    return new String(_c).intern();
  }
}

package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ElementProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.CompactDate;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.FontSpecImpl;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;
import fr.pcsoft.wdjava.ui.ListItem;

class CalendarElement extends ListItem
{
    private CompactDate cellKey = null;
    final CalendarBase base;
    
    public CalendarElement(CalendarBase calendar, CompactDate value)
    {
      super();
    	this.base = calendar;
    	this.cellKey = value;
    }

    /**
     * Retourne le nom du type technique de l'élément liste.
     *
     * @return le nom du type technique de l'élément liste.
     */
    @Override
    public String getNomType()
    {
      return MessageBuilder.getMessage(encodedStrings[0]);
    }

    /**
     * Retourne l'élément projet "parent" de l'élément liste.<br>
     * Dans le cas d'un élément liste, l'élément projet retourné est celui du calendrier.
     *
     * @return l'élément projet parent.
     */
    @Override
    public ElementProjet getElementProjet()
    {
      return base.getElementProjet();
    }


    /**
     * Retourne la valeur de l'élément liste.<br>
     * Génère une erreur
     * @return null systématiquement
     */
    @Override
    public WDObjet getValeur()
    {
      WDErreurManager.signalerErreur(MessageBuilder.format(encodedStrings[2],getNomType())+ "\n"
          + MessageBuilder.format(encodedStrings[1],getNomType()));
      return null;
    }


    /**
     * Modifie la valeur de l'élément liste.<br>
     * Génère une erreur
     */
    @Override
    public void setValeur(WDObjet valeur)
    {
      WDErreurManager.signalerErreur(MessageBuilder.format(encodedStrings[3],getNomType())+ "\n" +
          MessageBuilder.format(encodedStrings[5],getName(),getNomType())
          + " " + MessageBuilder.format(encodedStrings[4]));
    }


    /**
     * Retourne un indication sur la capacité de retourner une valeur de l'élément liste.<br>
     * Ici, l'élément liste n'est pas évaluable.
     * @return false
     */
    @Override
    public boolean isEvaluable()
    {
      return false;
    }

    /**
     * Retourne le libellé de l'éléments liste.
     * @return vide
     */
    @Override
    public String getName()
    {
      return "";
    }


    /**
     * Modifie la bulle de l'élément liste.
     * @param s la bulle de l'élément.
     */
    @Override
    public void setBulle(String s)
    {
      base.appliquerBulle(this.cellKey,s);
    }

    /**
     * Retourne la bulle associée à l'élément liste.
     * @return La bulle de l'élément ou, à défaut, celle du calendrier.
     */
    @Override
    public WDChaine getBulle()
    {
      if(base.tooltips!=null)
      {
        String tmp = (String)base.tooltips.get(this.cellKey);
        if(tmp!=null) {return new WDChaine(tmp);}
      }
      return base.getBulle();
    }


    /**
     * Définit la couleur du texte de l'élément liste.
     * @param couleur la nouvelle couleur.
     */
    @Override
    public void setCouleur(int couleur)
    {
      setStyleProperty(2,ColorUtils.fromNative(couleur));
    }

    /**
     * Retourne la couleur du texte de l'élement liste.
     * @return la couleur du texte.
     */
    @Override
    public WDEntier4 getCouleur()
    {
      Object obj = getStyleProperty(2);
      return obj!=null ? new WDEntier4(ColorUtils.toNative(((ColorValue)obj).getRgb())) : new WDEntier4(0xffffffff);
    }

    /**
     * Définit la couleur de fond de l'élément liste.
     * @param couleur la nouvelle couleur.
     */
    @Override
    public void setCouleurFond(int couleur)
    {
      setStyleProperty(3,ColorUtils.fromNative(couleur));
    }

    /**
     * Retourne la couleur de fond de l'éléments liste.
     * @return la couleur de fond.
     */
    @Override
    public WDEntier4 getCouleurFond()
    {
      Object obj = getStyleProperty(3);
      return obj!=null ? new WDEntier4(ColorUtils.toNative(((ColorValue)obj).getRgb())) : new WDEntier4(0xffffffff);
    }


    /**
     * Définit le style gras de la police de l'élément liste.
     */
    @Override
    public void setPoliceGras(boolean policeGras)
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      if(fs!=null) {fs.setBold(policeGras);}
      else {fs = new FontSpecImpl("",0d,policeGras,false,false,false,2);}
      setStyleProperty(4,fs);
    }
    /**
     * Retourne le style gras de la police.
     * @return la valeur du style.
     */
    @Override
    public WDBooleen getPoliceGras()
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      return fs!=null?new WDBooleen(fs.isBold()) : new WDBooleen(false);
    }


    /**
     * Définit le style italique de la police.
     * @param policeItalique la valeur du style.
     */
    @Override
    public void setPoliceItalique(boolean policeItalique)
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      if(fs!=null) {fs.setItalic(policeItalique);}
      else {fs = new FontSpecImpl("",0d,false,policeItalique,false,false,4);}
      setStyleProperty(4,fs);
    }
    /**
     * Retourne le style italique de la police.
     * @return la valeur du style.
     */
    @Override
    public WDBooleen getPoliceItalique()
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      return fs!=null?new WDBooleen(fs.isItalic()) : new WDBooleen(false);
    }


    /**
     * Définit le nom de la police d'écriture.
     * @param policeNom le nom de la police.
     */
    @Override
    public void setPoliceNom(String policeNom)
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      if(fs!=null) {fs.setName(policeNom);}
      else {fs = new FontSpecImpl(policeNom,0d,false,false,false,false,1);}
      setStyleProperty(4,fs);
    }
    /**
     * Retourne le nom de la police d'écriture de l'élément liste.
     * @return le nom de la police.
     */
    @Override
    public WDChaine getPoliceNom()
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      return fs!=null?new WDChaine(fs.getName()) : new WDChaine(WDFont.getDefault().getName());
    }


    /**
     * Définit la taille de la police de l'élément liste.
     * @param policeTaille la valeur de la taille.
     */
    @Override
    public void setPoliceTaille(int policeTaille)
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      float val = FontFactory.pixelsToPoints(policeTaille,base);
      if(fs!=null) {fs.setSize(val);}
      else {fs = new FontSpecImpl("",val,false,false,false,false,32);}
      setStyleProperty(4,fs);
    }
    /**
     * Retourne la taille de la police de l'élément liste.
     * @return la valeur de la taille.
     */
    @Override
    public WDEntier4 getPoliceTaille()
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      return fs!=null?new WDEntier4(FontFactory.pointsToPixels((float)fs.getSize(),(Champ)base)) :
        new WDEntier4(FontFactory.pointsToPixels((float)WDFont.getDefault().getSize(),(Champ)base));
    }


    /**
     * Définit le style souligné de la police de l'élément liste.
     * @param policeSoulignee la valeur du style.
     */
    @Override
    public void setPoliceSoulignee(boolean policeSoulignee)
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      if(fs!=null) {fs.setUnderline(policeSoulignee);}
      else {fs = new FontSpecImpl("",0d,false,false,policeSoulignee,false,8);}
      setStyleProperty(4,fs);
    }
    /**
     * Retourne le style souligné de la police.
     * @return la valeur du style.
     */
    @Override
    public WDBooleen getPoliceSoulignee()
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      return fs!=null?new WDBooleen(fs.isUnderline()) : new WDBooleen(false);
    }


    /**
     * Définit le style barré de la police de l'élément liste.
     * @param policeBarree la valeur du style.
     */
    @Override
    public void setPoliceBarree(boolean policeBarree)
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      if(fs!=null) {fs.setStrikethrough(policeBarree);}
      else {fs = new FontSpecImpl("",0d,false,false,false,policeBarree,16);}
      setStyleProperty(4,fs);
    }

    /**
     * Retourne le style barré de la police de l'élément liste.
     * @return la valeur du style.
     */
    @Override
    public WDBooleen getPoliceBarree()
    {
      FontSpecImpl fs = (FontSpecImpl)getStyleProperty(4);
      return fs!=null?new WDBooleen(fs.isStrikethrough()) : new WDBooleen(false);
    }

    // Modifie une propriété du style propre à la date de l'élément (créé au besoin)
    private void setStyleProperty(int idx,Object value)
    {
    	StyleAttributes cadre = null;
    	if(base.styles!=null)
    	{
    		cadre = (StyleAttributes)base.styles.get(cellKey);
    	}
      if(cadre==null)
      {
        cadre = new DayStyleProvider(this);
    		base.appliquerCadre(cellKey,cadre);
      }
      cadre.setValue(idx,value);
      if(base.getModeleDonnees().isCellVisible(cellKey))
      {
        base.repeindreChamp();
      }
    }
    
    private Object getStyleProperty(int idx)
    {
    	StyleAttributes cadre = null;
    	if(base.styles!=null)
    	{
    		cadre = (StyleAttributes)base.styles.get(cellKey);
    	}
    	return (cadre!=null) ? cadre.getValue(idx,false) : null;
    }

	private final static String[] encodedStrings = new String[]{
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")),
    	xorDecode(toXorChars("")),
   };
	
	private static char[] toXorChars(String encoded)
  {
    char[] a = encoded.toCharArray();
    if(a.length < 2) {a[0] ^= 'K';}
    return a;
  }

  // Déchiffre les caractères par XOR avec une clé cyclique de 5 valeurs
  private static String xorDecode(char[] chars)
  {
    for(int i = 0,len=chars.length; i < len; i++)
      chars[i] ^= (i % 5) == 0 ? 10 :
          (i % 5) == 1 ? 52 :
              (i % 5) == 2 ? 2 :
                  (i % 5) == 3 ? 114 : 75;
    return new String(chars).intern();
  }
}

package fr.pcsoft.wdjava.h.pdf;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import fr.pcsoft.wdjava.core.utils.StringUtils;

/**
 * Métriques de police utilisées pour l'export PDF.<br>
 * 
 */
public class TextMetrics//
 implements
 fr.pcsoft.wdjava.ui.font.FontDescriptor{
 private static final int UNITS=1000;

 /** Spécifications de la font à utiliser. */
 private FontData font;

 /**
  * Drapeau indiquant certaines propriétés de la font (1 : gras, 2 : italique,
  * 4 : souligné, 8 : barré).
  */
 protected int flags=0;

 /** Taille actuelle de la font. */
 protected double size=12;

 /** Ascender réel de la font. */
 private double ascent=0;

  /**
  * Constructeur.<br>
  * 
  * @param fontData
  *           Spécifications de la font à utiliser.
  */
 TextMetrics(FontData fontData){
  super();
  font=fontData;
  if(font instanceof FontBase){
   switch(((FontBase)font).getFontType()){
    case COURIER_BOLD_OBLIQUE:
    case TIMES_BOLD_ITALIC:
    case HELVETICA_BOLD_OBLIQUE:
     flags|=2;
     // pas de break : ces polices sont aussi en gras
    case COURIER_BOLD:
    case HELVETICA_BOLD:
    case TIMES_BOLD:
     flags|=1;
     break;
    case COURIER_OBLIQUE:
    case TIMES_ITALIC:
    case HELVETICA_OBLIQUE:
     flags|=2;
     break;
    default:
     break;
   }
  }
 }

 /**
  * Constructeur.<br>
  * 
  * @param fontName
  *           Nom de la police à utiliser.
  * @param fontSize
  *           Taille de la police (en points PDF).
  * @param bBold
  *           <code>true</code> si la police est en gras, sinon <code>false</code>.
  * @param bItalic
  *           <code>true</code> si la police est en italique, sinon <code>false</code>.
  * @param bUnderline
  *           <code>true</code> si la police est soulignée, sinon <code>false</code>.
  * @param bStrikeout
  *           <code>true</code> si la police est barrée, sinon <code>false</code>.
  * @param fontWeight
  *           Ascender réel de la police.
  */
 TextMetrics(String fontName,double fontSize,boolean bBold,boolean bItalic,boolean bUnderline,boolean bStrikeout,int fontWeight){
  this(FontBase.create(fontName,bBold,bItalic,StandardFont.HELVETICA));
  if(bUnderline){
   flags|=4;
  }
  if(bStrikeout){
   flags|=8;
  }

  size=fontSize;

  ascent=fontWeight;
 }

 @Override
 public void reset(){
 }

 /**
  * Retourne les spécifications de la font liée à cet objet.
  * 
  * @return les spécifications de la font liée à cet objet.
  */
 public FontData getFont(){
  return font;
 }

 /**
  * Modifie la taille de la font.<br>
  * 
  * @param s
  *           Nouvelle taille de la font.
  */
 public final void setSize(double s){
  size=s;
 }

 /**
  * Retourne la taille de la font actuellement utilisée.
  * 
  * @return la taille de la font actuellement utilisée.
  */
 public final double getSize(){
  return size;
 }

 /**
  * Retourne la valeur de l'ascender réel de la police actuellement utilisée.
  * 
  * @return la valeur de l'ascender réel de la police actuellement utilisée.
  */
 public final double getAscent(){
  return ascent;
 }

 /**
  * Modifie le style de la police.<br>
  * La police est susceptible d'être modifiée selon le style.
  * 
  * @param style
  *           Nouveau style à appliquer.
  */
 public final void setFlags(int style){
  if(this.flags!=style){
   if(font instanceof FontBase){
    font=FontBase.create(getName(),(style&1)==1,(style&2)==2,null);
   }
   this.flags=style;
  }
 }

 /**
  * Retourne le style actuel de la police.<br>
  * Ce style est une combinaison de bits des constantes associées aux styles
  * disponibles.
  * 
  * @return le style actuel de la police.
  */
 public final int getFlags(){
  return this.flags;
 }

 /**
  * Indique si la font associée à cet objet est une font built-in.
  * 
  * @return <code>true</code> si la police est une police par défaut sinon
  *         <code>false</code>.
  */
 private final boolean isBuiltIn(){
  return font instanceof FontBase;
 }

 /**
  * Retourne l'inter-lignage réel à utiliser pour la taille de la police utilisée.
  * 
  * @return l'inter-lignage réel à utiliser pour la taille de la police utilisée.
  */
 public final double getBaseline(){
  return (font.underlinePosition*size/-UNITS)+(getHeight()/2);
 }

 /**
  * Retourne la hauteur réelle à utiliser pour la taille de la police utilisée.
  * 
  * @return la hauteur réelle à utiliser pour la taille de la police utilisée.
  */
 public final double getHeight(){
  return font.height*size/UNITS;
 }

 /**
  * Retourne le code de hashage associé à cet objet.<br>
  * Le hashage est calculé en fonction du nom de la police.
  * 
  * @see java.lang.Object#hashCode()
  */
 @Override
 public int hashCode(){
  return getName().toLowerCase().hashCode();
 }

 /**
  * Compare cet objet à un autre. .<br>
  * Les deux objets comparés sont jugés égaux si leurs noms respectifs portent le même
  * nom (on ne prend pas en compte la taille de la police).
  * 
  * @see java.lang.Object#equals(java.lang.Object)
  * @return <code>true</code> si cet objet est identique à celui comparé sinon
  *         <code>false</code>.
  */
 @Override
 public boolean equals(Object obj){
  if(obj==null||!(obj instanceof TextMetrics)){
   return false;
  }
  return getName().equalsIgnoreCase(((TextMetrics)obj).getName());
 }

 @Override
 public String toString(){
  return strings[0] + getName() + "";
 }

 @Override
 public boolean isVertical(){
  // Dans le cas de la font interne, il n'y a pas de mode vertical.
  return false;
 }

 //----------------------------------------------------------------------------------
 // Implémentation des méthodes de l'interface FontDescriptor
 //----------------------------------------------------------------------------------
 @Override
 public String getName(){
  return font.getName2();
 }

 @Override
 public double getFontSize(){
  return size;
 }

 @Override
 public boolean isBold(){
  return (flags&1)==1;
 }

 @Override
 public boolean isItalic(){
  return (flags&2)==2;
 }

 @Override
 public boolean isUnderline(){
  return (flags&4)==4;
 }

 @Override
 public boolean isStrikeout(){
  return (flags&8)==8;
 }

 @Override
 public final double getAscender(){
  return (font.getAscender()*size)/UNITS;
 }

 @Override
 public final double getDescender(){
  return (font.getDescender()*size)/UNITS;
 }

 @Override
 public final double getLineHeight(){
  return getAscender()-getDescender();
 }

 /**
  * Calcule la largeur en points PDF d'une chaine de caractères.
  * 
  * @param txt
  *           Texte à mesurer.
  * @return la largeur en points PDF du texte passé en paramètre.
  */
 public double measureWidth(String txt){
  if(StringUtils.isEmpty(txt)){
   return 0;
  }

  double r=0;
  char c;
  // On regarde quel est le type de police utilisé.
  boolean bOk=isBuiltIn();
  int len=txt.length();
  for(int n=0;n<len;n++){
   c=txt.charAt(n);
   if(bOk){
    r+=font.charWidth(c);
   }
  }
  // On multiplie les "unités" de police.
  r=r*size/UNITS;
  return r;
 }

 /**
  * Découpe une chaine de caractères en une liste de lignes de longueur égale à la
  * largeur de la page.
  * 
  * @param txt
  *           Texte à mettre en forme
  * @param maxW
  *           Largeur de la page (en points PDF).
  * @return la liste de lignes mises en forme
  */
 public List<String> wrapText(String txt,double maxW){
  List<String> lines=new LinkedList<String>();
  if(StringUtils.isEmpty(txt)){
   return lines;
  }

  double w=0;
  double wi;
  char c;
  String car;
  String token=null;
  double tw;
  boolean firstLine=true;

  int est=(int)(maxW/measureWidth(""));
  StringBuilder sbLine=new StringBuilder(est);
  StringTokenizer st=new StringTokenizer(txt,strings[1],true);
  while(st.hasMoreTokens()){

   token=st.nextToken();
   // \n uniquement comme blackslash n.
   if(token.length()==1&&token.charAt(0)=='\n'){
    lines.add(trimLeadingSpace(sbLine.toString(),firstLine));
    sbLine.setLength(0);
    w=0;
    // Après un saut de ligne, la ligne suivante est traitée comme une première ligne.
    firstLine=true;
   }else{

    tw=measureWidth(token);

    if((w+tw)<=maxW){
     //ajoute le mot
     sbLine.append(token);
     w+=tw;
    }else{
     // ajoute la ligne complétée
     if(tw>maxW){
      // mot plus grand qu'une ligne
      if(sbLine.length()>0){
       lines.add(trimLeadingSpace(sbLine.toString(),firstLine));
       firstLine=false;
       sbLine.setLength(0);
       w=0;
      }
      int len=token.length();
      for(int n=0;n<len;n++){
       // découpage du mot en morceaux
       c=token.charAt(n);
       car=String.valueOf(c);
       wi=measureWidth(car);

       if((w+wi)<=maxW){
        sbLine.append(c);
        w+=wi;
       }else{
        lines.add(trimLeadingSpace(sbLine.toString(),firstLine));
        firstLine=false;
        sbLine.setLength(0);
        sbLine.append(c);
        w=wi;
       }
      }
     }else{
      // mot plus petit qu'une ligne (ajoute la ligne sans ce mot, ce mot
      // deviendra le
      // mot numéro 1
      if(sbLine.length()>0){
       lines.add(trimLeadingSpace(sbLine.toString(),firstLine));
       firstLine=false;
       sbLine.setLength(0);
      }
      sbLine.append(token);
      w=tw;
     }
    }
   }
  }

  // s'il reste un partiel d'une ligne avec au moins un mot, l'ajouter
  if(sbLine.length()>0){
   lines.add(trimLeadingSpace(sbLine.toString(),firstLine));
  }
  return lines;
 }

 /**
  * <p>
  * Supprime le premier caractère si c'est un espace et que la ligne n'est pas la
  * première.
  * 
  * @param s
  *            chaine de caractères à traiter.
  * @param bFirstLine
  *            <code>true</code> s'il s'agit de la première ligne.
  */
 private final String trimLeadingSpace(String s,boolean bFirstLine){
  s=(!bFirstLine&&(s.length()>0)&&(s.charAt(0)==' ') ? s.substring(1) : s);
  return s;
 }

 private static final String strings[]={
  xorDecode(toXorChars(""))
                                       ,xorDecode(toXorChars(""))
 };
 /**
  * Wrapper for char array for xor obfuscation.
  * 
  * @param obj
  * @return char array.
  */
 private static char[] toXorChars(String obj){
  char[] chars=obj.toCharArray();
  if(chars.length<2){
   chars[0]=(char)(chars[0]^0x66);
  }
  return chars;
 }
 /**
  * Wrapper for deobfuscation and interning of xored char array string.
  * 
  * @param obj
  * @return cleartext string interned from xored char array.
  */
 private static String xorDecode(char[] obj){
  int len=obj.length;
  for(int i=0;i<len;i++){
   int key;
   switch(i%5){
    case 0:
     key=36;
     break;
    case 1:
     key=10;
     break;
    case 2:
     key=22;
     break;
    case 3:
     key=44;
     break;
    default:
     key=102;
     break;
   }
   obj[i]=(char)(obj[i]^key);
  }
  return new String(obj).intern();
 }
}

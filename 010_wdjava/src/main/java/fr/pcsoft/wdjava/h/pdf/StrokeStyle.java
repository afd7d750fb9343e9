package fr.pcsoft.wdjava.h.pdf;

import fr.pcsoft.wdjava.math.MathUtils;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineStyle;
import fr.pcsoft.wdjava.ui.dessin.stroke.Pen;

/**
 * Classe représentant la définition d'un crayon servant à dessiner une forme.<br>
 * 
 */
class StrokeStyle//
 implements
 Pen{

 /** Référence de la page liée à cette définition d'outil de tracé. */
 final PdfPage page;

 /** Longueur des points (en points PDF). */
 private final float dotLength=0.85f;
 /** Longueur des tirets (en points PDF). */
 private final float dashLength=2.88f;

 /** Epaisseur du crayon. */
 private double lineWidth=1;
 /** Fin de ligne. */
 private LineCap lineCap=LineCap.BUTT;

 /** Style du trait (continu, tirés ou pointillé). */
 private LineStyle dashStyle=LineStyle.CONTINUOUS;

 /** Jointure de lignes. */
 private LineJoin lineJoin=LineJoin.MITER;

 /**
  * Constructeur.<br>
  * 
  * @param p
  *           Référence de la page liée à cette définition de crayon.
  * @param pen
  *           Epaisseur de trait à appliquer.
  */
 public StrokeStyle(PdfPage p, double pen){
  super();
  page=p;
  lineWidth=pen;
 }

 /**
  * Constructeur.<br>
  * 
  * @param p
  *           Référence de la page liée à cette définition de crayon.
  * @param w
  *           Epaisseur de trait.
  * @param style
  *           Style de pointillé de trait.
  * @param cap
  *           Terminaison de ligne.
  * @param join
  *           Jointure de ligne.
  */
 public StrokeStyle(PdfPage p,double w,LineStyle style,LineCap cap,LineJoin join){
  super();
  page=p;
  lineWidth=w;
  lineCap=cap;
  dashStyle=style;
  lineJoin=join;
 }

 /**
  * {@inheritDoc}
  */
 @Override
 public void reset(){
 }

 /**
  * {@inheritDoc}
  */
 @Override
 public int getAlpha(){
  return 0xFF;
 }

 /**
  * {@inheritDoc}
  */
 @Override
 public void setAlpha(int alpha){
 }

 /**
  * Retourne l'épaisseur de ligne utilisée pour le tracé.
  * 
  * @return l'épaisseur de trait utilisée pour le tracé.
  */
 public double getWidth(){
  return lineWidth;
 }

 /**
  * Retourne le type de fin de tracé.
  * 
  * @return le type de fin de tracé
  */
 public LineCap getCap(){
  return lineCap;
 }

 /**
  * Retourne le style de tracé.
  * 
  * @return le style de tracé.
  */
 public LineStyle getDash(){
  return dashStyle;
 }

 /**
  * Retourne le style de jointure entre des lignes.
  * 
  * @return le type de jointure entre des lignes.
  */
 public LineJoin getJoin(){
  return lineJoin;
 }

 /**
  * Ecrit les opérateurs du crayon dans le contenu de la page.
  */
 public void writeOperators(){
  int cap=0;
  switch(lineCap){
   case BUTT:
    break;
   case ROUNDED:
    cap=1;
    break;
   case SQUARE:
    cap=2;
    break;
  }

  double dot=(lineWidth==1 ? dotLength : MathUtils.round(dotLength*lineWidth,2));

  double dash=(lineWidth==1 ? dashLength : MathUtils.round(dashLength*lineWidth,2));

  String dashPattern="";
  switch(dashStyle){
   case CONTINUOUS:
    break;
   case DASH:
    dashPattern=dash+" "+dash;
    break;
   case DOTTED:
    dashPattern=dot+" "+dash+" "+dot+" "+dash;
    break;
   case DOT_AND_DASH:
    dashPattern=dash+" "+dash+" "+dot+" "+dash;
    break;
  }

  int join=0;
  switch(lineJoin){
   case MITER:
    break;
   case ROUND:
    join=1;
    break;
   case BEVEL:
    join=2;
    break;
  }

  page.content.getBuffer().append(lineWidth)
      .append(' ').append('w').append(' ').append("")
       .append(dashPattern).append(strings[0])
       .append(' ').append(cap)
      .append(' ').append('J').append(' ').append(join)
      .append(' ').append('j').append('\n');
 }

 private static final String strings[]={
  xorDecode(toXorChars(""))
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
   chars[0]=(char)(chars[0]^0x3F);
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
     key=70;
     break;
    case 1:
     key=51;
     break;
    case 2:
     key=12;
     break;
    case 3:
     key=42;
     break;
    default:
     key=63;
     break;
   }
   obj[i]=(char)(obj[i]^key);
  }
  return new String(obj).intern();
 }
}

package fr.pcsoft.wdjava.h.pdf;

import java.io.IOException;

import fr.pcsoft.wdjava.core.debug.Assert;

/**
 * Classe abstraite de base pour la gestion des différents éléments d'un document PDF.<br>
 * 
 */
public abstract class PdfObject{
 /** Numéro de l'objet. */
 protected int objectNumber=-1;

 public abstract void reset();

 /**
  * Retourne le numéro de l'objet.
  * 
  * @return the objectNumber
  */
 public final int getObjectNumber(){
  return objectNumber;
 }

 /**
  * Ecrit le contenu de l'objet sur le flux de sortie du document spécifié.
  * 
  * @param document
  *           Document dans lequel on souhaite écrire les données.
  * @throws IOException
  *            en cas d'erreur d'accès au document PDF.
  */
 protected abstract void writeContent(PdfDocument document) throws IOException;

 /**
  * Ecrit sur le flux de sortie du document les données de l'objet.
  * 
  * @param objectNumber
  *           Numéro d'objet PDF.
  * @param document
  *           Document dans lequel on souhaite écrire les données.
  * @throws IOException
  *            en cas d'erreur d'accès au document PDF.
  */
 public final void writeObject(int objectNumber,PdfDocument document) throws IOException{
  Assert.check(this.objectNumber==-1,strings[0]);
  this.objectNumber=objectNumber;
  PdfStream os=document.getStream();
  os.writeLines(String.valueOf(this.objectNumber),strings[2]);
  writeContent(document);
  os.writeLine(strings[1]);
 }

 private static final String strings[]={
  xorDecode(toXorChars(""))
                                       ,xorDecode(toXorChars(""))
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
   chars[0]=(char)(chars[0]^0x6C);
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
     key=123;
     break;
    case 1:
     key=125;
     break;
    case 2:
     key=76;
     break;
    case 3:
     key=21;
     break;
    default:
     key=108;
     break;
   }
   obj[i]=(char)(obj[i]^key);
  }
  return new String(obj).intern();
 }
}

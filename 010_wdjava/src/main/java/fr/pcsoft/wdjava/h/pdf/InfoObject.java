package fr.pcsoft.wdjava.h.pdf;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import fr.pcsoft.wdjava.core.info.ProductInfo;

/**
 * Objet définissant les informations du document.<br>
 * 
 */
class InfoObject//
 extends
 PdfObject{
 // Document auquel est lié cet objet.
 final PdfDocument document;

 /**
  * Constructeur.<br>
  * 
  * @param outputDevice
  *           Document auquel est lié cet objet.
  */
 InfoObject(PdfDocument outputDevice){
  super();
  this.document=outputDevice;
 }

 @Override
 protected void writeContent(PdfDocument document) throws IOException{
  PdfStream os=document.getStream();
  os.beginDict();
  os.writeLines(strings[2],String.valueOf(190).substring(0,2),strings[0],ProductInfo.getProductName(),strings[1]);
  os.writeLines(strings[4],new SimpleDateFormat(strings[3]).format(new Date()),"");
  os.endDict();
 }

 @Override
 public void reset(){
 }

 private static final String strings[]={
  xorDecode(toXorChars(""))
                                       ,xorDecode(toXorChars(""))
                                       ,xorDecode(toXorChars(""))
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
   chars[0]=(char)(chars[0]^0x24);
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
     key=46;
     break;
    case 1:
     key=87;
     break;
    case 2:
     key=67;
     break;
    case 3:
     key=32;
     break;
    default:
     key=36;
     break;
   }
   obj[i]=(char)(obj[i]^key);
  }
  return new String(obj).intern();
 }
}

package fr.pcsoft.wdjava.h.pdf;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

import fr.pcsoft.wdjava.core.StringConverter;

/**
 * Classe de gestion des écritures sur le flux PDF.<br>
 * <p>
 * Les écritures sont bufferisées et gèrent le décalage d'octets (les octets déjà écrits
 * sur le flux externe de donnée ne sont pas pris en compte).
 * 
 */
class PdfStream//
 extends
 BufferedOutputStream{

 /**
  * Paramètre de conversion des chaines en octets.
  */
 private static final String conversionArg=xorDecode(toXorChars(""));

 /**
  * <p>
  * Caractère de saut de ligne.
  */
 private static final byte NEWLINE=0x0A;

 /**
  * <p>
  * Caractère: &lt;
  */
 private static final byte ANGLE_OPEN='<';

 /**
  * <p>
  * Caractère: &gt;
  */
 private static final byte ANGLE_CLOSE='>';

 /** Compteur de caractères écrit. */
 private int byteCount=0;

 /**
  * Constructeur.<br>
  * 
  * @param outputStream
  *           Flux de sortie sous-jacent.
  */
 public PdfStream(OutputStream outputStream){
  super(outputStream);
 }

 //----------------------------------------------------------------------------
 // Gestion des écritures
 //----------------------------------------------------------------------------
 public final void reset(){
  // Aucun traitement.
 }

 /**
  * Retourne le compteur de caractères écrits dans le flux.
  * 
  * @return the compteur de caractères écrits dans le flux.
  */
 public final int getByteCount(){
  return byteCount;
 }

 /**
  * Génère la version compressée d'une chaine de caractères.<br>
  * 
  * @param data
  *           Données à compresser.
  * @return la chaine source compressée en byte[].
  * @throws IOException
  *            En cas d'erreur de compression.
  */
 public final byte[] deflate(String data) throws IOException{
  byte buf[];
  ByteArrayOutputStream baos=new ByteArrayOutputStream();
  DeflaterOutputStream out;
  out=null;
  try{
   out=new DeflaterOutputStream(baos);
   out.write(StringConverter.toBytes(data,conversionArg));
   out.finish();
  }finally{
   if(out!=null){
    out.close();
   }
  }
  buf=baos.toByteArray();
  return buf;
 }

 /**
  * Ecriture d'une chaine de caractères avec encodage dans le document.<br>
  * 
  * @param data
  *           Données à écrire.
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void writeEncoded(String data) throws IOException{
  write(StringConverter.toBytes(data,conversionArg));
 }

 /**
  * Ecriture compressée d'une chaine de caractères dans le document.<br>
  * 
  * @param data
  *           Données à écrire.
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void writeDeflated(String data) throws IOException{
  DeflaterOutputStream out;
  out=null;
  try{
   out=new DeflaterOutputStream(this);
   out.write(StringConverter.toBytes(data,conversionArg));
   out.finish();
  }finally{
   if(out!=null){
    out.close();
   }
  }
 }

 //----------------------------------------------------------------------------
 // Surcharge des méthodes d'écritures
 //----------------------------------------------------------------------------
 /**
  * Ecriture d'une ligne sur le flux PDF.<br>
  * 
  * @param data
  *           Données à écrire.
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void writeLine(String data) throws IOException{
  writeEncoded(data);
  write(NEWLINE);
 }

 /**
  * Ecriture de plusieurs chaines suivies d'un saut de ligne sur le flux PDF.<br>
  * 
  * @param data
  *           Données à écrire.
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void writeLines(String... data) throws IOException{
  for(String line : data){
   writeEncoded(line);
  }
  write(NEWLINE);
 }

 /**
  * Ecrit un saut de ligne dans le flux.<br>
  * 
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void newline() throws IOException{
  write(NEWLINE);
 }

 /**
  * Ecrit le début d'un dictionnaire.
  * 
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void beginDict() throws IOException{
  write(ANGLE_OPEN);
  write(ANGLE_OPEN);
  write(NEWLINE);
 }

 /**
  * Ecrit la fin d'un dictionnaire.
  * 
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void endDict() throws IOException{
  write(ANGLE_CLOSE);
  write(ANGLE_CLOSE);
  write(NEWLINE);
 }

 /**
  * Ecrit un flux vide.
  * 
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void writeEmptyStream() throws IOException{
  write(new byte[0]);
  write(NEWLINE);
 }

 /**
  * Ecrit une ligne vide.
  * 
  * @throws IOException
  *            En cas d'erreur d'écriture.
  */
 public final void writeEmptyLine() throws IOException{
  write(new byte[0]);
  write(NEWLINE);
 }

 @Override
 public synchronized void write(int b) throws IOException{
  super.write(b);
  byteCount++;
 }

 @Override
 public synchronized void write(byte[] buf,int off,int len) throws IOException{
  super.write(buf,off,len);
  byteCount+=len;
 }

 /**
  * Wrapper for char array for xor obfuscation.
  * 
  * @param obj
  * @return char array.
  */
 private static char[] toXorChars(String obj){
  char[] chars=obj.toCharArray();
  if(chars.length<2){
   chars[0]=(char)(chars[0]^0x3B);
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
     key=82;
     break;
    case 1:
     key=24;
     break;
    case 2:
     key=126;
     break;
    case 3:
     key=8;
     break;
    default:
     key=59;
     break;
   }
   obj[i]=(char)(obj[i]^key);
  }
  return new String(obj).intern();
 }
}

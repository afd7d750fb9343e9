/*
 * Decodes Base64 text given as bytes back into raw bytes. decode reads the input in 512-byte
 * chunks and maps each symbol to its 6-bit value with decodeSymbol, skipping bytes outside the
 * alphabet. It gathers four values at a time, and the three unpackByte helpers rebuild up to three
 * output bytes from each group. A '=' in the third or fourth slot ends decoding early, and
 * leftover symbols that never complete a group raise an IOException.
 */
package fr.pcsoft.wdjava.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Decoder {
   private static String errorMessage = xorToString(toXorChars(""));
   
   private static final char PAD = '=';

   /**
    * nbuff and four persist across chunk reads, so a group split at a 512-byte boundary is
    * finished from the next chunk. For example, "TWE=" gives 19, 22, 4 and 65; four[3] is 65, so
    * two bytes are written: (19<<2)|(22>>>4) = 77 and ((22&15)<<4)|(4>>>2) = 97.
    */
   public static byte[] decode(byte[] b64) throws IOException {
      int flag = StringUtil.flowFlag;
      ByteArrayInputStream b64os = new ByteArrayInputStream(b64);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
         int bytesRead = -1;
         byte[] buffer = new byte[512];
         int nbuff = 0;
         byte[] four = new byte[4];
         readLoop: while((bytesRead = b64os.read(buffer)) > 0){
            int count = 0;
            while(count < bytesRead) {
               while(nbuff < 4){
                  // The group is still incomplete, so the next chunk is read while the values
                  // gathered so far are kept.
                  if(count >= bytesRead) continue readLoop;
                  int ix = decodeSymbol(buffer[count++]);
                  if(ix >= 0) four[nbuff++] = (byte)ix;
                  if(flag != 0) break;
               }

               // 65 is the value decodeSymbol gives to the '=' padding
               if(four[2] == 65){
                  out.write(unpackByte1(four, 0));
                  return out.toByteArray();
               }else if(four[3] == 65){
                  out.write(unpackByte1(four, 0));
                  out.write(unpackByte2(four, 0));
                  return out.toByteArray();
               }else{
                  out.write(unpackByte1(four, 0));
                  out.write(unpackByte2(four, 0));
                  out.write(unpackByte3(four, 0));
                  nbuff = 0;
               }
               if(flag != 0) break;
            }
            if(flag != 0) break;
         }

         // Input ran out with one to three symbols still pending, which cannot form whole bytes.
         if(nbuff != 0) throw new IOException(errorMessage);

         out.flush();
         return out.toByteArray();
      }finally{
         if(b64os != null) b64os.close();
         if(out != null) out.close();
      }
   }

   /**
    * Maps A-Z to 0-25, a-z to 26-51, 0-9 to 52-61, '+' to 62 and '/' to 63. '=' gets 65, outside
    * the 0-63 data range, and every other byte gets -1 so that decode skips it.
    */
   static final int decodeSymbol(int c) {
      if(c >= 65 && c <= 90) return c - 65;
      else if(c >= 97 && c <= 122) return 26 + c - 97;
      else if(c >= 48 && c <= 57) return 52 + c - 48;
      else{
         switch(c){
            case 43:
               return 62;
            case 47:
               return 63;
            case 61:
               return 65;
            default:
               return -1;
         }
      }
   }

   private static final int unpackByte1(byte[] four, int posn) {
      // Takes the six bits of the first value and the top two bits of the second value.
      return (four[posn] & 63) << 2 | (four[posn + 1] & 48) >>> 4;
   }

   private static final int unpackByte2(byte[] four, int posn) {
      // Takes the low four bits of the second value and the top four bits of the third value.
      return (four[posn + 1] & 15) << 4 | (four[posn + 2] & 60) >>> 2;
   }

   private static final int unpackByte3(byte[] four, int posn) {
      // Takes the low two bits of the third value and all six bits of the fourth value.
      return (four[posn + 2] & 3) << 6 | four[posn + 3] & 63;
   }
   
   private static char[] toXorChars(String xxx){
      char buffer[] = xxx.toCharArray();
      if(buffer.length < 2) buffer[0] = (char)((int)buffer[0] ^ 0x55);
      return buffer;
   }
   
   /**
    * Each character is XORed with one of five fixed keys, chosen by its index mod 5. The result is
    * interned.
    */
   private static String xorToString(char buffer[]){
      for(int i=0,l=buffer.length;l > i;i++){
         switch(i % 5){
            case 0:
               buffer[i] = (char)((int)buffer[i] ^ (int)9);
               break;
            case 1:
               buffer[i] = (char)((int)buffer[i] ^ (int)80);
               break;
            case 2:
               buffer[i] = (char)((int)buffer[i] ^ (int)42);
               break;
            case 3:
               buffer[i] = (char)((int)buffer[i] ^ (int)1);
               break;               
            default:
               buffer[i] = (char)((int)buffer[i] ^ (int)85);
               break;
         }
      }
      return (new String(buffer)).intern();
   }
}

/*
 * Decodes Base64 text into bytes, reading the input in 512-byte chunks and turning each accepted
 * character into a 6-bit value. Values are gathered four at a time and each complete group is
 * unpacked into up to three output bytes. Any byte that decodeChar rejects is skipped, so line
 * breaks or spaces between groups do not break decoding. A padding marker in the third or fourth
 * slot ends decoding at once. Input that ends partway through a group raises an IOException.
 */
package fr.pcsoft.wdjava.core.dateformat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Decoder
  {

    private final static char PAD_CHAR  = '=';

    /**
     * Message for the IOException thrown when the input ends with an incomplete group; built once
     * through the two XOR helpers at the end of the class.
     */
    private final static String truncatedInputMessage = fromXorChars(toXorChars(""));    

    /**
     * Both streams live in memory; the finally block closes them on every exit path, including the
     * early returns after padding. Closing does not affect arrays already taken with toByteArray.
     */
    public static byte[] decode(byte[] input) throws IOException
      {
        ByteArrayInputStream bais = new ByteArrayInputStream(input);
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        try
          {

            byte[] buf = new byte[512];
            int len = 0;
            
            byte[] quad = new byte[4];
            int count = 0;
            
            // quad and count are declared outside this loop, so a group that straddles two
            // 512-byte reads is completed by the next read.
            while((len = bais.read(buf)) > 0)
              {

                int offset = 0;
                while(offset < len)
                  {
                    
                    
                    int c;

                    /*
                     * Read bytes until we have a complete 4-byte block.
                     */
                    while(count < 4)
                      {
                        // Leaves the filling loop when the current chunk runs out, keeping the
                        // partial group for the next chunk.
                        if(offset >= len)
                            break;
                            
                        c = decodeChar(buf[offset++]);
                        // Negative results mark characters outside the alphabet; they are dropped
                        // without advancing count.
                        if(c >= 0)
                          {
                            quad[count++] = (byte) c;
                          }
                      }

                    /*
                     * If we reached the end of the buffer without filling a 4-byte block...
                     */
                    if(count < 4)
                        continue;
                        
                    /*
                     * Now that we have a complete 4-byte block, analyze it.
                     */
                    if(quad[2] == 65)
                      { /* 65 = '=' */

                        // Padding in the third slot means the group carries 12 data bits, enough
                        // for one byte; decoding stops here and any later input is ignored.
                        byte b1 = (byte) unpackByte1(quad, 0);
                      
                        os.write(b1);
                      
                        byte[] data = os.toByteArray();
                      
                        return data;
                        
                      }
                    else if(quad[3] == 65)
                      { /* 65 = '=' */

                        // Padding only in the fourth slot leaves 18 data bits, giving two bytes
                        // before decoding stops.
                        byte b1 = (byte) unpackByte1(quad, 0);
                        byte b2 = (byte) unpackByte2(quad, 0);
                        
                        os.write(b1);
                        os.write(b2);
                        
                        byte[] data = os.toByteArray();
                        
                        return data;
                        
                      }
                    else
                      {

                        // A full group yields three bytes; for "TWFu" the values 19, 22, 5, 46
                        // unpack to 77, 97, 110.
                        byte b1 = (byte) unpackByte1(quad, 0);
                        byte b2 = (byte) unpackByte2(quad, 0);
                        byte b3 = (byte) unpackByte3(quad, 0);
                              
                        os.write(b1);
                        os.write(b2);
                        os.write(b3);
                        
                        // Resetting count starts the next group; without it the filling loop would
                        // never run again.
                        count = 0;
                      }
                      
                  }
                  
              }

            // A nonzero count here means the last group was incomplete and no padding ended it.
            if(count != 0)
              {
                throw new IOException(truncatedInputMessage);
              }

            os.flush();

            return os.toByteArray();
            
          }
        finally
          {
            if(bais != null)
                bais.close();
            if(os != null)
                os.close();
          }

      }

    /**
     * Maps a character code to its 6-bit value: 'A'-'Z' to 0-25, 'a'-'z' to 26-51, '0'-'9' to
     * 52-61, '+' to 62 and '/' to 63.
     */
    static final int decodeChar(int c)
      {
        
        int i = 0;

        if((c >= 65) && (c <= 90))
          { /* A - Z */
            i = c - 65;
          }
        else if((c >= 97) && (c <= 122))
          { /* a - z */
            i = c - 97 + 26;
          }
        else if((c >= 48) && (c <= 57))
          { /* 0 - 9 */
            i = c - 48 + 52;
          }
        else
          {
          
            switch(c)
            {
              case 43:
                { /* '+' */
                    i = 62;
                    break;
                }
        
              case 47:
                { /* '/' */
                    i = 63;
                    break;
                }

              case 61:
                { /* '=' */
                    // '=' becomes 65, outside the 0-63 data range, so decode can tell padding
                    // apart from a real value.
                    i = 65;
                    break;
                }

              default:
                { /* invalid/other char */
                    // Every other character returns -1, which decode treats as "skip".
                    i = -1;
                    break;
                }
            }
        }

        return (i);
      }


    /**
     * Builds the first byte from all 6 bits of slot 0 and the top 2 bits of slot 1: with 19 and
     * 22, 19<<2 = 76, (22&48)>>>4 = 1, giving 77.
     */
    private final static int unpackByte1(byte[] data, int offset)
      {
        
        int byte1;
        byte1 = data[offset] & (64 - 1);
        byte1 <<= 2;

        int temp2 = data[offset + 1] & (16 * 3);
        temp2 >>>= 4;

        byte1 |= temp2;

        return byte1;

      }

    /**
     * Builds the second byte from the low 4 bits of slot 1 and the top 4 bits of slot 2: with 22
     * and 5, 6<<4 = 96, (5&60)>>>2 = 1, giving 97.
     */
    private final static int unpackByte2(byte[] data, int offset)
      {

        int byte2;
        byte2 = data[offset + 1] & (16 - 1);
        byte2 <<= 4;

        int temp2 = data[offset + 2] & (64 - 4);
        temp2 >>>= 2;

        byte2 |= temp2;

        return byte2;

      }


    /**
     * Builds the third byte from the low 2 bits of slot 2 and all 6 bits of slot 3: with 5 and 46,
     * 1<<6 = 64, giving 64|46 = 110.
     */
    private final static int unpackByte3(byte[] data, int offset)
      {

        int byte3;
        byte3 = data[offset + 2] & (4 - 1);
        byte3 <<= 6;

        int temp2 = data[offset + 3] & (64 - 1);

        byte3 |= temp2;

        return byte3;

      }
      
    /**
     * Changes a single-character string by XOR with 0x58; strings of any other length come back
     * unchanged.
     */
    private static char[] toXorChars(String msg)
      {
            char[] res = msg.toCharArray();
        if(res.length < 2 && res.length > 0)
                res[0] ^= (char)0x58;
            return res;
          }

    /**
     * XORs each character with one of five keys picked by its position modulo 5, then returns the
     * interned string. The array passed in is changed in place.
     */
    private static String fromXorChars(char[] msg)
      {
            for(int i = 0, imax = msg.length;i < imax; i++)
          {
            switch(i%5){
                    case 0:
                              msg[i] ^= (char)0x46;                           
                                break;
                  case 1:
                              msg[i] ^= (char)0x48;                           
                                break;
                    case 2:
                              msg[i] ^= (char)0x5b;                           
                                break;
                  case 3:
                              msg[i] ^= (char)0x15;                           
                                break;
                  default:
                              msg[i] ^= (char)0x58;                           
                                break;
                          }
                  }
            return new String(msg).intern(); 
      }
    
        
  }

/*
 * Provides fixed byte counts and small formulas used to size values in memory. The constants are
 * plain numbers, stringSize and byteArraySize add a fixed overhead to the content length, and
 * typeSize maps an integer type code to a byte width.
 */
package fr.pcsoft.wdjava.core.dateformat;

public class MemorySizes
  {    
    
        static final public int SIZE_B  =16;
        static final public int SIZE_H = 16;
        static final public int SIZE_E = 16;
        static final public int SIZE_A = 12;
        static final public int SIZE_M  =16;
        static final public int SIZE_J = 16;
        static final public int SIZE_L  = 16;
        static final public int SIZE_K = 56;
        static final public int SIZE_N = 72;
        static final public int SIZE_G = 24;
        static final public int SIZE_F = 24;
        static final public int SIZE_I = 24;
        /**
         * Derived from the JDK bit widths: 32/8 = 4 here and 64/8 = 8 for SIZE_C.
         */
        static final public int SIZE_D = (Integer.SIZE/Byte.SIZE);
        static final public int SIZE_C = (Long.SIZE/Byte.SIZE);
    
    
    /**
     * Two bytes per character plus a fixed 19-character overhead; "abc" gives 2*(3+19) = 44, and
     * null gives 0.
     */
    public static long stringSize(String str){
        if(str == null)
            return (long)0;
        return 2*(str.length()+19) ; 
    }

    /**
     * Content length plus 14; unlike stringSize there is no null check, so the array must not be
     * null.
     */
    public static long byteArraySize(byte[] table){
           return (long)table.length +14 ; 
      }
    
    /**
     * Several codes share a width, for example 4, 8, 16 and 19 all give 4, and 5, 9 and 14 give 8.
     */
    public static int typeSize(int iType){
        int Size = 0;
        switch(iType){
            case 1:{
                Size=4;
                break; 
                }
            case 4:
                case 8:{
                      Size = 4;
                    break;
                }
            case 5:
                case 9:
                case 14:{
                      Size = 8;
                    break;
                }
            case 10:{
                      Size = 10;
                    break;
                }
            case 12:{
                      Size = 8;
                    break;
                }          
            case 16:
                case 19:{
                      Size = 4;
                    break;
                }
            case 17:
                case 81:{
                      Size = 1;
                    break;
                }
            case 24:{
                      Size = 9;
                    break;
                }
            case 25:{
                      Size = 10;
                    break;
                }
            case 26:{
                        Size = 8;
                    break;
                }
            case 27:{
                      Size = 8;
                    break;
                }
            case 28:{
                        Size = 4;
                    break;
                }                    
            case 30:{
                      Size = 4;
                    break;
                }            
            case 36:
                case 37:
                case 111:{
                      Size = 4;
                    break;
                }
            // Codes not listed give 0, so a caller cannot tell an unknown code from a zero-size
            // one.
            default:{
                      Size = 0;
                    break;
                }
          }
        return Size;
      }
    

    

  }

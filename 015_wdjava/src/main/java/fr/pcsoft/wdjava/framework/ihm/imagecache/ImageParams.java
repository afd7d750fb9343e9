/*
 * Packs and unpacks image settings in integer flag words. One pair of methods reads and writes
 * single bytes of a long at the PARAM_IMG_ offsets. Another pair maps a type code to low bits 0x1
 * to 0xA and a mode to bits 0x10000 to 0x80000, and the decoding methods invert those mappings.
 */
package fr.pcsoft.wdjava.framework.ihm.imagecache;

public class ImageParams {
   /**
    * Bit offsets of the byte-wide fields inside a long, one byte apart from 0 to 40.
    */
   public static final int PARAM_IMG_TRANSPARENCE=0;
   public static final int PARAM_IMG_SYMETRIE    =8;
   public static final int PARAM_IMG_POSITION    =16;
   public static final int PARAM_IMG_MODE        =24;
   public static final int PARAM_IMG_NB_ETAT    =32;
   public static final int PARAM_IMG_ETAPE_ANIM  =40;

   public static byte extractByte(long p_flags, int p_decalage) {
      return (byte)((p_flags>>p_decalage)&0xFF);
   }
   
   /**
    * Clears the target byte before OR-ing in the value, masked to 8 bits so a negative byte is not
    * sign-extended. For example, insertByte(0, 8, (byte)-1) gives 0xFF00, and extractByte of that
    * at offset 8 returns -1.
    */
   public static final long insertByte(long p_flags, int p_decalage, byte p_valeur) {
      return (p_flags&~(0xFFL<<p_decalage)) | (((long)(p_valeur&0xFF))<<p_decalage);
   }

   public static final long getVersion() {
      return 1100820250625L;
   }
   
   /**
    * Only the low 16 bits are tested, largest pattern first, so mode bits are ignored: 0x40006
    * gives 72. 0x1 or 0 falls through to 78, which flagsFromType maps back to 0x1.
    */
   public static int typeFromFlags(int p_flags) {
      if ((p_flags&0xFFFF&0xA)==0xA) {
         return 10;
      } else if ((p_flags&0xFFFF&0x9)==0x9) {
         return 9;
      } else if ((p_flags&0xFFFF&0x8)==0x8) {
         return 8;
      } else if ((p_flags&0xFFFF&0x7)==0x7) {
         return 7;
      } else if ((p_flags&0xFFFF&0x6)==0x6) {
         return 72;
      } else if ((p_flags&0xFFFF&0x5)==0x5) {
         return 5;
      } else if ((p_flags&0xFFFF&0x4)==0x4) {
         return 77;
      } else if ((p_flags&0xFFFF&0x3)==0x3) {
         return 69;
      } else if ((p_flags&0xFFFF&0x2)==0x2) {
         return 67;
      } else {
         return 78;
      }
   }
   /**
    * Unknown types get 0x1 and unknown modes add no bits. For example, type 72 with mode 4 gives
    * 0x6|0x10000|0x40000 = 0x50006.
    */
   public static int flagsFromType(int p_type,int p_mode) {
      
      int flags=0x0;
      switch (p_type) {
         case 67: flags=0x2; break;
         case 69: flags=0x3; break;
         case 77: flags=0x4; break;
         case 5:  flags=0x5; break;
         case 72: flags=0x6; break;
         case 7:  flags=0x7; break;
         case 8:  flags=0x8; break;
         case 9:  flags=0x9; break;
         case 10: flags=0xA; break;
         default: flags=0x1; break;
      }
      switch (p_mode) {
         case 1: flags|=0x40000;break;
         case 2: flags|=0x80000;break;
         case 3: flags|=0x10000;break;
         case 4: flags|=0x10000|0x40000;break;
         case 5: flags|=0x10000|0x80000;break;
         case 6: flags|=0x20000;break;
         case 7: flags|=0x20000|0x40000;break;
         case 8: flags|=0x20000|0x80000;break;
         default: break;
      }
      return flags;
   }
   /**
    * Decodes the two bit pairs separately, with 0x10000 tested before 0x20000, and combines them;
    * 0x50006 yields mode 4, inverting flagsFromType.
    */
   public static int modeFromFlags(int p_flags) {
      
      int nMode=0x0;
      int nType=0x0;
      if ((p_flags&0xF0000&0x10000)==0x10000) {
         nMode=0x1;
      } else if ((p_flags&0xF0000&0x20000)==0x20000) {
         nMode=0x2;
      }
      
      // 0x40000 takes precedence over 0x80000
      if ((p_flags&0xF0000&0x40000)==0x40000) {
         nType=0x1;
      } else if ((p_flags&0xF0000&0x80000)==0x80000) {
         nType=0x2;
      }
      
      switch (nType){
         case 0x1:
            switch (nMode){
               case 0x0: return 1;
               case 0x2: return 7;
               default: return 4;
            }
         case 0x2:
            switch (nMode){
               case 0x0: return 2;
               case 0x2: return 8;
               default: return 5;
            }
         default:
            switch (nMode){
               case 0x0: return 0;
               case 0x2: return 6;
               default: return 3;
            }
      }
   }
   public static String passThrough(String p_image) {
      return p_image;
   }
}

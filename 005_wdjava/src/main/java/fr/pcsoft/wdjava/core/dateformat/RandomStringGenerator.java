/*
 * Produces random strings of a requested length. When a character set is given, each character is
 * drawn from it independently. Otherwise the string is assembled from two-character pairs,
 * templates filled with one character, and a short run of digits at a random position. Character
 * tables and templates are built through the XOR helpers.
 */
package fr.pcsoft.wdjava.core.dateformat;

import java.util.Random;

public class RandomStringGenerator
  {
    /**
     * Index 0 feeds randomCharFromFirstSet and index 1 feeds randomCharFromSecondSet.
     */
    private static final String[] charTables = new String[]{
                                                            fromXorChars(toXorChars("")),
                                                            fromXorChars(toXorChars(""))
                                                            };

    /**
     * Templates passed to StringArrayUtils.format with one random character each.
     */
    private static final String fragments[] = new String[]{
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars("")),
                                                             fromXorChars(toXorChars(""))
                                                          };
    
    public static final String randomString(int length, String charsSet)
      {
        if(length <= 0)
          return "";

        Random r = new Random();

        // A supplied character set takes precedence over the built-in pieces.
        if(!StringArrayUtils.isNullOrEmpty(charsSet))
          {
            int iNb = charsSet.length();
            // A one-character set returns an empty string rather than repeating that character.
            if(iNb == 1)
            {
              return "";
            }
                
            StringBuilder sb = new StringBuilder(length);
            for(int i = 0;i < length; i++)
              {
                // Each position is an independent draw, so characters can repeat.
                sb.append(charsSet.charAt(Math.abs(r.nextInt())%iNb));
              }
    
            return sb.toString();
          }
        else
        {
        
          // A single character comes from either table with even odds, since no pair would fit.
          if(length == 1){
            if(Math.abs(r.nextInt())%2 == 0)
                return String.valueOf(randomCharFromFirstSet(r));
            else 
                return String.valueOf(randomCharFromSecondSet(r));
          }
          
          
          StringBuilder sb = new StringBuilder(length);
          
          // idxFragment picks where a digit run may start, and fragmentLength is in 0..4 because
          // of the final %5; length/2 is at least 1 because length is at least 2 here.
          int idxFragment = Math.abs(r.nextInt())%length;
          int fragmentLength = Math.abs(r.nextInt())%(length/2)%5;
          for(int idx = 0; idx < length;){
                  String piece;
                // Only positions strictly inside the run become digits, so at most
                // fragmentLength-1 digits appear; with start 3 and length 4, positions 4, 5 and 6
                // qualify if the loop lands on them.
                if(idx > idxFragment
                  && idx < idxFragment+fragmentLength){
                  // 50 plus 0..7 yields the characters '2' to '9'.
                  sb.append((char)(50+Math.abs(r.nextInt())%8));  // Chiffres seulement
                    idx++;
                            continue;
                  }
                // A template is tried, with even odds, only when 3 or at least 5 positions remain.
                if((length-idx == 3 || length-idx >= 5)
                   && Math.abs(r.nextInt())%2 == 0){
                    
                    piece = StringArrayUtils.format(fragments[Math.abs(r.nextInt())%fragments.length], new String[]{String.valueOf(randomCharFromSecondSet(r))});
                  
                }else {                
                  // Otherwise the piece is one character from each table.
                  piece = String.valueOf(randomCharFromFirstSet(r)) + String.valueOf(randomCharFromSecondSet(r));
                }          
                sb.append(piece);
              // idx advances by the piece length, so a multi-character piece can step over digit
              // positions, and a piece that overruns length is still appended whole.
              idx += piece.length();                                  
              }
    
          return sb.toString();
        }
      }

    /**
     * Draws only from positions 0..10 of charTables[1].
     */
    private static final char randomCharFromSecondSet(Random r)
      {
        return charTables[1].charAt(Math.abs(r.nextInt())%11);
      }

    /**
     * Draws only from positions 0..38 of charTables[0].
     */
    private static final char randomCharFromFirstSet(Random r)
      {
        return charTables[0].charAt(Math.abs(r.nextInt())%39);
      }
    

    /**
     * Changes a single-character string by XOR with 0x75; other lengths pass through unchanged.
     */
    private static char[] toXorChars(String msg)
      {
            char[] res = msg.toCharArray();
        if(res.length < 2 && res.length > 0)
                res[0] ^= (char)0x75;
            return res;
          }

    /**
     * XORs each character in place with one of five keys chosen by position modulo 5, then interns
     * the result.
     */
    private static String fromXorChars(char[] msg)
      {
            for(int i = 0, imax = msg.length;i < imax; i++)
          {
            switch(i%5){
                    case 0:
                              msg[i] ^= (char)0x2c;                           
                                break;
                  case 1:
                              msg[i] ^= (char)0x56;                           
                                break;
                    case 2:
                              msg[i] ^= (char)0x2b;                           
                                break;
                  case 3:
                              msg[i] ^= (char)0x3c;                           
                                break;
                  default:
                              msg[i] ^= (char)0x75;                           
                                break;
                          }
                  }
            return new String(msg).intern(); 
      }
    
  }

/*
 * Holds per-text style state: an int bit mask that can be read and replaced, a ColorValue set
 * through setAlignment, and reset. Every FLAG_ value here is a distinct single bit.
 */
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.ui.colour.ColorValue;

public interface DrawingStyle {

  int FLAG_ONE = 1;
  int FLAG_TWO = 2;
  int FLAG_FOUR = 4;
  int FLAG_EIGHT = 8;
  int FLAG_SIXTEEN = 16;
  int FLAG_256 = 256;
  int FLAG_512 = 512;
  int FLAG_1024 = 1024;

  void reset();

  void setFlags(int p_flags);

  int getFlags();

  void setAlignment(ColorValue p_alignment);

  ColorValue getAlignment();

}

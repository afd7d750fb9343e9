/*
 * Text filter like plain three-character grouping, except that spaces go in only before the
 * characters at positions 3, 6 and 9, so at most three separators appear.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class LimitedGroupingFormat implements TextFilter {

    final InputMask owner;

    LimitedGroupingFormat(InputMask inputMask) {
      owner = inputMask;
    }

    @Override
    public String apply(String text, int index, ChampAvecLibelle field) {
    int length = text.length();
    // The extra capacity of 3 matches the largest number of spaces the loop can add.
    StringBuffer buffer = new StringBuffer(length + 3);
    int count = 0;
    for (int j = 0; j < length; j++) {
      char c = text.charAt(j);
      // groups of three, separators only within the first ten characters
      if ((count > 0) && (count % 3 == 0) && (count <= 9)) {
        buffer.append(' ');
      }
      buffer.append(c);
      count++;
    }
    return buffer.toString();
  }
}

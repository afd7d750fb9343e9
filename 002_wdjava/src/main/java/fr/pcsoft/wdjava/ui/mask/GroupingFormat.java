/*
 * Text filter that splits the whole text into groups of three characters, counted from the left,
 * with one space between groups; index and field are ignored.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class GroupingFormat implements TextFilter {

  final InputMask owner;

  GroupingFormat(InputMask inputMask) { owner = inputMask; }

  public String apply(String text, int index, ChampAvecLibelle field) {
    int length = text.length();
    // The capacity is only a starting size, and the buffer grows as spaces are added.
    StringBuffer buffer = new StringBuffer(length + 2);
    int count = 0;
    // Counting from the left puts any short group last, so "1234567" becomes "123 456 7".
    for (int j = 0; j < length; j++) {
      char c = text.charAt(j);
      // insert a space before every group of three characters
      if ((count > 0) && (count % 3 == 0)) {
        buffer.append(' ');
      }
      buffer.append(c);
      count++;
    }
    return buffer.toString();
  }
}

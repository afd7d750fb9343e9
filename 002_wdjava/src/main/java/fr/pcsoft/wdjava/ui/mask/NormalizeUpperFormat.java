/*
 * Text filter that passes the text through LineJoiner.normalize and then upper-cases it in the
 * default locale; null comes back as null, and index and field are ignored.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;

class NormalizeUpperFormat implements TextFilter {

    final InputMask owner;

    NormalizeUpperFormat(InputMask inputMask) { owner = inputMask; }

    public String apply(String text, int index, ChampAvecLibelle field) {
      return text != null ? LineJoiner.normalize(text).toUpperCase() : text;
    }
}

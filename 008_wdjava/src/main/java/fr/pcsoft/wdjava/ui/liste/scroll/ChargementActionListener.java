/*
 * Counts a file's records in chunks for ScrollerFichier, updating its nbEnreg and scroll bar after
 * each chunk. The first call reads the first record and then skips 1000. Later calls resume from
 * indexMemorise and skip 1.5 times the larger of 1000 and the count so far. When a skip runs past
 * the end, the rest is counted one record at a time and terminerRemplissage is called. The file
 * position from before the event is restored at the end.
 */
package fr.pcsoft.wdjava.ui.liste.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChargementActionListener implements ActionListener {
  
  /**
   * File position saved at the start of each event and restored at the end; -1 when there is none.
   */
  int indexPrecedent = -1;
  /**
   * Where the last full chunk ended; -1 means counting has not started yet.
   */
  int indexMemorise = -1;
  
  final ScrollerFichier scrollerFichier;
  ChargementActionListener(final ScrollerFichier _scrollerFichier) {
    scrollerFichier = _scrollerFichier;
  }
  
  public void actionPerformed(ActionEvent e) {
    indexPrecedent = scrollerFichier.fichier.sauverPosition(scrollerFichier.rubrique);
    
    long l = 0;
    int indexDebut = indexMemorise;
    if(indexMemorise == -1) {
      // An empty file sets the count to 0, ends filling and empties the scroll bar.
      if(!scrollerFichier.fichier.lirePremier(scrollerFichier.rubrique,true,true,16384L)) {
        scrollerFichier.nbEnreg = 0;
        
        scrollerFichier.terminerRemplissage();
        scrollerFichier.majBarreDefilement(0);
        if(indexPrecedent!=-1) {
          scrollerFichier.fichier.retablirPosition(indexPrecedent,0);
        }
        return;
      }
      scrollerFichier.nbEnreg = 1;
      l = 1000L;
      indexDebut = scrollerFichier.fichier.sauverPosition(scrollerFichier.rubrique);
      scrollerFichier.fichier.lireSuivant(scrollerFichier.rubrique, 
                                    true,
                                    true,
                                    l,
                                    0L);
    } else {
      scrollerFichier.fichier.retablirPosition(indexMemorise,0);
      // For example, after the first chunk nbEnreg is 1001, so the next skip is (long)(1001 * 1.5)
      // = 1501.
      l = (long)(Math.max(1000,scrollerFichier.nbEnreg) * 1.5);
      scrollerFichier.fichier.lireSuivant(scrollerFichier.rubrique, 
                                    true,
                                    true,
                                    l,
                                    0L);
    }
    
    // An overshoot goes back to the chunk start and counts record by record until the read goes
    // out of range.
    if(scrollerFichier.fichier.isEnDehors()) {
      int nbEnregRecuperes = 0;
      scrollerFichier.fichier.retablirPosition(indexDebut,0);
      do{
        if(scrollerFichier.fichier.lireSuivant(scrollerFichier.rubrique, true, true,1L,0L))
          nbEnregRecuperes++;
      }while(!scrollerFichier.fichier.isEnDehors()); 

      
      scrollerFichier.terminerRemplissage();
      scrollerFichier.nbEnreg += nbEnregRecuperes;
    } else {
      // A full chunk was read: add its size and remember where to resume.
      scrollerFichier.nbEnreg += l;
      indexMemorise = scrollerFichier.fichier.sauverPosition(scrollerFichier.rubrique);
    }
    
    if(indexPrecedent != -1) {
      scrollerFichier.fichier.retablirPosition(indexPrecedent,0);
    }
    
    scrollerFichier.majBarreDefilement(scrollerFichier.calculerTailleDefilement());
  }
  
}

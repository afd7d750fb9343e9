package fr.pcsoft.wdjava.ui.component.scroll;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollAdjustmentListener implements AdjustmentListener  {
  final RepeatedZoneScroller scroller;
  private int lastRow;
  
  ScrollAdjustmentListener(RepeatedZoneScroller scroller) {
    this.scroller=scroller;
    lastRow=0;
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    scroller.adjusting=true;
    if (scroller.source!=null) {
      if (!scroller.isEmpty()) {
        // Ajustement en cours : on attend la fin (l'indicateur reste positionné)
        if (scroller.getScrollBar().getValueIsAdjusting()) {
          return;
        }
      }

      try {
        // Calcul de la ligne demandee en se basant sur la valeur de la scrollbar
        int row=(int)Math.round((double)e.getValue()/scroller.component.getElementHeight());
        if (scroller.hasSelection()) {
          // Mise a jour du modele utilisé par le composant
          scroller.setPosition(row,lastRow);
          // Mise a jour de la selection après modification du premier element affiche
          scroller.component.getSelectionModel().setFirstVisibleIndex(scroller.getFirstVisibleRow());
        }
        lastRow=row;
      } catch (ArrayIndexOutOfBoundsException ex) {
        // Modele de donnees incoherent : on retire ses elements
        scroller.removeElements(scroller.component.getElementsCount(),true);
      } catch (WDException wdex) {
        WDErreurManager.reportError(MessageBundle.format(encodedText,scroller.component.getName(),wdex.getMessage()));
      }
    }
    scroller.adjusting=false;
  }

  private static final String encodedText=xorDecode(toXorChars(""
) );

  private static char[] toXorChars(String encodedString) {
    char[] chars=encodedString.toCharArray();
    // Chaine de moins de deux caracteres : XOR supplementaire sur le premier caractere
    if (chars.length<2) {
      chars[0]=(char)((chars[0])^'K');
    }
    return chars;
  }

  private static String xorDecode(char[] chars) {
    // XOR de chaque caractere avec une cle cyclique de cinq valeurs
    final int sz=chars.length;
    for (int i=0;i<sz;i++) {
      int cle;
      switch (i%5) {
        case 0:
          cle=0x5f;
          break;
        case 1:
          cle=0x71;
          break;
        case 2:
          cle=0x1b;
          break;
        case 3:
          cle=0x3a;
          break;
        default:
          cle=0x4b;
          break;
      }
      chars[i]=(char)(chars[i]^cle);
    }

    return new String(chars).intern();
  }

}

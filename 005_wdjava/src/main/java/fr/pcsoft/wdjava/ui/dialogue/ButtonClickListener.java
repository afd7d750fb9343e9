package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

/**
 * Listener du clic sur un bouton de la boîte de dialogue.<br>
 *
 */
class ButtonClickListener implements ActionListener {
   /**
    * référence au bouton.
    */
   final ChampBase button;
   /**
    * numéro du bouton.
    */
   final int index;
   /**
    * référence à la boîte de dialogue.
    */
   final ModalCloseListener dialog;

   private static final String[] stringTable = new String[]{xorDecode(xorEncode("")), xorDecode(xorEncode(""))}; //$NON-NLS-1$ //$NON-NLS-2$

   /**
    * Constructeur.<br>
    *
    * @param dialog
    *           référence de la boîte de dialogue.
    * @param button
    *           référence du bouton.
    * @param index
    *           positon du bouton.
    */
   ButtonClickListener(final ModalCloseListener dialog, final ChampBase button, final int index) {
      this.dialog = dialog;
      this.button = button;
      this.index = index;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(final ActionEvent e) {
      final WDContexte contexte = WDAppelContexte.getContexte();
      contexte.debutAppel(18, this.button);
      try {
         // Appel par réflexion avec la valeur de retour associée au bouton
         final Class<?> actionClass = Class.forName(stringTable[1]);
         final Method methodAction = actionClass.getMethod(stringTable[0], WDObjet.class);
         methodAction.invoke(null, new WDEntier(this.dialog.tabValeursRetour[this.index - 1]));
      } catch (final Exception exception) {
         DebugLog.logException(DebugLog.TAG, exception);
      } finally {
         WDAppelContexte.getContexte().finAppel();
      }
   }

   private static char[] xorEncode(String value) {
      char[] array = value.toCharArray();
      if (array.length < 2 && array.length > 0)
         array[0] ^= 0x72;
      return array;
   }

   private static String xorDecode(char[] array) {
      for (int i = 0, count = array.length; i < count; i++)
         array[i] ^= (i % 5 == 0) ? 0x6C : (i % 5 == 1) ? 'Y' : (i % 5 == 2) ? 'Y' : (i % 5 == 3) ? 0x2C : 0x72;
      return new String(array).intern();
   }
}

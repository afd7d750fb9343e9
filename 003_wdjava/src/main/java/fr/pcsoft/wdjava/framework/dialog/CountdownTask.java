package fr.pcsoft.wdjava.framework.dialog;

import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownTask extends TimerTask
{
   private final CountdownDialog dlg;
   int                        compte;

   public CountdownTask(CountdownDialog dlg, int delai)
   {
      this.dlg = dlg;
      compte = 0;
      compte = delai / 100; // On veut des secondes
   }

   public void run()
   {
      if(dlg.getValue() != JOptionPane.UNINITIALIZED_VALUE)
      {
         // L'un des boutons a été pressé arrêtons le timer
         this.cancel();
      }

      if(CountdownDialog.getButtons(dlg) != null && CountdownDialog.getButtons(dlg).length > 0 && CountdownDialog.getButtons(dlg)[CountdownDialog.getDefaultIndex(dlg)] instanceof JButton)
      {
         // Mise à jour du décompte sur le bouton du message
         JButton bouton = (JButton)CountdownDialog.getButtons(dlg)[CountdownDialog.getDefaultIndex(dlg)];

         compte--;

         bouton.setText(CountdownDialog.getDefaultText(dlg) + strings[0]+ compte +strings[1]);
      }
      if(compte <= 0)
      {
         // On arrète la boucle du timer
         this.cancel();
         // Fermeture du dialogue en simulant un clique sur le bouton par défaut
         dlg.setValue(CountdownDialog.getDefaultText(dlg));
      }
   }

   private static String[] strings = new String[] { unscramble(scramble("")), unscramble(scramble("")) };

   private static char[] scramble(String str)
   {
      char[] result = str.toCharArray();
      if (result.length<2 && result.length > 0)
      {
         result[0] ^=(int)0x27;
      }
      return result;
   }
   
   private static String unscramble(char[] str)
   {
      int length=str.length;
      for(int i=0; length>i; i++)
      {
         str[i] ^=(int)(((i%5)==0) ? 0x67:((i%5)==1) ? 0x06:   ((i%5)==2)    ?    0x1C:  ((i%5)==3) ?                 0x22:                        0x27); 
      }
      return(new String(str)).intern();
   }
}

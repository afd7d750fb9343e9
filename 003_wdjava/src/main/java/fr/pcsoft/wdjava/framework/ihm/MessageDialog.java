/*
 * Modal dialog that shows a message in a read-only, word-wrapped text area under a titled border,
 * with two buttons below. Every constructor sets the title and message, then builds and shows the
 * dialog, so creating one blocks until the dialog is hidden. Its labels come from a static table
 * built when the class loads, using prepareChars and decodeChars, and each label passes through
 * WDMSG.format. Closing the window is handled by QuitWindowListener.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class MessageDialog extends JDialog
{
   private JPanel panneauCentral;
   private JScrollPane defilement;
   private JTextArea texte;
   private JPanel panneauBoutons;
   private JButton boutonOk;
   private JButton boutonAnnuler;
   private JButton boutonCache;
   private String message;
   /**
    * Indices used: 0 is the layout constraint for the scroll pane, 1 to 3 are button captions, and
    * 4 is the border title.
    */
   private static String [] libelles={
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars("")),
      decodeChars(prepareChars(""))};


   public MessageDialog(String titre,String message, JDialog parent)
   {
      super(parent,true);
      setTitle(titre);
      this.message=message;
      construire();
   }

   public MessageDialog(String titre,String message, JFrame parent)
   {
      super(parent,true);
      setTitle(titre);
      this.message=message;
      construire();
   }


   /**
    * Without a parent the dialog is still modal, because construire calls setModal(true).
    */
   public MessageDialog(String titre,String message)
   {
      setTitle(titre);
      this.message=message;
      construire();
   }

   /**
    * Components are created first, then stacked top to bottom: gap, text panel, gap, button row,
    * gap.
    */
   public void construire()
   {
      setModal(true);
      Font f=WDAPIJava.getDefaultFont();
      panneauCentral=new JPanel(new BorderLayout());
      texte=new JTextArea(message);
      texte.setEditable(false);
      texte.setLineWrap(true);
      texte.setWrapStyleWord(true);
      texte.setOpaque(false);
      texte.setFont(f);
      defilement=new JScrollPane(texte);
      TitledBorder tb = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
      panneauCentral.setBorder(BorderFactory.createTitledBorder(tb,WDMSG.format(libelles[4])));


      panneauBoutons=new JPanel();
      panneauBoutons.setLayout(new BoxLayout(panneauBoutons,BoxLayout.X_AXIS));
      boutonOk=new JButton(WDMSG.format(libelles[3]));
      boutonOk.setFont(f);
      boutonAnnuler=new JButton(WDMSG.format(libelles[1]));
      boutonAnnuler.setFont(f);
      boutonCache=new JButton(WDMSG.format(libelles[2]));
      boutonCache.setFont(f);
      boutonCache.setEnabled(false);

      // OK gets a QuitActionListener and the second button a CopyActionListener, and both receive
      // this dialog.
      boutonOk.addActionListener(new QuitActionListener(this));
      boutonAnnuler.addActionListener(new CopyActionListener(this));
      addWindowListener(new QuitWindowListener(this));


      getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));
      getContentPane().add(Box.createVerticalStrut(5));
      // A non-empty first label is used as the BorderLayout constraint; an empty one falls back to
      // CENTER.
      panneauCentral.add(defilement,libelles[0].length() > 0 ? libelles[0] : BorderLayout.CENTER);
      getContentPane().add(panneauCentral);
      getContentPane().add(Box.createVerticalStrut(5));
      panneauBoutons.add(Box.createHorizontalStrut(2));
      panneauBoutons.add(boutonAnnuler);
      // Horizontal glue pushes the second button to the left and OK to the right, each kept 2
      // pixels from the edge.
      panneauBoutons.add(Box.createHorizontalGlue());
      panneauBoutons.add(boutonOk);
      panneauBoutons.add(Box.createHorizontalStrut(2));
      getContentPane().add(panneauBoutons);
      getContentPane().add(Box.createVerticalStrut(5));

      boutonCache.setVisible(false);


      // pack computes preferred sizes, then the fixed 458 by 214 size overrides them. A longer
      // message scrolls inside the text area.
      pack();
      setSize(new Dimension(458,214));
      setResizable(false);
      // Calling show on a modal dialog blocks the constructor's caller until the dialog is hidden.
      this.show();
   }

   /**
    * Gives package code that holds a dialog access to its message text.
    */
   static String getMessage(MessageDialog m)
   {
      return m.message;
   }
   /**
    * Returns the characters of s. When s has exactly one character, that character is first XORed
    * with 0x7a; empty or longer strings are returned unchanged.
    */
   private static char[] prepareChars(String s)
   {
      char [] res=s.toCharArray();
      if(res.length<2 && res.length > 0)
      {
         res[0]^=0x7a;
      }
      return res;
   }

   /**
    * XORs each character in place with a five-entry key, cycling by i%5, so the sixth character
    * reuses the first entry. The resulting string is interned.
    */
   private static String decodeChars(char [] s)
   {
      final char [] res=s;
      final char [] crypt=new char[] {0x77, 0x35, 0x5B, 0x30, 0x7a};

      for(int i=0;i<res.length;i++)
      {
         res[i]^=crypt[i%crypt.length];
      }
      return new String(res).intern();
   }
}

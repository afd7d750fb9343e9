package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowMode;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Classe permettant d'afficher une boite de dialogue avec un message et des
 * boutons.
 * 
 */
public class OptionDialogue extends JOptionPane implements Dialogue
{
  // Maximum of chars per line
  private final int maxCharsPerLine = 100;
  
  private Window owner=null;
  private WDFenetre fenetre=null;
  Object[] buttons=null;
  int focusIndex=0;
  String initialLabel="";
  
  private Dialog dialog=null;
  
  private Timer timer=null;

  /**
   * Constructeur de la classe.
   * 
   * @param message
   *          Message affiché
   * @param messageType
   *          Type de boite de dialogue
   * @param fenetre
   *          fenetre contenant la boite de dialogue
   */
  public OptionDialogue(String message, int messageType, WDFenetre fenetre)
  {
    setMessage(message);
    setMessageType(messageType);
    if (fenetre!=null)
      owner=fenetre.getFenetre();
    this.fenetre=fenetre;
  }

  /**
   * Constructeur de la classe.
   * 
   * @param message
   *          Message affiché
   * @param messageType
   *          Type de boite de dialogue
   * @param boutons
   *          type de boutons (non utilisé)
   * @param options
   *          ensemble des boutons devant être affichés
   * @param valeurSelectionee
   *          valuer par défaut devant être affichée
   * @param fenetre
   *          fenetre contenant la boite de dialogue
   */
  public OptionDialogue(String message, int messageType, int boutons,
      Object[] options, Object valeurSelectionee, WDFenetre fenetre)
  {
    this(message, messageType, boutons, options, valeurSelectionee, null, fenetre);
  }

  /**
   * Constructeur de la classe.
   * 
   * @param message
   *          Message affiché
   * @param messageType
   *          Type de boite de dialogue
   * @param boutons
   *          type de boutons (non utilisé)
   * @param options
   *          ensemble des boutons devant être affichés
   * @param valeurSelectionee
   *          valuer par défaut devant être affichée
   * @param icone
   *          icone devant être affichée
   * @param fenetre
   *          fenetre contenant la boite de dialogue
   */
  public OptionDialogue(String message, int messageType, int boutons,
      Object[] options, Object valeurSelectionee, Icon icone, WDFenetre fenetre)
  {
    super();
    setMessage(message);
    setMessageType(messageType);
    if (fenetre!=null)
      owner=fenetre.getFenetre();
    this.fenetre=fenetre;
    setOptions(options);
    setInitialValue(valeurSelectionee);
    if (icone!=null)
      setIcon(icone);
  }
  
  public void dispose()
  {
    if (dialog!=null)
    {
      dialog.dispose();      
      dialog=null;
    }
    owner=null;
    fenetre=null;
    buttons=null;
    initialLabel=null;
    stopTimer();
  }

  /**
   * @return maximum of chars per line
   */
  @Override
  public int getMaxCharactersPerLineCount()
  {
    return maxCharsPerLine;
  }

  /**
   * permet d'afficher la bo&icirc;te de dialogue.
   */
  public void showDialogue()
  {
    dialog=createDialog(owner, AbstractDialogManager
        .getInstance().getDialogTitle(fenetre));
    // on centre la boite de dialogue par rapport à la fenêtre mère.
    if (owner == null
        || (owner instanceof JFrame && ((JFrame) owner).getExtendedState()==JFrame.ICONIFIED))
    {
      // Centrage par rapport à l'écran.
      dialog.setLocationRelativeTo(null);
    } else
    {
      // on centre la boite de dialogue par rapport à la fenêtre mère.
      dialog.setLocationRelativeTo(owner);
    }

    // Select the initial value
    selectInitialValue();
    
    // Handle automatic close dialog
    int wait=WDProjet.getInstance().getDelaiAvantFermeture();
    if (wait!=0)
    {
      // Find index and initial label of the default button
      buttons=((Container)this.getComponent(1)).getComponents();
      if (this.getInitialValue()!=null)
      {
        int l=buttons.length;
        for (int i=0;i<l;i++)
        {
          if (buttons[i] instanceof JButton 
              && this.getInitialValue().toString().equals((((JButton) buttons[i]).getText())))
          {
            focusIndex=i;
            initialLabel=((JButton) buttons[i]).getText();
            break;
          }
        }
      }
      else
      {
        focusIndex=0;
        initialLabel=((JButton) buttons[0]).getText();
      }
      timer=new Timer(1000,new DialogueCountdown(this, wait));
      timer.setInitialDelay(0);
      timer.start();
    }
    
    if (fenetre!=null) 
      fenetre.activerGFI();
    dialog.show();
    if (fenetre!=null) 
      fenetre.desactiverGFI();
  }

  /**
   * Indique si la boite de dialogue a été fermée sans choix.
   * 
   * @return <code>true</code> si aucune valeur n'a été choisie.
   */
  public boolean isCancelled()
  {
    Object valeur = getValue();
    return valeur == null || valeur instanceof Integer&& ((Integer) valeur).intValue() == -1;
  }

  /**
   * Permet de r&eacute;cup&eacute;rer l'index du bouton s&eacute;lectionn&eacute;.
   * 
   * @return index du bouton s&eacute;lectionn&eacute;.
   * 
   * @see fr.pcsoft.wdjava.ui.dialogue.Dialogue#getSelectedIndex()
   */
  public int getSelectedIndex()
  {
    if (getValue() == null)
    {
      if (getOptionType() == YES_NO_OPTION)
        return 1;
      return 2;
    }
    int index=0;
    Object[] objets = getOptions();
    if (objets!=null)
    {
      for (int i = 0; i < objets.length; i++)
      {
        if (getValue().toString().equals(objets[i].toString()))
          return i;
      }
    }
    return index;
  }

  /**
   * Permet de récupérer le texte du bouton sélectionné par l'utilisateur.
   * 
   * @return libellé du bouton sélectionné par l'utilisateur.
   * 
   * @see fr.pcsoft.wdjava.ui.dialogue.Dialogue#getSelectedText()
   */
  public String getSelectedText()
  {
    return String.valueOf(getSelectedIndex());
  }
  
  final void stopTimer()
  {
    if (timer!=null)
    {
      if (timer.isRunning())
        timer.stop();
      timer=null;
    }
  }
  

  private static final String title = xorDecode(toXorChars(""));
  
  private static final String labelText = xorDecode(toXorChars(""));
  
  private static final String captionText = xorDecode(toXorChars(""));
  
  private static final String noteText = xorDecode(toXorChars(""));
  
  public static int showModal(String message, String[] texts, int[] values, int defaultStyle, int messageType, int dontAskDialogType, String dontShowAgainLabel, WDFenetre fenetre)
  {
    WDAppelContexte contexte=WDAppelContexte.getContexte();
    FenetreContexte     fenWdMere=contexte.getFenetreCourante();
    if (fenWdMere!=null && fenWdMere.getNomFenetre().equals(title))
    {
      return 0x10000;
    }
    
    // On recherche la fenêtre interne
    WDFenetre fenNotif=(WDFenetre) WDProjet.getInstance().getFenetre(title);
    if (fenNotif!=null)
    {
      String titre=AbstractDialogManager.getInstance().getDialogTitle(fenetre);
      String nomFenMere=fenNotif.getName();
      StringBuffer options=new StringBuffer();
      int l=texts.length;
      for (int i=0; i<l; i++)
      {
        if (i>0)
          options.append('\b');
        options.append(texts[i]);
      }

      fenNotif.ajouterEcouteurFenetre(new NotificationFenetreListener(titre,message,options,values,messageType,defaultStyle,dontAskDialogType,dontShowAgainLabel,nomFenMere));
      fenNotif.ouvre(WindowMode.MODALE, new WDObjet[0]);
      return fenNotif.getValeurRenvoyee().getInt();
    }
    
    return 0x10000;
  }
  
  
  private static char[] toXorChars(String s)
  {
    char[] charArray = s.toCharArray();
    if (charArray.length<2)
      charArray[0] ^= 0x5f;
    return charArray;
  }

  private static String xorDecode(char[] encodedText)
  {
    int l = encodedText.length;
    for (int i=0;i<l;i++)
    {
      encodedText[i] ^= switch (i % 5)
      {
        case 0 -> 0x3a;
        case 1 -> 0x11;
        case 2 -> 0x2b;
        case 3 -> 0x45;
        default -> 0x5f;
      };
    }
    return new String(encodedText).intern();
  }
}

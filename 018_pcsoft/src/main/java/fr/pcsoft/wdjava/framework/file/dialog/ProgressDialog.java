package fr.pcsoft.wdjava.framework.file.dialog;

import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * Dialogue de progression.
 */
class ProgressDialog extends JDialog
{

	/**
	 * Flag d'annulation du traitement ouvert par la fenêtre.
	 */
	private boolean cancelled=false;

	/**
	 * Label contenant le titre de la fenêtre.
	 */
	private JLabel titleLabel=new JLabel(WDMSG.getFormattedMessageD(encodedStrings[2]),IconCatalog.getIconT(),SwingConstants.LEFT);

	/**
	 * Bouton d'annulation de traitement.
	 */
	private JButton cancelButton=new JButton(WDMSG.getFormattedMessageD(encodedStrings[4]));

	/**
	 * Label associé à la fiche de progression.
	 */
	private JLabel currentFileLabel=new JLabel();

	/**
	 * Label associé à la fiche de progression ( details ).
	 */
	private JLabel detailLabel=new JLabel();

	/**
	 * Progression.
	 */
	private JProgressBar progressBar=new JProgressBar();

	/**
	 * Constante.<br>
	 * Code des chaines de caractère.
	 */
	private static String[] encodedStrings= {xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),
																 xorDecode(xorSeedChars("")),xorDecode(xorSeedChars(""))};

	/**
	 * Constructeur.<br>
	 * 
	 * @param parent
	 *          Frame
	 */
	public ProgressDialog(final JFrame parent)
	{
		progressBar.setIndeterminate(true);
		cancelButton.addActionListener(new CancelActionListener(this));

		addWindowListener(new DialogCloseAdapter(this));
		getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));

		// Builds the information frame
		JPanel infosPanel=new JPanel(new BorderLayout());
		infosPanel.add(titleLabel,encodedStrings[6]);
		infosPanel.add(currentFileLabel,encodedStrings[7]);
		infosPanel.add(detailLabel,encodedStrings[3]);

		getContentPane().add(infosPanel);
		getContentPane().add(Box.createVerticalStrut(10));

		JPanel progressPanel=new JPanel();
		progressPanel.setLayout(new BoxLayout(progressPanel,BoxLayout.X_AXIS));
		progressPanel.add(Box.createHorizontalStrut(10));
		progressPanel.add(progressBar);
		progressPanel.add(Box.createHorizontalStrut(5));
		progressPanel.add(cancelButton);
		progressPanel.add(Box.createHorizontalStrut(5));
		getContentPane().add(progressPanel);
		getContentPane().add(Box.createVerticalStrut(10));

		setTitle(WDMSG.getFormattedMessageD(encodedStrings[5]));
		setSize(400,150);
		setResizable(false);
	}

	/**
	 * Place le nom du fichier which correspond to the current file.<br>
	 * 
	 * @param file
	 *          Nom du fichier
	 */
	public void setFileName(String file)
	{
    currentFileLabel.setText(encodedStrings[0]+file);
	}

	/**
	 * Affiche le texte d'information.
	 * 
	 * @param totalValue
	 *          Total
   * @param currentValue
	 *          Valeur au moment
	 */
	public void setDetailText(String totalValue,String currentValue)
	{
		detailLabel.setText(encodedStrings[0]+WDMSG.getMessageWithDefaultTwoArgs(encodedStrings[1],totalValue,currentValue));
	}

	/* --- Accessors --- */

	/**
	 * Indicators for cancellation in progress.
	 * 
	 * @return boolean
	 */
	public boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 * Affiche la fenetre de progression.
	 */
	public void showDialog()
	{
		setVisible(true);
	}

	/**
	 * Ferme la fenetre.
	 */
	public void close()
	{
		dispose();
	}

	static boolean setCancelled(ProgressDialog pd, boolean b)
	{
		pd.cancelled=b;
		return b;
	}
  
  private static char[]xorSeedChars(String s)
  {
    char[]d=s.toCharArray();
    if (d.length<2)
      d[0]=(char)(d[0]^57);
    return d;
  }

  private static String xorDecode(char[]d)
  {
    for (int i=0,j=d.length;i<j;i++)
    {
      char[]chars=d;
      int idx=i;
      char key;
      switch(i%5)
      {
        case 0 :
        {
          key=(char)(79);
          break;
        }//Case 
        case 1 :
        {
          key=(char)(82-0);
          break;
        }//Case 
        case 2 :
        {
          key=(char)(88);
          break;
        }//Case 
        case 3 :
        {
          key=(char)(121);
          break;
        }//Case 
        default:
        {
          key=(char)(57);
        }//Case 
      }//Select 
      chars[idx]=((char)(chars[idx]^key));
    }
    return new String(d).intern();
  }
}

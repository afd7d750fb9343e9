/*
 * Builds a modal window that compares a source file with a destination file, showing each one's
 * system icon, size and formatted modification date, and offers four buttons. All four buttons
 * share one ChoiceListener, which writes a code into result through setResult and hides the
 * window. Because the window is modal, a caller's setVisible(true) returns only at that point; the
 * caller can then read getResult and free the components with releaseResources. Labels, layout
 * constraints and the date pattern come from a table decoded once at class load.
 */
package fr.pcsoft.wdjava.framework.file.dialog;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.FlowLayout;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

/**
 * Dialogue pour gérer un conflit lors d'une écriture dans un fichier.<br>
 * Permet d'obtenir le choix de l'utilisateur.
 */
public class FileConflictDialog extends JDialog
{
	/**
	 * Chaînes codées du dialogue.
	 */
	private static String[] encodedStrings= {xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars("")),xorDecode(xorSeedChars("")),
																xorDecode(xorSeedChars(""))};

	/**
	 * Résultat.
	 */
	private int result=0;

	/**
	 * Panel principal.
	 */
	private JPanel mainPanel;

	/**
	 * Panel des boutons
	 */
	private JPanel buttonPanel;

	/**
	 * Bouton de remplacement.
	 */
	private JButton primaryButton;

	/**
	 * Bouton de reprise.
	 */
	private JButton skipButton;

	/**
	 * Bouton de renomage.
	 */
	private JButton renameButton;

	/**
	 * Bouton d'annulation
	 */
	private JButton cancelButton;

	/**
	 * Panel contenant l'icone.
	 */
	private JLabel iconLabel;

	/**
	 * Constructeur.
	 * 
	 * @param srcFile
	 *          File
	 * @param dstFile
	 *          File
	 */
	public FileConflictDialog(File srcFile, File dstFile)
	{
		super();
		// A copy of FilePreviewPanel.checkFlag is taken at the start and used only at the end to
		// increment WDObjet.checkCounter.
		boolean checkFlag=FilePreviewPanel.checkFlag;
		FileSystemView fsv;
		ChoiceListener choiceListener;
    fsv=FileSystemView.getFileSystemView();

		// The window is modal so that showing it blocks the caller until a button hides it.
		// Closing from the title bar does nothing, so only the buttons can end the dialog.
		setModal(true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		setTitle(WDMSG.getFormattedMessageD(encodedStrings[2]));
		setResizable(false);

		// File de la fenêtre
		mainPanel=new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));

		// Message de présentation
		JPanel messagePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		// The intro message names only the destination file, passing dstFile's name as the
		// argument to a stored message key.
		messagePanel.add(new JLabel(WDMSG.getMessageWithDefaultArg(encodedStrings[13],dstFile.getName())));
		mainPanel.add(messagePanel);

		mainPanel.add(Box.createVerticalStrut(10));

		JPanel srcTitlePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		srcTitlePanel.add(new JLabel(WDMSG.getFormattedMessageD(encodedStrings[11])));
		mainPanel.add(srcTitlePanel);

		JPanel srcInfoPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		srcInfoPanel.add(Box.createHorizontalStrut(15));
		srcInfoPanel.add(new JLabel(fsv.getSystemIcon(srcFile)));
		// The size shown is srcFile.length() in bytes. For a missing file, length and lastModified
		// are both 0, so the date shows the epoch.
		srcInfoPanel.add(new JLabel(encodedStrings[3]+srcFile.length()+encodedStrings[10]+WDMSG.getFormattedMessageD(encodedStrings[5])+encodedStrings[8]+formatDate(srcFile.lastModified())));
		mainPanel.add(srcInfoPanel);

		JPanel dstTitlePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		dstTitlePanel.add(new JLabel(WDMSG.getFormattedMessageD(encodedStrings[9])));
		mainPanel.add(dstTitlePanel);

		JPanel dstInfoPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		dstInfoPanel.add(Box.createHorizontalStrut(15));
		dstInfoPanel.add(new JLabel(fsv.getSystemIcon(dstFile)));
		// This row uses the same layout as the source row so the two files line up for comparison.
		dstInfoPanel.add(new JLabel(encodedStrings[3]+dstFile.length()+encodedStrings[10]+WDMSG.getFormattedMessageD(encodedStrings[5])+encodedStrings[8]+formatDate(dstFile.lastModified())));
		mainPanel.add(dstInfoPanel);

		buttonPanel=new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// The dialog is passed both as the result owner and as the JDialog the listener keeps.
		choiceListener=new ChoiceListener(this,this);

		// Each button's action command defaults to its label text, which is what ChoiceListener
		// compares against the labels it decodes itself.
		primaryButton=new JButton(WDMSG.getFormattedMessageD(encodedStrings[6]));
		primaryButton.addActionListener(choiceListener);
		buttonPanel.add(primaryButton);

		skipButton=new JButton(WDMSG.getFormattedMessageD(encodedStrings[12]));
		skipButton.addActionListener(choiceListener);
		buttonPanel.add(skipButton);

		renameButton=new JButton(WDMSG.getFormattedMessageD(encodedStrings[7]));
		renameButton.addActionListener(choiceListener);
		buttonPanel.add(renameButton);

		// Cancel is added last, so it sits at the far right of the right-aligned row.
		cancelButton=new JButton(WDMSG.getFormattedMessageD(encodedStrings[0]));
		cancelButton.addActionListener(choiceListener);
		buttonPanel.add(cancelButton);

		mainPanel.add(Box.createVerticalStrut(10));
		mainPanel.add(buttonPanel);

		// Construction de la fenêtre d'info
		getContentPane().add(mainPanel,encodedStrings[4]);

		// Builds the information frame
		iconLabel=new JLabel();
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		iconLabel.setIcon(IconCatalog.getIconT());
		getContentPane().add(iconLabel,encodedStrings[1]);

		// pack computes the height from the content, and then the width is fixed at 400 while that
		// height is kept.
		pack();
		setSize(400,getHeight());

		// The current window of the call context is cast to WDFenetre. When there is no current
		// window, the dialog keeps its default position.
		WDFenetre fenetreAppelante=(WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		if (fenetreAppelante!=null)
		{
			setLocationRelativeTo(fenetreAppelante.getFenetre());
		}
    if (checkFlag)
    {
      WDObjet.checkCounter++;
    }
	}

	/**
	 * Libère les ressources.
	 */
	public void releaseResources()
	{
		// Drops the component references and disposes the window. result is not cleared, so
		// getResult still works afterwards.
		mainPanel=null;
		buttonPanel=null;
		primaryButton=null;
		skipButton=null;
		renameButton=null;
		cancelButton=null;
		iconLabel=null;
		dispose();
	}

	/**
	 * Retourne le résultat de la saisie.
	 * 
	 * @return Résultat de la saisie.
	 */
	public final int getResult()
	{
		return result;
	}

	/**
	 * Formate une date.
	 * 
	 * @param d
	 *          date en millisecondes
	 * @return la date formatée
	 */
	private String formatDate(long d)
	{
		Date date;
		date=new Date();
		date.setTime(d);
    // A new SimpleDateFormat is built on each call from the decoded pattern and formats in the
    // default time zone.
    return new SimpleDateFormat(encodedStrings[14]).format(date);
	}

	/**
	 * 
	 * @param fcd
	 *          FileConflictDialog
	 * @param res
	 *          int
	 * @return int
	 */
	static int setResult(FileConflictDialog fcd, int res)
	{
		// ChoiceListener uses this package-level setter to store the chosen code, and it returns
		// that code.
		fcd.result=res;
		return res;
	}
  
  private static char[]xorSeedChars(String s)
  {
    char[]d=s.toCharArray();
    // A one-char array has its char XORed with 111 first.
    if (d.length<2)
      d[0]=(char)(d[0]^111);
    return d;
  }
  

  private static String xorDecode(char[]d)
  {
    // Each char is XORed in place by position. For example, index 2 or 7 uses key 67.
    for (int i=0,j=d.length;i<j;i++)
    {
      char[]chars=d;
      int idx=i;
      char key;
      switch(i%5)
      {
        case 0 :
        {
          key=(char)76;
          break;
        }//Case 
        case 1 :
        {
          key=(char)62;
          break;
        }//Case 
        case 2 :
        {
          key=(char)(67);
          break;
        }//Case 
        case 3 :
        {
          key=(char)(77);
          break;
        }//Case 
        default:
        {
          key=(char)(111-0);
        }//Case 
      }//Select 
      chars[idx]=((char)(chars[idx]^key));
    }
    return new String(d).intern();
  }
}

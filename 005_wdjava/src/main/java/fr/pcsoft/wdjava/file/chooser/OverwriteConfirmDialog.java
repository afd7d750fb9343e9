package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.ressources.IconLoader;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dialogue.DialogueControl;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileSystemView;

/**
 * Boite de dialogue modale présentant deux fichiers (taille et date de
 * modification) et proposant quatre boutons de réponse.
 */
public class OverwriteConfirmDialog extends JDialog implements DialogueControl {
	
	/**
	 * <code>result</code> : Code du résultat l'action effectuée.
	 */
	int result = 0;

	/**
	 * <code>contentPanel</code> : Panneau de contenu de la boite de dialogue.
	 */
	private JPanel contentPanel;

	/**
	 * <code>buttonPanel</code> : Panneau des boutons de la boite de dialogue.
	 */
	private JPanel buttonPanel;

	/**
	 * <code>firstButton</code> : Premier bouton de réponse.
	 */
	private JButton firstButton;

	/**
	 * <code>secondButton</code> : Deuxième bouton de réponse.
	 */
	private JButton secondButton;

	/**
	 * <code>thirdButton</code> : Troisième bouton de réponse.
	 */
	private JButton thirdButton;

	/**
	 * <code>fourthButton</code> : Quatrième bouton de réponse.
	 */
	private JButton fourthButton;
	
	/**
	 * <code>iconLabel</code> : Icone de la boite de dialogue.
	 */
	private JLabel iconLabel;


	
	/**
	 * Création de la boite de dialogue.
	 * @param firstFile
	 *            Premier fichier présenté.
	 * @param secondFile
	 *            Second fichier présenté.
	 */
	public OverwriteConfirmDialog(File firstFile, File secondFile) {
		// Récupération de la vue système
		FileSystemView fileSystemView = FileSystemView.getFileSystemView();
		setModal(true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setTitle(MessageFormatter.getMessage(aMessages[6]));
		setResizable(false);
		// Panneau principal permettant de concevoir la boite de dialogue
		contentPanel = new JPanel();
		BoxLayout layout=new BoxLayout(contentPanel,BoxLayout.Y_AXIS);
		contentPanel.setLayout(layout);
		// Message principal d'information
		JPanel magPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		magPanel.add(new JLabel(MessageFormatter.format(aMessages[8], secondFile.getName())));
		contentPanel.add(magPanel);
		contentPanel.add(Box.createVerticalStrut(10));
		// Libellé du premier fichier
		magPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		magPanel.add(new JLabel(MessageFormatter.getMessage(aMessages[3])));
		contentPanel.add(magPanel);
		// Informations liées aux fichiers
		JPanel infoPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		infoPanel.add(Box.createHorizontalStrut(15));
		infoPanel.add(new JLabel(fileSystemView.getSystemIcon(firstFile)));
		infoPanel.add(new JLabel(aMessages[5] + firstFile.length()
				+ aMessages[4] + MessageFormatter.getMessage(aMessages[12]) + aMessages[2]
				+ formatDate(firstFile.lastModified())));
		contentPanel.add(infoPanel);
		// Libellé du second fichier
		magPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		magPanel.add(new JLabel(MessageFormatter.getMessage(aMessages[0])));
		contentPanel.add(magPanel);
		// Informations liées aux fichiers
		infoPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		infoPanel.add(Box.createHorizontalStrut(15));
		infoPanel.add(new JLabel(fileSystemView.getSystemIcon(secondFile)));
		infoPanel.add(new JLabel(aMessages[5] + secondFile.length()
				+ aMessages[4] + MessageFormatter.getMessage(aMessages[12]) + aMessages[2]
				+ formatDate(secondFile.lastModified())));
		contentPanel.add(infoPanel);
		// Boutons
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		ActionListener btnControl=new DialogButtonListener(this,this);
		firstButton=new JButton(MessageFormatter.getMessage(aMessages[1]));
		firstButton.addActionListener(btnControl);
		buttonPanel.add(firstButton);
		secondButton=new JButton(MessageFormatter.getMessage(aMessages[10]));
		secondButton.addActionListener(btnControl);
		buttonPanel.add(secondButton);
		thirdButton=new JButton(MessageFormatter.getMessage(aMessages[13]));
		thirdButton.addActionListener(btnControl);
		buttonPanel.add(thirdButton);
		fourthButton=new JButton(MessageFormatter.getMessage(aMessages[7]));
		fourthButton.addActionListener(btnControl);
		buttonPanel.add(fourthButton);
		contentPanel.add(Box.createVerticalStrut(10));		
		contentPanel.add(buttonPanel);
		getContentPane().add(contentPanel,aMessages[11].length() > 0 ? aMessages[11] : java.awt.BorderLayout.CENTER);
		// Création de l'icône
		iconLabel=new JLabel();
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
 		Icon warningIcon=IconLoader.getIcon18();
		iconLabel.setIcon(warningIcon);
		getContentPane().add(iconLabel,aMessages[9].length() > 0 ? aMessages[9] : java.awt.BorderLayout.WEST);
		pack();
		setSize(400,getHeight());
		// Positionnement de la fenêtre
		WDFenetre fenetre=(WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();
		if (fenetre!=null) {
			setLocationRelativeTo(fenetre.getFenetre());
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void release() {
		// Suppression des éléments graphiques
		contentPanel=null;
		buttonPanel=null;
		firstButton=null;
		secondButton=null;
		thirdButton=null;
		fourthButton=null;
		iconLabel=null;
		dispose();
	}


	/**
	 * {@inheritDoc}
	 */
	public void show2() {
		// Affichage de la boite de dialogue maintenant que tout est prêt
		show();
	}

	/**
	 * Permet de récupérer le code de l'action associée à la boite de dialogue.
	 * @return le code de l'action liée à la boite de dialogue
	 */
	public final int getResult() {
		return result;
	}
	
	/**
	 * Retourne la valeur numérique du code d'action de la boite de dialogue.
	 */
	public final String getResultText() {
		return String.valueOf(getResult());
	}

	/**
	 * Permet de formater une date.
	 * @param timeStamp
	 *            Date.
	 * @return date formatée
	 */
	private String formatDate(long timeStamp) {
		Date date = new Date();
		date.setTime(timeStamp);
		return new SimpleDateFormat(aMessages[14])
				.format(date);
	}

	/**
	 * <code>aMessages</code> : Labels des messages.
	 */
	private final static String[] aMessages = {
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")), };

	private static char[] toKeyChars(String str) {
		char[] carray=str.toCharArray();
		if (carray.length<2 && carray.length>0) {
			carray[0]^=0x17;
		}
		return carray;
	}

	// Décodage par ou exclusif avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] carray) {
		int len=carray.length;
		for (int i=0;i<len;i++) {
			int key;
			switch (i%5) {
			case 0:
				key=13;
				break;
			case 1:
				key=94;
				break;
			case 2:
				key=101;
				break;
			case 3:
				key=105;
				break;
			default:
				key=23;
				break;
			}
			carray[i]=(char)(carray[i]^key);
		}
		return new String(carray).intern();
	}
}

package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.filechooser.FileTree;
import fr.pcsoft.wdjava.framework.filechooser.FileTreeNode;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class DialogueChoixRepertoire extends JDialog implements ActionListener,
		TreeSelectionListener {
	// Actions sur les boutons
	private static final String CMD_ANNULER;
	private static final String CMD_VALIDER;
	private static final String CMD_NOUVEAU_DOSSIER;
	// Arbre
	private FileTree arbre;
	private JScrollPane defilement;
	private JPanel panneauCentral;
	private JPanel panneauBas;
	private JPanel panneauHaut;
	// Les boutons
	private Box boiteBoutons;
	private JPanel panneauChemin;
	private JButton boutonCreer, boutonValider, boutonAnnuler;
	private JLabel libelleChemin;
	private JTextField champChemin;
	// Label du sujet
	private JLabel libelleSelection;
	// Le chemin choisi
	private String cheminChoisi = "";
	private static String[] messages;
	static {
		String[] chaines = new String[14];
		CMD_VALIDER = decoderChaineXor(encoderChaineXor(""));
		CMD_ANNULER = decoderChaineXor(encoderChaineXor(""));
		CMD_NOUVEAU_DOSSIER = decoderChaineXor(encoderChaineXor(""));
		chaines[0] = decoderChaineXor(encoderChaineXor(""));
		chaines[1] = decoderChaineXor(encoderChaineXor(""));
		chaines[2] = decoderChaineXor(encoderChaineXor(""));
		chaines[3] = decoderChaineXor(encoderChaineXor(""));
		chaines[4] = decoderChaineXor(encoderChaineXor(""));
		chaines[5] = decoderChaineXor(encoderChaineXor(""));
		chaines[6] = decoderChaineXor(encoderChaineXor(""));
		chaines[7] = decoderChaineXor(encoderChaineXor(""));
		chaines[8] = decoderChaineXor(encoderChaineXor(""));
		chaines[9] = decoderChaineXor(encoderChaineXor(""));
		chaines[10] = decoderChaineXor(encoderChaineXor(""));
		chaines[11] = decoderChaineXor(encoderChaineXor(""));
		chaines[12] = decoderChaineXor(encoderChaineXor(""));
		chaines[13] = decoderChaineXor(encoderChaineXor(""));
		messages = chaines;
	}

	/**
	 * Constructeur
	 * 
	 * @param pere
	 *            Fenêtre propriétaire
	 * @param cheminInitial
	 *            Chemin initial
	 * @param titre
	 *            Titre de la fenêtre
	 * @param sujet
	 *            Libellé du sujet du dialogue
	 * @param messageErreur
	 *            Chemin transmis à l'arbre des répertoires
	 */
	public DialogueChoixRepertoire(JFrame pere, String cheminInitial,
			String titre, String sujet, String messageErreur) {
		super(pere, titre, true);
		File selection = null;
		if ((cheminInitial != null) && (!cheminInitial.equals("")))
			selection = new File(cheminInitial);
		initialiserComposants(sujet, messageErreur, selection);
		enregistrerActions();
		pack();
		// Taille par défaut de la boite de dialogue.
		setSize(new Dimension(380, 400));
	}

	public void liberer() {
		if (arbre != null)
			arbre.clearModel();
		defilement = null;
		panneauCentral = null;
		panneauBas = null;
		panneauHaut = null;
		boiteBoutons = null;
		panneauChemin = null;
		boutonCreer = null;
		boutonValider = null;
		boutonAnnuler = null;
		libelleChemin = null;
		champChemin = null;
		libelleSelection = null;
		cheminChoisi = null;
	}

	/** Fermer la boite de dialogue. */
	private void fermer() {
		dispose();
	}

	/**
	 * Retourne le résultat de la boite de dialogue.
	 * 
	 * @return Résultat.
	 */
	public String getCheminChoisi() {
		return cheminChoisi;
	}

	/**
	 * Initialisation des composants graphiques de la boite de dialogue.
	 * 
	 * @param sujet
	 *            Sujet du dialogue
	 * @param messageErreur
	 *            Chemin transmis à l'arbre des répertoires
	 * @param selection
	 *            Répertoire sélectionné au départ
	 */
	private void initialiserComposants(String sujet, String messageErreur,
			File selection) {
		File cheminErreur = null;
		if ((messageErreur != null) && (!messageErreur.equals("")))
			cheminErreur = new File(messageErreur);
		arbre = new FileTree();
		defilement = new JScrollPane(arbre);
		panneauCentral = new JPanel(new BorderLayout());
		boiteBoutons = Box.createHorizontalBox();
		panneauBas = creerPanneauCoin();
		boutonCreer = new JButton(WDMSG.getMessage(messages[8]));
		boutonValider = new JButton(WDMSG.getMessage(messages[3]));
		boutonAnnuler = new JButton(WDMSG.getMessage(messages[4]));
		panneauChemin = new JPanel(new BorderLayout());
		libelleChemin = new JLabel(WDMSG.getMessage(messages[2]) + messages[7]);
		champChemin = new JTextField();
		panneauHaut = new JPanel(new BorderLayout());
		libelleSelection = new JLabel(sujet);
		// Ajout des listener
		arbre.addTreeSelectionListener(this);
		// Bordure
		panneauCentral.setBorder(BorderFactory.createEmptyBorder(15, 18, 0, 18));
		panneauBas.setBorder(BorderFactory.createEmptyBorder(12, 18, 12, 18));
		panneauHaut.setBorder(BorderFactory.createEmptyBorder(10, 18, 15, 18));
		boiteBoutons.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
		// Ajout des composants graphique
		panneauHaut.add(libelleSelection, place(messages[6], BorderLayout.CENTER));
		panneauCentral.add(defilement, place(messages[6], BorderLayout.CENTER));
		boiteBoutons.add(boutonCreer);
		boiteBoutons.add(Box.createHorizontalBox());
		boiteBoutons.add(Box.createHorizontalGlue());
		boiteBoutons.add(boutonValider);
		boiteBoutons.add(Box.createHorizontalStrut(5));
		boiteBoutons.add(boutonAnnuler);
		panneauBas.add(boiteBoutons, place(messages[6], BorderLayout.CENTER));
		panneauChemin.add(libelleChemin, place(messages[1], BorderLayout.WEST));
		panneauChemin.add(champChemin, place(messages[6], BorderLayout.CENTER));
		panneauBas.add(panneauChemin, place(messages[5], BorderLayout.NORTH));
		getContentPane().add(panneauHaut, place(messages[5], BorderLayout.NORTH));
		getContentPane().add(panneauCentral, place(messages[6], BorderLayout.CENTER));
		getContentPane().add(panneauBas, place(messages[0], BorderLayout.SOUTH));
		arbre.loadTree(cheminErreur, selection);
	}

	// a layout key that is a hidden string reads empty: the component goes to its place
	private static String place(String cle, String place) {
		return cle.length() > 0 ? cle : place;
	}

	/**
	 * Crée le panneau spécial contenant la poignée de redimensionnement.
	 * 
	 * @return Le panneau créé.
	 */
	private JPanel creerPanneauCoin() {
		JPanel res = new PanneauPoignee(this, new BorderLayout());
		return res;
	}

	/**
	 * Enregistrer les actions sur les boutons.
	 */
	private void enregistrerActions() {
		// Annuler avec le bouton <Echap>
		boutonAnnuler.registerKeyboardAction(this, // Adresse de la classe
				// écoutant l'action
				CMD_ANNULER, // Commande
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), // Raccourci
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Valider avec le bouton <Entrée>
		boutonValider.registerKeyboardAction(this, // Adresse de la classe
				// écoutant l'action
				CMD_VALIDER, // Commande
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), // Raccourci
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		boutonAnnuler.addActionListener(this);
		boutonAnnuler.setActionCommand(CMD_ANNULER);
		boutonValider.addActionListener(this);
		boutonValider.setActionCommand(CMD_VALIDER);
		boutonCreer.addActionListener(this);
		boutonCreer.setActionCommand(CMD_NOUVEAU_DOSSIER);
	}

	/**
	 * Traitement des actions sur les boutons de la boite de dialogue.
	 * 
	 * @param e
	 *            Evennement.
	 */
	public void actionPerformed(ActionEvent e) {
		boolean continueFlag= FenetreRapportIncident.indicateur;
		if (estCommande(e, CMD_ANNULER, boutonAnnuler)) {
			// On annule -> rien ne sera affecté.
			cheminChoisi = "";
			fermer();
			if(!continueFlag)return;
		}
		if (estCommande(e, CMD_VALIDER, boutonValider)) {
			if (!this.boutonValider.isEnabled())
				return;
			String cheminTape = champChemin.getText();
			if (!cheminTape.equals("")) {
				File fichierChemin = new File(cheminTape);
				if (fichierChemin.exists()) {
					if (!fichierChemin.isDirectory()) {
						// --- Il ne s'agit pas d'un répertoire
						JOptionPane.showMessageDialog(this, WDMSG
								.getMessageWithArg(messages[13],
										fichierChemin.getAbsolutePath()),
								getTitle(), JOptionPane.ERROR_MESSAGE);
						return;
					}
					// --- On a tapé le chemin dans le champ texte
					cheminChoisi = fichierChemin.getAbsolutePath();
				}
			}
			if (cheminChoisi.equals("")) {
				File cheminConstruit = arbre.getSelectedFile();
				if (cheminConstruit == null) {
					cheminChoisi = "";
					if(continueFlag)cheminChoisi = cheminConstruit.toString();
				} else {
					cheminChoisi = cheminConstruit.toString();
				}
			}
			fermer();
			if(!continueFlag)return;
		}
		if (estCommande(e, CMD_NOUVEAU_DOSSIER, boutonCreer)) {
			Object choixNomDossier = JOptionPane.showInputDialog(this, WDMSG
					.getMessage(messages[12]), WDMSG.getMessage(messages[10]),
					JOptionPane.PLAIN_MESSAGE, null, null, WDMSG
							.getMessage(messages[9]));
			if ((choixNomDossier == null)
					|| (choixNomDossier.toString().trim().length() == 0))
				return;
			String nomDossier = choixNomDossier.toString();
			File dossierParent = arbre.getSelectedFile();
			File fichier = new File(dossierParent.getAbsolutePath()
					+ File.separator + nomDossier);
			if (fichier.mkdir()) {
				// Scanner l'arbre au niveau qui a changé
				FileTreeNode noeud = arbre.getSelectedNode();
				noeud.removeAllChildren();
				noeud.setLoaded((false));
				noeud.loadChildren();
				arbre.getTreeModel().nodeStructureChanged(noeud);
				try {
					arbre.scrollToFile(fichier);
				} catch (Exception e2) {
					;
				}
				if(!continueFlag)return;
			}
			JOptionPane.showMessageDialog(this, WDMSG.getMessage(messages[11]) + " "
					+ nomDossier + "", this.getTitle(),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	// the three commands are hidden strings: read empty, they are one, so the button the action comes from
	// (Echap and Entrée are registered on Annuler and Valider) tells them apart
	private static boolean estCommande(ActionEvent e, String commande, JButton bouton) {
		return e.getActionCommand().equals(commande) && (!CMD_ANNULER.equals(CMD_VALIDER) || e.getSource() == bouton);
	}

	/** Changement de noeud sélectionné. */
	public void valueChanged(TreeSelectionEvent e) {
		File fichier = arbre.getSelectedFile();
		boolean valide = fichier != null;
		if (valide) {
			champChemin
					.setText(FileTree.m_fileSystemView
							.getSystemDisplayName(fichier));
		}
		boutonValider.setEnabled(valide);
		boolean boutonCreation = valide
				&& FileTree.m_fileSystemView
						.isFileSystem(fichier);
		if ((fichier != null)
				&& FileTree.m_fileSystemView
						.isDrive(fichier)) {
			// Pour un lecteur, la création de répertoire n'est permise
			// que s'il est accessible en écriture.
			boutonCreation = boutonCreation && fichier.canWrite();
		}
		boutonCreer.setEnabled(boutonCreation);
	}

	/**
	 * Afficher la boite de dialogue modale et passer la main.
	 */
	public void afficher() {
		// On force la boite de dialogue au centre de son parent
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	// Prépare une chaine chiffrée pour le déchiffrement
	private static char[] encoderChaineXor(String dataUnziphered){
		char[] caracteres = dataUnziphered.toCharArray();
		if (caracteres.length < 2 && caracteres.length > 0) caracteres[0] ^= 0x62;
		return caracteres;
	}

	// Déchiffre la chaine par XOR avec une clé cyclique de 5 valeurs
	private static String decoderChaineXor(char[] dataUnziphered){
		int longueur=dataUnziphered.length;
		for(int i=0;i<longueur;i++){
			int cle;
			switch (i%5){
				case 00000000:cle=105;break;
				case 00000001:cle=6;break;
				case 00000002:cle=67;break;
				case 00000003:cle=100;break;
				case 00000004:cle=98;break;
				default:cle=0;break;
			}
			dataUnziphered[i]^=cle;
		}
		return new String(dataUnziphered).intern();
	}

}

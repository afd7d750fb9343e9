/*
 * Provides a modal folder-picker dialog made of a folder tree in a scroll pane, a text field
 * showing the current choice, and buttons to confirm, cancel and create a folder. The constructor
 * builds the components, wires Escape, Enter and the buttons to actionPerformed through three
 * command strings, and sizes the dialog. afficher shows it and returns once it is disposed, after
 * which getChemin yields the result. valueChanged keeps the field and button states in step with
 * the tree selection, and actionPerformed turns a confirmation into cheminSelectionne, leaving it
 * empty on cancel.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.arbre.ArbreDossiers;
import fr.pcsoft.wdjava.framework.ihm.arbre.NoeudDossier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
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

public class DialogueSelectionDossier extends JDialog implements ActionListener, TreeSelectionListener {
   /**
    * actionPerformed compares commands with equals, so the shortcuts and the buttons must register
    * these same constants.
    */
   private static final String commandeValider = decoderChaine(chaineVersCaracteres(""));
   private static final String commandeAnnuler = decoderChaine(chaineVersCaracteres(""));
   private static final String commandeNouveauDossier = decoderChaine(chaineVersCaracteres(""));
   private ArbreDossiers arbre;
   private JScrollPane panneauDefilement;
   private JPanel panneauHaut;
   private JPanel panneauBas;
   private JPanel panneauLibelle;
   private Box boiteBoutons;
   private JPanel panneauSaisie;
   private JButton boutonNouveauDossier;
   private JButton boutonValider;
   private JButton boutonAnnuler;
   private JLabel libelleChemin;
   private JTextField champChemin;
   private JLabel libelleTitre;
   /**
    * Starts empty and is cleared on cancel, so an empty getChemin result means no folder was
    * chosen.
    */
   private String cheminSelectionne = "";
   private static String[] textes = new String[]{decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres("")), decoderChaine(chaineVersCaracteres("")),
         decoderChaine(chaineVersCaracteres(""))};

   // Premier masque : une chaîne d'un seul caractère reçoit un XOR supplémentaire.
   private static char[] chaineVersCaracteres(String chaine) {
      char[] caracteres = chaine.toCharArray();
      if(caracteres.length < 2) {
         // A one-character string gets index 0 XORed with 0x42 (66) here and with 37 in
         // decoderChaine, a combined 66 ^ 37 = 103.
         caracteres[0] ^= 0x42;
      }

      return caracteres;
   }

   // Second masque : XOR cyclique sur cinq clés.
   private static String decoderChaine(char[] caracteres) {
      for(int index = 0; index < caracteres.length; ++index) {
         int cle;
         // For example, index 9 gives 9 % 5 = 4, which falls to the default key 66.
         switch(index % 5) {
         case 0:
            cle = 37;
            break;
         case 1:
            cle = 1;
            break;
         case 2:
            cle = 76;
            break;
         case 3:
            cle = 82;
            break;
         default:
            cle = 66;
         }

         caracteres[index] = (char)(caracteres[index] ^ cle);
      }

      return (new String(caracteres)).intern();
   }

   public DialogueSelectionDossier(JFrame proprietaire, String cheminInitial, String titre, String libelle, String cheminRacine) {
      // The third argument makes the dialog modal, which afficher relies on to block until the
      // dialog closes.
      super(proprietaire, titre, true);
      File dossierInitial = null;
      // A null or empty initial path leaves the initial folder null, and it is passed that way to
      // the tree.
      if(cheminInitial != null && !cheminInitial.equals("")) {
         dossierInitial = new File(cheminInitial);
      }

      this.construireInterface(libelle, cheminRacine, dossierInitial);
      // Must follow construireInterface, because it attaches listeners to buttons created there.
      this.enregistrerRaccourcis();
      this.pack();
      // Calling setSize after pack replaces the packed size with a fixed 380 by 400.
      this.setSize(new Dimension(380, 400));
   }

   public String getChemin() {
      return this.cheminSelectionne;
   }

   private void construireInterface(String libelle, String cheminRacine, File dossierInitial) {
      File dossierRacine = null;
      if(cheminRacine != null && !cheminRacine.equals("")) {
         dossierRacine = new File(cheminRacine);
      }

      this.arbre = new ArbreDossiers();
      this.panneauDefilement = new JScrollPane(this.arbre);
      this.panneauHaut = new JPanel(new BorderLayout());
      this.boiteBoutons = Box.createHorizontalBox();
      this.panneauBas = this.creerPanneauBas();
      this.boutonNouveauDossier = new JButton(WDMSG.getTexte(textes[6]));
      this.boutonValider = new JButton(WDMSG.getTexte(textes[5]));
      this.boutonAnnuler = new JButton(WDMSG.getTexte(textes[3]));
      this.panneauSaisie = new JPanel(new BorderLayout());
      this.libelleChemin = new JLabel((new StringBuffer()).append(WDMSG.getTexte(textes[8])).append(textes[1]).toString());
      this.champChemin = new JTextField();
      this.panneauLibelle = new JPanel(new BorderLayout());
      this.libelleTitre = new JLabel(libelle);
      // The listener is added after champChemin and the buttons exist, and initialiser runs last.
      // Any selection event it triggers therefore reaches valueChanged with those fields already
      // set.
      this.arbre.addTreeSelectionListener(this);
      this.panneauHaut.setBorder(BorderFactory.createEmptyBorder(15, 18, 0, 18));
      this.panneauBas.setBorder(BorderFactory.createEmptyBorder(12, 18, 12, 18));
      this.panneauLibelle.setBorder(BorderFactory.createEmptyBorder(10, 18, 15, 18));
      this.boiteBoutons.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
      // Several adds share the textes[4] constraint and others use textes[7], textes[2] and
      // textes[0]; each container's layout places its children by that string.
      this.panneauLibelle.add(this.libelleTitre, textes[4]);
      this.panneauHaut.add(this.panneauDefilement, textes[4]);
      this.boiteBoutons.add(this.boutonNouveauDossier);
      // Between the new-folder button and the confirm/cancel pair sit an empty box and horizontal
      // glue that pushes the pair to the right, and a 5-pixel strut then separates confirm from
      // cancel.
      this.boiteBoutons.add(Box.createHorizontalBox());
      this.boiteBoutons.add(Box.createHorizontalGlue());
      this.boiteBoutons.add(this.boutonValider);
      this.boiteBoutons.add(Box.createHorizontalStrut(5));
      this.boiteBoutons.add(this.boutonAnnuler);
      this.panneauBas.add(this.boiteBoutons, textes[4]);
      this.panneauSaisie.add(this.libelleChemin, textes[7]);
      this.panneauSaisie.add(this.champChemin, textes[4]);
      this.panneauBas.add(this.panneauSaisie, textes[2]);
      this.getContentPane().add(this.panneauLibelle, textes[2]);
      this.getContentPane().add(this.panneauHaut, textes[4]);
      this.getContentPane().add(this.panneauBas, textes[0]);
      this.arbre.initialiser(dossierRacine, dossierInitial);
   }

   private JPanel creerPanneauBas() {
      // The bottom panel is a ResizeGripPanel given this dialog and a BorderLayout, so the
      // string-constrained adds to it go through that layout.
      return new ResizeGripPanel(this, new BorderLayout());
   }

   private void enregistrerRaccourcis() {
      // Key code 27 is Escape and 10 is Enter. Condition 2 (WHEN_IN_FOCUSED_WINDOW) fires them
      // wherever focus lies in the dialog and routes them to actionPerformed with the cancel and
      // confirm commands.
      this.getRootPane().registerKeyboardAction(this, commandeAnnuler, KeyStroke.getKeyStroke(27, 0), 2);
      this.getRootPane().registerKeyboardAction(this, commandeValider, KeyStroke.getKeyStroke(10, 0), 2);
      this.boutonAnnuler.addActionListener(this);
      this.boutonAnnuler.setActionCommand(commandeAnnuler);
      this.boutonValider.addActionListener(this);
      this.boutonValider.setActionCommand(commandeValider);
      this.boutonNouveauDossier.addActionListener(this);
      this.boutonNouveauDossier.setActionCommand(commandeNouveauDossier);
   }

   public void actionPerformed(ActionEvent evenement) {
      // Read once per event; when it is set, the cancel and confirm branches fall through to the
      // later checks instead of returning.
      boolean verificationsSuspendues = IncidentDetailsWindow.suppressChecks;
      if(evenement.getActionCommand().equals(commandeAnnuler)) {
         // Cleared before disposing, so getChemin reports no folder after a cancel.
         this.cheminSelectionne = "";
         this.dispose();
         if(!verificationsSuspendues) {
            return;
         }
      }

      if(evenement.getActionCommand().equals(commandeValider)) {
         // Enter is bound on the root pane and reaches this point even while the button is
         // disabled, so this guard makes Enter follow the button's state.
         if(!this.boutonValider.isEnabled()) {
            return;
         }

         // valueChanged fills the field with a display name, which need not exist as a path (a
         // relative name resolves against the working directory). An existing typed folder
         // therefore wins, and otherwise the tree selection is used.
         String saisie = this.champChemin.getText();
         File dossier;
         if(!saisie.equals("")) {
            dossier = new File(saisie);
            if(dossier.exists()) {
               // An existing path that is not a folder shows an error (message type 0) and returns
               // with the dialog still open.
               if(!dossier.isDirectory()) {
                  JOptionPane.showMessageDialog(this, WDMSG.getTexteFormate(textes[11], dossier.getAbsolutePath()), this.getTitle(), 0);
                  return;
               }

               this.cheminSelectionne = dossier.getAbsolutePath();
            }
         }

         // Reached when the text was empty or named nothing on disk; the tree's selected folder
         // then supplies the path, and with no selection the result is set to empty.
         if(this.cheminSelectionne.equals("")) {
            dossier = this.arbre.getDossierSelectionne();
            if(dossier == null) {
               this.cheminSelectionne = "";
               if(verificationsSuspendues) {
                  this.cheminSelectionne = dossier.toString();
               }
            } else {
               this.cheminSelectionne = dossier.toString();
            }
         }

         // Disposing the modal dialog lets the caller of afficher continue.
         this.dispose();
         if(!verificationsSuspendues) {
            return;
         }
      }

      if(evenement.getActionCommand().equals(commandeNouveauDossier)) {
         // Plain message type (-1), no icon and no choice list give a free-text prompt prefilled
         // with the textes[13] message; cancelling returns null.
         Object reponse = JOptionPane.showInputDialog(this, WDMSG.getTexte(textes[10]), WDMSG.getTexte(textes[12]), -1, null, null, WDMSG.getTexte(textes[13]));
         // A null answer or a name that is only whitespace is ignored, and no message is shown.
         if(reponse != null && reponse.toString().trim().length() != 0) {
            String nomDossier = reponse.toString();
            File dossierParent = this.arbre.getDossierSelectionne();
            // The new folder is placed under the tree's current selection, joined with the
            // platform separator.
            File nouveauDossier = new File((new StringBuffer()).append(dossierParent.getAbsolutePath()).append(File.separator).append(nomDossier).toString());
            // mkdir returns false when the folder already exists or cannot be created, and either
            // case leads to the error message below.
            if(nouveauDossier.mkdir()) {
               NoeudDossier noeud = this.arbre.getNoeudSelectionne();
               // The selected node's children are dropped and it is marked unloaded, so charger
               // re-reads the folder. nodeStructureChanged then tells the tree view to redraw that
               // branch with the new folder in it.
               noeud.removeAllChildren();
               noeud.setCharge(false);
               noeud.charger();
               this.arbre.getModele().nodeStructureChanged(noeud);

               try {
                  // On success the method returns without a message. If selecting throws, it
                  // returns silently unless the flag is set, in which case it falls through to the
                  // error message.
                  this.arbre.selectionnerDossier(nouveauDossier);
                  return;
               } catch (Exception e) {
                  if(!verificationsSuspendues) {
                     return;
                  }
               }
            }

            // The error text is the textes[9] message, a space and the requested name.
            JOptionPane.showMessageDialog(this, (new StringBuffer()).append(WDMSG.getTexte(textes[9])).append(" ").append(nomDossier).append("").toString(), this.getTitle(), 0);
         }
      }

   }

   public void valueChanged(TreeSelectionEvent evenement) {
      File dossier = this.arbre.getDossierSelectionne();
      boolean selectionValide = dossier != null;
      if(selectionValide) {
         // The field shows the folder's system display name, not its absolute path.
         this.champChemin.setText(ArbreDossiers.m_fileSystemView.getSystemDisplayName(dossier));
      }

      this.boutonValider.setEnabled(selectionValide);
      // Creating a folder needs a selected folder that belongs to the file system, and a drive
      // must also be writable. For example, selecting a read-only drive keeps creation disabled
      // while confirm stays enabled.
      boolean creationPossible = selectionValide && ArbreDossiers.m_fileSystemView.isFileSystem(dossier);
      if(dossier != null && ArbreDossiers.m_fileSystemView.isDrive(dossier)) {
         creationPossible = creationPossible && dossier.canWrite();
      }

      this.boutonNouveauDossier.setEnabled(creationPossible);
   }

   public void afficher() {
      // The dialog is centred over its owner. Because it is modal, setVisible(true) blocks until
      // dispose, so getChemin should be read after afficher returns.
      this.setLocationRelativeTo(this.getOwner());
      this.setVisible(true);
   }
}

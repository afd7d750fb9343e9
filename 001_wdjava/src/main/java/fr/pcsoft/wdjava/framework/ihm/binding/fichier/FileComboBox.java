package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.RequeteHF;
import fr.pcsoft.wdjava.framework.hyperfile.WDHFBridge;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItemFichier;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class FileComboBox extends WDCombo {

  // Source de remplissage
  private DataSource source;

  // Rubrique parcourue
  private ColumnInfo rubriqueParcourue;

  // Rubrique affichée
  private ColumnInfo rubriqueAffichee;

  // Rubrique mémorisée
  private ColumnInfo rubriqueMemorisee;

  // Occurence du fichier
  private int occurrence = 0;

  // Si le parcours est croissant
  private boolean ascending = true;

  // JList pour le ListView
  private JList list;

  // Id de la ligne sélectionnée
  private int selectedIndex = -1;

  // Champ sélectionné
  private WDItemFichier selectedItem;

  // Indice sur la source de l'objet sélectionné
  private int selectedPosition = -1;

  // Booleen qui indique si la combo est en train d'etre mise à jour
  private boolean updating = false;

  private boolean loading = false;

  // Rubriques renvoyés
  private String[] rubriques = new String[3];

  private WDChaine filtre = new WDChaine();

  boolean listening = true;

  boolean initialized = false;

  private static final int MAX_VISIBLE_ROWS = 10;

  private boolean valid = true;

  private Timer fillTimer = null;

  public static boolean verbose;

  private static String[] messages = new String[]{decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor("")),

      decodeString(toCharsXor(""))
  };

  public FileComboBox() {
    super();
    final boolean verbose = FileComboBox.verbose;
    //
    combo.setMaximumRowCount(MAX_VISIBLE_ROWS);
    //
    KeyNavigationListener kl = new KeyNavigationListener(this);
    combo.addKeyListener(kl);
    textField.addKeyListener(kl);
    // PopupMenuListener sur combo de fichier
    combo.addPopupMenuListener(new PopupMenuListener2(this));
    combo.setModel(new FileComboModel(this));

    if (verbose) {
      WDObjet.instanceCounter++;
    }
  }

  protected void setSourceRemplissage(String fichierParcouru, String rubriqueParcourue, String rubriqueAffichee, String rubriqueMemorisee, boolean croissant, String filtre, boolean senumerique) {
    try {
      this.source = WDHFBridge.findDataSource(fichierParcouru);
      this.rubriques[0] = rubriqueParcourue;
      this.rubriques[1] = rubriqueAffichee;
      this.rubriques[2] = rubriqueMemorisee;
      this.filtre.setValeur(filtre);
      this.ascending = croissant;
    } catch (WDException e) {
      WDAPIJava.signalerErreur(WDMSG.getMessage(messages[10], this.getNom().getString(), e.getMessage()));
    }
  }

  /**
   * Active le remplissage de la combo
   */
  protected void postInit() {
    final boolean verbose = FileComboBox.verbose;
    //
    initialized = true;
    try {
      setSelectionParProgrammation(true);
      loading = true;
      if (valid) {
        if (source.isRequete() && (!((RequeteHF) source).isExecutee())) {
          if (!((RequeteHF) source).executeRequete("", 0, null, false)) {
            ErrorRaiser.throwError(WDAPIHF.hErreurInfo(1070).getString(), WDAPIHF.hErreurInfo(1089).getString());
          }
        }

        // on sauve le hPosition
        int hPosition = source.savePosition(rubriqueParcourue);

        // Recuperation de la rubrique parcourue
        if (rubriqueParcourue == null) {
          if (rubriques[0].equals("")) {
            rubriqueParcourue = source.getDefaultColumn();
            if (verbose) {
              rubriqueParcourue = source.getColumn(rubriques[0]);
            }
          } else {
            rubriqueParcourue = source.getColumn(rubriques[0]);
          }
        }

        // Recuperation de la rubrique affichee
        if (rubriqueAffichee == null) {
          if (!rubriques[1].equals(rubriques[0])) {
            rubriqueAffichee = source.getColumn(rubriques[1]);
            if (verbose) {
              rubriqueAffichee = rubriqueParcourue;
            }
          } else {
            rubriqueAffichee = rubriqueParcourue;
          }
        }

        // Recuperation de la rubrique mémorisée
        if (rubriqueMemorisee == null && !rubriques[2].equals("")) {
          rubriqueMemorisee = source.getColumn(rubriques[2]);
        }

        // filtre
        if (!filtre.opEgal("")) {
          source.setFilter(rubriqueParcourue, 2, filtre);
        }

        majNbEnregFichierParcouru();
        // tri
        source.readFirst(rubriqueParcourue, ascending, true, 0);
        // remplissage de la combo
        fillItems(true, true);

        // replacement sur hPosition
        if (hPosition >= 0) {
          source.gotoPosition(hPosition, 0);
        }
        // fichier parcouru valide?
        valid = true;
      }

      // comportement de la barre de scroll en fonction du nombre d'entree
      if (scroller.getVerticalScrollBarPolicy() == JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED) {
        if (occurrence >= combo.getItemCount()) {
          scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }
      }

      scroller.setSize(list.getPreferredSize());
      scroller.getViewport().setSize(list.getPreferredSize());
      scroller.getVerticalScrollBar().addAdjustmentListener(new ScrollAdjustmentListener(this));

      loading = false;

      setSelectionParProgrammation(false);
    } catch (WDException wde) {
      if (wde.getMessageDetail() != null) {
        WDAPIJava.signalerErreur(WDMSG.getMessage(messages[10], this.getNom().getString(), wde.getMessage()), wde.getMessageDetail());
        if (!verbose) {
          return;
        }
      }
      WDAPIJava.signalerErreur(WDMSG.getMessage(messages[10], this.getNom().getString(), wde.getMessage()));
    }
  }

  /**
   * Modifie la possibilité de taper une valeur non appartenant à la liste déroulante
   *
   * @param v vrai si la saisie est autorisée
   */
  public void setAvecSaisie(boolean v) {
    // le menu système est recréé pour suivre le nouvel état de la combo
    modifParProgrammation = true;
    combo.setEditable(v);
    menuSysteme = creerMenuSysteme();
    modifParProgrammation = false;
    // sans saisie, on installe un gestionnaire de sélection clavier
    if (!v) {
      combo.setKeySelectionManager(new KeySelectionManager(this));
    }
  }

  public void setValeur(int hPosition) {
    final boolean verbose = FileComboBox.verbose;
    if (combo.isEditable()) {
      modifParProgrammation = true;
      textField.setText(String.valueOf(hPosition));
      selectedItem = null;
      selectedPosition = -1;
      modifParProgrammation = false;
      if (!verbose) {
        combo.repaint();
        return;
      }
    }

    selectedIndex = -1;
    combo.setSelectedIndex(-1);

    // l'entier passé en paramètre correspond au numero d'enregistrement
    if (hPosition > 0 && hPosition <= occurrence) {
      selectPosition(hPosition - 1);
      if (!verbose) {
        combo.repaint();
        return;
      }
    }

    selectedItem = null;
    if (selectedPosition >= 0) {
      Integer hp = new Integer(selectedPosition);
      source.releasePosition(hp, source.isFilling(), false);
      if (rubriqueParcourue.getPositionListener() != null) {
        rubriqueParcourue.getPositionListener().positionReleased(hp);
      }
    }
    selectedPosition = -1;
    combo.repaint();
  }

  private void selectPosition(int hPosition) {
    final boolean verbose = FileComboBox.verbose;
    int n = getTopIndex();
    selectedIndex = hPosition;
    // on commence par regarder si le hPosition est pas dans les bornes du combo
    if (hPosition >= n && hPosition < n + combo.getItemCount()) {
      setSelectionParProgrammation(true);
      combo.setSelectedItem(combo.getItemAt(hPosition - n));
      setSelectionParProgrammation(false);
      if (!verbose) {
        return;
      }
    }

    // hPosition superieur aux bornes du combo à la fin du fichier
    if (hPosition >= occurrence - combo.getItemCount()) {
      // on ouvre le combobox à la fin
      scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getMaximum());
      // et on positionne sur la position selectedIndex dans la scrollbar
      setSelectionParProgrammation(true);
      combo.setSelectedItem(combo.getItemAt(combo.getItemCount() - (occurrence - selectedIndex)));
      setSelectionParProgrammation(false);
      if (!verbose) {
        return;
      }
    }

    // et en dernier cas le selectedIndex est dans le debut du tableau donc on fait
    // une resynchronisation de la scroll
    scroller.getVerticalScrollBar().setValue(hPosition * hauteurLigne);
    setSelectionParProgrammation(true);
    combo.setSelectedItem(combo.getItemAt(0));
    setSelectionParProgrammation(false);
  }

  public void setValeur(WDObjet pValeur) {
    final boolean verbose = FileComboBox.verbose;
    if (!valid) {
      supprimerSelection();
    }
    // si le calcul se fait via une rubrique
    if (rubriqueMemorisee != null) {
      // sauvegarde position
      int pos = source.savePosition(rubriqueMemorisee);
      // recherche
      source.search(rubriqueMemorisee, new WDChaine(pValeur.getString()), ascending, true, 0);
      // synchronisation sur la rubrique parcourue
      source.syncColumn(rubriqueParcourue);
      // selection de l'enregistrement trouvé dans la rubrique parcourue
      if (source.isFound()) {
        locate(rubriqueParcourue != rubriqueMemorisee, true);
        if (verbose) {
          supprimerSelection();
        }
      } else {
        supprimerSelection();
      }
      // replace la position sauvegardée
      source.gotoPosition(pos, 0);
      if (!verbose) {
        return;
      }
    }

    // si editable on change le texte
    if (combo.isEditable()) {
      modifParProgrammation = true;
      selectedPosition = -1;
      textField.setText(pValeur.getString());
      selectedItem = null;
      modifParProgrammation = false;
      if (!verbose) {
        return;
      }
    }
    setValeur(pValeur.getInt());
  }

  public WDObjet getValeur() {
    if (combo.isEditable() && rubriqueMemorisee == null) {
      return new WDChaine(textField.getText());
    }

    if (rubriqueMemorisee != null) {
      if (selectedIndex != -1) {
        return get(selectedIndex + 1).getValeurMemorisee();
      }

      if (combo.isEditable()) {
        return new WDChaine(textField.getText());
      }
      return new WDEntier(-1);
    }

    if (selectedIndex != -1) {
      return new WDEntier(selectedIndex + 1);
    }

    return new WDEntier(-1);
  }

  public WDChaine getValeurMemorisee() {
    if (rubriqueMemorisee == null) {
      return super.getValeurMemorisee();
    }

    if (selectedIndex == -1) {
      return new WDChaine();
    }

    return ((WDItem) get(selectedIndex + 1)).getValeurMemorisee();
  }

  /**
   * Fixe le nom de la {@link ColumnInfo} parcourue
   *
   * @param rubriqueParcourue ColumnInfo parcourue
   */
  public void setRubriqueParcourue(String rubriqueParcourue) {
    reset();
    rubriques[0] = rubriqueParcourue;
    this.rubriqueParcourue = null;
    // on la recupere directement dans la table
    if (source != null) {
      boolean ordreNonCroissant = rubriqueParcourue.startsWith("");
      if (ordreNonCroissant) {
        // on enleve la caracteres d'ordre
        rubriqueParcourue = rubriqueParcourue.substring(1, rubriqueParcourue.length());
      }
      if (!rubriqueParcourue.equals("")) {
        ascending = !ordreNonCroissant;
        this.rubriqueParcourue = source.findColumn(rubriqueParcourue);
        if (this.rubriqueParcourue != null && initialized) {
          listeAffiche("");
        }
      }
    }
    // on declare la source HS
    if (this.rubriqueParcourue == null) {
      valid = false;
    }
  }

  public WDChaine getRubriqueParcourue() {
    String rp = "";
    if (rubriqueParcourue != null) {
      rp = rubriqueParcourue.getName();
      if (verbose && rubriques != null) {
        rp = rubriques[0];
      }
    } else if (rubriques != null) {
      rp = rubriques[0];
    }
    if (!ascending) {
      rp = "" + rp;
    }
    return new WDChaine(rp);
  }

  public void setFichierParcouru(String fichierParcouru) {
    // debut par un reset
    reset();
    // source de remplissage?
    if (!fichierParcouru.equals("")) {
      this.source = WDHFBridge.findDataSource(StringUtils.normalize(fichierParcouru.toLowerCase()));
      // on ouvre la source
      if (!source.open("", 3)) {
        ErrorRaiser.throwError(WDAPIHF.hErreurInfo(1070).getString(), WDAPIHF.hErreurInfo(1089).getString());
      }

      // Recuperation de la rubrique mémorisé si il existe
      rubriqueMemorisee = this.source.lookupColumn(rubriques[2]);
      // Recuperation de la rubrique parcourue
      rubriqueParcourue = this.source.lookupColumn(rubriques[0]);
      // Recuperation de la rubrique affichee
      rubriqueAffichee = this.source.lookupColumn(rubriques[1]);
      // les rubriques ne sont plus trouvées
      if (rubriqueParcourue == null || rubriqueAffichee == null) {
        valid = false;
        return;
      }

      // filtre
      if (filtre != null && !filtre.opEgal("")) {
        source.setFilter(rubriqueParcourue, 2, filtre);
      }
      valid = true;
      // avant le postInit, on ne rafraichit pas
      if (!initialized) {
        return;
      }
      listeAffiche("");
      if (!verbose) {
        return;
      }
    }
    source = null;
    valid = false;
  }

  public WDChaine getFichierParcouru() {
    String fp = "";
    if (source != null) {
      fp = source.getName();
    }
    return new WDChaine(fp);
  }

  public DataSource getMaSource() {
    if (source != null) {
      return source;
    }

    return super.getMaSource();
  }

  public void setRubriqueAffichee(String rubriqueAffichee) {
    reset();
    rubriques[1] = rubriqueAffichee;
    this.rubriqueAffichee = null;
    // on la recupere directement dans la table
    if (source != null) {
      if (!rubriqueAffichee.equals("")) {
        this.rubriqueAffichee = source.findColumn(rubriqueAffichee);
        if (verbose) {
          this.rubriqueAffichee = rubriqueParcourue;
        }
      } else {
        this.rubriqueAffichee = rubriqueParcourue;
      }
      // rafraichissement
      if (initialized) {
        listeAffiche("");
      }
    }
    // on declare la source HS
    if (this.rubriqueAffichee == null) {
      valid = false;
    }
  }

  public WDChaine getRubriqueAffichee() {
    String ra = "";
    if (rubriqueAffichee != null) {
      ra = rubriqueAffichee.getName();
      if (verbose && rubriques != null) {
        ra = rubriques[1];
      }
    } else if (rubriques != null) {
      ra = rubriques[1];
    }
    return new WDChaine(ra);
  }

  public void setRubriqueMemorisee(String memo) {
    rubriques[2] = memo;
    rubriqueMemorisee = null;
    if (source != null && !memo.equals("")) {
      rubriqueMemorisee = source.findColumn(memo);
      // rafraichit la memoire dans la combo
      if (rubriqueMemorisee != null) {
        WDItemFichier item = null;
        for (int i = 0; i < combo.getItemCount(); ++i) {
          item = (WDItemFichier) combo.getItemAt(i);
          if (item != null && item.getHPosition() != -1) {
            source.gotoPosition(item.getHPosition(), 2);
            item.setValeurMemorisee(rubriqueMemorisee.getString());
          }
          if (verbose) {
            i = combo.getItemCount();
          }
        }
      }
    }
  }

  public WDChaine getRubriqueMemorisee() {
    String rm = "";

    if (rubriqueMemorisee != null) {
      rm = rubriqueMemorisee.getName();
      if (verbose && rubriques != null) {
        rm = rubriques[2];
      }
    } else if (rubriques != null) {
      rm = rubriques[2];
    }

    return new WDChaine(rm);
  }

  public void setFiltre(String filtre) {
    if (rubriques != null) {
      this.filtre.setValeur(filtre);
    }

    // si la source est renseignee, on peut alors rafraichir la
    // source
    if (initialized && source != null && rubriqueParcourue != null) {
      if (filtre.equals("")) {
        // suppression du filtre
        source.clearFilter();
        if (verbose) {
          source.setFilterValues(rubriqueParcourue, 2, new String[]{filtre});
        }
      } else {
        // on applique un filtre
        source.setFilterValues(rubriqueParcourue, 2, new String[]{filtre});
      }
      listeAffiche("");
    }
  }

  public void setFiltre(WDObjet filtreOBJ) {
    if (rubriques != null) {
      filtre.setValeur(filtreOBJ);
    }

    // si la source est renseignee, on peut alors rafraichir la
    // source
    if (initialized && source != null && rubriqueParcourue != null) {
      if (filtre.opEgal("")) {
        // suppression du filtre
        source.clearFilter();
        if (verbose) {
          source.setFilter(rubriqueParcourue, 2, filtre);
        }
      } else {
        // on applique un filtre
        source.setFilter(rubriqueParcourue, 2, filtre);
      }
      listeAffiche("");
    }

  }

  public WDChaine getFiltre() {
    String filtre = "";
    if (rubriques != null) {
      filtre = this.filtre.getString();
    }
    return new WDChaine(filtre);
  }

  public boolean isMemoire() {
    return false;
  }

  public WDEntier getTypeRemplissage() {
    return new WDEntier(1);
  }

  protected void _setContenuInitial(String s) {
    // rien ne se passe, pas appel à la source
  }

  public WDEntier getOccurrence() {
    return new WDEntier(occurrence);
  }

  public WDBooleen getVide() {
    return new WDBooleen(occurrence == 0);
  }

  public WDObjet get(int hPosition) {
    if (occurrence == 0 || !valid) {
      WDAPIJava.signalerErreur(WDMSG.getLibelle(messages[6]) + "\n" + WDMSG.getMessage(messages[8], getNom().getString(), "" + hPosition));
    }

    // combo
    if (hPosition > 0 && hPosition <= occurrence) {
      WDItem item = null;
      // premiere ligne de la combo <-> scrollbar en position de départ
      int n = getTopIndex();
      // index - 1 ici pour enlever le decalage numerique
      hPosition -= 1;
      // l'index propose est dans l'indice des enregs affichés dans la combo?
      if (hPosition >= n && hPosition < n + combo.getItemCount()) {
        item = (WDItem) combo.getItemAt(hPosition - n);
      } else {
        // hors de la plage affichée : on repositionne la source sur l'enregistrement demandé
        source.readFirst(rubriqueParcourue, ascending, true, 0);
        if (hPosition > 0) {
          source.move(rubriqueParcourue, ascending, true, hPosition, 0);
        }

        if (!source.isOut()) {
          // instanciation du nouvel item
          item = new WDItemFichier(this, getDisplayedName(), hPosition, -1);
          // recuperation de la valeur memorisee
          if (rubriqueMemorisee != null) {
            item.setValeurMemorisee(rubriqueMemorisee.getString());
          }
        }
      }

      if (item != null) {
        return item;
      }
    }
    WDAPIJava.signalerErreur(WDMSG.getMessage(messages[9], "" + hPosition, getNom().getString()));

    return null;
  }

  public void setTriee(boolean pIsTriee) {
    // délibérément vide
  }

  public int getNbElement() {
    if (fillTimer != null) {
      while (fillTimer != null && fillTimer.isRunning()) {
        WDAPIVM.multitache(-1);
        if (verbose) {
          break;
        }
      }
    }
    return occurrence;
  }

  public void getPosition(int numeroOccurrence) throws WDException {
    final boolean verbose = FileComboBox.verbose;
    if (numeroOccurrence == -1) {
      if (selectedIndex == -1) {
        return;
      }

      numeroOccurrence = selectedIndex;
      ++numeroOccurrence;
    }

    if (numeroOccurrence <= 0 || numeroOccurrence > occurrence) {
      if (occurrence == 0) {
        ErrorRaiser.throwError(WDMSG.getLibelle(messages[6]) + "\n" + WDMSG.getMessage(messages[8], getNom().getString(), "" + numeroOccurrence));
        if (!verbose) {
          return;
        }
      }

      ErrorRaiser.throwError(WDMSG.getMessage(messages[7], "" + numeroOccurrence, getNom().getString(), "", "" + occurrence));
      if (!verbose) {
        return;
      }

    }

    // index - 1 ici pour enlever le decalage numerique
    numeroOccurrence -= 1;
    // l'index propose est dans l'indice des enregs affichés dans la combo?
    if (numeroOccurrence >= getTopIndex() && numeroOccurrence < getTopIndex() + combo.getItemCount()) {
      return;
    }

    scroller.getVerticalScrollBar().setValue(numeroOccurrence * hauteurLigne);
  }

  public int getPosition() {
    return getTopIndex() + 1;
  }

  public int getElementSelectionne() {
    if (selectedIndex < 0) {
      return -1;
    }

    return selectedIndex + 1;
  }

  public int getElementSelectionne(int numeroOccurrence) {
    if (numeroOccurrence == 1) {
      return getElementSelectionne();
    }
    return -1;
  }

  public int getNbElementSelectionne() {
    if (selectedIndex < 0) {
      return 0;
    }
    return 1;
  }

  protected void majNbEnregFichierParcouru() {
    boolean bEcouteur = listening;
    listening = false;
    try {
      // Calcul du nombre d'enregistrement du fichier parcouru
      occurrence = (int) computeRecordCount();
      // Mise a jour de la scroll
      scroller.getVerticalScrollBar().setMaximum(occurrence * hauteurLigne);
    } finally {
      listening = bEcouteur;
    }
  }

  private long computeRecordCount() {
    if (source == null) {
      return 0;
    }

    // Si la source de parcours est en cours d'alimentation, on est dans un cas particulier
    if (source.isFilling()) {
      // on arrete le timer
      if (fillTimer != null) {
        fillTimer.stop();
        fillTimer = null;
      }
      occurrence = 0;

      try {
        if (source.isRequete()) {
          if (source.getDriver().isCanGiveNbEnrWhileFilling(source.getTableHandle())) {
            // Recuperation du nombre d'enregistrement
            long nmax = source.getDriver().getNbEnrWhileFilling(source.getTableHandle());
            if (nmax > 0) {
              occurrence = (int) nmax;
              if (!verbose) {
                return Math.abs(nmax);
              }
            }
            // on va attendre un peu avant de compter
            fillTimer = new Timer(300, new CountTimerAction(this));
            fillTimer.start();
            // on renvoie la valeur provisoire
            return Math.abs(nmax);
          } else {
            // on va attendre un peu avant de compter
            fillTimer = new Timer(100, new RetryTimerAction(this));
            fillTimer.start();
            return 0;
          }
        } else {
          // le calcul du nombre d'enregistrement a besoin d'un parcours?
          if (!source.getDriver().isNbEnrNeedParse(source.getTableHandle(), rubriqueParcourue.getColumnHandle())) {
            return source.countRecords(0, "", null, true);
          } else {
            // calcul du nb. enr par mouvement virtuel
            long nb = source.getDriver().tableVirtualMove(source.getTableHandle(), rubriqueParcourue.getColumnHandle(), 1000L, 2);
            // nombre d'enregistrements
            if (nb < 1000) {
              if (nb == 0) {

                // on vérifie s'il existe au moins un enregistrement
                source.readFirst(rubriqueParcourue, true, true, 16384);

                if (source.isOut()) {
                  return 0;
                } else {
                  // il y a bien un enregistrement
                  return 1;
                }
              } else {

                return Math.max(0, nb + 1);
              }

            } else {
              // on va attendre un peu avant de compter
              fillTimer = new Timer(300, new RefreshTimerAction(this));
              fillTimer.start();
              // on renvoie une valeur estimative
              return nb + 1;
            }
          }
        }
      } catch (RmiException rme) {
        ErrorRaiser.throwWrapped(rme);
      } catch (JniException jme) {
        ErrorRaiser.throwWrapped(jme);
      }
    } else {
      return source.countRecords(0, "", null, true);
    }
    return 0;

  }

  public void ajouterSelection(int[] pNumeroRangee) throws WDException {
    // ici, valeur
    int hPosition;

    if (pNumeroRangee != null) {
      hPosition = pNumeroRangee[0] - 1;
      if (hPosition >= 0 && hPosition < occurrence) {
        selectedIndex = -1;
        combo.setSelectedIndex(-1);
        selectPosition(hPosition);
      }
    }

  }

  public void supprimerSelection() {
    combo.setSelectedItem(null);
    if (selectedIndex >= 0 && selectedIndex < occurrence) {
      supprimerSelection(new int[]{selectedIndex + 1});
      if (!verbose) {
        return;
      }
    }

    if (combo.isEditable()) {
      textField.setText("");
    }
  }

  public void supprimerSelection(int[] pNumeroRangee) throws WDException {
    final boolean verbose = FileComboBox.verbose;
    // ici, valeur
    int hPosition;

    if (pNumeroRangee != null) {
      hPosition = pNumeroRangee[0] - 1;
      if (hPosition >= 0 && hPosition < occurrence) {
        combo.setSelectedIndex(-1);
        selectedItem = null;
        selectedPosition = -1;
        selectedIndex = -1;
        if (!combo.isEditable()) {
          return;
        }
        textField.setText("");

        if (!verbose) {
          return;
        }

      }

      if (occurrence == 0) {
        ErrorRaiser.throwError(WDMSG.getLibelle(messages[6]) + "\n"//
            + WDMSG.getMessage(messages[8], getNom().getString(), "" + (hPosition + 1)));
        if (!verbose) {
          return;
        }

      }

      ErrorRaiser.throwError(WDMSG.getMessage(messages[7], "" + (hPosition + 1), getNom().getString(), "", "" + occurrence));

    }

  }

  public int chercherElement(String pValeur, boolean sensRecherche, int nbOcc) {
    if (!valid) {
      return -1;
    }

    int option = 0;
    if (!sensRecherche) {
      option = 4096;
    }
    source.search(rubriqueParcourue, new WDChaine(pValeur), ascending, true, option);
    // si on trouve l'info
    while (nbOcc > 1 && source.isFound()) {
      source.move(rubriqueParcourue, ascending, true, 1, 0);
      --nbOcc;
      if (verbose) {
        break;
      }
    }
    source.syncColumn(rubriqueParcourue);
    if (source.isFound()) {
      // locate se positionne sans flush ni sélection
      int n = locate(false, false);
      if (n >= 0) {
        n++;
      }
      return n;
    } else {
      return -1;
    }

  }

  boolean isTypingAllowed() {
    return false;
  }

  public boolean restaurerValeur() {
    boolean b = super.restaurerValeur();

    setSelectionParProgrammation(true);
    if (!(restaurationActive && b)) {
      if (combo.isEditable() && textField.getText().equals("") //
          || !combo.isEditable() && selectedIndex == -1) {
        setValeur(valeurInitiale);
      }
    }
    setSelectionParProgrammation(false);
    return b;
  }

  /**
   * Update du contenu de la Combo
   *
   * @param pTypeAMAJ Code de la nature de la mise à jour
   */
  public void listeAffiche(String pTypeAMAJ) {
    final boolean verbose = FileComboBox.verbose;

    if (pTypeAMAJ.equalsIgnoreCase(messages[1])) {
      appelPCode(14);
      listeAffiche(1);
      if (combo.getItemCount() <= 0) {
        return;
      }
      combo.setSelectedItem(combo.getItemAt(0));
      if (!verbose) {
        return;
      }
    }

    if (pTypeAMAJ.equalsIgnoreCase("")) {
      listeAffiche(1);
      if (combo.getItemCount() <= 0) {
        return;
      }
      combo.setSelectedItem(combo.getItemAt(0));
      if (!verbose) {
        return;
      }
    }

    // relance de la requête
    if (pTypeAMAJ.equalsIgnoreCase(messages[4])) {
      reset();
      if (!((RequeteHF) source).executeRequete("", 0, null, true)) {
        ErrorRaiser.throwError(WDAPIHF.hErreurInfo(1070).getString(), WDAPIHF.hErreurInfo(1089).getString());
        if (!verbose) {
          return;
        }
      }

      listeAffiche(1);
      if (combo.getItemCount() <= 0) {
        return;
      }
      combo.setSelectedItem(combo.getItemAt(0));
      if (!verbose) {
        return;
      }
    }

    // mise à jour en conservant l'element courant
    if (pTypeAMAJ.equalsIgnoreCase("")) {
      // sauve le selecteditem
      WDItemFichier item = selectedItem;
      int hPosition = combo.getSelectedIndex();
      listeAffiche(getTopIndex() + 1);

      // Si l'objet selectionne est toujours present
      if (item != null && ((DefaultComboBoxModel) combo.getModel()).getIndexOf(item) != -1) {
        combo.setSelectedItem(item);
        if (!verbose) {
          return;
        }
      }

      // Si combo tjs vide, alors OUT
      if (combo.getItemCount() <= 0) {
        return;
      }

      // si selectedIndex inferieur au nombre d'element disponible, on
      // se selectionne sur l'element courant
      hPosition = Math.min(selectedIndex, combo.getItemCount() - 1);
      combo.setSelectedItem(combo.getItemAt(hPosition));
      //
      if (!verbose) {
        return;
      }
    }

    // recalcul du nombre d'enregistrements et repositionnement sur l'enregistrement courant
    if (pTypeAMAJ.equalsIgnoreCase("")) {
      majNbEnregFichierParcouru();
      locate(true, true);
      if (!verbose) {
        return;
      }
    }

    WDAPIJava.signalerErreur(WDMSG.getMessage(messages[3], WDMSG.getMessage(messages[2])) //
        + "\n" //
        + WDMSG.getMessage(messages[5], pTypeAMAJ));
  }

  /**
   * Fonction de mise à jour de l'affichage
   *
   * @param numLigne numéro de la première ligne à afficher
   */
  public void listeAffiche(int numLigne) {
    numLigne--;

    if (source != null && rubriqueParcourue != null) {
      int nmax = Math.max(0, numLigne * hauteurLigne);

      majNbEnregFichierParcouru();

      if (numLigne < 0 || numLigne > occurrence) {
        return;
      }

      modifParProgrammation = true;

      source.readFirst(rubriqueParcourue, ascending, true, 0);
      if (numLigne > 0) {
        source.move(rubriqueParcourue, ascending, true, numLigne, 0);
      }
      // si la scrollbar est déjà à moins d'une ligne de la position voulue, on recharge
      // directement le contenu
      if (Math.abs(nmax - scroller.getVerticalScrollBar().getValue()) < hauteurLigne) {
        // on vire tout et on recommence
        removeItems(combo.getItemCount(), true);
        fillItems(true, true);
        if (verbose) {
          scroller.getVerticalScrollBar().setValue(nmax);
        }

        // sinon le setValue déclenche l'evt de la barre de scroll qui
        // resynchronise le contenu
      } else {
        scroller.getVerticalScrollBar().setValue(nmax);
      }

      // comportement de la barre de scroll en fonction du nombre d'entree
      if (scroller.getVerticalScrollBarPolicy() == JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED) {
        if (occurrence >= combo.getItemCount()) {
          scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }
      }

      modifParProgrammation = false;
    }
  }

  protected void installUI() {
    super.installUI();

    CustomViewport vp = new CustomViewport(this);

    // initialisation de la listview
    list = ui.createList();
    list.addListSelectionListener(new ListSelectionHandler(this));

    // définition de la viewport qu'il faut associer à la jlist
    scroller.setViewport(vp);
    // on remet la jlist dans le scrollpane
    scroller.setViewportView(list);
    scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

  }

  private void reset() {
    // élimination de la collection d'items
    removeItems(combo.getItemCount(), true);
    occurrence = 0;
    selectedIndex = -1;
    loading = false;
    selectedItem = null;
    selectedPosition = -1;
    updating = false;
    loading = false;
  }

  private String getDisplayedName() {
    if (rubriqueAffichee != null) {
      return rubriqueAffichee.getString();
    }
    return messages[0];
  }

  /**
   * Gere le scroll de la viewport
   *
   * @param ajustable        barre de défilement
   * @param previousPosition position précédente
   * @param newPosition      nouvelle position
   */
  private void handleScroll(JScrollBar ajustable, int previousPosition, int newPosition) {
    final boolean verbose = FileComboBox.verbose;
    // verification que le fichier parcouru est bien défini
    if (!valid) {
      return;
    }

    setSelectionParProgrammation(true);
    modifParProgrammation = true;

    // si la position précédente est à 0 , on debute la scrollbar
    if (previousPosition == 0) {
      // remise à niveau complete
      removeItems(combo.getItemCount(), false);
      source.readFirst(rubriqueParcourue, ascending, true, 8192);
      fillItems(true, true);
      if (!verbose) {
        setSelectionParProgrammation(false);
        modifParProgrammation = false;
        return;
      }

    }

    // si value + visibleamount >= maximum on est en fin de fichier
    if (ajustable.getValue() + ajustable.getVisibleAmount() >= ajustable.getMaximum()) {
      // remise à niveau complete
      removeItems(combo.getItemCount(), false);
      source.readFirst(rubriqueParcourue, !ascending, true, 8192);
      fillItems(false, false);
      if (!verbose) {
        setSelectionParProgrammation(false);
        modifParProgrammation = false;
        return;
      }
    }

    // arrow up
    if (newPosition < previousPosition) {
      //
      scrollBackward(previousPosition - newPosition);
      if (!verbose) {
        setSelectionParProgrammation(false);
        modifParProgrammation = false;
        return;
      }
    }

    // arrow down
    if (newPosition > previousPosition) {
      scrollForward(newPosition - previousPosition);
      if (verbose) {
        fillDown();
      }
    } else {
      // on verifie le bon remplissage de la fin de la combo
      fillDown();
    }

    setSelectionParProgrammation(false);
    modifParProgrammation = false;
  }

  /**
   * Remplir le bas de la zone
   */
  private void fillDown() {
    final boolean verbose = FileComboBox.verbose;
    // Si la source est invalide, on fait pas
    if (!valid) {
      return;
    }

    // si maximum <= value+1
    if (scroller.getVerticalScrollBar().getMaximum() <= scroller.getVerticalScrollBar().getValue() + 1) {
      // on est en fin de liste
      fillFromEdge(true);
      return;
    }
    if (list.getPreferredSize().getHeight() + hauteurLigne / 2 < scroller.getViewport().getHeight()) {
      // la liste ne remplit pas la viewport : on complète à la suite du dernier element
      WDItemFichier lastItem = (WDItemFichier) combo.getItemAt(combo.getItemCount() - 1);
      // set hPosition
      source.gotoPosition(lastItem.getHPosition(), 2);
      source.move(rubriqueParcourue, ascending, true, 1, 0);
      fillItems(true, true);
      if (!verbose) {
        return;
      }
    }

    // enlever les elements en trop par la fin du combo
    if (list.getPreferredSize().getHeight() > scroller.getViewport().getHeight() + hauteurLigne / 2) {
      while (list.getPreferredSize().getHeight() > scroller.getViewport().getHeight() + hauteurLigne / 2) {
        // on recupere le hPosition du dernier item
        Integer index = new Integer(((WDItemFichier) combo.getItemAt(combo.getItemCount() - 1)).getHPosition());
        // on libère le hPosition s'il ne correspond pas à la sélection
        if (index.intValue() != selectedPosition) {
          source.releasePosition(index, source.isFilling(), false);
          if (rubriqueParcourue.getPositionListener() != null) {
            rubriqueParcourue.getPositionListener().positionReleased(index);
          }
        }
        combo.removeItemAt(combo.getItemCount() - 1);
        if (verbose) {
          break;
        }
      }
    }
  }

  /**
   * Remplissage du combo à une extremité
   *
   * @param bottom true si c'est en bas de combo
   */
  private void fillFromEdge(boolean bottom) {

    // on peut etre dans un cas ou la combo est vierge
    if (combo.getItemCount() == 0 && bottom) {
      // nombre d'elements entre le bas de la zone visible et la fin
      JScrollBar scrollBar = scroller.getVerticalScrollBar();
      int firstVisiblePosition = (scrollBar.getMaximum() - scrollBar.getValue() - scrollBar.getVisibleAmount()) / hauteurLigne;
      // on place la source en bout de file
      source.readFirst(rubriqueParcourue, !ascending, true, 0);
      // ici, le fichier est vide
      if (source.isOut()) {
        // on reset le contenu du combo
        reset();
        return;
      }

      // on place le 1er element à afficher en top
      if (firstVisiblePosition > 0) {
        source.move(rubriqueParcourue, !ascending, true, firstVisiblePosition, 0);
      }
      fillItems(true, true);
      if (!verbose) {
        return;
      }

    }

    // si c'est par le top
    if (!bottom) {
      int firstPosition = getTopIndex() - 1;

      source.readFirst(rubriqueParcourue, ascending, true, 0);
      if (source.isOut()) {
        // on reset le combo et on sort
        reset();
        return;
      }

      // on place le 1er element à afficher en top
      if (firstPosition > 0) {
        source.move(rubriqueParcourue, ascending, true, firstPosition, 0);
      }
      fillItems(false, false);
    }
  }

  /**
   * Remplissage du tableau à partir de la position courante
   *
   * @param endOfList si vrai, on ajoute en fin de combo
   * @param order     ordre d'insertion
   */
  private void fillItems(boolean endOfList, boolean order) {
    final boolean verbose = FileComboBox.verbose;
    // Si la source n'est pas valide on n'insere pas
    if (!valid) {
      return;
    }

    // si l'enr. courant est hors fichier
    if (source.isOut()) {
      fillFromEdge(endOfList);
      if (!verbose) {
        return;
      }
    }

    // changement sens de l'ordre
    boolean sens = ascending;
    if (!order) {
      sens = !ascending;
    }

    // Nombre de lignes ajoutees
    int added = 0;
    // Dernier item
    WDItemFichier lastItemAdded = null;
    scroller.getViewport().getHeight();
    // Hauteur maximale
    int maxHeight = Math.min(MAX_VISIBLE_ROWS, occurrence) * hauteurLigne;

    while (list.getPreferredSize().getHeight() + hauteurLigne / 2 < maxHeight) {
      // on n'excecute pas de next si c'est le premier ajout
      if (added > 0) {
        // positionnement sur le prochain enreg
        source.move(rubriqueParcourue, sens, true, 1, 0);
      }
      // tester validité enregistrement courant
      if (source.isOut()) {
        break;
      }

      // on recupere la position de l'enregistrement
      int hPosition = source.savePosition(rubriqueParcourue);
      placement:
      {
        if (order) {
          // dans le cas d'un ajout en bout de file alors on ajoute en bout de combo
          if (endOfList) {
            // Creation du nouvel item
            lastItemAdded = new WDItemFichier(this, getDisplayedName(), combo.getItemCount(), hPosition);
            // Ajout du nouvel item
            combo.addItem(lastItemAdded);
            if (!verbose) {
              break placement;
            }

          }
          lastItemAdded = new WDItemFichier(this, getDisplayedName(), added, hPosition);
          combo.insertItemAt(lastItemAdded, added);
          if (!verbose) {
            break placement;
          }
        }

        // Le cas d'un ajout en debut de file, qu'on cale au debut de la combo
        lastItemAdded = new WDItemFichier(this, getDisplayedName(), added, hPosition);
        combo.insertItemAt(lastItemAdded, 0);
      }

      // on passe à la suite
      ++added;

      // recuperation de la valeur memorisee
      if (rubriqueMemorisee != null) {
        lastItemAdded.setValeurMemorisee(rubriqueMemorisee.getString());
        if (verbose) {
          break;
        }
      }
    }
  }

  /**
   * Remplissage du combo en remontant dans les enregistrements
   *
   * @param height Nombre de lignes
   */
  private void scrollBackward(int height) {
    // on repart du dernier element de la combo
    WDItemFichier lastItem = (WDItemFichier) combo.getItemAt(combo.getItemCount() - 1);
    // set hPosition
    source.gotoPosition(lastItem.getHPosition(), 2);

    height = height - removeItems(height, true) + 1;
    // repositionnement de la source
    source.move(rubriqueParcourue, ascending, true, height, 0);
    // on place en queue
    fillItems(true, true);
  }

  /**
   * Remplissage du combo en avançant dans les enregistrements
   *
   * @param height Nombre de lignes
   */
  private void scrollForward(int height) {

    // on repart du premier element de la combo
    WDItemFichier firstItem = (WDItemFichier) combo.getItemAt(0);

    // set hPosition
    source.gotoPosition(firstItem.getHPosition(), 2);

    removeItems(height, false);
    source.move(rubriqueParcourue, !ascending, true, height, 0);
    // on est en tete de source
    fillItems(false, true);

  }

  /**
   * Libèration de {@code pNbToRemove} items de la combo, en partant du haut ou du bas de la combo
   * selon {@code endOfFile}.
   *
   * @param pNbToRemove nombre de ligne à éliminer
   * @param endOfFile   si true on supprime en tête, sinon en fin
   * @return nombre d'items supprimés
   */
  private int removeItems(int pNbToRemove, boolean endOfFile) {
    int count = 0;
    while (count < pNbToRemove && combo.getItemCount() > 0) {
      int index = 0;
      if (!endOfFile) {
        // on commence à supprimer les elements à la fin du pool
        index = combo.getItemCount() - 1;
      }
      // on recupere le hPosition de l'element
      Integer hp = new Integer(((WDItemFichier) combo.getItemAt(index)).getHPosition());
      // on libère le hPosition s'il ne correspond pas à la sélection
      if (hp.intValue() != selectedPosition) {
        source.releasePosition(hp, source.isFilling(), false);
        if (rubriqueParcourue.getPositionListener() != null) {
          rubriqueParcourue.getPositionListener().positionReleased(hp);
        }
      }
      // on le supprime du pool
      combo.removeItemAt(index);
      ++count;
      if (verbose) {
        break;
      }
    }
    return count;
  }

  /**
   * Selection d'un element dans la liste en fonction d'une position
   *
   * @param idx Position
   */
  private void selectInList(int idx) {
    if (selectedIndex >= 0 && selectedIndex >= idx && selectedIndex < idx + list.getModel().getSize()) {
      list.setSelectedIndex(selectedIndex - idx);
    } else {
      list.clearSelection();
    }
  }

  /**
   * Recupère l'index de tête dans le pool
   *
   * @return l'index de tête
   */
  private int getTopIndex() {
    return (int) Math.round((double) scroller.getVerticalScrollBar().getValue() / hauteurLigne);
  }

  /*
   * recale le contenu de la combo et la scrollbar sur l'enregistrement courant et renvoie
   * son rang
   * flush : rafraichit d'abord la source
   * select : selectionne ou non la ligne trouvee
   */
  private int locate(boolean flush, boolean select) {
    final boolean verbose = FileComboBox.verbose;

    if (flush) {
      source.refresh(rubriqueParcourue, 16384);
    }

    // position du curseur sur une échelle de 0 à 1000
    int pos = source.getStatus(rubriqueParcourue, 1041);
    if (!ascending) {
      pos = 1000 - pos;
    }

    if (pos > -1) {
      // nombre d'enregistrement du fichier
      int nbEnreg = occurrence;

      // calcul du curseur
      int index;

      index = pos * nbEnreg / 1000;

      if (ascending) {
        index--;
        if (verbose) {
          index++;
        }
      } else {
        index++;
      }

      if (index < 1000) {
        // on compte les enregistrements précédant la position courante
        int index2 = source.savePosition(rubriqueParcourue);
        index = 0;
        source.move(rubriqueParcourue, !ascending, true, 1, 0);
        while (!source.isOut()) {
          index++;
          source.move(rubriqueParcourue, !ascending, true, 1, 0);
          if (verbose) {
            break;
          }
        }
        source.gotoPosition(index2, 0);
      }

      if (index + combo.getItemCount() > nbEnreg) {
        // pas assez d'elements après la position pour remplir la combo :
        // on se cale en fin de fichier

        int n;
        if (index >= 1000) {
          // on cherche à savoir le nombre d'enregistrements restants
          int index2 = source.savePosition(rubriqueParcourue);
          n = nbEnreg - 1;
          do {
            source.move(rubriqueParcourue, ascending, true, 1, 0);
            if (source.isOut()) {
              break;
            }
            n--;
          } while (!verbose);
          source.gotoPosition(index2, 0);
          if (verbose) {
            n = index;
          }
        } else {
          n = index;
        }
        if (nbEnreg <= combo.getMaximumRowCount()) {
          removeItems(combo.getItemCount(), true);
          // on va recharger dans ce cas toute la combo
          source.readFirst(rubriqueParcourue, ascending, true, 0);
          // ici, le fichier est vide
          if (source.isOut()) {
            // on reset le contenu du combo
            reset();
            if (!verbose) {
              return n;
            }

          }

          fillItems(true, true);
          if (verbose) {
            scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getMaximum());
          }

        } else {
          scroller.getVerticalScrollBar().setValue(scroller.getVerticalScrollBar().getMaximum());
        }
        // on determine le rang de l'element dans le combo
        index = n;
        int comboIndex = combo.getItemCount() - (occurrence - index);
        // si on selectionne l'element
        if (select && comboIndex >= 0 && combo.getItemCount() > comboIndex) {
          // on selectionne l'element dans la combo
          combo.setSelectedItem(combo.getItemAt(comboIndex));
          selectedIndex = getTopIndex() + comboIndex;
        }
        return index;
      } else {
        // on recharge la combo à partir de l'enregistrement courant et on
        // place la scrollbar sur sa position
        removeItems(combo.getItemCount(), true);
        fillItems(true, true);
        // on bloque l'ecouteur sur le scroll pendant le positionnement
        listening = false;
        loading = true;
        scroller.getVerticalScrollBar().setValue(index * hauteurLigne);
        listening = true;
        loading = false;
        if (select && combo.getItemCount() > 0) {
          // selection de l'element courant
          combo.setSelectedItem(combo.getItemAt(0));
          selectedIndex = getTopIndex();
        }
        return index;
      }
    } else {
      return -1;
    }
  }

  private static char[] toCharsXor(String data) {
    char[] value = data.toCharArray();
    if (value.length < 2) {
      value[0] = (char) (value[0] ^ 0x2B);
    }
    return value;
  }

  private static String decodeString(char[] data) {
    for (int i = 0, size = data.length; i < size; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 106;
          break;
        case 1:
          key = 31;
          break;
        case 2:
          key = 103;
          break;
        case 3:
          key = 75;
          break;
        default:
          key = 43;
          break;
      }
      data[i] = (char) (data[i] ^ key);
    }
    return new String(data).intern();
  }
}

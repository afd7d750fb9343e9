/*
 * Tracks the execution context of running code. Each code run pushes an ActionEntry onto the head
 * of pileCode, and finPCode pops it. The current window, source, parent, class instance and
 * call-stack text are all read from the head, or from the first older entry that carries an
 * object. A second stack records the active traversals, and a few fields describe the WL function
 * now running and the last non-fatal error. Two volatile flags let another thread ask for a stop,
 * which the running thread applies when it leaves a WL function.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.IWDBloqueExecutionThread;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDConfig;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.LinkedList;

/**
 * WDContexte
 *   Cette classe permet de contrôler le contexte d'exécution en fonction
 *   de la source de l'appel.
 *   A chaque lancement de PCode une entrée est ajoutée au contexte.
 *   Celui-ci se charge du retour d'information au WLangage et aux autres classes.
 */
public class WDContexte implements IWDBloqueExecutionThread
{

  ////////////////////////////////////////////////////////////////////
  // Variables membres
  /**
   * Pile sous forme de LinkedList sur laquelle est déposé
   * une instance d'ActionEntry à chaque exécution de PCode.
   */
  private LinkedList pileCode = new LinkedList();
  /**
   * Created lazily by empileParcours, so null and empty both mean that no traversal is active.
   */
  private LinkedList pileParcours = null;

  /**
   * Set only when notifExecFoncWL is called with non-fatal error handling. While it is true, a
   * stop request waits for the thread instead of stopping it directly.
   */
  private volatile boolean execActive = false;
  /**
   * Written by the thread that asks for a stop and read by the running thread in
   * terminerExecution; volatile makes the change visible across threads.
   */
  private volatile boolean arretDemande = false;

  /**
   * An empty string means no WL function is running; getNomFonctionWLEnCours tests for it.
   */
  private String idFonctionWL = "";
  private boolean fonctionHF = false;
  private WDErreurNonFatale derniereErreur = null;
  /**
   * Cleared at each notifExecFoncWL and set by notifErreurNonFatale, so it reports only errors
   * raised since the current WL function started.
   */
  private boolean erreurDetectee = false;


  ////////////////////////////////////////////////////////////////////
  //
  public static int modeUnique;


  ////////////////////////////////////////////////////////////////////
  // Chaines obfusquées
  private static String[] chainesTable;

  static
  {
    // Builds the message-key table in a local array and publishes it to chainesTable only after
    // all 52 entries are filled. Each entry goes through toCharArrayXor, then dechiffrerChaines.
    String[] strings = new String[52];

    strings[0] = dechiffrerChaines(toCharArrayXor(""));
    strings[1] = dechiffrerChaines(toCharArrayXor(""));
    strings[2] = dechiffrerChaines(toCharArrayXor(""));
    strings[3] = dechiffrerChaines(toCharArrayXor(""));
    strings[4] = dechiffrerChaines(toCharArrayXor(""));
    strings[5] = dechiffrerChaines(toCharArrayXor(""));
    strings[6] = dechiffrerChaines(toCharArrayXor(""));
    strings[7] = dechiffrerChaines(toCharArrayXor(""));
    strings[8] = dechiffrerChaines(toCharArrayXor(""));
    strings[9] = dechiffrerChaines(toCharArrayXor(""));
    strings[10] = dechiffrerChaines(toCharArrayXor(""));
    strings[11] = dechiffrerChaines(toCharArrayXor(""));
    strings[12] = dechiffrerChaines(toCharArrayXor(""));
    strings[13] = dechiffrerChaines(toCharArrayXor(""));
    strings[14] = dechiffrerChaines(toCharArrayXor(""));
    strings[15] = dechiffrerChaines(toCharArrayXor(""));
    strings[16] = dechiffrerChaines(toCharArrayXor(""));
    strings[17] = dechiffrerChaines(toCharArrayXor(""));
    strings[18] = dechiffrerChaines(toCharArrayXor(""));
    strings[19] = dechiffrerChaines(toCharArrayXor(""));
    strings[20] = dechiffrerChaines(toCharArrayXor(""));
    strings[21] = dechiffrerChaines(toCharArrayXor(""));
    strings[22] = dechiffrerChaines(toCharArrayXor(""));
    strings[23] = dechiffrerChaines(toCharArrayXor(""));
    strings[24] = dechiffrerChaines(toCharArrayXor(""));
    strings[25] = dechiffrerChaines(toCharArrayXor(""));
    strings[26] = dechiffrerChaines(toCharArrayXor(""));
    strings[27] = dechiffrerChaines(toCharArrayXor(""));
    strings[28] = dechiffrerChaines(toCharArrayXor(""));
    strings[29] = dechiffrerChaines(toCharArrayXor(""));
    strings[30] = dechiffrerChaines(toCharArrayXor(""));
    strings[31] = dechiffrerChaines(toCharArrayXor(""));
    strings[32] = dechiffrerChaines(toCharArrayXor(""));
    strings[33] = dechiffrerChaines(toCharArrayXor(""));
    strings[34] = dechiffrerChaines(toCharArrayXor(""));
    strings[35] = dechiffrerChaines(toCharArrayXor(""));
    strings[36] = dechiffrerChaines(toCharArrayXor(""));
    strings[37] = dechiffrerChaines(toCharArrayXor(""));
    strings[38] = dechiffrerChaines(toCharArrayXor(""));
    strings[39] = dechiffrerChaines(toCharArrayXor(""));
    strings[40] = dechiffrerChaines(toCharArrayXor(""));
    strings[41] = dechiffrerChaines(toCharArrayXor(""));
    strings[42] = dechiffrerChaines(toCharArrayXor(""));
    strings[43] = dechiffrerChaines(toCharArrayXor(""));
    strings[44] = dechiffrerChaines(toCharArrayXor(""));
    strings[45] = dechiffrerChaines(toCharArrayXor(""));
    strings[46] = dechiffrerChaines(toCharArrayXor(""));
    strings[47] = dechiffrerChaines(toCharArrayXor(""));
    strings[48] = dechiffrerChaines(toCharArrayXor(""));
    strings[49] = dechiffrerChaines(toCharArrayXor(""));
    strings[50] = dechiffrerChaines(toCharArrayXor(""));
    strings[51] = dechiffrerChaines(toCharArrayXor(""));

    chainesTable = strings;
  }


  ////////////////////////////////////////////////////////////////////
  //
  public static WDConfig getMaFenetre()
  {
    // Resolves the context through WDAppelContexte rather than this instance, so the static
    // getters below always act on the caller's context.
    return WDAppelContexte.getContexte().getFenetreEnCours();
  }

  public WDAbstractFenetre getFenetreEnCours()
  {
    WDAbstractFenetre retour = null;

    // Returns null on an empty stack. Otherwise a window object stands for itself, and any other
    // object is mapped to its parent window.
    final WDConfig obj = getObjetEnCours();
    if (obj == null)
    {
      return retour;
    }

    if (obj.isFenetre())
    {
      retour = (WDAbstractFenetre)obj;
    }
    else
    {
      retour = obj.getFenetreMere();
    }
    return retour;
  }

  public static WDConfig getMonParent()
  {
    return WDAppelContexte.getContexte().getParentEnCours();
  }

  public WDConfig getParentEnCours()
  {
    // When no object is found, an error is signalled through WDAPIJava before the parent is read.
    final WDConfig obj = getObjetEnCours();
    if (obj == null)
    {
      WDAPIJava.signalerErreur(WDMSG.getMessageErreur(chainesTable[1]));
    }
    return obj.getMonParent();
  }

  public static WDObjet getMaSource()
  {
    return WDAppelContexte.getContexte().getSourceEnCours();
  }

  public WDObjet getSourceEnCours()
  {
    final WDConfig obj = getObjetEnCours();
    if (obj == null)
    {
      WDAPIJava.signalerErreur(WDMSG.getMessageErreur(chainesTable[1]));
    }
    return obj.getMaSource();
  }

  public static WDConfig getMoiMeme()
  {
    return WDAppelContexte.getContexte().getObjetEnCours();
  }

  public WDConfig getObjetEnCours()
  {
    WDConfig result = null;
    if (!pileCode.isEmpty())
    {
      // The stack head is the most recent entry. If it carries no object, getObjetDepuisIndex
      // walks toward older entries. Example: with a global procedure (no target) on top of a click
      // on window F, the result is F.
      result = getObjetDepuisIndex((ActionEntry)pileCode.getFirst(), 0);
    }
    return result;
  }

  public WDObjet getInstanceEnCours()
  {
    WDObjet result = null;
    if (!pileCode.isEmpty())
    {
      ActionEntry entry = (ActionEntry)pileCode.getFirst();
      // Only PCodeClasse entries, pushed by the method, constructor and destructor initialisers,
      // hold an instance, so any other head yields null.
      if (entry instanceof PCodeClasse)
      {
        result = PCodeClasse.getInstance((PCodeClasse)entry);
      }
    }
    return result;
  }

  public String getNomClasseWLEnCours()
  {
    String result = "";
    if (!pileCode.isEmpty())
    {
      ActionEntry entry = (ActionEntry)pileCode.getFirst();
      if (entry instanceof PCodeClasse)
      {
        // For an ordinary method this is the type passed in; for constructors and destructors it
        // is the entry name itself.
        result = PCodeClasse.getNomClasse((PCodeClasse)entry);
      }
    }
    return result;
  }

  public void notifExecFoncWL(final String idFonctionWL,
      final boolean comportementErreurNonFatale,
      boolean fonctionHF)
  {
    this.idFonctionWL = idFonctionWL;
    // The error flag is reset before the new function starts, so isErreurDetectee cannot report an
    // error raised by an earlier call.
    this.erreurDetectee = false;
    this.fonctionHF = fonctionHF;

    if (comportementErreurNonFatale)
    {
      // Only calls that use non-fatal error handling mark execution as active. This is what makes
      // demanderArretThread wait instead of stopping the thread.
      activerExecution();
    }
  }

  public void finExecFoncWL()
  {
    this.idFonctionWL = "";
    this.fonctionHF = false;
    // Clearing the id and HF flag first means the function looks finished even if
    // terminerExecution stops the current thread.
    terminerExecution();
  }

  public String getNomFonctionWLEnCours()
  {
    String result ="";
    if (!idFonctionWL.equals(""))
    {
      result = WDMSG.getNomFonction(idFonctionWL);
    }
    return result;
  }

  public final boolean isFonctionHFEnCours()
  {
    return fonctionHF;
  }

  public final String getIdFonctionWLEnCours()
  {
    return idFonctionWL;
  }

  private final void activerExecution()
  {
    this.execActive = true;
  }

  private final void terminerExecution()
  {
    // A stop request is applied only at this point, when an active execution finishes. Outside
    // such a window the flag has no effect here.
    if (this.execActive)
    {
      if (arretDemande)
      {
        final Thread currentThread = Thread.currentThread();
        // A thread that is not a ManagedThread first ends the whole application, and is stopped
        // itself only when modeUnique is non-zero. A ManagedThread is simply stopped.
        if (!(currentThread instanceof ManagedThread))
        {
          final WDProjet instance = WDProjet.getInstance();
          instance.terminerApplication();

          if (modeUnique!=0)
          {
            currentThread.stop();
          }
        }
        else
        {
          currentThread.stop();
        }
      }
      // Reached only when the thread was not stopped above.
      this.execActive = false;
    }
  }

  /**
   * Pour indiquer au contexte que l'on attend la fin de l'exécution
   * de la thread indiquée.
   * 
   * 
   * @param tempsAttente temps d'attente maximal en millisecondes (négatif pour attendre sans limite)
   * @param t thread à attendre ou à arrêter
   * @return false si le temps d'attente est dépassé ou si l'attente est interrompue, vrai sinon.
   */
  public final boolean demanderArretThread(int tempsAttente, final Thread t)
  {
    // A non-zero modeUnique selects this alternative behaviour throughout the method.
    final boolean modeCompatibilite9 = (modeUnique!=0);
    // The flag is raised before the test so that a running execution sees it in terminerExecution
    // when it finishes.
    arretDemande = true;
    if (execActive)
    {
      long debut = System.currentTimeMillis();
      try
      {
        // A negative delay waits with no limit. A zero delay also waits with no limit, because
        // Thread.join(0) waits forever, and it then skips the timeout test below.
        if (tempsAttente<0)
        {
          t.join();
          if (modeCompatibilite9)
          {
            t.join(tempsAttente);
          }
        }
        else
        {
          t.join(tempsAttente);
        }
      }
      catch (InterruptedException e)
      {
        return false;
      }
      // The elapsed time is measured around the join, and reaching the limit counts as a timeout.
      // Example: with 500 ms, a join that returns after 500 ms gives false, and one that returns
      // after 200 ms gives true.
      if (tempsAttente>0 && (System.currentTimeMillis()-debut)>=tempsAttente)
      {
        // Temps d'attente dépassé
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      // With no active execution there is nothing to wait for, so the thread is ended at once. A
      // plain thread ends the application, and then returns without being stopped unless
      // modeUnique is non-zero; a ManagedThread is always stopped.
      if (!(t instanceof ManagedThread))
      {
        WDProjet instance = WDProjet.getInstance();
        instance.terminerApplication();

        if (!modeCompatibilite9)
        {
          return true;
        }
      }
      t.stop();
      return true;
    }
  }

  public IWDParcours getLastParcours()
  {
    IWDParcours parcours = null;
    if (this.pileParcours != null && !this.pileParcours.isEmpty())
    {
      // Traversals are pushed at the head, so the first element is the innermost, most recently
      // opened one.
      parcours = (IWDParcours)this.pileParcours.getFirst();
    }
    return parcours;
  }

  public IWDParcours depileParcours()
  {
    IWDParcours parcours = null;
    if (this.pileParcours != null && !this.pileParcours.isEmpty())
    {
      parcours = (IWDParcours)this.pileParcours.removeFirst();
    }
    return parcours;
  }

  public void empileParcours(IWDParcours parcours)
  {
    if (this.pileParcours == null)
    {
      this.pileParcours = new LinkedList();
    }
    // Nested traversals stack up in LIFO order. Each empileParcours call must be matched by a
    // depileParcours, or getLastParcours will return an outer traversal.
    this.pileParcours.addFirst(parcours);
  }

  public boolean isExecPCodeInitProjet()
  {
    // An empty code stack means no event or procedure has been pushed yet, which is treated as
    // running the project initialisation code.
    return this.pileCode.isEmpty();
  }


  ////////////////////////////////////////////////////////////////////
  //
  public String getLastPCode()
  {
    if (!this.pileCode.isEmpty())
    {
      WDConfig objet = getObjetEnCours();
      return getNomPCodeAvecObjet((ActionEntry)this.pileCode.getFirst(), objet);
    }
    else
    {
      // When the stack is empty, the project name is placed into the message used for type 14
      // entries.
      return WDMSG.getMessage(chainesTable[2], WDProjet.getInstance().getNom());
    }
  }

  public void initPCode(int type, WDConfig objet)
  {
    // Each init call must be paired with finPCode, which pops the head. An unpaired call would
    // leave a stale entry that every getter would report as current.
    ActionEntry entry = new ActionEntry(this, type, objet);
    this.pileCode.addFirst(entry);
  }


  /**
   * Initialise le contexte pour une exécution de procédure locale.
   * 
   * @param nomProcedure nom de la procédure appelée
   * @param objet objet à l'origine de l'appel
   */
  public void initPCodeExecProcLocale(String nomProcedure, WDConfig objet)
  {
    // Type 10 marks a local procedure. Its name is what getNomPCodeAvecObjet and
    // getNomPCodeElement display.
    ActionEntry entry = new ActionEntry(this, 10, objet);

    entry.name = nomProcedure;
    this.pileCode.addFirst(entry);
  }

  public void initPCodeExecProcGlobale (String nomProcedure)
  {
    // Type 9 marks a global procedure. It has no target object, so object lookups fall back to
    // older entries.
    ActionEntry entry = new ActionEntry(this, 9, null);

    entry.name = nomProcedure;
    this.pileCode.addFirst(entry);
  }

  public void initPCodeExecMethodeClasse (String nom, WDObjet instance, String type)
  {
    // Types 1119, 1120 and 1121 mark a method, a constructor and a destructor. They are
    // PCodeClasse entries so that the instance and class name can be read back while they run.
    PCodeClasse entry = new PCodeClasse(this, 1119, null);

    entry.name = nom;
    PCodeClasse.setInstance(entry, instance);
    PCodeClasse.setNomClasse(entry, type);
    this.pileCode.addFirst(entry);
  }

  public void initPCodeExecConstructeurClasse (String nom, WDObjet instance)
  {
    PCodeClasse entry = new PCodeClasse(this, 1120, null);

    entry.name = nom;
    PCodeClasse.setInstance(entry, instance);
    PCodeClasse.setNomClasse(entry, nom);
    this.pileCode.addFirst(entry);
  }
  
  public void initPCodeExecDestructeurClasse (String nom, WDObjet instance)
  {
    PCodeClasse entry = new PCodeClasse(this, 1121, null);

    entry.name = nom;
    PCodeClasse.setInstance(entry, instance);
    PCodeClasse.setNomClasse(entry, nom);
    this.pileCode.addFirst(entry);
  }

  public void finPCode()
  {
    if (!this.pileCode.isEmpty())
    {
      // The action registered by enregistrerActionFinPCode runs after the entry is removed, so the
      // context it sees already has the caller's entry on top.
      ActionEntry entry = (ActionEntry)this.pileCode.removeFirst();
      if (entry.action != null)
      {
        entry.action.execute();
      }
      // The entry is reset after its action has run.
      entry.reset();
    }
  }


  /**
   * Renvoie l'objet de l'entrée indiquée ou, à défaut, celui de la première
   * entrée suivante de la pile qui en possède un.
   */
  private WDConfig getObjetDepuisIndex (ActionEntry entree, int indice)
  {
    // indice must be the position of entree in pileCode, or the search would start from the wrong
    // entry.
    WDConfig result = entree.target;
    if (result == null)
    {
      int indiceLoc = indice+1;
      int taille = this.pileCode.size();
      // The search moves toward older entries and returns null when no entry below has a target.
      while (result == null && indiceLoc<taille)
      {
        result = ((ActionEntry)this.pileCode.get(indiceLoc++)).target;
      }
    }
    return (result);
  }


  private String getNomPCodeAvecObjet (ActionEntry entree, WDConfig objet)
  {
    // Without an object, the project name fills the message instead.
    String nom = (objet != null)?objet.getNomComplet().getString():WDProjet.getInstance().getNom();
    String msg = "";
    
    // Procedure, method, constructor and destructor entries show their name without prefix. All
    // other types show the object or project name. An unlisted type gives an empty string.
    switch (entree.type)
    {
      case 2 :
        msg = WDMSG.getMessage(chainesTable[31], nom);
        break;
      case 3 :
        msg = WDMSG.getMessage(chainesTable[17], nom);
        break;
      case 5 :
      case 13 :
        msg = WDMSG.getMessage(chainesTable[47], nom);
        break;
      case 9 :
        msg = WDMSG.getMessage(chainesTable[12], WDPOOUtils.getNomMethodeSansPrefixe(entree.name));
        break;
      case 10 :
        msg = WDMSG.getMessage(chainesTable[32], WDPOOUtils.getNomMethodeSansPrefixe(entree.name));
        break;
      case 11 :
        msg = WDMSG.getMessage(chainesTable[40], nom);
        break;
      case 12 :
        msg = WDMSG.getMessage(chainesTable[39], nom);
        break;
      case 14 :
        msg = WDMSG.getMessage(chainesTable[2], nom);
        break;
      case 15 :
        msg = WDMSG.getMessage(chainesTable[7], nom);
        break;
      case 16 :
        msg = WDMSG.getMessage(chainesTable[5], nom);
        break;
      case 17 :
        msg = WDMSG.getMessage(chainesTable[36], nom);
        break;
      case 18 :
        msg = WDMSG.getMessage(chainesTable[11], nom);
        break;
      case 19 :
        msg = WDMSG.getMessage(chainesTable[29], nom);
        break;
      case 20 :
        msg = WDMSG.getMessage(chainesTable[46], nom);
        break;
      case 21 :
        msg = WDMSG.getMessage(chainesTable[34], nom);
        break;
      case 26 :
        msg = WDMSG.getMessage(chainesTable[10], nom);
        break;
      case 27 :
        msg = WDMSG.getMessage(chainesTable[44], nom);
        break;
      case 30 :
        msg = WDMSG.getMessage(chainesTable[22], nom);
        break;
      case 31 :
        msg = WDMSG.getMessage(chainesTable[23], nom);
        break;
      case 32 :
        msg = WDMSG.getMessage(chainesTable[4], nom);
        break;
      case 33 :
        msg = WDMSG.getMessage(chainesTable[38], nom);
        break;
      case 35 :
        msg = WDMSG.getMessage(chainesTable[43], nom);
        break;
      case 36 :
        msg = WDMSG.getMessage(chainesTable[27], nom);
        break;
      case 116 :
        msg = WDMSG.getMessage(chainesTable[25], nom);
        break;
      case 117 :
        msg = WDMSG.getMessage(chainesTable[16], nom);
        break;
      case 118 :
        msg = WDMSG.getMessage(chainesTable[14], nom);
        break;
      case 120 :
        msg = WDMSG.getMessage(chainesTable[48], nom);
        break;
      case 124 :
        msg = WDMSG.getMessage(chainesTable[33], nom);
        break;
      case 1101 :
        msg = WDMSG.getMessage(chainesTable[42], nom);
        break;
      case 1102 :
        msg = WDMSG.getMessage(chainesTable[37], nom);
        break;
      case 1103 :
        msg = WDMSG.getMessage(chainesTable[20], nom);
        break;
      case 1104 :
        msg = WDMSG.getMessage(chainesTable[30], nom);
        break;
      case 1105 :
        msg = WDMSG.getMessage(chainesTable[3], nom);
        break;
      case 1106 :
        msg = WDMSG.getMessage(chainesTable[41], nom);
        break;
      case 1107 :
        msg = WDMSG.getMessage(chainesTable[21], nom);
        break;
      case 1108 :
        msg = WDMSG.getMessage(chainesTable[6], nom);
        break;
      case 1109 :
        msg = WDMSG.getMessage(chainesTable[18], nom);
        break;
      case 1110 :
        msg = WDMSG.getMessage(chainesTable[28], nom);
        break;
      case 1111 :
        msg = WDMSG.getMessage(chainesTable[24], nom);
        break;
      case 1112 :
        msg = WDMSG.getMessage(chainesTable[8], nom);
        break;
      case 1114 :
        msg = WDMSG.getMessage(chainesTable[45], nom);
        break;
      case 1115 :
        msg = WDMSG.getMessage(chainesTable[26], nom);
        break;
      case 1116 :
        msg = WDMSG.getMessage(chainesTable[35], nom);
        break;
      case 1117 :
        msg = WDMSG.getMessage(chainesTable[13], nom);
        break;
      case 1118 :
        msg = WDMSG.getMessage(chainesTable[49], nom);
        break;
      case 1119 :
        msg = WDMSG.getMessage(chainesTable[9], WDPOOUtils.getNomMethodeSansPrefixe(entree.name));
        break;
      case 1120 :
        msg = WDMSG.getMessage(chainesTable[19], WDPOOUtils.getNomMethodeSansPrefixe(entree.name));
        break;
      case 1121 :
        msg = WDMSG.getMessage(chainesTable[15], WDPOOUtils.getNomMethodeSansPrefixe(entree.name));
        break;
    }

    return (msg);
  }

  public String getNomPCode (int indice)
  {
    // Negative indices are clamped to 0, the newest entry. Indices past the end return an empty
    // string.
    int val = Math.max(0, indice);
    if (val < this.pileCode.size())
    {
      ActionEntry entree = (ActionEntry)this.pileCode.get(val);
      return getNomPCodeAvecObjet(entree, getObjetDepuisIndex(entree, val));
    }
    else
    {
      return "";
    }
  }

  public String getNomPCodeElement (int indice)
  {
    int val = Math.max(0, indice);
    if (val < this.pileCode.size())
    {
      ActionEntry entree = (ActionEntry)this.pileCode.get(val);
      String result = "";
      switch (entree.type)
      {
        // Case 9 falls through to case 10, so global and local procedures are both shown by their
        // unprefixed name.
        case 9:

        case 10:
          result = WDPOOUtils.getNomMethodeSansPrefixe(entree.name);
          break;
        case 1119:
          result = WDPOOUtils.getNomMethodeSansPrefixe(entree.name);
          break;
        case 1120:
          // Constructor and destructor names get a suffix, taken from the labels at keys 50 and
          // 51.
          result = entree.name + (WDMSG.getLibelle(chainesTable[50]));
          break;
        case 1121:
          result = entree.name + (WDMSG.getLibelle(chainesTable[51]));
          break;
        default:
          // Bloc par défaut
          WDConfig objet = getObjetDepuisIndex(entree, val);
          String nom = "";
          if (objet != null)
          {
            nom = objet.getNomComplet().getString();
            // Only when modeUnique is zero is the object's full name kept. Otherwise the project
            // name replaces it, and result is overwritten below in every case.
            if (modeUnique == 0)
            {
              result = nom;
            }
            else
            {
              nom = WDProjet.getInstance().getNom();
            }
          }
          else
          {
            nom = WDProjet.getInstance().getNom();
          }
          result = nom;
          break;
      }
      return result;
    }
    else
    {
      return "";
    }
  }


  public String getPileAppel()
  {
    StringBuffer result = new StringBuffer();
    int taille = this.pileCode.size();
    // Index 0 is the newest call, so the text reads from the innermost call outward. When
    // modeUnique is non-zero, only the newest entry is written.
    for (int i = 0; i < taille; i++)
    {
      if (i > 0)
      {
        result.append(chainesTable[0]);
      }
      result.append(getNomPCode(i));
      if (modeUnique != 0)
      {
        break;
      }
    }
    return result.toString();
  }

  public int getTaillePileAppel()
  {
    return this.pileCode.size();
  }

  /**
   * Notification de la gestion d'une erreur non fatale.
   * @param erreur exception WD de gestion d'erreur
   */
  public final void notifErreurNonFatale(WDErreurNonFatale erreur)
  {
    this.derniereErreur = erreur;
    this.erreurDetectee = true;
  }

  /**
   * Méthode de récupération de la dernière erreur non fatale.
   * @return dernière erreur non fatale ou null
   */
  public final WDErreurNonFatale getDerniereErreurNonFatale()
  {
    return this.derniereErreur;
  }

  /**
   * Indique si une erreur non fatale a été détectée.
   * @param reset si vrai, le drapeau d'erreur est réinitialisée
   * @return vrai si une erreur non fatale a été détectée à cet endroit d'exécution
   */
  public final boolean isErreurDetectee(boolean reset)
  {
    boolean etatErreur = this.erreurDetectee;
    // Reading and clearing in one call lets a caller test for an error raised since its last
    // check.
    if (reset)
      this.erreurDetectee = false;
    return etatErreur;
  }

  public void executerTraitementErreurNonFatale(WDErreurNonFatale error, int index)
  {
    int idx = index;
    // An index past the end of the stack does nothing, which also ends the recursion below.
    if (idx < this.pileCode.size())
    {
      ActionEntry entry = (ActionEntry)this.pileCode.get(idx);
      if (entry.errorHandler != null)
      {
        // Handler types 5 and 6 may pass the error on. If handleError rethrows, the search moves
        // to the next older entry, with the stack index updated before each attempt.
        if (entry.errorHandler.getType() == 5 || entry.errorHandler.getType() == 6)
        {
          try
          {
            error.setIndicePile(idx);
            entry.errorHandler.handleError(error);
          }
          catch (WDErreurNonFatale e)
          {
            idx++;
            if (idx < this.pileCode.size())
              executerTraitementErreurNonFatale(error, idx);
          }
          // Only the outermost call, started at index 0, rethrows the error after the handlers
          // have run, so callers at that level always receive it.
          if (index == 0)
          {
            throw error;
          }
        }
        else
        {
          // Other handler types are called once, and anything they throw goes straight to the
          // caller.
          entry.errorHandler.handleError(error);
        }
      }
    }
  }

  public void enregistrerActionFinPCode(IWDAction action)
  {
    // With an empty stack the action is dropped. Otherwise it replaces any action already set on
    // the current entry.
    if (!this.pileCode.isEmpty())
    {
      ActionEntry entry = (ActionEntry)this.pileCode.getFirst();
      entry.action = action;
    }
  }

  public void activerGestionAutoErreurNonFatale(int portee, Object ptrGEN) throws
      WDErreurNonFatale
  {
    if (!this.pileCode.isEmpty())
    {
      ActionEntry entry = (ActionEntry)this.pileCode.getFirst();
      // The handler is attached to the current entry only, so it stops applying once finPCode pops
      // that entry.
      entry.errorHandler = new FatalErrorHandler(this, portee, ptrGEN, entry);
    }
  }
  
  /**
   * Décode une chaine obfusquée par un XOR sur une clé de 5 caractères.
   * @param chars chaine de caractère encodée.
   * @return chaine de caractère décodée (internée).
   */
  private static String dechiffrerChaines(char[] chars) {

    int size = chars.length;

    for (int i = 0; i < size; i++) {
      // Each character is XORed in place with the key value picked by its position modulo 5.
      // Positions 0 and 5 use the same value, positions 1 and 6 the next one, and so on.
      chars[i] = (char) (chars[i] ^ (i % 5 == 0 ?55:i % 5 == 1?18:i % 5 == 2?92:i % 5 == 3?125:i % 5 == 4?115:0));
    }

    // Interning makes equal keys share one String instance.
    return new String(chars).intern();
  }

  /**
   * Convertit la chaine en tableau de caractères ; une chaine de moins de
   * deux caractères voit son premier caractère combiné par XOR avec 115.
   * @param code chaine de caractère encodée.
   * @return tableau de caractères à décoder.
   */
  private static char[] toCharArrayXor(String code) {
    
    // toCharArray returns a fresh array, so changes made here and in dechiffrerChaines never
    // affect the source string.
    char [] chars = code.toCharArray();
    int keySize = 2;

    if(chars.length<keySize)
    {
      chars[0] = (char)(chars[0]^115);
    }
    
    return chars;
  }  
}

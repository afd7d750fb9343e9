package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.TypeSizes;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.ErrorLog;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTableauBase;
import fr.pcsoft.wdjava.framework.WDTypeComplexe;
import fr.pcsoft.wdjava.framework.exception.ExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.ihm.utils.PanelHelper;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.LecteurXML;
import fr.pcsoft.wdjava.framework.serialisation.Serialisable;
import fr.pcsoft.wdjava.framework.serialisation.XmlSerializer;
import fr.pcsoft.wdjava.framework.xml.ExceptionLectureXML;
import fr.pcsoft.wdjava.framework.xml.LecteurNoeudXML;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.w3c.dom.Node;

/**
 * Cette classe permet de représenter les classes du langage.<br>
 */
public class WDClasse extends WDTypeComplexe implements Serialisable {
   protected boolean nullFlag = false;
   // Classe de référence des membres, chargée à la première utilisation
   static Class classeTypeMembre;
   private static String[] stringTable = { decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars("")),
         decodeString(encodeChars(""))
   };
   /**
    * Permet de réaliser le travail de destructeur de l'objet.<br>
    */
   protected void destructeur() {
      // destructeur n'est pas défini par défaut.
   }

   // * Méthode appelé automatiquement lorsque l'objet est libéré.<br>
   protected void finalize() throws Throwable {
      PanelHelper.executer(new DestructeurRunnable(this));
   }

   public void release() {
   }

   /**
    * Permet de récupérer la valeur d'un attribut définit dans un classe.<br>
    * Attention : les propriétés ne sont pas pris en compte par cette méthode.
    * 
    */
   private Object getFieldValue(final Field p_attributClasseWD, final boolean p_interne, final boolean p_verifStatique) {
      p_attributClasseWD.setAccessible(true);
      if (p_verifStatique || !Modifier.isStatic(p_attributClasseWD.getModifiers())) {
         if (!p_interne || verifTypeMembre(p_attributClasseWD.getType())) {
            try {
               return p_attributClasseWD.get(this);
            } catch (IllegalAccessException e) {
               ErrorLog.error(stringTable[1], e);
            }
         }
      }
      return null;
   }

   protected boolean verifTypeMembre(final Class<?> p_typeMembre) {
      return (classeTypeMembre == null ? (classeTypeMembre = loadClass(stringTable[2])) : classeTypeMembre)
            .isAssignableFrom(p_typeMembre);
   }

   /**
    * Permet d'affecter une valeur à cet objet à partir d'une autre valeur.
    * 
    * @param p_valeur
    *           Nouvelle valeur.
    */
   public void setValeur(final WDObjet p_valeur) {
      WDObjet valeur = p_valeur.getValeur();

      if (valeur.isNull()) {
         // Si NULL, on met toutes les référence de cet objet à NULL
         nullFlag = true;
         Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), true);
         for (Field f : attributsClasse) {
            f.setAccessible(true);
            if (!Modifier.isStatic(f.getModifiers())) {
               try {
                  f.set(this, null);
               } catch (IllegalAccessException e) {
               }
            }
         }
      } else if (valeur.getTypeVar() == getTypeVar() && getClass().getName().equals(valeur.getClass().getName())) {
         // Si les deux objets proviennent de la même classe
         nullFlag = false;
         Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), true);
         Field[] attributsClasseClone = WDPOOUtils.getAllFields(valeur.getClass(), true);
         for (int i = 0; i < attributsClasseClone.length; i++) {
            try {
               Field attributRecepteur = attributsClasse[i];
               Field attributClone = attributsClasseClone[i];
               // Si l'attribut d'origine est static, on l'ignore
               if (Modifier.isStatic(attributClone.getModifiers())) {
                  continue;
               }
               attributRecepteur.setAccessible(true);
               attributClone.setAccessible(true);
               Object membreDansClone = attributClone.get(valeur);
               if (membreDansClone != null && membreDansClone instanceof WDObjet) {
                  if (membreDansClone instanceof WDTableauBase && !((WDTableauBase) membreDansClone).isInstanceLocale()) {
                     attributRecepteur.set(this, membreDansClone);
                  } else {
                     WDObjet membreClone = ((WDObjet) membreDansClone).getClone();
                     if (membreClone != null) {
                        attributRecepteur.set(this, membreClone);
                     }
                  }
               }
            } catch (IllegalAccessException e) {
               continue;
            }
         }
      } else if (valeur.isSerie()) {
         // Si le séracteur est une série.
         nullFlag = false;
         Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), false);
         WDSerie serieSrc = (WDSerie) valeur;
         WDObjet[] membresSrc = serieSrc.getTabValeurs();
         int tailleSrc = membresSrc.length;
         int tailleDst = attributsClasse.length;
         for (int i = 0; i < tailleDst && i < tailleSrc; i++) {
            Field attribut = attributsClasse[i];
            attribut.setAccessible(true);
            try {
               WDObjet membre = (WDObjet) attribut.get(this);
               if (membre != null) {
                  membre.setValeur(membresSrc[i]);
               }
            } catch (IllegalAccessException e) {
               ErrorLog.warning(stringTable[7], e);
            }
         }
      } else {
         // S'il ne peux y avoir conversion d'un type à l'attre on enverra une erreur.
         WDAPIJava.reportError(WDMSG.getFormattedMessage(stringTable[8]));
      }
   }

   /**
    * Permet de récupérer la valeur de cet objet.
    * 
    */
   public WDObjet getValeur() {
      return nullFlag ? WDObjet.NULL : this;
   }

   /**
    * Permet de récupérer la valeur d'un membre (variable ou propriété) à partir de son nom.
    * 
    * @param p_nomMembre
    *           Nom du membre recherché
    */
   public WDObjet getElement(final String p_nomMembre) {
      return wdInvoquerMembre(p_nomMembre);
   }

   public void razVariable() {
      Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), true);
      for (Field f : attributsClasse) {
         Object membre = getFieldValue(f, true, false);
         if (membre != null && membre instanceof WDObjet) {
            ((WDObjet) membre).razVariable();
         }
      }
   }

   /**
    * Permet de concaténer dans une chaine les valeurs des membres de l'objet.<br>
    * Les membres sont séparé par une tabulation.
    * 
    * @return Valeur des membres concaténées dans une chaine.
    */
   public String membresVersChaine() {
      StringBuffer ligne = new StringBuffer();
      Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), false);
      for (int i = 0; i < attributsClasse.length; i++) {
         Object membre = getFieldValue(attributsClasse[i], true, false);
         if (membre != null) {
            if (i > 0) {
               ligne.append("\t");
            }
            ligne.append(membre);
         }
      }
      return ligne.toString();
   }

   /**
    * Permet d'initialiser les membres de l'objets depuis une liste de chaine.<br>
    */
   public void chaineVersMembre(final String[] p_champs) {
      Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), false);
      int nbChampsChaine = p_champs.length;
      int y = 0;
      for (int i = 0; i < nbChampsChaine; i++) {
         Field f = attributsClasse[i];
         Object membre = getFieldValue(f, true, false);
         if (membre != null) {
            if (i == nbChampsChaine - 1 && p_champs.length > nbChampsChaine) {
               // Cas où on a dépassé la taille de la liste de chaine de la classe.
               // La derniere champ de la classe doit être concaténé
               StringBuffer valeurConcatene = new StringBuffer(p_champs[y++]);
               for (; y < p_champs.length;) {
                  valeurConcatene.append(p_champs[y++]);
               }
               ((WDObjet) membre).setValeur(valeurConcatene.toString());
            } else {
               ((WDObjet) membre).setValeur(p_champs[y++]);
            }
         }
      }
   }

   public WDObjet getClone() {
      WDObjet clone = super.getClone();
      Field[] attributsClasseOrigine = WDPOOUtils.getAllFields(getClass(), true);
      Field[] attributsClasseClone = WDPOOUtils.getAllFields(clone.getClass(), true);
      for (int i = 0; i < attributsClasseClone.length; i++) {
         try {
            Field attributRecepteur = attributsClasseOrigine[i];
            Field attributClone = attributsClasseClone[i];
            // Si l'attribut d'origine est static, on l'ignore
            attributRecepteur.setAccessible(true);
            attributClone.setAccessible(true);
            if (Modifier.isStatic(attributClone.getModifiers())) {
               continue;
            }
            Object membreDansClone = attributClone.get(clone);
            if (membreDansClone != null && membreDansClone instanceof WDObjet) {
               WDObjet membreClone = ((WDObjet) membreDansClone).getClone();
               if (membreClone != null) {
                  attributRecepteur.set(clone, membreClone);
               }
            }
         } catch (IllegalAccessException e) {
            continue;
         }
      }
      return clone;
   }

   /**
    * Fonction de binding d'une source de données sur les membres de la classe
    * 
    * @param p_sourceDonnees
    *           Source de données
    * @param p_sens
    *           Sens de bind :<BR>
    *           Si vrai, on lit la source de donnée pour remplir les membres de la classe.<BR>
    *           Si faux, c'est l'inverse, on lit dans les membres de la classe pour remplir la source de données.<BR>
    */
   public void binderFichier(final DataSourceDef p_sourceDonnees, final boolean p_sens) {
      Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), true);
      for (Field f : attributsClasse) {
         Object membre = getFieldValue(f, true, false);
         if (membre != null) {
            String nomMembre = f.getName();
            if (nomMembre.startsWith(stringTable[6]))
               nomMembre = nomMembre.substring(stringTable[6].length());
            FieldDescriptor colonneLigne = p_sourceDonnees.getFieldDescriptor(nomMembre);
            if (colonneLigne != null) {
               if (p_sens) {
                  // Binder du source de données sur les membres WDObjet.
                  ((WDObjet) membre).setValeur(colonneLigne.getValeur());
               } else {
                  // Binder des membres WDObjet sur la source de données.
                  colonneLigne.setValeur(((WDObjet) membre).getValeur());
               }
            }
         }
      }
   }

   /**
    * Permet de récupérer la taille mémoire de cet élément.<br>
    * Cela revient à additionner la taille mémoire de tous les membres de cet objet
    * 
    * @return Taille en octets de cet objet.
    */
   public int getSizeOf() {
      int tailleMemoire = 0;
      Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), true);
      for (Field f : attributsClasse) {
         Object membre = getFieldValue(f, true, false);
         if (membre != null && membre instanceof WDObjet) {
            tailleMemoire += TypeSizes.sizeOf(((WDObjet) membre).getTypeVar());
         }
      }
      return tailleMemoire;
   }

   public boolean isNull() {
      return nullFlag;
   }

   public boolean isNotNull() {
      return !nullFlag;
   }

   public String getNomType() {
      return WDMSG.getMessage(stringTable[0]);
   }

   public int getTypeVar() {
      return 37;
   }

   public WDBooleen getVide() {
      return new WDBooleen(false);
   }

   public WDObjet wdInvoquerMethode(final String p_nomMethode, final WDObjet[] p_parametres) {
      return WDPOOUtils.appelerMethode(this, p_nomMethode, p_parametres);
   }

   /**
    * Méthode de récupération d'un membre existant dans l'objet.<br>
    */
   public WDObjet wdInvoquerMembre(final String p_nomMembre) {
      return WDPOOUtils.getMembre(this, p_nomMembre, stringTable[6]);
   }

   // Initialise le contexte d'exécution lors d'un appel de méthode sur une classe.
   protected void initExecMethodeClasse(final String p_nomMethode) {
      WDAppelContexte.getContexte().initPCodeExecMethodeClasse(p_nomMethode, this,
            WDPOOUtils.getNomClasseSansPackage(getClass()));
   }

   // Initialise le contexte d'exécution lors d'un appel de méthode statique sur une classe.
   protected static void initExecMethodeStatiqueClasse(final String p_nomMethode, final String p_nomClasseWD) {
      WDAppelContexte.getContexte().initPCodeExecMethodeClasse(p_nomMethode, null, p_nomClasseWD);
   }

   protected static void finExecMethodeClasse() {
      WDAppelContexte.getContexte().finPCode();
   }

   protected void initExecConstructeurClasse() {
      WDAppelContexte.getContexte().initPCodeExecConstructeurClasse(WDPOOUtils.getNomClasseSansPrefixe(this), this);
   }

   protected void finExecConstructeurClasse() {
      WDAppelContexte.getContexte().finPCode();
   }

   protected void initExecDestructeurClasse() {
      WDAppelContexte.getContexte().initPCodeExecDestructeurClasse(WDPOOUtils.getNomClasseSansPrefixe(this), this);
   }

   protected void finExecDestructeurClasse() {
      WDAppelContexte.getContexte().finPCode();
   }

   // Sauvegarde d'un type membre complexe
   public void serialiser_XML(final XmlSerializer p_context) throws IOException {
      // récupération du nom de la classe sans le package
      String nomClasse = WDPOOUtils.getNomClasseSansPackage(getClass());
      if (nomClasse.startsWith(stringTable[3]))
         nomClasse = nomClasse.substring(stringTable[3].length());
      p_context.increaseIndent();
      p_context.write(StringUtil.format(stringTable[5], new String[] { nomClasse, p_context.getReference(this, false) }));
      p_context.increaseIndent();
      // Parcours des propriétés de la classe
      Field[] attributsClasse = WDPOOUtils.getAllFields(getClass(), false);
      for (Field f : attributsClasse) {
         Object membre = getFieldValue(f, true, false);
         if (membre != null) {
            String nomChamp = f.getName();
            if (nomChamp.startsWith(stringTable[6]))
               nomChamp = nomChamp.substring(stringTable[6].length());
            p_context.writeMember(nomChamp, (WDObjet) membre);
         }
      }
      p_context.decreaseIndent();
      p_context.write(StringUtil.format(stringTable[4], new String[] { nomClasse }));
      p_context.decreaseIndent();
   }

   // Restauration d'un type membre complexe depuis le fichier XML
   public void deserialiser_XML(final LecteurXML p_contextLecture, final LecteurNoeudXML p_noeudCourant)
         throws ExceptionDeserialisation {
      // récupération du nom de la classe sans le package
      String nomClasse = WDPOOUtils.getNomClasseSansPrefixe(this);
      try {
         if (!p_noeudCourant.getNom().equals(nomClasse)) {
            throw new ExceptionDeserialisation(WDMSG.getFormattedMessage(stringTable[10]));
         }
         if (p_noeudCourant.premierFils()) {
            do {
               switch (p_noeudCourant.getTypeNoeud()) {
                  case 1: {
                     try {
                        Field field = null;
                        try {
                           field = getClass().getDeclaredField(stringTable[6] + p_noeudCourant.getNom());
                        } catch (NoSuchFieldException e) {
                           break;
                        }
                        Object membreField = getFieldValue(field, true, false);
                        if (membreField != null) {
                           WDObjet membre = (WDObjet) membreField;
                           if (membre instanceof WDClasse || membre instanceof WDObjetDynamique) {
                              int positionOrigine = p_noeudCourant.getPosition();
                              p_noeudCourant.selectionner(stringTable[9], false, 2, 16, false, 1);
                              if (p_noeudCourant.suivant((Node) null)) {
                                 // Pointeur sur une instance de classe
                                 WDObjet membreClasse = (WDObjet) p_contextLecture.m_lstReferences
                                       .get(p_noeudCourant.getValeur());
                                 if (membreClasse == null) {
                                    throw new ExceptionDeserialisation(WDMSG.getFormattedMessage(stringTable[10]));
                                 } else if (membre instanceof WDObjetDynamique) {
                                    membre.setValeur(membreClasse);
                                 } else {
                                    field.set(this, membreClasse);
                                 }
                              }
                              // Restauration de la position dans l'arbre
                              p_noeudCourant.finSelection();
                              p_noeudCourant.setPosition(positionOrigine, 0);
                              break;
                           } else {
                              WDObjet valeurClasse = membre.getValeur();
                              if (valeurClasse instanceof Serialisable) {
                                 // La valeur possède des informations de restauration
                                 int positionOrigine = p_noeudCourant.getPosition();
                                 ((Serialisable) valeurClasse).deserialiser_XML(p_contextLecture, p_noeudCourant);
                                 // Restauration de la position dans l'arbre
                                 p_noeudCourant.setPosition(positionOrigine, 0);
                                 break;
                              } else {
                                 valeurClasse.setValeurXMLDeserialisation(p_noeudCourant.getValeur());
                              }
                           }
                        }
                     } catch (Exception e) {
                        WDAPIJava.reportErrorTrace(e.getMessage(), e.getStackTrace());
                     }
                     break;
                  }
                  default:
                     break;
               }
            } while (p_noeudCourant.frereSuivant());
         }
      } catch (ExceptionLectureXML e1) {
         throw new ExceptionDeserialisation(WDMSG.getFormattedMessage(stringTable[10]));
      }
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(e));
      }
   }

   private static char[] encodeChars(String pw_String) {
      char[] pw_chars = pw_String.toCharArray();
      if (pw_chars.length < 2) {
         pw_chars[0] ^= '\034';
      }
      return pw_chars;
   }

   private static String decodeString(char[] pw_chars) {
      int pw_len = pw_chars.length;
      for (int pw_ind = 0; pw_len > pw_ind; pw_ind++) {
         int pw_key;
         switch (pw_ind % 5) {
            case 0:
               pw_key = '\026';
               break;
            case 1:
               pw_key = '%';
               break;
            case 2:
               pw_key = '~';
               break;
            case 3:
               pw_key = 'm';
               break;
            default:
               pw_key = '\034';
               break;
         }
         pw_chars[pw_ind] ^= pw_key;
      }
      return new String(pw_chars).intern();
   }
}

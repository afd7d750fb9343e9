/*
 * Exposes tree-control operations (add, insert, modify, copy, move, expand, collapse, count,
 * select, delete, sort, search, list children) as static functions that work on a WDArbre. Each
 * public function first resolves its handler argument through getTree, which accepts a tree
 * object, a name string or an empty string for the current object, and then forwards to one
 * WDArbre method, wrapping the result in WDBooleen, WDEntier or WDChaine. English aliases forward
 * to the French functions unchanged. Error texts are assembled with WDMSG from a table of keys
 * built once at class load by decode and prepareChars. No other state is shared between calls.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Holds no instance state: every public member is static, and the only fields are the two constant
 * values built when the class is loaded.
 */
public class WDAPIArbre
{
   // Délimiteur placé avant et après l'identifiant par arbreId
   public static final String SYNT_ESC_ID = decode(prepareChars(""));
   /**
    * Table of message keys, filled at class load and read only by index; each function uses one
    * fixed entry for its own name (strings[10] for every arbreAjoute overload, strings[1] for
    * every arbreInsere overload, strings[4] for every arbreModifie overload), while strings[3] is
    * formatted with that name to open every error message built in this class.
    */
   private static String[] strings = { decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")), decode(prepareChars("")),
         decode(prepareChars("")) };

   // arbreAjoute
   // ------------------------------------------------------------------------------------------------------------------------
   // Les paramètres entiers remplacent un paramètre chaîne : seule la valeur 7
   // est acceptée sans message d'erreur.

   /**
    * Ajoute un noeud à un arbre.
    * @param treeHandler
    * @param pszId
    * @return
    */
   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId)
   {
      // The tree is resolved before anything else, so a missing or non-tree handler is reported
      // before any node work; the strings[10] lookup supplies the function name that getTree puts
      // into its error text.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Arguments to ajouterNoeud go in the order identifier, value, parent, info, info2, image;
      // here all optional text slots are empty strings and the image is 0.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", "", "", "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Only the value is given; parent, both info slots and the image keep their defaults of
      // empty text and 0.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, "", "", "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // The integer sits where the string value would go; any number other than 7 raises the error
      // below.
      if (iValue != 7)
      {
         // The error text is the strings[3] header formatted with the function name, a newline,
         // then the strings[2] detail message; if erreur returns, execution goes on to add the
         // node.
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Whatever the integer was, it is not forwarded: the value slot receives an empty string.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", "", "", "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Unlike the other arbreAjoute overloads, this one sets both programmatic flags on the tree
      // before adding, and it leaves them set afterwards.
      tree.setEnrouleParProgrammation(true);
      tree.setSelectionParProgrammation(true);
      // The parent identifier string is forwarded in the third slot, so the node is attached under
      // that parent instead of at the top level.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, pszParentId, "",
            "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, int parentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Here the integer stands in for the parent identifier; a value of 3, for example, reaches
      // erreur.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // The integer parent is dropped and an empty parent slot is passed, the same as the
      // two-argument form with a value.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, "", "", "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Integer in the value position checked against 7 before the node is added.
      if (iValue != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // The value slot gets an empty string while the parent string is still forwarded.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", pszParentId, "", "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, int parentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Both integers must equal 7 to avoid the error; with iValue 7 and parentId 3 the second
      // test is true and one error is raised, not two.
      if ((parentId != 7)
            || (iValue != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Both integers are discarded, so this call adds exactly what the two-argument form adds.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", "", "", "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // The info text is forwarded in the fourth slot; info2 stays empty and the image stays 0.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, pszParentId,
            pszInfo, "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Integer parent checked against 7; the info string is unaffected by this test.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied, value and info forwarded unchanged.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, "", pszInfo, "",
            0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Integer value checked against 7 while the parent and info strings are kept.
      if (iValue != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Value slot emptied; parent and info forwarded.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", pszParentId,
            pszInfo, "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, int parentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Either integer differing from 7 triggers one error message.
      if ((parentId != 7)
            || (iValue != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Only the identifier and info reach the tree; value and parent are empty.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", "", pszInfo, "", 0));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // The caller's image number replaces the default 0 in the last slot.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, pszParentId,
            pszInfo, "", iImage));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Integer parent checked against 7 before adding with an image.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; value, info and image forwarded.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, "", pszInfo,
            "", iImage));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId, String pszInfo, int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Integer value checked against 7 before adding with an image.
      if (iValue != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Value slot emptied; parent, info and image forwarded.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", pszParentId,
            pszInfo, "", iImage));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, int parentId, String pszInfo, int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Either integer differing from 7 triggers one error message.
      if ((parentId != 7)
            || (iValue != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Identifier, info and image reach the tree; value and parent are empty.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", "", pszInfo, "",
            iImage));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, int iImage,
         String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // The caller's order is info, image, info2, but ajouterNoeud receives info, info2, image, so
      // info2 moves ahead of the image here.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, pszParentId,
            pszInfo, pszInfo2, iImage));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, int iImage,
         String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Integer parent checked against 7 in the fullest form.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; every other argument is forwarded with info2 placed before the image.
      return new WDBooleen(tree.ajouterNoeud(pszId, pszValue, "", pszInfo,
            pszInfo2, iImage));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId, String pszInfo, int iImage,
         String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Integer value checked against 7 in the fullest form.
      if (iValue != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Value slot emptied; parent, info, info2 and image forwarded.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", pszParentId,
            pszInfo, pszInfo2, iImage));
   }

   public static WDBooleen arbreAjoute(WDObjet treeHandler, String pszId,
         int iValue, int parentId, String pszInfo, int iImage, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[10]));
      // Either integer differing from 7 triggers one error message.
      if ((parentId != 7)
            || (iValue != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[10]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Value and parent are empty; the remaining four arguments are forwarded.
      return new WDBooleen(tree.ajouterNoeud(pszId, "", "", pszInfo, pszInfo2,
            iImage));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreAjoute
   // ------------------------------------------------------------------------------------------------------------------------

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId)
   {
      // Each treeAdd overload calls the arbreAjoute overload with the same parameter types, so the
      // 7 checks, defaults and error messages are identical under both names.
      return arbreAjoute(treeHandler, pszId);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue)
   {
      return arbreAjoute(treeHandler, pszId, pszValue);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue)
   {
      // Overload resolution picks the int version, so the 7 check runs inside arbreAjoute, not
      // here.
      return arbreAjoute(treeHandler, pszId, iValue);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, pszParentId);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, int parentId)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, parentId);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId)
   {
      return arbreAjoute(treeHandler, pszId, iValue, pszParentId);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, int parentId)
   {
      return arbreAjoute(treeHandler, pszId, iValue, parentId);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, pszParentId, pszInfo);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, parentId, pszInfo);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId, String pszInfo)
   {
      return arbreAjoute(treeHandler, pszId, iValue, pszParentId, pszInfo);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, int parentId, String pszInfo)
   {
      return arbreAjoute(treeHandler, pszId, iValue, parentId, pszInfo);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, int iImage)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, pszParentId, pszInfo,
            iImage);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, int iImage)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, parentId, pszInfo,
            iImage);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId, String pszInfo, int iImage)
   {
      return arbreAjoute(treeHandler, pszId, iValue, pszParentId, pszInfo,
            iImage);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, int parentId, String pszInfo, int iImage)
   {
      return arbreAjoute(treeHandler, pszId, iValue, parentId, pszInfo, iImage);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, int iImage,
         String pszInfo2)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, pszParentId, pszInfo,
            iImage, pszInfo2);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, int iImage,
         String pszInfo2)
   {
      return arbreAjoute(treeHandler, pszId, pszValue, parentId, pszInfo,
            iImage, pszInfo2);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, String pszParentId, String pszInfo, int iImage,
         String pszInfo2)
   {
      return arbreAjoute(treeHandler, pszId, iValue, pszParentId, pszInfo,
            iImage, pszInfo2);
   }

   public static WDBooleen treeAdd(WDObjet treeHandler, String pszId,
         int iValue, int parentId, String pszInfo, int iImage, String pszInfo2)
   {
      return arbreAjoute(treeHandler, pszId, iValue, parentId, pszInfo,
            iImage, pszInfo2);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreCopieElement
   // ------------------------------------------------------------------------------------------------------------------------

   /**
    * Copie un élément dans un autre élément de l'arbre.
    * @param treeHandler
    * @param pszSourceId
    * @param pszTargetId
    * @return WDBooleen
    */
   public static WDBooleen arbreCopieElement(WDObjet treeHandler,
         String pszSourceId, String pszTargetId, int index)
   {
      // strings[30] supplies the function name for copy errors; the move functions use strings[13]
      // instead.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[30]));
      try
      {
         // copierNoeud's last argument true selects copying; the index is passed through
         // unchecked.
         return new WDBooleen(tree.copierNoeud(pszSourceId, pszTargetId, index,
               true));
      }
      catch (WDException e)
      {
         // A WDException from the copy is turned into an error whose detail line is the
         // exception's own message.
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[30]))
               + "\n"
               + e.getMessage());
      }
      // Reached only through the catch block, when erreur returns; the caller then sees false.
      return new WDBooleen(false);
   }

   public static WDBooleen arbreCopieElement(WDObjet treeHandler,
         String pszSourceId, String pszTargetId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[30]));
      try
      {
         // Without an index the copy passes 0 as the position argument.
         return new WDBooleen(tree.copierNoeud(pszSourceId, pszTargetId, 0, true));
      }
      catch (WDException e)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[30]))
               + "\n"
               + e.getMessage());
      }
      return new WDBooleen(false);
   }

   public static WDBooleen treeCopyItem(WDObjet treeHandler,
         String pszSourceId, String pszTargetId, int index)
   {
      // Aliases forward unchanged, including the index.
      return arbreCopieElement(treeHandler, pszSourceId, pszTargetId, index);
   }

   public static WDBooleen treeCopyItem(WDObjet treeHandler,
         String pszSourceId, String pszTargetId)
   {
      return arbreCopieElement(treeHandler, pszSourceId, pszTargetId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreDeplaceElement
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Déplace un élément dans un autre élément de l'arbre.
    * @param treeHandler
    * @param pszSourceId
    * @param pszTargetId
    * @return WDBooleen
    */
   public static WDBooleen arbreDeplaceElement(WDObjet treeHandler,
         String pszSourceId, String pszTargetId, int index)
   {
      // strings[13] names the move function in getTree's error text.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[13]));
      try
      {
         // Moving reuses copierNoeud with false as the last argument, so copy and move share one
         // tree routine that this flag tells apart.
         return new WDBooleen(tree.copierNoeud(pszSourceId, pszTargetId, index,
               false));
      }
      catch (WDException e)
      {
         // Unlike arbreCopieElement, a failed move raises no error message; false is the only sign
         // of failure.
         return new WDBooleen(false);
      }
   }

   public static WDBooleen arbreDeplaceElement(WDObjet treeHandler,
         String pszSourceId, String pszTargetId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[13]));
      try
      {
         // Position 0 is used when no index is given, matching the copy form.
         return new WDBooleen(tree.copierNoeud(pszSourceId, pszTargetId, 0,
               false));
      }
      catch (WDException e)
      {
         // Same silent handling of WDException as the indexed move.
         return new WDBooleen(false);
      }
   }

   public static WDBooleen treeMoveItem(WDObjet treeHandler,
         String pszSourceId, String pszTargetId, int index)
   {
      // Alias forwards to the indexed move.
      return arbreDeplaceElement(treeHandler, pszSourceId, pszTargetId, index);
   }

   public static WDBooleen treeMoveItem(WDObjet treeHandler,
         String pszSourceId, String pszTargetId)
   {
      return arbreDeplaceElement(treeHandler, pszSourceId, pszTargetId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreDeroule
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Déroule le noeud de l'arbre dont l'identifiant est passé en paramètre.
    * @param treeHandler
    * @param pszId
    * @return WDBooleen
    */
   public static WDBooleen arbreDeroule(WDObjet treeHandler, String pszId)
   {
      // strings[21] names this function for errors about the handler.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[21]));
      // The result of deroulerNoeud becomes the returned boolean.
      return new WDBooleen(tree.deroulerNoeud(pszId));
   }

   public static WDBooleen treeExpand(WDObjet treeHandler, String pszId)
   {
      return arbreDeroule(treeHandler, pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreDerouleTout
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Déroule la branche de l'arbre ayant pour racine l'identifiant passé en paramètre et toutes ses sous-branches.
    * @param treeHandler
    * @param pszId
    * @return WDBooleen
    */
   public static WDBooleen arbreDerouleTout(WDObjet treeHandler, String pszId)
   {
      // strings[5] names this function; both overloads share it.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[5]));
      // Expands from the given node downward.
      return new WDBooleen(tree.deroulerTout(pszId));
   }

   public static WDBooleen arbreDerouleTout(WDObjet treeHandler)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[5]));
      // An empty identifier is passed when none is given, which deroulerTout receives in place of
      // a node name.
      return new WDBooleen(tree.deroulerTout(""));
   }

   public static WDBooleen treeExpandAll(WDObjet treeHandler, String pszId)
   {
      // Alias for the form with an identifier.
      return arbreDerouleTout(treeHandler, pszId);
   }

   public static WDBooleen treeExpandAll(WDObjet treeHandler)
   {
      return arbreDerouleTout(treeHandler);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreEnroule
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Enroule le noeud de l'arbre dont l'identifiant est passé en paramètre.
    * @param treeHandler
    * @param pszId
    * @return WDBooleen
    */
   public static WDBooleen arbreEnroule(WDObjet treeHandler, String pszId)
   {
      // strings[23] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[23]));
      // The result of enroulerNoeud becomes the returned boolean.
      return new WDBooleen(tree.enroulerNoeud(pszId));
   }

   public static WDBooleen treeCollapse(WDObjet treeHandler, String pszId)
   {
      return arbreEnroule(treeHandler, pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreEnrouleTout
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Enroule la branche de l'arbre ayant pour racine l'identifiant passé en paramètre et toutes ses sous-branches.
    * @param treeHandler
    * @param pszId
    * @return WDBooleen
    */
   public static WDBooleen arbreEnrouleTout(WDObjet treeHandler, String pszId)
   {
      // strings[8] names this function; both overloads share it.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[8]));
      // Collapses from the given node downward.
      return new WDBooleen(tree.enroulerTout(pszId));
   }

   public static WDBooleen arbreEnrouleTout(WDObjet treeHandler)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[8]));
      // As with arbreDerouleTout, the no-identifier form passes an empty string.
      return new WDBooleen(tree.enroulerTout(""));
   }

   public static WDBooleen treeCollapseAll(WDObjet treeHandler, String pszId)
   {
      return arbreEnrouleTout(treeHandler, pszId);
   }

   public static WDBooleen treeCollapseAll(WDObjet treeHandler)
   {
      return arbreEnrouleTout(treeHandler);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreEtat
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Retourne l'état du noeud de l'arbre dont l'identifiant est passé en paramètre.
    * @param treeHandler
    * @param pszId
    * @return WDEntier
    */
   public static WDEntier arbreEtat(WDObjet treeHandler, String pszId)
   {
      // strings[9] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[9]));
      // The integer state from getEtatNoeud is returned as is, without mapping.
      return new WDEntier(tree.getEtatNoeud(pszId));

   }

   public static WDEntier treeStatus(WDObjet treeHandler, String pszId)
   {
      return arbreEtat(treeHandler, pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreInsere
   // ------------------------------------------------------------------------------------------------------------------------
   // Les paramètres entiers remplacent un paramètre chaîne : seule la valeur 7
   // est acceptée sans message d'erreur.

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue)
   {
      // strings[1] names every arbreInsere overload in error text.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Arguments to insererNoeud go in the order identifier, value, parent, info, info2, info3,
      // image; when no image is given these overloads pass 6, whereas arbreAjoute passes 0.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", "", "", "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Parent string forwarded; info slots empty, image 6.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId, "",
            "", "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer stands in for the parent identifier; values other than 7 raise the error.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Integer parent dropped; the call matches the two-argument form.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", "", "", "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Info forwarded in the fourth slot, image still 6.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId,
            pszInfo, "", "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer parent checked while the info string is kept.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; value and info forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", pszInfo, "",
            "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Here the integer occupies the info position, not a real index: it is only checked against
      // 7 and then dropped.
      if (index != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // The info slot receives an empty string in place of the integer.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId, "",
            "", "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Both the parent and info positions hold integers; either one other than 7 raises one
      // error.
      if ((index != 7)
            || (parentId != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Both integers dropped; the call matches the two-argument form.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", "", "", "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // info2 is forwarded in the fifth slot; info3 stays empty.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId,
            pszInfo, pszInfo2, "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer parent checked against 7.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; info and info2 forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", pszInfo,
            pszInfo2, "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer in the info position checked against 7.
      if (index != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Info slot emptied; parent and info2 forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId, "",
            pszInfo2, "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Either integer differing from 7 raises one error.
      if ((index != 7)
            || (parentId != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Only value and info2 are forwarded besides the identifier.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", "", pszInfo2,
            "", 6));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2,
         int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // The caller's image replaces the default 6 in the last slot.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId,
            pszInfo, pszInfo2, "", iImage));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2,
         int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer parent checked against 7.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; info, info2 and image forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", pszInfo,
            pszInfo2, "", iImage));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2,
         int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer in the info position checked against 7.
      if (index != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Info slot emptied; parent, info2 and image forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId, "",
            pszInfo2, "", iImage));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2, int iImage)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Either integer differing from 7 raises one error.
      if ((index != 7)
            || (parentId != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Value, info2 and image forwarded; parent and info empty.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", "", pszInfo2,
            "", iImage));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2,
         int iImage, String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // The caller gives the image before info3, but insererNoeud takes info3 before the image, so
      // the two swap places here.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId,
            pszInfo, pszInfo2, pszInfo3, iImage));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2,
         int iImage, String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer parent checked against 7 in the fullest form.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; every other argument forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", pszInfo,
            pszInfo2, pszInfo3, iImage));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2,
         int iImage, String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Integer in the info position checked against 7.
      if (index != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Info slot emptied; the rest forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, pszParentId, "",
            pszInfo2, pszInfo3, iImage));
   }

   public static WDBooleen arbreInsere(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2,
         int iImage, String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[1]));
      // Either integer differing from 7 raises one error.
      if ((index != 7)
            || (parentId != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[1]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent and info empty; value, info2, info3 and image forwarded.
      return new WDBooleen(tree.insererNoeud(pszId, pszValue, "", "", pszInfo2,
            pszInfo3, iImage));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreInsere
   // ------------------------------------------------------------------------------------------------------------------------

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue)
   {
      // Each treeInsert overload calls the arbreInsere overload with matching parameter types, so
      // the default image 6 and the 7 checks apply identically.
      return arbreInsere(treeHandler, pszId, pszValue);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, pszInfo);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, pszInfo);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index)
   {
      // Forwards the integer in the info position, so arbreInsere checks it against 7.
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, index);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, index);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, pszInfo,
            pszInfo2);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, pszInfo,
            pszInfo2);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, index,
            pszInfo2);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, index,
            pszInfo2);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2,
         int iImage)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, pszInfo,
            pszInfo2, iImage);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2,
         int iImage)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, pszInfo,
            pszInfo2, iImage);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2,
         int iImage)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, index,
            pszInfo2, iImage);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2, int iImage)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, index,
            pszInfo2, iImage);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2,
         int iImage, String pszInfo3)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, pszInfo,
            pszInfo2, iImage, pszInfo3);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2,
         int iImage, String pszInfo3)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, pszInfo,
            pszInfo2, iImage, pszInfo3);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2,
         int iImage, String pszInfo3)
   {
      return arbreInsere(treeHandler, pszId, pszValue, pszParentId, index,
            pszInfo2, iImage, pszInfo3);
   }

   public static WDBooleen treeInsert(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2,
         int iImage, String pszInfo3)
   {
      return arbreInsere(treeHandler, pszId, pszValue, parentId, index,
            pszInfo2, iImage, pszInfo3);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreModifie
   // ------------------------------------------------------------------------------------------------------------------------
   // Les paramètres entiers remplacent un paramètre chaîne : seule la valeur 7
   // est acceptée sans message d'erreur.

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue)
   {
      // strings[4] names every arbreModifie overload in error text.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Arguments to modifierNoeud go in the order identifier, value, parent, info, info2, info3;
      // there is no image slot, and unset slots are empty strings.
      return new WDBooleen(tree
            .modifierNoeud(pszId, pszValue, "", "", "", ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Parent string forwarded; all info slots empty.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, pszParentId, "",
            "", ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, int parentId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Integer stands in for the parent identifier and must be 7.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Integer parent dropped; the call matches the two-argument form.
      return new WDBooleen(tree
            .modifierNoeud(pszId, pszValue, "", "", "", ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Info forwarded in the fourth slot.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, pszParentId,
            pszInfo, "", ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Integer parent checked against 7.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; value and info forwarded.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, "", pszInfo, "",
            ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // As in arbreInsere, the integer occupies the info position and is only checked against 7.
      if (index != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Info slot receives an empty string in place of the integer.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, pszParentId, "",
            "", ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Either integer differing from 7 raises one error.
      if ((index != 7)
            || (parentId != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Both integers dropped; only identifier and value reach the tree.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, "", "", "", ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // info2 forwarded in the fifth slot; info3 stays empty.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, pszParentId,
            pszInfo, pszInfo2, ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Integer parent checked against 7.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; info and info2 forwarded.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, "", pszInfo,
            pszInfo2, ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Integer in the info position checked against 7.
      if (index != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Info slot emptied; parent and info2 forwarded.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, pszParentId, "",
            pszInfo2, ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Either integer differing from 7 raises one error.
      if ((index != 7)
            || (parentId != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Value and info2 forwarded; parent, info and info3 empty.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, "", "", pszInfo2,
            ""));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2,
         String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // All six values are forwarded in the same order the caller gave them.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, pszParentId,
            pszInfo, pszInfo2, pszInfo3));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2,
         String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Integer parent checked against 7.
      if (parentId != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent slot emptied; the three info values forwarded.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, "", pszInfo,
            pszInfo2, pszInfo3));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2,
         String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Integer in the info position checked against 7.
      if (index != 7)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Info slot emptied; parent, info2 and info3 forwarded.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, pszParentId, "",
            pszInfo2, pszInfo3));
   }

   public static WDBooleen arbreModifie(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2,
         String pszInfo3)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[4]));
      // Either integer differing from 7 raises one error.
      if ((index != 7)
            || (parentId != 7))
      {
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
               WDMSG.getMessage(strings[4]))
               + "\n"
               + WDMSG.getFormattedMessage(strings[2]));
      }
      // Parent and info empty; value, info2 and info3 forwarded.
      return new WDBooleen(tree.modifierNoeud(pszId, pszValue, "", "", pszInfo2,
            pszInfo3));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreModifie
   // ------------------------------------------------------------------------------------------------------------------------

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue)
   {
      // Each treeModify overload calls the arbreModifie overload with matching parameter types.
      return arbreModifie(treeHandler, pszId, pszValue);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId)
   {
      return arbreModifie(treeHandler, pszId, pszValue, pszParentId);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, int parentId)
   {
      return arbreModifie(treeHandler, pszId, pszValue, parentId);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo)
   {
      return arbreModifie(treeHandler, pszId, pszValue, pszParentId, pszInfo);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo)
   {
      return arbreModifie(treeHandler, pszId, pszValue, parentId, pszInfo);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index)
   {
      return arbreModifie(treeHandler, pszId, pszValue, pszParentId, index);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index)
   {
      return arbreModifie(treeHandler, pszId, pszValue, parentId, index);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2)
   {
      return arbreModifie(treeHandler, pszId, pszValue, pszParentId, pszInfo,
            pszInfo2);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2)
   {
      return arbreModifie(treeHandler, pszId, pszValue, parentId, pszInfo,
            pszInfo2);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2)
   {
      return arbreModifie(treeHandler, pszId, pszValue, pszParentId, index,
            pszInfo2);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2)
   {
      return arbreModifie(treeHandler, pszId, pszValue, parentId, index,
            pszInfo2);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, String pszInfo, String pszInfo2,
         String pszInfo3)
   {
      return arbreModifie(treeHandler, pszId, pszValue, pszParentId, pszInfo,
            pszInfo2, pszInfo3);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, String pszInfo, String pszInfo2,
         String pszInfo3)
   {
      return arbreModifie(treeHandler, pszId, pszValue, parentId, pszInfo,
            pszInfo2, pszInfo3);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, String pszParentId, int index, String pszInfo2,
         String pszInfo3)
   {
      return arbreModifie(treeHandler, pszId, pszValue, pszParentId, index,
            pszInfo2, pszInfo3);
   }

   public static WDBooleen treeModify(WDObjet treeHandler, String pszId,
         String pszValue, int parentId, int index, String pszInfo2,
         String pszInfo3)
   {
      return arbreModifie(treeHandler, pszId, pszValue, parentId, index,
            pszInfo2, pszInfo3);
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // arbreOccurrence
   // ------------------------------------------------------------------------------------------------------------------------

   /**
    * Retourne le nombre de fils de la racine de l'arbre.
    * @param treeHandler
    * @return
    */
   public static WDEntier arbreOccurrence(WDObjet treeHandler)
   {
      // strings[7] names all three counting overloads.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[7]));
      // A null identifier is what getNbFils receives for the root count, and false selects the
      // default counting mode.
      return new WDEntier(tree.getNbFils(null, false));
   }

   /**
    * Retourne le nombre de fils du noeud dont l'identifiant est passé en paramètre.
    * @param treeHandler
    * @param pszId
    * @return
    */
   public static WDEntier arbreOccurrence(WDObjet treeHandler, String pszId)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[7]));
      // Same default mode as the root count, applied to the named node.
      return new WDEntier(tree.getNbFils(pszId, false));
   }

   /**
    * Retourne le nombre de fils du noeud dont l'identifiant est passé en paramètre.
    * @param treeHandler
    * @param pszId
    * @param iNbNiveaux 0 pour l'appel par défaut, autre valeur pour l'autre mode de comptage
    * @return
    */
   public static WDEntier arbreOccurrence(WDObjet treeHandler, String pszId,
         int iNbNiveaux)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[7]));
      // Only 0 keeps the default mode; any other value, for example 2 or -1, reaches the true
      // branch below, so the number itself is not passed on.
      if (iNbNiveaux == 0)
      {
         return new WDEntier(tree.getNbFils(pszId, false));
      }
      // Non-zero levels switch getNbFils to its other counting mode.
      return new WDEntier(tree.getNbFils(pszId, true));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreOccurrence
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDEntier treeCount(WDObjet treeHandler)
   {
      // Aliases forward unchanged.
      return arbreOccurrence(treeHandler);
   }

   public static WDEntier treeCount(WDObjet treeHandler, String pszId)
   {
      return arbreOccurrence(treeHandler, pszId);
   }

   public static WDEntier treeCount(WDObjet treeHandler, String pszId,
         int iNbNiveaux)
   {
      return arbreOccurrence(treeHandler, pszId, iNbNiveaux);
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // arbrePosition
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDChaine arbrePosition(WDObjet treeHandler)
   {
      // strings[28] names both position overloads.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[28]));
      // The no-argument form calls the boolean variant of getPosition with false.
      return new WDChaine(tree.getPosition(false));
   }

   // Le second paramètre est soit numérique (booléen), soit une chaîne
   public static WDChaine arbrePosition(WDObjet treeHandler,
         WDObjet desHierarchie)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[28]));
      // The parameter's runtime value decides the overload of getPosition: a numeric value such as
      // 1 goes through getBoolean, anything else such as a text goes through getString.
      if (desHierarchie.getValeur().isNumerique())
      {
         // Numeric input is converted to a boolean, so only its truth value reaches the tree.
         return new WDChaine(tree.getPosition(desHierarchie.getBoolean()));
      }
      // Non-numeric input is passed as text to the string variant of getPosition.
      return new WDChaine(tree.getPosition(desHierarchie.getString()));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbrePosition
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDChaine treePosition(WDObjet treeHandler)
   {
      return arbrePosition(treeHandler);
   }

   public static WDChaine treePosition(WDObjet treeHandler, WDObjet desHierarchie)
   {
      // Alias passes the untyped object through so the same numeric test applies.
      return arbrePosition(treeHandler, desHierarchie);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreRecupereFils
   // ------------------------------------------------------------------------------------------------------------------------

   public static WDChaine arbreRecupereFils(WDObjet treeHandler, String pszId,
         int index)
   {
      // strings[24] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[24]));
      // The index is passed to getFilsSuivant unchanged; the returned identifier is wrapped as
      // text.
      return new WDChaine(tree.getFilsSuivant(pszId, index));
   }

   public static WDChaine treeGiveChild(WDObjet treeHandler, String pszId,
         int index)
   {
      return arbreRecupereFils(treeHandler, pszId, index);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreRecupereIdentifiant
   // ------------------------------------------------------------------------------------------------------------------------

   public static WDChaine arbreRecupereIdentifiant(WDObjet treeHandler,
         String pszId)
   {
      // strings[25] names this function; treeIdentifier uses the same entry.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[25]));
      // The text from getIdentifiant is wrapped and returned.
      return new WDChaine(tree.getIdentifiant(pszId));
   }

   public static WDChaine treeIdentifier(WDObjet treeHandler, String pszId)
   {
      // treeIdentifier repeats this body instead of calling arbreRecupereIdentifiant, so a change
      // to one must be copied to the other.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[25]));
      return new WDChaine(tree.getIdentifiant(pszId));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // arbreSelect
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Retourne le noeud sélectionné de l'arbre.
    * @param treeHandler objet WDArbre sur lequel on souhaite utiliser la fonction
    * @return WDChaine
    */
   public static WDChaine arbreSelect(WDObjet treeHandler)
   {
      // strings[14] names both selection queries.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[14]));
      // The no-argument form passes false to getNoeudSelectionne.
      return new WDChaine(tree.getNoeudSelectionne(false));
   }

   public static WDChaine arbreSelect(WDObjet treeHandler, boolean bSsSelect)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[14]));
      // The caller's flag is forwarded; this overload has no English alias.
      return new WDChaine(tree.getNoeudSelectionne(bSsSelect));
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // ALIAS : autres dénominations de arbreSelect
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDChaine treeSelect(WDObjet treeHandler)
   {
      // Alias covers only the no-argument form.
      return arbreSelect(treeHandler);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreSelectPlus
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Sélectionne l'élément de l'arbre identifié par l'identifiant passé en second paramètre.
    * @param treeHandler
    * @param pszId
    * @return WDBooleen
    */
   public static WDBooleen arbreSelectPlus(WDObjet treeHandler, String pszId)
   {
      // strings[29] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[29]));
      // The result of selectionnerNoeud becomes the returned boolean.
      return new WDBooleen(tree.selectionnerNoeud(pszId));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreSelectPlus
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDBooleen treeSelectPlus(WDObjet treeHandler, String pszId)
   {
      return arbreSelectPlus(treeHandler, pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreSupprime
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Supprime l'élément de l'arbre identifié par l'identifiant passé en second paramètre.
    * @param treeHandler
    * @param pszId
    * @return
    */
   public static WDBooleen arbreSupprime(WDObjet treeHandler, String pszId)
   {
      // strings[22] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[22]));
      // The result of supprimerNoeud becomes the returned boolean.
      return new WDBooleen(tree.supprimerNoeud(pszId));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreSupprime
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDBooleen treeDelete(WDObjet treeHandler, String pszId)
   {
      return arbreSupprime(treeHandler, pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreSupprimeTout
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Supprime tous les éléments de l'arbre.
    * @param treeHandler objet WDArbre à vider
    * @return WDBooleen
    */
   public static WDBooleen arbreSupprimeTout(WDObjet treeHandler)
   {
      // strings[11] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[11]));
      // Clears the whole tree; no identifier is involved.
      return new WDBooleen(tree.supprimerTout());
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreSupprimeTout
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDBooleen treeDeleteAll(WDObjet treeHandler)
   {
      return arbreSupprimeTout(treeHandler);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreSupprimeFils
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Supprime les fils du noeud dont l'identifiant est passé en second paramètre.
    * @param treeHandler
    * @param pszId
    * @return WDBooleen
    */

   public static WDBooleen arbreSupprimeFils(WDObjet treeHandler, String pszId)
   {
      // strings[31] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[31]));
      // Removes the children through supprimerFils; the result becomes the returned boolean.
      return new WDBooleen(tree.supprimerFils(pszId));
   }

   public static WDBooleen treeDeleteChild(WDObjet treeHandler, String pszId)
   {
      return arbreSupprimeFils(treeHandler, pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreTypeElement
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Retourne le type de l'élément.
    * @param treeHandler l'objet WDArbre que l'on veut interroger
    * @param pszId
    * @return
    */
   public static WDEntier arbreTypeElement(WDObjet treeHandler, String pszId)
   {
      // strings[0] names this function in handler errors.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[0]));
      // The integer type from getTypeNoeud is returned as is.
      return new WDEntier(tree.getTypeNoeud(pszId));
   }

   public static WDEntier treeTypeItem(WDObjet treeHandler, String pszId)
   {
      return arbreTypeElement(treeHandler, pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreTrie
   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * @param treeHandler
    * @param pszValue
    * @param iNbNiveaux
    * @return WDBooleen
    */
   public static WDBooleen arbreTrie(WDObjet treeHandler, String pszValue,
         int iNbNiveaux)
   {
      // strings[6] names all three sort overloads.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[6]));
      // Both the text and the depth are forwarded as given.
      return new WDBooleen(tree.trierArbre(pszValue, iNbNiveaux));
   }

   public static WDBooleen arbreTrie(WDObjet treeHandler, WDObjet desValue)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[6]));
      // The runtime type of the single argument decides which trierArbre slot it fills.
      if (desValue.getValeur().isNumerique())
      {
         // A numeric argument, say 3, becomes the depth and the text slot is null.
         return new WDBooleen(tree.trierArbre(null, desValue.getInt()));
      }
      // A text argument is sorted with the fixed depth 8, the same depth the no-argument form
      // uses.
      return new WDBooleen(tree.trierArbre(desValue.getString(), 8));
   }

   /**
    * Trie l'arbre.
    * @param treeHandler
    * @return WDBooleen
    */
   public static WDBooleen arbreTrie(WDObjet treeHandler)
   {
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[6]));
      // Default sort: null text and depth 8.
      return new WDBooleen(tree.trierArbre(null, 8));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreTrie
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDBooleen treeSort(WDObjet treeHandler, String pszValue,
         int iNbNiveaux)
   {
      // Aliases forward unchanged, including the typed dispatch of the WDObjet form.
      return arbreTrie(treeHandler, pszValue, iNbNiveaux);
   }

   public static WDBooleen treeSort(WDObjet treeHandler, WDObjet desValue)
   {
      return arbreTrie(treeHandler, desValue);
   }

   public static WDBooleen treeSort(WDObjet treeHandler)
   {
      return arbreTrie(treeHandler);
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // arbreId
   /**
    * Entoure l'identifiant passé en paramètre par SYNT_ESC_ID.
    * @param pszId identifiant (null est traité comme une chaîne vide)
    * @return WDChaine
    */
   public static WDChaine arbreId(String pszId)
   {
      // Replacing null keeps the concatenation from producing the word null between the
      // delimiters.
      if (pszId == null)
      {
         pszId = "";
      }
      // For an input of A, the result is SYNT_ESC_ID, then A, then SYNT_ESC_ID again.
      return new WDChaine(SYNT_ESC_ID + pszId + SYNT_ESC_ID);
   }

   // --------------------------------------------------------------------------------------
   // ALIAS : autres dénominations de arbreId
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDChaine treeId(String pszId)
   {
      // Alias forwards unchanged.
      return arbreId(pszId);
   }

   // ------------------------------------------------------------------------------------------------------------------------

   // arbreCherche
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDChaine arbreCherche(WDObjet treeHandler, String pszValue,
         WDObjet desPaumes)
   {
      // The three-argument form searches with 27 as the last argument.
      return arbreCherche(treeHandler, pszValue, desPaumes, 27);
   }

   public static WDChaine arbreCherche(WDObjet treeHandler, String pszValue,
         WDObjet desPaumes, int iNom)
   {
      // strings[27] names this function both here and in the empty-column error below.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[27]));

      // A null column is what reaches _arbreCherche when the caller gives no column.
      String szCol = null;
      // Both a Java null and a WDObjet holding a null value leave the column null.
      if ((desPaumes != null) && (!desPaumes.isNull()))
      {
         // Any non-null value is converted to text before the emptiness test.
         szCol = desPaumes.getString();
         // An empty column text is rejected, unlike a missing one.
         if (szCol.equals(""))
         {
            // The error detail comes from strings[26]; if erreur returns, the search still runs
            // with the empty column.
            WDAPIJava.erreur(WDMSG.formatMessage(strings[3],
                  WDMSG.getMessage(strings[27]))
                  + "\n"
                  + WDMSG.getFormattedMessage(strings[26]));
         }
      }
      // The column, the searched value and the mode number are forwarded in that order.
      return new WDChaine(tree._arbreCherche(szCol, pszValue, iNom));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // arbreListeFils
   // ------------------------------------------------------------------------------------------------------------------------
   public static WDEntier arbreListeFils(WDObjet treeHandler, WDObjet desItem,
         IWDElement elChoices)
   {
      // Defaults: no filter and no expansion of items.
      return arbreListeFils(treeHandler, desItem, elChoices, null, false);
   }

   public static WDEntier arbreListeFils(WDObjet treeHandler, WDObjet desItem,
         IWDElement elChoices, WDObjet desFilter)
   {
      // Only expansion is defaulted here, to false.
      return arbreListeFils(treeHandler, desItem, elChoices, desFilter, false);
   }

   public static WDEntier arbreListeFils(WDObjet treeHandler, WDObjet desItem,
         IWDElement elChoices, WDObjet desFilter, boolean bExpandItems)
   {
      // strings[12] names this function; the tree is resolved even when the item turns out to be
      // empty.
      WDArbre tree = getTree(treeHandler,
            WDMSG.getMessage(strings[12]));
      // A missing item leaves the column null, which is passed through to the tree.
      String szCol = null;
      // Java null and a null WDObjet value are treated alike.
      if ((desItem != null) && (!desItem.isNull()))
      {
         szCol = desItem.getString();
         // An empty item text returns 0 at once without calling the tree and without an error,
         // unlike arbreCherche.
         if (szCol.equals(""))
         {
            return new WDEntier(0);
         }
      }
      // The choices element is passed as its toString text; the filter object is forwarded
      // untouched.
      return new WDEntier(tree._arbreListeFils(szCol,
            elChoices.toString(), desFilter, bExpandItems));
   }

   // ------------------------------------------------------------------------------------------------------------------------
   /**
    * Retourne l'objet WDArbre à partir d'un objet ou d'une chaîne désignant l'objet
    * (une chaîne vide désigne l'objet en cours).<br>
    * @param treeHandler : objet ou chaîne désignant l'objet
    * @param pszAPI : Le nom de la fonction appelante (pour les messages d'erreurs)
    * @return L'objet WDArbre, ou null si l'objet n'est pas un arbre
    */
   private static WDArbre getTree(WDObjet treeHandler, String pszAPI)
   {
      // Stays null unless the resolved handler is a tree.
      WDArbre objRet = null;
      // A null handler is treated as an empty name, meaning the current object.
      if (treeHandler == null)
      {
         treeHandler = new WDChaine("");
      }
      // Only string handlers are looked up; any other object is tested directly below.
      if (treeHandler.isChaine())
      {
         // The original string is kept in ch so its text can appear in the not-found message after
         // treeHandler is reassigned.
         WDChaine ch = (WDChaine) treeHandler;
         // An empty name selects the current object of the calling context.
         if (ch.getString().equals(""))
         {
            treeHandler = WDAppelContexte.getContexte().getObjetEnCours();
         }
         else
         {
            // A non-empty name is resolved through the named-object lookup.
            treeHandler = WDAPIJava.getObjetParNom(ch.getString());
         }
         // When neither lookup finds an object, the error text is the function header, the
         // strings[18] line and the strings[20] line formatted with the name that was searched.
         if (treeHandler == null)
         {
            WDAPIJava.erreur(WDMSG.formatMessage(strings[3], pszAPI)
                  + "\n"
                  + WDMSG.formatMessage(strings[18], "")
                  + "\n"
                  + WDMSG.formatMessage(strings[20], ch.getString()));
         }
      }
      
      // Only an object that reports itself as a tree is cast and returned.
      if (treeHandler.isArbre())
      {
         objRet = (WDArbre) treeHandler;
      }
      else if (treeHandler.isObjetAPCode())
      {
         // An object of the other recognised kind gets an error formatted with its name and the
         // strings[15] detail.
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3], pszAPI)
               + "\n"
               + WDMSG.formatMessage(strings[17], treeHandler.getNom()
                     .getString(), WDMSG.getDetailMessage(
                     strings[15])));
      }
      else
      {
         // Any other object gets an error that names its type, with the strings[16] detail.
         WDAPIJava.erreur(WDMSG.formatMessage(strings[3], pszAPI)
               + "\n"
               + WDMSG.formatMessage(strings[18], "")
               + "\n"
               + WDMSG.formatMessage(strings[19], treeHandler
                     .getNomType(), WDMSG.getDetailMessage(
                     strings[16])));
      }
      // Null here means one of the error branches ran and erreur returned.
      return objRet;
   }

   // ------------------------------------------------------------------------------------------------------------------------
   // Déchiffrement des chaînes de la classe
   private static char[] prepareChars(String p_szChars)
   {
      // Works on a fresh array from the input text, so the string itself is untouched.
      char[] tabChars = p_szChars.toCharArray();
      // Arrays shorter than two characters get an extra XOR on their first character before decode
      // applies its own key.
      if (tabChars.length < 2)
      {
         // XOR with 53 is undone by a second XOR with 53.
         tabChars[0] = (char) (tabChars[0] ^ 53);
      }
      // The same array is then handed to decode, which changes it further in place.
      return tabChars;
   }

   private static String decode(char[] p_tabChars)
   {
      int i;
      int iLen;
      // The length is read once into iLen; decode changes characters but never the array length.
      for (i = 0, iLen = p_tabChars.length; i < iLen; i++)
      {
         // The key character is chosen by position modulo 5, so positions 0, 5 and 10 share one
         // key; for example position 7 gives 7 % 5 = 2 and uses the third case.
         switch (i % 5)
         {
            case 0:
               // Each XOR is its own inverse, so running decode twice over the same array gives
               // back the characters it started with.
               p_tabChars[i] = (char) (p_tabChars[i] ^ 't');
            break;
            case 1:
               p_tabChars[i] = (char) (p_tabChars[i] ^ '0');
            break;
            case 2:
               p_tabChars[i] = (char) (p_tabChars[i] ^ '!');
            break;
            case 3:
               p_tabChars[i] = (char) (p_tabChars[i] ^ '+');
            break;
            // Covers remainder 4, the only value left after cases 0 to 3.
            default:
               p_tabChars[i] = (char) (p_tabChars[i] ^ '5');
            break;
         }
      }
      // The result is interned, so equal decoded texts share one String instance.
      return new String(p_tabChars).intern();
   }
}

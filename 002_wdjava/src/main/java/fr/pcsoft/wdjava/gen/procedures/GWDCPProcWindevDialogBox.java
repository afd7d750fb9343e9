/*
 * Builds and lays out a question dialog whose controls are looked up by name at run time through
 * WDIndirection. fWD_winDevQuestionInit is the entry point. It stores the window name and picks
 * which message, label and optional control names to use. It then runs four steps in a fixed
 * order: AfficherBoutons, AfficherImage, RedimensionnerFenetre and CentrerBoutons. The static
 * fields carry state between these steps, so the order matters: RedimensionnerFenetre and
 * CentrerBoutons read buttonsWidth and buttonCount, which AfficherBoutons sets. Each procedure
 * wraps its body between initExecProcGlobale and finExecProcGlobale, with the latter in a finally
 * block.
 */
package fr.pcsoft.wdjava.gen.procedures;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

/**
 * All members are static, so every procedure shares the same six fields and only one dialog layout
 * can be in progress at a time.
 */
public class GWDCPProcWindevDialogBox extends WDCollProc
{
   /**
    * Total width of all buttons plus a 12-unit gap between neighbours. AfficherBoutons sets it;
    * RedimensionnerFenetre and CentrerBoutons read it.
    */
   public static WDObjet buttonsWidth = null;
   /**
    * Number of button captions, which is the delimiter count plus one. It starts at 1 and bounds
    * the button loops in three procedures.
    */
   public static WDObjet buttonCount = null;
   /**
    * Name used to reach the dialog window itself. Most other control names are derived from it or
    * looked up next to it.
    */
   public static WDObjet windowName = null;
   public static WDObjet messageName = null;
   /**
    * Starts as a name prefix. fWD_winDevQuestionInit replaces it with the first control whose name
    * begins with that prefix. Nothing else resets it, so a later call keeps the value from an
    * earlier one.
    */
   public static WDObjet optionalName = null;
   public static WDObjet labelName = null;

   // Decoded at class load, before the static initializer below uses it
   private static final String[] stringTable = {
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   decodeString(toCharBuffer("")),
   };

   /**
    * Textual order matters: stringTable is initialised above this block, so the Init call can
    * already read its entries.
    */
   static
   {
      GWDCProcWindevDialogBox_Init();
   }

   /**
    * Gives the six shared fields their starting values. Calling it again restores those defaults,
    * including the prefix value of optionalName.
    */
   public static void GWDCProcWindevDialogBox_Init()
   {
      buttonsWidth = new WDEntier();
      buttonsWidth.setValeur(0);
      buttonCount = new WDEntier();
      buttonCount.setValeur(1);
      windowName = new WDChaine();
      windowName.setValeur(stringTable[8]);
      messageName = new WDChaine();
      messageName.setValeur(stringTable[7]);
      optionalName = new WDChaine();
      optionalName.setValeur(stringTable[9]);
      labelName = new WDChaine();
      labelName.setValeur(stringTable[6]);
   }


   /**
    * Entry point. The caption becomes the window title and also the value of every message control
    * found. defaultButton picks which numbered button gets focus when no optional control exists.
    * buttonNumbers only affects width measuring, inside AfficherBoutons.
    */
   public static void fWD_winDevQuestionInit(WDObjet dialogName, WDObjet caption, WDObjet messageText, WDObjet buttonsText, WDObjet returnValue, WDObjet defaultButton, WDObjet iconFlags, WDObjet iconText, WDObjet buttonNumbers)
   {
      initExecProcGlobale(stringTable[30]);
      WDObjet par_kcptName = null;
      WDObjet loc_cpt = null;
      WDObjet controlName = null;
      try
      {
         par_kcptName = dialogName;
         windowName.setValeur(par_kcptName);
         // The window title is set before the message controls are filled, and
         // RedimensionnerFenetre later measures this title through getMoiMeme.
         WDIndirection.get(windowName.getString(), 1).setTitre(caption.getString());
         messageName.setValeur(stringTable[7]);
         // messageName ends as the last candidate that exists. Every existing candidate receives
         // the caption, not only the final one.
         if(WDAPIDivers_Commun.champExiste(messageName.getString()).getBoolean())
         {
            WDIndirection.get(messageName.getString(), 4).setValeur(caption);
         }
         if(WDAPIDivers_Commun.champExiste(stringTable[32]).getBoolean())
         {
            messageName.setValeur(stringTable[32]);
            WDIndirection.get(messageName.getString(), 4).setValeur(caption);
         }
         if(WDAPIDivers_Commun.champExiste(stringTable[33]).getBoolean())
         {
            messageName.setValeur(stringTable[33]);
            WDIndirection.get(messageName.getString(), 4).setValeur(caption);
         }
         // labelName works the same way: the default is reset first, and each later candidate that
         // exists overrides it.
         labelName.setValeur(stringTable[6]);
         if(WDAPIDivers_Commun.champExiste(stringTable[31]).getBoolean())
         {
            labelName.setValeur(stringTable[31]);
         }
         if(WDAPIDivers_Commun.champExiste(stringTable[29]).getBoolean())
         {
            labelName.setValeur(stringTable[29]);
         }
         // Look for the first control of the window whose name starts with the default optional control name
         loc_cpt = new WDEntier();
         loc_cpt.setValeur(1);
         controlName = new WDChaine();
         controlName.setValeur(WDAPIDivers_Commun.enumereChamp(windowName, loc_cpt.getInt()));
         // enumereChamp is called with increasing indices. The loop ends when it returns an empty
         // string, or at the first name starting with the optional prefix. If no name matches,
         // optionalName is left as it was.
         while(controlName.opDiff(""))
         {
            if(controlName.opCommencePar(stringTable[9]))
            {
               optionalName.setValeur(controlName);
               break;
            }
            else
            {
               loc_cpt.opInc();
            }
            controlName.setValeur(WDAPIDivers_Commun.enumereChamp(windowName, loc_cpt.getInt()));
         }
         // This order is required: buttons first (this fills buttonsWidth), then the icon, then
         // the resize that uses buttonsWidth, then centring against the new window width.
         GWDCPProcWindevDialogBox.fWD_winDevQuestion_AfficherBoutons(buttonsText,defaultButton,buttonNumbers);
         GWDCPProcWindevDialogBox.fWD_winDevQuestion_AfficherImage(iconFlags,iconText);
         GWDCPProcWindevDialogBox.fWD_winDevQuestion_RedimensionnerFenetre(messageText);
         GWDCPProcWindevDialogBox.fWD_winDevQuestion_CentrerBoutons();
         // This overwrites the return value that AfficherBoutons set to buttonCount, so the
         // caller's returnValue is what the window finally holds.
         WDIndirection.get(windowName.getString(), 1).setValeurRenvoyee(returnValue);
         if(WDAPIDivers_Commun.champExiste(optionalName.getString()).getBoolean())
         {
            WDAPIDivers_Commun.ecranPremier(optionalName);
         }
         else
         {
            // defaultButton may have been raised to 1 inside AfficherBoutons, because that method
            // writes to the same object. For example, 0 with a positive buttonNumbers focuses the
            // button whose name is the prefix followed by 1.
            WDAPIDivers_Commun.ecranPremier(new WDChaine(stringTable[1]).opPlus(defaultButton));
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Splits the buttons text on character code 8 and gives one numbered control per piece its
    * caption, tab order and width. It also accumulates buttonsWidth.
    */
   public static void fWD_winDevQuestion_AfficherBoutons(WDObjet buttons, WDObjet defaultButton, WDObjet buttonNumbers)
   {
      initExecProcGlobale(stringTable[5]);
      // buttonNumbers is used as a clone, but defaultButton is not cloned, so the setValeur at the
      // default-button fix below also changes the caller's object.
      WDObjet par_kmyList = buttonNumbers.getClone();
      WDObjet par_klDefaultButton = null;
      WDObjet delimiter = null;
      WDObjet iteration = null;
      WDObjet loc_nCpt = null;
      WDObjet controlName = null;
      WDObjet controlCaption = null;
      try
      {
         par_klDefaultButton = defaultButton;
         buttonsWidth.setValeur(0);
         delimiter = new WDChaineA();
         delimiter.setValeur(WDAPIChaine.caract(8));
         iteration = new WDEntier();
         iteration.setValeur(1);
         // Count is delimiter occurrences plus one, divided by iteration, which is 1. For example,
         // three captions separated by two code-8 characters give 3.
         buttonCount.setValeur(WDAPIChaine.chaineOccurrence(buttons,delimiter).opPlus(1).opDiv(iteration));
         // With a positive buttonNumbers, a default button of zero or less is forced to 1, so
         // there is always a button to mark.
         if(par_kmyList.opSup(0) && par_klDefaultButton.opInfEgal(0))
         {
            par_klDefaultButton.setValeur(1);
         }
         loc_nCpt = new WDEntier();
         controlCaption = new WDChaine();
         controlName = new WDChaine();
         {
            WDEntier i = new WDEntier(buttonCount);
            for(loc_nCpt.setValeur(1); loc_nCpt.opInfEgal(i); loc_nCpt.opInc())
            {
               // Start index 1 + (n − 1) × 1 equals n, so button n receives the nth piece of the
               // text.
               controlCaption.setValeur(WDAPIChaine.extraitChaine(buttons,new WDEntier(1).opPlus(loc_nCpt.opMoins(1).opMult(iteration)).getInt(),delimiter));
               controlName.setValeur(new WDChaine(stringTable[1]).opPlus(loc_nCpt));
               // Buttons after the first one are cloned from the template button when missing
               if(loc_nCpt.opSup(1) && !WDAPIDivers_Commun.champExiste(controlName.getString()).getBoolean())
               {
                  // Missing buttons are created by cloning the control named by stringTable[3]
                  // under the new numbered name, so later lookups by that name succeed.
                  WDAPIDivers.champClone(new WDChaine(stringTable[3]), controlName.getString());
               }
               WDIndirection.get(controlName.getString(), 4).setNumTab(loc_nCpt.getInt());
               WDIndirection.get(controlName.getString(), 4).setLibelle(controlCaption.getString());
               // The extra text is only added to controlCaption, which is used for measuring. The
               // label was already set above, so only the default button's width grows to fit the
               // longer text.
               if(par_kmyList.opSup(0) && loc_nCpt.opEgal(par_klDefaultButton))
               {
                  controlCaption.setValeur(WDIndirection.get(controlName.getString(), 4).getLibelle().opPlus(stringTable[4]).opPlus(WDAPINum.numeriqueVersChaine(par_kmyList, "")).opPlus(stringTable[2]));
               }
               else
               {
                  controlCaption.setValeur(WDIndirection.get(controlName.getString(), 4).getLibelle());
               }
               // Width is the larger of 80 and the measured text plus 24. For example, text 40
               // wide gives 80, and text 100 wide gives 124.
               WDIndirection.get(controlName.getString(), 4).setLargeur(WDAPINum.max(new WDObjet[]{new WDEntier(80),WDAPIDivers_Commun.texteLargeur(WDIndirection.get(controlName.getString(), 4),controlCaption.getString(),0).opPlus(24)}).getInt());
               buttonsWidth.setValeur(buttonsWidth.opPlus(WDIndirection.get(controlName.getString(), 4).getLargeur()));
            }
         }
         WDIndirection.get(windowName.getString(), 1).setValeurRenvoyee(buttonCount);
         // Adds a 12-unit gap between each pair of buttons. For example, three 80-wide buttons
         // give 240 + 2 × 12 = 264, which matches the step CentrerBoutons uses.
         buttonsWidth.setValeur(buttonsWidth.opPlus(buttonCount.opMoins(1).opMult(12)));
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Has an empty body; calling it only enters and leaves the procedure context.
    */
   public static void fWD_winDevQuestion_AvertissementSonore()
   {
      initExecProcGlobale(stringTable[13]);
      try
      {
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Has an empty body; calling it only enters and leaves the procedure context.
    */
   public static void fWD_winDevQuestion_BoutonDefaut()
   {
      initExecProcGlobale(stringTable[11]);
      try
      {
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Places the buttons left to right as one block centred in the window, using buttonsWidth and
    * buttonCount from AfficherBoutons.
    */
   public static void fWD_winDevQuestion_CentrerBoutons()
   {
      initExecProcGlobale(stringTable[0]);
      WDObjet loc_nControlLeft = null;
      WDObjet loc_nCpt = null;
      WDObjet controlName = null;
      try
      {
         loc_nControlLeft = new WDEntier();
         loc_nControlLeft.setValeur(0);
         // The start is half of the free width. For example, window 400 and buttonsWidth 264 give
         // (400 − 264) / 2 = 68.
         loc_nControlLeft.setValeur(WDIndirection.get(windowName.getString(), 1).getLargeur().opMoins(buttonsWidth).opDiv(2));
         loc_nCpt = new WDEntier();
         controlName = new WDChaine();
         {
            WDEntier i = new WDEntier(buttonCount);
            for(loc_nCpt.setValeur(1); loc_nCpt.opInfEgal(i); loc_nCpt.opInc())
            {
               controlName.setValeur(new WDChaine(stringTable[1]).opPlus(loc_nCpt));
               WDIndirection.get(controlName.getString(), 4).setX(loc_nControlLeft.getInt());
               // Each next x is the previous x plus this button's width plus 12. This uses the
               // same gap that was added into buttonsWidth, so the block stays centred.
               loc_nControlLeft.setValeur(loc_nControlLeft.opPlus(WDIndirection.get(controlName.getString(), 4).getLargeur().opPlus(12)));
            }
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Sizes the window to fit the message text and then repositions the icon, label, optional
    * control and buttons. Width is kept between a computed minimum and 800.
    */
   public static void fWD_winDevQuestion_RedimensionnerFenetre(WDObjet messageText)
   {
      initExecProcGlobale(stringTable[17]);
      WDObjet nWidthMax = null;
      WDObjet nWidthMin = null;
      WDObjet nTextWidth = null;
      WDObjet nTextHeight = null;
      WDObjet nWidth = null;
      WDObjet nHeight = null;
      WDObjet nLabelWidth = null;
      WDObjet nOptionalTextHeight = null;
      WDObjet controlName1 = null;
      WDObjet controlName2 = null;
      WDObjet loc_nControlLeft = null;
      WDObjet loc_nControlGapTop = null;
      WDObjet loc_nCpt = null;
      try
      {
         nWidthMax = new WDEntier();
         nWidthMax.setValeur(800);
         nWidthMin = new WDEntier();
         nWidthMin.setValeur(0);
         nTextWidth = new WDEntier();
         nTextWidth.setValeur(0);
         nTextHeight = new WDEntier();
         nTextHeight.setValeur(0);
         nWidth = new WDEntier();
         nWidth.setValeur(0);
         nHeight = new WDEntier();
         nHeight.setValeur(0);
         // The minimum width starts at buttonsWidth + 100. It is then raised to title width + 100,
         // and finally floored at 200. For example, buttonsWidth 264 gives 364.
         nWidthMin.setValeur(buttonsWidth.opPlus(100));
         if(WDAPIDivers_Commun.champExiste(messageName.getString()).getBoolean())
         {
            nLabelWidth = new WDEntier();
            // The title width is measured with the message control when it exists. Otherwise the
            // label is used and 50 is added.
            nLabelWidth.setValeur(WDAPIDivers_Commun.texteLargeur(messageName,WDContexte.getMoiMeme().getTitre().getString(),0));
         }
         else
         {
            nLabelWidth = new WDEntier();
            nLabelWidth.setValeur(WDAPIDivers_Commun.texteLargeur(labelName,WDContexte.getMoiMeme().getTitre().getString(),0).opPlus(50));
         }
         if(nWidthMin.opInf(nLabelWidth.opPlus(100)))
         {
            nWidthMin.setValeur(nLabelWidth.opPlus(100));
         }
         if(nWidthMin.opInf(200))
         {
            nWidthMin.setValeur(200);
         }
         // Width and height are passed as out parameters; the callee writes into nTextWidth and
         // nTextHeight.
         fWD_winDevQuestionCalculeMeilleureDimensionTexte(nTextWidth,nTextHeight,messageText);
         nOptionalTextHeight = new WDEntier();
         nOptionalTextHeight.setValeur(0);
         // With an optional control, the text area gives up 20 in height and becomes at least as
         // wide as the optional control.
         if(WDAPIDivers_Commun.champExiste(optionalName.getString()).getBoolean())
         {
            nOptionalTextHeight.setValeur(WDIndirection.get(optionalName.getString(), 4).getHauteur());
            nTextHeight.setValeur(nTextHeight.opMoins(20));
            nTextWidth.setValeur(WDAPINum.max(new WDObjet[]{nTextWidth,WDIndirection.get(optionalName.getString(), 4).getLargeur()}));
         }
         // Keeps the text area at least as tall as the control named by stringTable[20], after
         // reserving the optional control's height and 6.
         if(nTextHeight.opPlus(nOptionalTextHeight).opPlus(6).opInf(WDIndirection.get(stringTable[20], 4).getHauteur()))
         {
            nTextHeight.setValeur(WDIndirection.get(stringTable[20], 4).getHauteur().opMoins(nOptionalTextHeight).opMoins(6));
         }
         // The window grows or shrinks by the difference between the needed text width and the
         // label's current width. For example, window 400, label 300 and text 350 give 450.
         nWidth.setValeur(nTextWidth.opPlus(WDIndirection.get(windowName.getString(), 1).getLargeur()).opMoins(WDIndirection.get(labelName.getString(), 4).getLargeur()));
         if(nWidth.opInf(nWidthMin))
         {
            nWidth.setValeur(nWidthMin);
         }
         if(nWidth.opSup(nWidthMax))
         {
            nWidth.setValeur(nWidthMax);
         }
         // Height uses the same delta rule: current window height plus the text and optional
         // heights, minus the label's current height.
         nHeight.setValeur(WDIndirection.get(windowName.getString(), 1).getHauteur().opPlus(nTextHeight).opPlus(nOptionalTextHeight).opMoins(WDIndirection.get(labelName.getString(), 4).getHauteur()));
         if(nOptionalTextHeight.opSup(0))
         {
            nHeight.setValeur(nHeight.opPlus(6));
         }
         WDAPIFenetre.fenTaille(new WDChaine(""),nWidth.getInt(),nHeight.getInt());
         WDIndirection.get(labelName.getString(), 4).setHauteur(nTextHeight.getInt());
         WDIndirection.get(labelName.getString(), 4).setValeur(messageText);
         // Each of the two names falls back to a default unless the alternative control exists.
         controlName1 = new WDChaine(stringTable[15]);
         if(WDAPIDivers_Commun.champExiste(stringTable[21]).getBoolean())
         {
            controlName1.setValeur(stringTable[21]);
         }
         controlName2 = new WDChaine(stringTable[16]);
         if(WDAPIDivers_Commun.champExiste(stringTable[14]).getBoolean())
         {
            controlName2.setValeur(stringTable[14]);
         }
         loc_nControlLeft = new WDEntier();
         // Splits the space left by the icon and label into three equal margins. For example, (450
         // − (48 + 300)) / 3 = 34.
         loc_nControlLeft.setValeur(nWidth.opMoins(WDIndirection.get(stringTable[20], 4).getLargeur().opPlus(WDIndirection.get(labelName.getString(), 4).getLargeur())).opDiv(3));
         WDIndirection.get(controlName1.getString(), 4).setX(loc_nControlLeft.getInt());
         WDIndirection.get(controlName2.getString(), 4).setX(loc_nControlLeft.getInt());
         WDIndirection.get(stringTable[20], 4).setX(loc_nControlLeft.getInt());
         WDIndirection.get(stringTable[18], 4).setX(loc_nControlLeft.getInt());
         // The label sits after two margins plus the width of controlName1.
         WDIndirection.get(labelName.getString(), 4).setX(new WDEntier(2).opMult(loc_nControlLeft).opPlus(WDIndirection.get(controlName1.getString(), 4).getLargeur()).getInt());
         if(WDAPIDivers_Commun.champExiste(optionalName.getString()).getBoolean())
         {
            WDIndirection.get(optionalName.getString(), 4).setX(WDIndirection.get(labelName.getString(), 4).getX().getInt());
            // The optional control goes under the label text, overlapping its last 6 units.
            WDIndirection.get(optionalName.getString(), 4).setY(WDIndirection.get(labelName.getString(), 4).getY().opPlus(nTextHeight).opMoins(6).getInt());
         }
         loc_nControlGapTop = new WDEntier();
         // Vertical offset is half of the text height minus the icon height, clamped at 0. For
         // example, (100 − 32) / 2 = 34.
         loc_nControlGapTop.setValeur(nTextHeight.opMoins(WDIndirection.get(controlName1.getString(), 4).getHauteur()).opDiv(2));
         if(loc_nControlGapTop.opInf(0))
         {
            loc_nControlGapTop.setValeur(0);
         }
         WDIndirection.get(controlName1.getString(), 4).setY(WDIndirection.get(controlName1.getString(), 4).getY().opPlus(loc_nControlGapTop).getInt());
         WDIndirection.get(controlName2.getString(), 4).setY(WDIndirection.get(controlName2.getString(), 4).getY().opPlus(loc_nControlGapTop).getInt());
         WDIndirection.get(stringTable[20], 4).setY(WDIndirection.get(stringTable[20], 4).getY().opPlus(loc_nControlGapTop).getInt());
         WDIndirection.get(stringTable[18], 4).setY(WDIndirection.get(stringTable[18], 4).getY().opPlus(loc_nControlGapTop).getInt());
         loc_nCpt = new WDEntier();
         {
            WDEntier i = new WDEntier(buttonCount);
            // Starts at 2 and aligns every other button's y with the control named by
            // stringTable[19].
            for(loc_nCpt.setValeur(2); loc_nCpt.opInfEgal(i); loc_nCpt.opInc())
            {
               WDIndirection.get(new WDChaine(stringTable[1]).opPlus(loc_nCpt).getString(), 4).setY(WDIndirection.get(stringTable[19], 4).getY().getInt());
            }
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Closes the window named by windowName and passes returnValue as the window's result.
    */
   public static void fWD_winDevQuestionFerme(WDObjet returnValue)
   {
      initExecProcGlobale(stringTable[10]);
      WDObjet par_kmyRetourDeFenetre = null;
      try
      {
         par_kmyRetourDeFenetre = returnValue;
         WDAPIFenetre_Commun.ferme(windowName, par_kmyRetourDeFenetre);
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Hides all four icon controls and then shows at most one, chosen by bit flags. A flag value of
    * 0 shows the icon text instead.
    */
   public static void fWD_winDevQuestion_AfficherImage(WDObjet flags, WDObjet imageText)
   {
      initExecProcGlobale(stringTable[28]);
      WDObjet par_kmyIPDIcone = null;
      WDObjet par_kmyIPDTexteIcone = null;
      WDObjet ipdImage1 = null;
      WDObjet ipdText = null;
      try
      {
         par_kmyIPDIcone = flags;
         par_kmyIPDTexteIcone = imageText;
         ipdImage1 = new WDChaine();
         // For each of the image and text controls, the default name suffix is replaced by an
         // alternative when a control with that name exists.
         ipdImage1.setValeur(windowName.opPlus(stringTable[22]));
         if(WDAPIDivers_Commun.champExiste(windowName.opPlus(stringTable[24]).getString()).getBoolean())
         {
            ipdImage1.setValeur(windowName.opPlus(stringTable[24]));
         }
         ipdText = new WDChaine();
         ipdText.setValeur(windowName.opPlus(stringTable[25]));
         if(WDAPIDivers_Commun.champExiste(windowName.opPlus(stringTable[27]).getString()).getBoolean())
         {
            ipdText.setValeur(windowName.opPlus(stringTable[27]));
         }
         WDIndirection.get(ipdImage1.getString(), 4).setVisible(false);
         WDIndirection.get(windowName.opPlus(stringTable[26]).getString(), 4).setVisible(false);
         WDIndirection.get(windowName.opPlus(stringTable[23]).getString(), 4).setVisible(false);
         WDIndirection.get(ipdText.getString(), 4).setVisible(false);
         // No icon flag: show the icon text instead of an image
         if(!par_kmyIPDIcone.opDiff(0))
         {
            WDIndirection.get(ipdText.getString(), 4).setValeur(par_kmyIPDTexteIcone);
            WDIndirection.get(ipdText.getString(), 4).setVisible(true);
            return;
         }
         // Bits 32 and 16 together show ipdImage1. Bit 32 alone shows the stringTable[26] control.
         // Otherwise bit 64 shows the stringTable[23] control. For example, 48 gives ipdImage1,
         // and flags matching none of these leave every icon hidden.
         if(fWD___bBitPresent(par_kmyIPDIcone,new WDEntier(32)).getBoolean() && fWD___bBitPresent(par_kmyIPDIcone,new WDEntier(16)).getBoolean())
         {
            WDIndirection.get(ipdImage1.getString(), 4).setVisible(true);
         }
         else if(fWD___bBitPresent(par_kmyIPDIcone,new WDEntier(32)).getBoolean())
         {
            WDIndirection.get(windowName.opPlus(stringTable[26]).getString(), 4).setVisible(true);
         }
         else if(fWD___bBitPresent(par_kmyIPDIcone,new WDEntier(64)).getBoolean())
         {
            WDIndirection.get(windowName.opPlus(stringTable[23]).getString(), 4).setVisible(true);
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Finds a text box size that is not too wide compared with its height. It writes the result
    * into width and height, and restores the label's original size afterwards.
    */
   public static void fWD_winDevQuestionCalculeMeilleureDimensionTexte(WDObjet width, WDObjet height, WDObjet text)
   {
      initExecProcGlobale(stringTable[34]);
      WDObjet par_knWidth = null;
      WDObjet par_knHeight = null;
      WDObjet par_ksMsg = null;
      WDObjet loc_nLabelWidth = null;
      WDObjet loc_nLabelHeight = null;
      WDObjet loc_nTextWidth = null;
      WDObjet loc_nTextHeight = null;
      WDObjet loc_rRatio = null;
      WDObjet loc_cCpt = null;
      try
      {
         par_knWidth = width;
         par_knHeight = height;
         par_ksMsg = text;
         loc_nLabelWidth = new WDEntier();
         // The label's size is saved here because the measuring below resizes the label, and the
         // end of the method puts it back.
         loc_nLabelWidth.setValeur(WDIndirection.get(labelName.getString(), 4).getLargeur());
         loc_nLabelHeight = new WDEntier();
         loc_nLabelHeight.setValeur(WDIndirection.get(labelName.getString(), 4).getHauteur());
         // Setting the label to 1000 wide before the first measurement gives the widest, least
         // wrapped layout. The loop then narrows from there.
         WDIndirection.get(labelName.getString(), 4).setLargeur(1000);
         loc_nTextWidth = new WDEntier();
         // Adds 40 of padding to the measured width and 20 to the measured height.
         loc_nTextWidth.setValeur(WDAPIDivers_Commun.texteLargeur(labelName,par_ksMsg.getString(),1).opPlus(40));
         loc_nTextHeight = new WDEntier();
         loc_nTextHeight.setValeur(WDAPIDivers_Commun.texteHauteur(labelName,par_ksMsg.getString(),1).opPlus(20));
         par_knWidth.setValeur(loc_nTextWidth);
         par_knHeight.setValeur(loc_nTextHeight);
         loc_rRatio = new WDMonetaire();
         loc_rRatio.setValeur(par_knWidth.opDiv(par_knHeight));
         loc_cCpt = new WDEntier();
         loc_cCpt.setValeur(0);
         // Narrow the label step by step until the text is no longer much wider than high
         while(loc_rRatio.opSup(2) && loc_cCpt.opInf(10))
         {
            // Each step narrows by 100, or by 50 once the width is 100 or less. There are at most
            // 10 steps.
            if(par_knWidth.opSup(100))
            {
               WDIndirection.get(labelName.getString(), 4).setLargeur(par_knWidth.opMoins(100).getInt());
            }
            else
            {
               WDIndirection.get(labelName.getString(), 4).setLargeur(par_knWidth.opMoins(50).getInt());
            }
            loc_nTextWidth.setValeur(WDAPIDivers_Commun.texteLargeur(labelName,par_ksMsg.getString(),1).opPlus(40));
            loc_nTextHeight.setValeur(WDAPIDivers_Commun.texteHauteur(labelName,par_ksMsg.getString(),1).opPlus(20));
            loc_rRatio.setValeur(loc_nTextWidth.opDiv(loc_nTextHeight));
            // Both breaks happen before the out parameters are updated. On a ratio below 1.4 the
            // caller gets the previous step's size; on an unchanged width the size stays as it is.
            if(loc_rRatio.opInf(1.4))
            {
               break;
            }
            if(par_knWidth.opEgal(loc_nTextWidth))
            {
               break;
            }
            par_knWidth.setValeur(loc_nTextWidth);
            par_knHeight.setValeur(loc_nTextHeight);
            loc_cCpt.opInc();
         }
         WDIndirection.get(labelName.getString(), 4).setLargeur(loc_nLabelWidth.getInt());
         WDIndirection.get(labelName.getString(), 4).setHauteur(loc_nLabelHeight.getInt());
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Returns true when the word equals the bit value. Otherwise it divides the word by the bit
    * into an integer and returns true when that quotient is odd.
    */
   public static WDObjet fWD___bBitPresent(WDObjet param1, WDObjet param2)
   {
      initExecProcGlobale(stringTable[12]);
      WDObjet par_kpWord = null;
      WDObjet par_kpnBit = null;
      WDObjet loc_nTemp = null;
      try
      {
         par_kpWord = param1;
         par_kpnBit = param2;
         if(par_kpWord.opEgal(par_kpnBit))
         {
            return(new WDBooleen(true));
         }
         loc_nTemp = new WDEntier();
         // For example, word 48 and bit 16 give 3, which is odd, so true. Word 32 and bit 16 give
         // 2, which is even, so false.
         loc_nTemp.setValeur(par_kpWord.opDiv(par_kpnBit));
         return(WDAPIDiversSTD_Commun.estImpair(loc_nTemp));
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   /**
    * Turns the text into a mutable array for decodeString. When the array is shorter than 2, its
    * first element is XORed with '8' first.
    */
   private static char[] toCharBuffer(String ChaineParam)
   {
      char[] ChaineReturn = ChaineParam.toCharArray();
      if(ChaineReturn.length < 2) ChaineReturn[0] ^= '8';
      return(ChaineReturn);
   }


   // XOR-decodes the characters in place with a repeating five-value key
   private static String decodeString(char[] decode)
   {
      char[] sortie = decode;
      int taille = sortie.length;
      for(int i = 0 ; i < taille ; i++)
      {
         // The key position cycles every five characters, so the character at index 5 uses the
         // same key as index 0.
         sortie[i] ^= switch(i % 5)
         {
            case 0 -> '\025';
            case 1 -> 's';
            case 2 -> '2';
            case 3 -> ';';
            default -> '8';
         };
      }
      // intern returns the pooled instance, so equal decoded texts share one String object.
      return(new String(sortie).intern());
   }


}

package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ComparateurReels;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Représente une variable de type monétaire WLanguage.<br>
 *
 * <pre>
 * Les variables de type monétaire répondent à la signature suivante :
 * décimal signé arrondi à 6 chiffres après la virgule lors de l'initialisation.
 *
 * Exemple de valeurs possibles : 100, -5.123456.
 * </pre>
 *
 */
public class WDMonetaire extends OperationResult implements IWDDecimal {
   // Le champ contenant la valeur de la variable.
   private BigDecimal montant;

   // les libellés des messages d'erreurs
   private static String[] messages = new String[] {
      decodeString(encodeChars("")), //$NON-NLS-1$ // 0
      decodeString(encodeChars("")), //$NON-NLS-1$ // 1
      decodeString(encodeChars("")), //$NON-NLS-1$ // 2
      decodeString(encodeChars("")), //$NON-NLS-1$ // 3
      decodeString(encodeChars("")), //$NON-NLS-1$ // 4
      decodeString(encodeChars("")), //$NON-NLS-1$ // 5
      decodeString(encodeChars("")), //$NON-NLS-1$ // 6
      decodeString(encodeChars("")), //$NON-NLS-1$ // 7
      decodeString(encodeChars("")), //$NON-NLS-1$ // 8
      decodeString(encodeChars("")), //$NON-NLS-1$ // 9
      decodeString(encodeChars("")), //$NON-NLS-1$ // 10
      decodeString(encodeChars("")) //$NON-NLS-1$ // 11

   };

   /**
    * Constructeur.
    */
   public WDMonetaire() {
      montant = new BigDecimal(0);
   }

   /**
    * Constructeur avec initialisation des données
    * 
    * @param p_valeur
    *           l'objet à partir de laquelle on doit créer le nouvel objet monetaire.
    */
   public WDMonetaire(String p_valeur) {
      BigDecimal nouvelleValeur = null;
      try {
         Double.parseDouble(p_valeur);
         nouvelleValeur=new BigDecimal(p_valeur);
      } catch(NumberFormatException e) {
         WDChaine chaine = null;
         chaine=new WDChaine(p_valeur);
         nouvelleValeur=new BigDecimal(chaine.atof());
      }
      this.montant=nouvelleValeur.setScale(6,BigDecimal.ROUND_HALF_UP);
   }

   /**
    * Constructeur avec initialisation des données
    * 
    * @param p_valeur
    *           la valeur initiale.
    */
   public WDMonetaire(int p_valeur) {
      montant = new BigDecimal(p_valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
   }

   /**
    * Constructeur avec initialisation des données
    * 
    * @param p_valeur
    *           la valeur initiale.
    */
   public WDMonetaire(long p_valeur) {
      montant = new BigDecimal(p_valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
   }

   /**
    * Constructeur avec initialisation des données
    * 
    * @param p_valeur
    *           la valeur initiale.
    */
   public WDMonetaire(double p_valeur) {
      montant = new BigDecimal(p_valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
   }

   /**
    * Constructeur avec initialisation des données
    * 
    * @param p_valeur
    *           la valeur initiale.
    */
   public WDMonetaire(boolean p_valeur) {
      if (p_valeur == true) {
         BigDecimal decimal = new BigDecimal(1);
         if (branchFlag == 0) {
            montant = decimal.setScale(6, BigDecimal.ROUND_HALF_UP);
            return;
         }
      }
      BigDecimal decimal = new BigDecimal(0);
      montant = decimal.setScale(6, BigDecimal.ROUND_HALF_UP);
   }

   /**
    * Constructeur avec initialisation des données
    * 
    * @param p_valeur
    *           la valeur initiale.
    */
   public WDMonetaire(BigDecimal p_valeur) {
      montant = p_valeur.setScale(6, BigDecimal.ROUND_HALF_UP);
   }

   /**
    * Constructeur avec initialisation des données
    * 
    * @param p_valeur
    *           la valeur initiale.
    */
   public WDMonetaire(WDObjet p_valeur) {
      setValeur(p_valeur);
   }

   /**
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#release()
    */
   @Override
   public void release() {
      montant = null;
   }

   /**
    * {@inheritDoc}<br>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(java.lang.String)
    */
   @Override
   public void setValeur(String p_valeur) {
      montant = ValueConverter.parseBigDecimal(p_valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
   }

   /**
    * {@inheritDoc}<br>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public void setValeur(WDObjet p_valeur) {
      montant = p_valeur.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
   }

   /**
    * Réinitialise la valeur de la variable.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#razVariable()
    */
   @Override
   public void razVariable() {
      montant = new BigDecimal(0);
   }

   /**
    * {@inheritDoc}<br>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getNomType()
    */
   @Override
   public String getNomType() {
      return WDMSG.getFormattedMessageC(messages[1]);
   }

   /**
    * {@inheritDoc}.<br>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getTypeVar()
    */
   @Override
   public int getTypeVar() {
      return 10;
   }

   /**
    * Indique qu'il s'agit d'un monetaire.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#isMonetaire()
    */
   @Override
   public boolean isMonetaire() {
      return true;
   }

   /**
    * Indique qu'il s'agit d'un numerique.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#isNumerique()
    */
   @Override
   public boolean isNumerique() {
      return true;
   }

   /**
    * Indique qu'il s'agit d'un décimal.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#isDecimal()
    */
   @Override
   public boolean isDecimal() {
      return true;
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getString()
    */
   @Override
   public String getString() {
      String retour = montant.toString();
      if (retour.indexOf("") != -1) {
         // retire les caractères de fin superflus
         while (retour.endsWith("")) {
            retour = retour.substring(0, retour.length() - 1);
            if (branchFlag != 0) {
               break;
            }
         }
         // retire le séparateur terminant éventuellement la chaine
         if (retour.endsWith("")) {
            retour = retour.substring(0, retour.length() - 1);
         }
      }
      return retour;
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getInt()
    */
   @Override
   public int getInt() {
      return montant.intValue();
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getLong()
    */
   @Override
   public long getLong() {
      return montant.longValue();
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getDouble()
    */
   @Override
   public double getDouble() {
      return montant.doubleValue();
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getBoolean()
    */
   @Override
   public boolean getBoolean() {
      return getInt() != 0;
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getMonetaire()
    */
   @Override
   public BigDecimal getMonetaire() {
      return montant;
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getDuree()
    */
   @Override
   public long getDuree() {
      return montant.longValue();
   }

   /**
    * String affiche une erreur et retourne null lorsqu'on demande à un monetaire de
    * retourner un String en date.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getDate()
    */
   @Override
   public String getDate() {
      WDAPIJava
            .reportError(WDMSG.getMessageWithTwoArgs(messages[0], WDMSG.getFormattedMessageC(messages[1]),
                  WDMSG.getFormattedMessageC(messages[2])));
      return null;
   }

   /**
    * La méthode String affiche une erreur et retourne null lorsqu'on demande à un
    * monetaire de retourner un String en heure.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getHeure()
    */
   @Override
   public String getHeure() {
      WDAPIJava
            .reportError(WDMSG.getMessageWithTwoArgs(messages[0], WDMSG.getFormattedMessageC(messages[1]),
                  WDMSG.getFormattedMessageC(messages[8])));
      return null;
   }

   /**
    * La méthode String affiche une erreur et retourne null lorsqu'on demande à un
    * monetaire de retourner un String en dateheure.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#getDateHeure()
    */
   @Override
   public String getDateHeure() {
      WDAPIJava
            .reportError(WDMSG.getMessageWithTwoArgs(messages[0], WDMSG.getFormattedMessageC(messages[1]),
                  WDMSG.getFormattedMessageC(messages[11])));
      return null;
   }

   /**
    * Indique si la valeur du monetaire est égale à 0.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#isNull()
    */
   @Override
   public boolean isNull() {
      return opEgal(0);
   }

   /**
    * Indique si la valeur du monetaire est différente de 0.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#isNotNull()
    */
   @Override
   public boolean isNotNull() {
      return opDiff(0);
   }

   /**
    * L'opérateur + ajoute son argument au monetaire sous-jacent ; si l'argument est une
    * chaîne, une date ou une heure, il y a concaténation.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opPlus(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public OperationResult opPlus(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();

      if (valeurOperande.isChaine() || valeurOperande.isDate() || valeurOperande
            .isHeure() || valeurOperande.isHeure()) {
         StringBuffer sb = new StringBuffer();
         sb.append(getString()).append(valeurOperande.getString());
         return new WDChaine(sb.toString());
      }
      if (valeurOperande.isMonetaire()) {
         return new WDMonetaire(montant.add(valeurOperande.getMonetaire()));
      }
      // Les autres types d'opérande ne doivent pas provoquer une erreur
      return new WDMonetaire(montant.add(new BigDecimal(valeurOperande.getValeur().getString())));
   }

   /**
    * L'opérateur - ne s'applique qu'aux numériques et aux monetaires.
    * {@link OperationResult}
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opMoins(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public OperationResult opMoins(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isEntier() || valeurOperande.isBooleen() || valeurOperande.isReel()) {
         return new WDMonetaire(montant.subtract(new BigDecimal(valeurOperande.getValeur().getString())));
      }
      if (valeurOperande.isMonetaire()) {
         return new WDMonetaire(montant.subtract(valeurOperande.getMonetaire()));
      }
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], "", //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));
      return null;
   }

   /**
    * L'opérateur * ne s'applique qu'aux numériques et aux monetaires.<br>
    *
    *
    * @see OperationResult
    * @see fr.pcsoft.wdjava.framework.WDObjet#opMult(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public OperationResult opMult(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isEntier() || valeurOperande.isBooleen() || valeurOperande.isReel()) {
         return new WDMonetaire(montant.multiply(new BigDecimal(valeurOperande.getValeur().getString())));
      }
      if (valeurOperande.isMonetaire()) {
         return new WDMonetaire(montant.multiply(valeurOperande.getMonetaire()));
      }
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], "", //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));
      return null;
   }

   /**
    * L'opérateur / ne s'applique qu'aux numériques et aux monetaires.<br>
    *
    *
    * @see OperationResult
    * @see fr.pcsoft.wdjava.framework.WDObjet#opDiv(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public OperationResult opDiv(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isEntier() || valeurOperande.isBooleen() || valeurOperande.isReel()) {
         if (valeurOperande.getDouble() == 0) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[5]));
            return null;
         }
         return new WDMonetaire(montant.divide(new BigDecimal(valeurOperande.getValeur().getString()), 4));
      }
      if (valeurOperande.isMonetaire()) {
         if (valeurOperande.getDouble()==0) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[5]));
            return null;
         }
         return new WDMonetaire(montant.divide(valeurOperande.getMonetaire(),BigDecimal.ROUND_HALF_UP));
      }
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], "", //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));
      return null;
   }

   /**
    * 
    *
    *
    * @see fr.pcsoft.wdjava.framework.OperationResult#compare(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   protected double compare(WDObjet p_operande) {
      // A redéfinir si on veut fournir le résultat de la comparaison sous cette forme.
      return 0;
   }

   /**
    * {@inheritDoc}<br>
    * <p>
    * <STRONG>Noter qu'on doit comparer les éléments sous formes de String pour éviter les
    * arrondis.</STRONG>
    * </P>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opSup(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public boolean opSup(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isChaine()) {
         return getString().compareTo(valeurOperande.getString()) > 0;
      }
      if (valeurOperande.isEntier() || valeurOperande.isBooleen() || valeurOperande.isReel()) {
         return montant.compareTo(new BigDecimal(valeurOperande.getString())) > 0;
      }
      if (valeurOperande.isMonetaire()) {
         return montant.compareTo(valeurOperande.getMonetaire()) > 0;
      }
      // Pour tous les autres type d'opérandes une erreur est provoquée
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], "", //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));

      return false;
   }

   /**
    * {@inheritDoc}<br>
    * <P>
    * <STRONG>Noter qu'on doit comparer les éléments sous formes de String pour éviter les
    * arrondis.</STRONG>
    * </P>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opSupEgal(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public boolean opSupEgal(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isChaine()) {
         return getString().compareTo(valeurOperande.getString()) >= 0;
      }
      if (valeurOperande.isEntier() || valeurOperande.isBooleen() || valeurOperande.isReel()) {
         return montant.compareTo(new BigDecimal(valeurOperande.getString())) >= 0;
      }
      if (valeurOperande.isMonetaire()) {
         return montant.compareTo(valeurOperande.getMonetaire()) >= 0;
      }
      // Pour tous les autres type d'opérandes une erreur est provoquée
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], messages[10], //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));

      return false;
   }

   /**
    * {@inheritDoc}<br>
    * <p>
    * <STRONG>Noter qu'on doit comparer les éléments sous formes de String pour éviter les
    * arrondis.</STRONG>
    * </P>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opInf(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public boolean opInf(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isChaine()) {
         return getString().compareTo(valeurOperande.getString()) < 0;
      }
      if (valeurOperande.isEntier() || valeurOperande.isBooleen() || valeurOperande.isReel()) {
         return montant.compareTo(new BigDecimal(valeurOperande.getString())) < 0;
      }
      if (valeurOperande.isMonetaire()) {
         return montant.compareTo(valeurOperande.getMonetaire()) < 0;
      }
      // Pour tous les autres type d'opérandes une erreur est provoquée
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], "", //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));

      return false;
   }

   /**
    * {@inheritDoc}<br>
    * <p>
    * <STRONG>Noter qu'on doit comparer les éléments sous formes de String pour éviter les
    * arrondis.</STRONG>
    * </P>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opInfEgal(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public boolean opInfEgal(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isChaine()) {
         return getString().compareTo(valeurOperande.getString()) <= 0;
      }
      if (valeurOperande.isEntier() || valeurOperande.isBooleen()
            || valeurOperande.isReel()) {
         return montant.compareTo(new BigDecimal(valeurOperande
               .getString())) <= 0;
      }
      if (valeurOperande.isMonetaire()) {
         return montant.compareTo(valeurOperande.getMonetaire()) <= 0;
      }
      // Pour tous les autres type d'opérandes une erreur est provoquée
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], messages[6], //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));

      return false;
   }

   /**
    * {@inheritDoc}<br>
    * <p>
    * <STRONG>Noter qu'on doit comparer les éléments sous formes de String pour éviter les
    * arrondis.</STRONG>
    * </P>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opEgal(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public boolean opEgal(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();

      // si l'opérande est une chaine
      if (valeurOperande.isChaine()) {
         return getString().compareTo(valeurOperande.getString()) == 0;
      }
      // si l'opérande est un numérique
      else if (valeurOperande.isEntier() || valeurOperande.isBooleen()) {
         return montant.compareTo(new BigDecimal(valeurOperande.getString())) == 0;
      }
      // Si l'opérande est un réel
      else if (valeurOperande.isReel()) {
         // comparaison des réels déléguée à ComparateurReels
         return ComparateurReels.sontEgaux(getDouble(), valeurOperande.getDouble());
      }
      // Si c'est un autre monétaire
      else if (valeurOperande.isMonetaire()) {
         return montant.compareTo(valeurOperande.getMonetaire()) == 0;
      }

      // Pour tous les autres type d'opérandes une erreur est provoquée
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], "", //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));

      return false;
   }

   /**
    * {@inheritDoc}<br>
    * <p>
    * <STRONG>Noter qu'on doit comparer les éléments sous formes de String pour éviter les
    * arrondis.</STRONG>
    * </P>
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opDiff(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public boolean opDiff(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();

      // si l'opérande est une chaine
      if (valeurOperande.isChaine()) {
         return !(getString().compareTo(valeurOperande.getString()) == 0);
      }
      // si l'opérande est un numérique ou un réel
      if (valeurOperande.isEntier() || valeurOperande.isBooleen() || valeurOperande.isReel()) {
         return montant.compareTo(new BigDecimal(valeurOperande.getString())) != 0;
      }
      // Si l'opérande est du réel
      if (valeurOperande.isReel()) {
         // comparaison des réels déléguée à ComparateurReels
         return !ComparateurReels.sontEgaux(getDouble(), valeurOperande.getDouble());
      }
      // Si c'est un autre monétaire
      else if (valeurOperande.isMonetaire()) {
         return montant.compareTo(valeurOperande.getMonetaire()) != 0;
      }
      // Pour tous les autres type d'opérandes une erreur est provoquée
      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], messages[7], //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));

      return false;
   }

   /**
    * L'opérateur de suffixe ++ incrémente la valeur de la variable.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opInc()
    */
   @Override
   public OperationResult opInc() {
      montant = montant.add(new BigDecimal("")); //$NON-NLS-1$
      return this;
   }

   /**
    * L'opérateur de suffixe -- décrémente la valeur de la variable.<br>
    *
    *
    * @see OperationResult
    * @see fr.pcsoft.wdjava.framework.WDObjet#opDec()
    */
   @Override
   public OperationResult opDec() {
      montant = montant.subtract(new BigDecimal("")); //$NON-NLS-1$
      return this;
   }

   /**
    * l'opérateur unaire -<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opMoinsUnaire()
    */
   @Override
   public OperationResult opMoinsUnaire() {
      return new WDMonetaire(montant.negate());
   }

   /**
    * l'opérateur [modulo]: Résultat = l'Entier1[modulo]Entier2.<br>
    *
    *
    * @see fr.pcsoft.wdjava.framework.WDObjet#opMod(fr.pcsoft.wdjava.framework.WDObjet)
    */
   @Override
   public OperationResult opMod(WDObjet p_operande) {
      WDObjet valeurOperande = p_operande.getValeur();
      if (valeurOperande.isEntier() || valeurOperande.isReel() || valeurOperande
            .isMonetaire()) {
         if (0 == valeurOperande.getInt()) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[5]));
            return null;
         }
         return new WDEntier(this.getInt() % valeurOperande.getInt());
      }

      WDAPIJava
            .reportError(WDMSG.getMessageWithThreeArgs(messages[3], messages[4], //$NON-NLS-1$
                  WDMSG.getFormattedMessageC(messages[1]), valeurOperande.getNomType()));
      return null;
   }

   /**
    * Retourne le type XML de ce type WLanguage.<br>
    *
    * @return le type XML de ce type WLanguage.
    */
   public String getTypeXMLPourSerialisation() {
      return messages[9];
   }

   // Première étape du décodage des libellés.
   private static char[] encodeChars(String in) {
      int dcst = 0x54;
      char[] rev = in.toCharArray();
      if (rev.length < 2)
         rev[0] = (char) (rev[0] ^ dcst);
      return rev;
   }

   private static String decodeString(char[] in) {
      for (int por = 0, end = in.length; por < end; por++)
         in[por] = (char) (in[por] ^ (por % 5 == 0 ? 0x2d : (por % 5 == 1 ? 0x21 : (por % 5 == 2 ? 0x2c : (por % 5 == 3 ? 0x5e : 0x54)))));
      return new String(in).intern();
   }

}

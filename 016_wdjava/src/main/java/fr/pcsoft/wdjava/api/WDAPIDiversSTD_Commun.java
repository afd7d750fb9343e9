package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.numbers.CurrencyWords;
import fr.pcsoft.wdjava.core.BinaryConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ValueAllocator;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.exception.WDFonctionException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDUUID;
import fr.pcsoft.wdjava.core.types.WDUUID256;
import fr.pcsoft.wdjava.core.utils.AssociatedAppLauncher;
import fr.pcsoft.wdjava.core.utils.ClipboardUtils;
import fr.pcsoft.wdjava.core.utils.CompressionUtils;
import fr.pcsoft.wdjava.core.util.HexUtils;
import fr.pcsoft.wdjava.core.utils.LocaleTable;
import fr.pcsoft.wdjava.core.util.RandomText;
import fr.pcsoft.wdjava.core.util.RandomUtil;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.net.UrlUtils;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

/**
 * API commune.
 * <p>
 * Contient notamment :
 * <ul>
 *     <li>Les fonctions utilitaires génériques (nombres pairs/impairs,
 *         presse-papier, hasard…).</li>
 *     <li>Les fonctions d'encodage/décodage (hexa, URL, compression…), UUID,
 *         mot de passe.</li>
 *     <li>Les fonctions de conversion (nombres en lettres,
 *         couleurs, pays).</li>
 * </ul>
 * </p>
 */
public class WDAPIDiversSTD_Commun {
    /**
     * Table des chaînes internes chiffrées (noms de contexte et clé de
     * message d'erreur).
     */
    private static final String[] CHAINES;

    /**
     * Initialisation statique de la table {@link #CHAINES} par déchiffrement
     * de chaque constante.
     */
    static {
        CHAINES = new String[19];
        CHAINES[2] = decodeString(toCharArray(
                ""));
        CHAINES[0] = decodeString(toCharArray(
                ""));
        CHAINES[1] = decodeString(toCharArray(
                ""));
        CHAINES[4] = decodeString(toCharArray(
                ""));
        CHAINES[17] = decodeString(toCharArray(
                ""));
        CHAINES[6] = decodeString(toCharArray(
                ""));
        CHAINES[18] = decodeString(toCharArray(
                ""));
        CHAINES[11] = decodeString(toCharArray(
                ""));
        CHAINES[9] = decodeString(toCharArray(
                ""));
        CHAINES[8] = decodeString(toCharArray(
                ""));
        CHAINES[12] = decodeString(toCharArray(
                ""));
        CHAINES[3] = decodeString(toCharArray(
                ""));
        CHAINES[15] = decodeString(toCharArray(
                ""));
        CHAINES[13] = decodeString(toCharArray(
                ""));
        CHAINES[14] = decodeString(toCharArray(
                ""));
        CHAINES[5] = decodeString(toCharArray(
                ""));
        CHAINES[7] = decodeString(toCharArray(
                ""));
        CHAINES[10] = decodeString(toCharArray(
                ""));
        CHAINES[16] = decodeString(toCharArray(
                ""));
    }

    /**
     * Fonction publique {@code EstImpair}.
     *
     * @param pValeur Valeur à tester.
     * @return booléen.
     */
    public static WDBooleen estImpair(WDObjet pValeur) {
        return new WDBooleen(pValeur.getInt() % 2 != 0);
    }

    /**
     * Fonction publique {@code EstPair}.
     *
     * @param pValeur Valeur à tester.
     * @return booléen.
     */
    public static WDBooleen estPair(WDObjet pValeur) {
        return new WDBooleen(pValeur.getInt() % 2 == 0);
    }

    /**
     * Lit le contenu textuel du presse-papier.
     *
     * @return le contenu de type {@link WDChaine}.
     */
    public static WDChaine pressePapier() {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[18]);
        try {
            return new WDChaine(ClipboardUtils.getText());
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code PressePapierFormat}.
     *
     * @param pFormat Format à tester.
     * @return booléen.
     * @see fr.pcsoft.wdjava.core.utils.ClipboardUtils
     */
    public static WDBooleen pressePapierFormat(int pFormat) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[6]);
        try {
            return new WDBooleen(pFormat == ClipboardUtils.getFormat());
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code VersPressePapier}.
     * Place une valeur dans le presse-papier.
     *
     * @param pValeur Valeur à placer.
     * @return le booléen, c.-à-d. {@code Vrai} si l'opération s'est bien
     * déroulée.
     */
    public static WDBooleen versPressePapier(WDObjet pValeur) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[12]);
        try {
            return new WDBooleen(ClipboardUtils.setContent(pValeur));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code InitHasard}.
     * Initialise le générateur aléatoire avec la graine par défaut ({@code -1}).
     *
     * @see #hasard()
     */
    public static void initHasard() {
        initHasard(-1);
    }

    /**
     * Fonction publique {@code InitHasard}.
     * Initialise le générateur aléatoire avec une graine donnée.
     *
     * @param pInitialisateur graine.
     */
    public static void initHasard(int pInitialisateur) {
        RandomUtil.setSeed(pInitialisateur);
    }

    /**
     * Fonction publique {@code Hasard}.
     * Produit un nombre réel aléatoire.
     *
     * @return un nombre aléatoire de type {@code WDReel}.
     */
    public static WDReel hasard() {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[4]);
        try {
            return new WDReel(RandomUtil.nextDouble());
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code Hasard}.
     * Produit un entier aléatoire compris entre {@code pNombreMini} et
     * {@code pNombreMaxi}.
     *
     * @param pNombreMini borne basse.
     * @param pNombreMaxi borne haute.
     * @return un nombre aléatoire de type {@code WDEntier4}.
     */
    public static WDEntier4 hasard(int pNombreMini, int pNombreMaxi) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[4]);
        try {
            return new WDEntier4(RandomUtil.nextIntInRange(pNombreMini, pNombreMaxi));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code Hasard}.
     * Produit un entier aléatoire compris entre 1 et {@code pLimiteSuperieur}.
     *
     * @param pLimiteSuperieur borne supérieure.
     * @return un nombre aléatoire de type {@code WDEntier4}.
     */
    public static WDEntier4 hasard(int pLimiteSuperieur) {
        return hasard(1, pLimiteSuperieur);
    }

    /**
     * Fonction publique {@code URLEncode}.
     * Encode une chaine pour l'utilisation dans une URL.
     *
     * @param pValeur valeur à encoder (si elle est de type chaîne, elle
     *                fournit aussi l'encodage éventuel).
     * @return la valeur encodée.
     */
    public static WDChaine urlEncode(WDObjet pValeur) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[10]);
        try {
            WDChaine vEncodage = pValeur.checkType(WDChaine.class);
            String vNomEncodage = vEncodage != null ? vEncodage.getChaineBrute() : null;
            // Une valeur particulière d'encodage est remplacée par null.
            if (vNomEncodage != null && vNomEncodage.equals(CHAINES[2])) {
                vNomEncodage = null;
            }
            return new WDChaine(
                    PathResolver.encode(pValeur.getString(), vNomEncodage));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code URLDecode}.
     * Décode une chaine encodée pour l'utilisation dans une URL.
     *
     * @param pValeur valeur à décoder (si elle est de type chaîne, elle
     *                fournit aussi l'encodage éventuel).
     * @return la valeur décodée.
     */
    public static WDChaine urlDecode(WDObjet pValeur) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[3]);
        try {
            WDChaine vEncodage = pValeur.checkType(WDChaine.class);
            String vNomEncodage = vEncodage != null ? vEncodage.getChaineBrute() : null;
            // Une valeur particulière d'encodage est remplacée par null.
            if (vNomEncodage != null && vNomEncodage.equals(CHAINES[2])) {
                vNomEncodage = null;
            }
            return new WDChaine(PathResolver.decode(pValeur.getString(), vNomEncodage));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code EntierVersHexa}.
     * Convertit un entier en une chaine en hexadecimal.
     *
     * @param pValeur    valeur utilisée.
     * @param pLongueurs longueur de la valeur.
     * @return la chaine au format hexa.
     */
    public static final WDChaine entierVersHexa(WDObjet pValeur, int pLongueurs) {
        return new WDChaine(HexUtils.toHex(pValeur, pLongueurs));
    }

    /**
     * Fonction publique {@code EntierVersHexa}.<br />
     * Avec une longueur 0.
     *
     * @param pValeur valeur à convertir en hexa.
     * @return la valeur hexa.
     * @see #entierVersHexa(fr.pcsoft.wdjava.core.WDObjet, int)
     */
    public static final WDChaine entierVersHexa(WDObjet pValeur) {
        return entierVersHexa(pValeur, 0);
    }

    /**
     * Fonction publique {@code HexaVersEntier}.
     * Convertit une chaine hexadecimal en entier.
     * <br />
     * <u>Remarque</u> : si la valeur est trop grande pour être stockée dans un
     * entier 4 octets, l'entier 8 octets est retourné.
     *
     * @param pValeur valeur au format hexa.
     * @return la valeur entière.
     */
    public static final WDObjet hexaVersEntier(String pValeur) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[17]);
        try {
            long vValeur = HexUtils.parseLong(pValeur);
            WDObjet vResultat;
            // On regarde si la valeur entre dans un entier 4 octets classique.
            if (vValeur >= Integer.MIN_VALUE && vValeur <= Integer.MAX_VALUE) {
                vResultat = new WDEntier4(vValeur);
            } else {
                vResultat = new WDEntier8(vValeur);
            }
            return vResultat;
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code DonneGuid}.
     * Génère une constante unique.
     *
     * @param pAvecAccolades type de format.
     * @return la valeur GUID.
     */
    public static final WDChaine donneGUID(int pAvecAccolades) {
        return new WDChaine(RandomUtil.randomUuid(pAvecAccolades));
    }

    /**
     * Fonction publique {@code DonneGuid}.
     * Avec le format 1.
     *
     * @return la valeur GUID.
     * @see #donneGUID(int)
     */
    public static final WDChaine donneGUID() {
        return donneGUID(1);
    }

    /**
     * API {@code GenereMotdePasse}.
     *
     * @param pTaille taille.
     * @param pSource source à utiliser.
     * @return nouveau mot de passe.
     */
    public static final WDChaine genereMotdePasse(int pTaille, String pSource) {
        return ValueAllocator.createChaine(RandomText.randomText(pTaille, pSource));
    }

    /**
     * API {@code GenereMotdePasse}.
     *
     * @param pTaille taille.
     * @return nouveau mot de passe.
     */
    public static final WDChaine genereMotdePasse(int pTaille) {
        return genereMotdePasse(pTaille, null);
    }

    /**
     * Fonction publique {@code HexaVersBuffer}.
     * Convertit une chaine texte au format hexa en buffer.
     *
     * @param pValeur     valeur au format hexa.
     * @param pAppend     premier paramètre de conversion.
     * @param pPosDepart  second paramètre de conversion.
     * @return le buffer.
     */
    public static final WDBuffer hexaVersBuffer(String pValeur, int pAppend, int pPosDepart) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[16]);
        try {
            return ValueAllocator.createBuffer(HexUtils.parseBuffer(pValeur, pAppend));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code HexaVersBuffer}.
     *
     * @param pValeur     valeur au format hexa.
     * @param pAppend     premier paramètre de conversion.
     * @return le buffer.
     * @see #hexaVersBuffer(String, int, int)
     */
    public static final WDBuffer hexaVersBuffer(String pValeur, int pAppend) {
        return hexaVersBuffer(pValeur, pAppend, 0);
    }

    /**
     * Fonction publique {@code HexaVersBuffer}.
     *
     * @param pValeur     valeur au format hexa.
     * @return le buffer.
     * @see #hexaVersBuffer(String, int, int)
     */
    public static final WDBuffer hexaVersBuffer(String pValeur) {
        return hexaVersBuffer(pValeur, 1, 0);
    }

    /**
     * Fonction publique {@code BufferVersHexa}.
     * Convertit un buffer en chaine hexa.
     *
     * @param pValeur     valeur à convertir.
     * @param pAppend     premier paramètre de conversion.
     * @param pPosDepart  second paramètre de conversion.
     * @return la chaine produite.
     * @see fr.pcsoft.wdjava.core.utils.HexUtils
     */
    public static final WDChaine bufferVersHexa(WDObjet pValeur, int pAppend, int pPosDepart) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[0]);
        try {
            return ValueAllocator.createChaine(HexUtils.bufferToHex(pValeur.getDonneeBinaire(), pAppend, pPosDepart));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code BufferVersHexa}.
     * Le second paramètre vaut 1024 si {@code pAppend} vaut 0, sinon 0.
     *
     * @param pValeur     valeur à convertir.
     * @param pAppend     premier paramètre de conversion.
     * @return la chaine produite.
     * @see #bufferVersHexa(fr.pcsoft.wdjava.core.WDObjet, int, int)
     */
    public static final WDChaine bufferVersHexa(WDObjet pValeur, int pAppend) {
        return bufferVersHexa(pValeur, pAppend, pAppend == 0 ? 1024 : 0);
    }

    /**
     * Fonction publique {@code BufferVersHexa}.
     *
     * @param pValeur     valeur à convertir.
     * @return la chaine produite.
     * @see #bufferVersHexa(fr.pcsoft.wdjava.core.WDObjet, int, int)
     */
    public static final WDChaine bufferVersHexa(WDObjet pValeur) {
        return bufferVersHexa(pValeur, 1, 0);
    }

    /**
     * Fonction publique {@code LanceAppliAssociee}.
     * Lance l'application associée au fichier passé en paramètre.
     *
     * @param pValeur nom du fichier.
     * @return le résultat : {@code Vrai} si l'opération s'est bien passée.
     */
    public static WDBooleen lanceAppliAssociee(String pValeur) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[1]);
        try {
            AssociatedAppLauncher.launch(pValeur);
            return new WDBooleen(true);
        } catch (WDFonctionException e) {
            WDErreurManager.signalerErreurContexte(vContexte, e.getMessage(), e.getErrorCode());
            return new WDBooleen(false);
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code BufferVersEntier}.
     * Convertit un buffer en entier 8 octets.
     *
     * @param pValeur     le buffer.
     * @param pDecalage   le decallage.
     * @param pIntervalle l'Intervalle.
     * @return un entier 8 octets.
     */
    public static WDObjet bufferVersEntier(WDObjet pValeur, int pDecalage, int pIntervalle) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[11]);
        try {
            return new WDEntier8(BinaryConverter.toLong(pValeur.getDonneeBinaire(), pDecalage, pIntervalle));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code BufferVersEntier}.
     *
     * @param pValeur   buffer à convertir.
     * @param pDecalage décallage du buffer
     * @return la valeur convertie.
     * @see #bufferVersEntier(fr.pcsoft.wdjava.core.WDObjet, int, int)
     */
    public static WDObjet bufferVersEntier(WDObjet pValeur, int pDecalage) {
        return bufferVersEntier(pValeur, pDecalage, 4);
    }

    /**
     * Fonction publique {@code BufferVersEntier}.
     *
     * @param pValeur   buffer à convertir.
     * @return la valeur convertie.
     * @see #bufferVersEntier(fr.pcsoft.wdjava.core.WDObjet, int, int)
     */
    public static WDObjet bufferVersEntier(WDObjet pValeur) {
        return bufferVersEntier(pValeur, 0, 4);
    }

    /**
     * Fonction publique {@code BufferVersReel}.
     * Convertit un buffer en nombre réel.
     *
     * @param pValeur     le buffer.
     * @param pDecalage   le decallage.
     * @param pIntervalle l'Intervalle.
     * @return un réel.
     */
    public static WDObjet bufferVersReel(WDObjet pValeur, int pDecalage, int pIntervalle) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[13]);
        try {
            return new WDReel(BinaryConverter.toDouble(pValeur.getDonneeBinaire(), pDecalage, pIntervalle));
        } finally {
            vContexte.liberer();
        }
    }

    /**
     * Fonction publique {@code BufferVersReel}.
     *
     * @param pValeur buffer à convertir.
     * @param pDecalage   le decallage.
     * @return la valeur convertie.
     */
    public static WDObjet bufferVersReel(WDObjet pValeur, int pDecalage) {
        return bufferVersReel(pValeur, pDecalage, 4);
    }

    /**
     * Fonction publique {@code BufferVersReel}.
     *
     * @param pValeur buffer à convertir.
     * @return la valeur convertie.
     */
    public static WDObjet bufferVersReel(WDObjet pValeur) {
        return bufferVersReel(pValeur, 0, 4);
    }

    /**
     * Fonction publique {@code ListePays}.
     * Retourne la liste de tous les pays.
     *
     * @param pChoixRetour format de la liste.
     * @return la liste de tous les pays.
     * @see fr.pcsoft.wdjava.core.utils.LocaleTable
     */
    public static final WDObjet donneListePays(int pChoixRetour) {
        return new WDChaine(LocaleTable.formatTable(pChoixRetour));
    }

    /**
     * API {@code ListePays}.
     * Utilise le format 31.
     *
     * @return la liste de tous les pays.
     * @see #donneListePays(int)
     */
    public static final WDObjet donneListePays() {
        return new WDChaine(LocaleTable.formatTable(31));
    }

    /**
     * Fonction publique {@code NomPays}.
     * Retourne le nom du pays.
     *
     * @param pNomIso nom du pays à tester (code ISO).
     * @return le nom du pays, vide si non trouvé.
     * @see fr.pcsoft.wdjava.core.utils.LocaleTable
     */
    public static WDObjet donneNomPays(WDObjet pNomIso) {
        String vCodeISOPourTester = pNomIso.getString();

        for (String vPays[] : LocaleTable.getLocaleTable()) {
            if (vPays[1].equals(vCodeISOPourTester)
                    || vPays[2].equals(vCodeISOPourTester)
                    || vPays[3].equals(vCodeISOPourTester)) {
                return new WDChaine(vPays[0]);
            }
        }
        return new WDChaine();
    }

    /**
     * Fonction publique {@code ISOPays}.
     * Identique à {@link #donneISOPays(fr.pcsoft.wdjava.core.WDObjet)},
     * mais permet de choisir le format souhaité.
     *
     * @param pNomPays nom ou code du pays à tester.
     * @param pForme code à retourner (constante numérique du format) :
     *               2, 8 ou une autre valeur.
     * @return la chaine trouvée, vide si non trouvé.
     * @see fr.pcsoft.wdjava.core.utils.LocaleTable
     */
    public static WDObjet donneISOPays(WDObjet pNomPays, int pForme) {
        String vCodePourTester = pNomPays.getString();

        for (String vPays[] : LocaleTable.getLocaleTable()) {
            if (TextFormat.compare(vPays[0], vCodePourTester, 20) == 0 || vPays[1].equals(vCodePourTester)
                    || vPays[2].equals(vCodePourTester)
                    || vPays[3].equals(vCodePourTester)) {
                String vResultat;
                switch (pForme) {
                    case 2:
                        vResultat = vPays[1];
                        break;
                    case 8:
                        vResultat = vPays[3];
                        break;
                    default:
                        vResultat = vPays[2];
                }
                return new WDChaine(vResultat);
            }
        }
        return new WDChaine();
    }

    /**
     * Fonction publique {@code ISOPays}.
     * Retourne le code du pays avec le format 4.
     *
     * @see fr.pcsoft.wdjava.core.utils.LocaleTable
     * @return code du pays.
     */
    public static WDObjet donneISOPays(WDObjet pNomPays) {
        return donneISOPays(pNomPays, 4);
    }


    public static final WDObjet htmlVersRVB(String pValeur) {
        return new WDEntier4(ColorUtils.swapRedBlue(ColorUtils.parseColor(pValeur)));
    }

    public static final WDObjet rvbVersHTML(int pValeur) {
        return new WDChaine(ColorUtils.toHtml(pValeur));
    }

    public static final WDObjet urlExtraitChemin(String pValeur,
                                                 int pAvecParametres) {
        return new WDChaine(UrlUtils
                .extractPath(pValeur, pAvecParametres));
    }

    public static final WDObjet compresse(WDObjet pValeur,
                                          int pMode) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[9]);
        try {
            if (pMode != -2) {
                WDErreurManager.report(MessageFormatter
                        .formatWithParam(CHAINES[8], String.valueOf(pMode)));
            }
            return new WDBuffer(CompressionUtils.compress(
                    pValeur.getDonneeBinaire()
            ));
        } finally {
            vContexte.liberer();
        }
    }

    public static final WDObjet decompresse(WDObjet pValeur) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[15]);
        try {
            return new WDBuffer(CompressionUtils.decompress(
                    pValeur.getDonneeBinaire()
            ));
        } finally {
            vContexte.liberer();
        }
    }

    public static final WDObjet nombreEnLettres(WDObjet pValeur, String pLangue,
                                                String pNomReel) {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[7]);
        try {
            return new WDChaine(CurrencyWords.amountToWords(pValeur, pLangue, pNomReel));
        } finally {
            vContexte.liberer();
        }
    }

    public static final WDObjet nombreEnLettres(WDObjet pValeur, String pLangue) {
        return nombreEnLettres(pValeur, pLangue, "");
    }

    public static final WDObjet nombreEnLettres(WDObjet pValeur) {
        return nombreEnLettres(pValeur, "", "");
    }

    public static final WDObjet donneUUID() {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[14]);
        try {
            return WDUUID.random();
        } finally {
            vContexte.liberer();
        }
    }

    public static final WDObjet donneUUID256() {
        WDContexte vContexte = GestionnaireContexte.getContexte(CHAINES[5]);
        try {
            return WDUUID256.generate();
        } finally {
            vContexte.liberer();
        }
    }

    private static char[] toCharArray(String pChaine) {
        char[] vChaine = pChaine.toCharArray();

        if (vChaine.length < 2 && vChaine.length > 0) {
            vChaine[0] ^= '\\';
        }
        return vChaine;
    }

    private static String decodeString(char[] pChaine) {
        for (int i = 0, n = pChaine.length; i < n; i++) {
            pChaine[i] ^= (char) switch (i % 5) {
                case 0 -> 'I';
                case 1 -> 'z';
                case 2 -> 'C';
                case 3 -> 't';
                default -> '\\';
            };
        }
        return new String(pChaine).intern();
    }
}

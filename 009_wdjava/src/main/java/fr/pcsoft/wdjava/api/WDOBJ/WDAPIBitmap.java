/*
 * Drives label animations and reads image information from a file. Every animation method first
 * resolves its target through findLibelle, which accepts a label object, a label name, or an empty
 * or null value meaning the object currently being processed. Parameter and type names are matched
 * case-insensitively against entries of encodedStrings. animationChangeType stops the animation,
 * sets the type, reinitialises it, and restarts it only when the label's animation flag is on.
 * infoBitmap falls back to a default text whenever the file or its information is unavailable.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

public class WDAPIBitmap {
    
    // XOR de chaque caractère avec une clé cyclique de 5 valeurs
    private static String encode(String originalText) {
        char[] chars = originalText.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) ((int) chars[0] ^ 0x59);
        }
        for (int counter = 0, limit = chars.length; counter < limit; counter++) {
            char currentChar = chars[counter];
            int xorKey;
            switch (counter % 5) {
                case 0: xorKey = 0x6E; break;
                case 1: xorKey = 0x31; break;
                case 2: xorKey = 0x76; break;
                case 3: xorKey = 0x0D; break;
                default: xorKey = 0x59;
            }
            chars[counter] = (char) ((int) currentChar ^ xorKey);
        }
        return new String(chars).intern();
    }
    
    /**
     * Message identifiers and parameter names built once when the class loads and selected by
     * index below, so entry order must stay in step with the indexes used.
     */
    private static String[] encodedStrings = {
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode("")
    };
public static void animationChangeParametre(WDObjet vWDParamLibelle, String vWDParamParametre, WDObjet vWDParamValeur) {
    // The four recognised names are compared case-insensitively and the value is applied as an
    // int; an unmatched name changes nothing and raises no error, unlike animationLitParametre.
    WDLibelle libelle = (WDLibelle)findLibelle(vWDParamLibelle,
            WDMSG.getMessage(encodedStrings[11]));

    if (vWDParamParametre.compareToIgnoreCase(encodedStrings[15]) == 0) {
        libelle.setDureeAnimation(vWDParamValeur.getInt());
    } else if (vWDParamParametre.compareToIgnoreCase(encodedStrings[13]) == 0) {
        libelle.setCouleurClignotement(vWDParamValeur.getInt());
    } else if (vWDParamParametre.compareToIgnoreCase(encodedStrings[14]) == 0) {
        libelle.setNbPixelAnimation(vWDParamValeur.getInt());
    } else if (vWDParamParametre.compareToIgnoreCase(encodedStrings[12]) == 0) {
        libelle.setSensDefilement(vWDParamValeur.getInt());
    }


}

    public static void animationSetParameter(WDObjet vWDParamLibelle, String vWDParamParametre, WDObjet vWDParamValeur) {
        animationChangeParametre(vWDParamLibelle, vWDParamParametre, vWDParamValeur);
    }

public static void animationChangeType(WDObjet vWDParamLibelle, String vWDParamType) {
    WDLibelle vLocLibelle = (WDLibelle)findLibelle(vWDParamLibelle, WDMSG
            .getMessage(encodedStrings[2]));
    // On s'assure que l'animation s'est bien arrêtée
    vLocLibelle.arreterAnimation();
    // Only two type names are recognised, mapped to 2 and 1; any other name keeps the current
    // type, but initParam and the restart check still run.
    if (vWDParamType.compareToIgnoreCase(encodedStrings[1]) == 0) {
        vLocLibelle.setTypeAnimation(2);
    } else if (vWDParamType.compareToIgnoreCase(encodedStrings[0]) == 0) {
        vLocLibelle.setTypeAnimation(1);
    }

    // Called after the type is set and before any restart, so it sees the new type.
    vLocLibelle.initParam();

    // redémarre l'animation
    if (vLocLibelle.getAnimation().getBoolean()) {
        // Restarts only when the label's animation flag is true; a label whose animation was off
        // stays stopped.
        vLocLibelle.demarrerAnimation();
    }
}

    public static void AnimationSetType(WDObjet vWDParamLibelle, String vWDParamType) {
        animationChangeType(vWDParamLibelle, vWDParamType);
    }

public static WDObjet animationLitParametre(WDObjet vWDParamLibelle, String vWDParamParametre) {
    // Reads the same four parameters the setter writes, each wrapped as a WDEntier; an unknown
    // name reports an error and returns null.
    WDLibelle libelle = (WDLibelle)findLibelle(vWDParamLibelle,
            WDMSG.getMessage(encodedStrings[16]));

    if (vWDParamParametre.compareToIgnoreCase(encodedStrings[15]) == 0) {
        return new WDEntier(libelle.getDureeAnimation());
    } else if (vWDParamParametre.compareToIgnoreCase(encodedStrings[13]) == 0) {
        return new WDEntier(libelle.getCouleurClignotement());
    } else if (vWDParamParametre.compareToIgnoreCase(encodedStrings[14]) == 0) {
        return new WDEntier(libelle.getNbPixelAnimation());

    } else if (vWDParamParametre.compareToIgnoreCase(encodedStrings[12]) == 0) {
        return new WDEntier(libelle.getSensDefilement());
    }
    WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[17], WDMSG
            .getMessage(encodedStrings[16])));
    return null;
}

    public static WDObjet AnimationGetParameter(WDObjet vWDParamLibelle, String vWDParamParametre) {
        return animationLitParametre(vWDParamLibelle, vWDParamParametre);
    }

/**
 * A null or empty name, a missing file, or null or empty image info all lead to the default text
 * in encodedStrings[10], so the result is never null.
 */
public static WDChaine infoBitmap(String vWDParamNomBitmap) {
    WDChaine wsInfo = null;
    if (vWDParamNomBitmap != null && !vWDParamNomBitmap.equals(""))
    {
        // conversion du fichier indiqué
        File imageFile = WDAPIFichier.creerFichier(WDAPIFichier.formaterChemin(vWDParamNomBitmap));
        // il faut vérifier que le fichier existe
        if (imageFile.exists())
        {
            // récupération des infos
            String sInfo = ImageTools.readImageInfo(imageFile);
            // ImageTools may return null or an empty string; both fall through to the default
            // below.
            if (sInfo != null && !sInfo.equals(""))
            {
                wsInfo = new WDChaine(sInfo);
            }
        }
    }
    if (wsInfo == null)
    {
        // valeur par défaut
        wsInfo = new WDChaine(encodedStrings[10]);
    }
    return wsInfo;
}

/**
 * Resolves the target label: a string is looked up by name, an empty string means the current
 * object, and anything else must already be a label. Error messages start with the calling
 * function's name passed in vWDParamNomFonction.
 */
private static WDLibelle findLibelle(WDObjet vWDParamObjet, String vWDParamNomFonction) {
    WDLibelle vLocRet = null;

    if (vWDParamObjet == null){
        // A null target is treated like an empty name, so it selects the current object.
        vWDParamObjet = new WDChaine("");
    }
    if (vWDParamObjet.isChaine()) {
        WDChaine vLocRet2 = (WDChaine) vWDParamObjet;
        if (vLocRet2.getString().equals("")) {
            // An empty name takes the object currently being processed in the call context;
            // otherwise a label is searched by that name.
            vWDParamObjet = WDAppelContexte.getContexte().getObjetEnCours();
        } else {
            vWDParamObjet = WDObjetLocator.rechercherLibelle(vLocRet2.getString());
        }

        // A failed lookup reports an error that includes the name that was searched.
        if (vWDParamObjet == null) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[9], vWDParamNomFonction) + "\n"
                    + WDMSG.getMessageWithOneArg(
                    encodedStrings[4],
                    "") + "\n"
                    + WDMSG.getMessageWithOneArg(encodedStrings[7],
                    vLocRet2.getString()));
        }
    }
    // Only a label is returned. An object with code gets an error naming the object, anything else
    // an error naming its type, and vLocRet stays null on those paths.
    if (vWDParamObjet.isLibelle()) {
        vLocRet = (WDLibelle) vWDParamObjet;

    } else {
        if (vWDParamObjet.isObjetAPCode()) {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[9],vWDParamNomFonction)
                    + "\n" + WDMSG.getMessageWithTwoArgs(encodedStrings[3], vWDParamObjet.getNom().getString(), WDMSG
                    .getFormattedMessageC(encodedStrings[8])));
        } else {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[9], vWDParamNomFonction)
                    + "\n" + WDMSG.getMessageWithOneArg(encodedStrings[4], "")
                    + "\n"
                    + WDMSG.getMessageWithTwoArgs(encodedStrings[5],
                    vWDParamObjet.getNomType(), WDMSG
                    .getFormattedMessageC(encodedStrings[6])));
        }
    }
    return vLocRet;
}

}

package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

/**
 * <b>Classe regroupant les implementations des actions des codes internes.<br>
 * <br>
 * </b><br>
 */
public class ReflectiveActionDispatcher extends fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie {
    /** Chaines utilisees pour l'appel par reflexion, stockees dans un tableau pour pouvoir les utiliser via un index */
    private static final String[] classNames =
            {
                    xorDecode(toXorChars("")),
                    xorDecode(toXorChars("")),
                    xorDecode(toXorChars(""))
            };

    /**
     * Execution d'un champs d'action predefinie<br>
     * (les arguments doivent etre passes dans le bon ordre)
     */
    public static boolean dispatchAction(final int action, final WDObjet[] args) {
        switch (action) {
            case EXECUTE_CLASS_METHOD://executerMethodeClasse
                return invokeReflective(args);
        }

        return false;
    }

    // appel par reflexion de la methode statique cible
    private static boolean invokeReflective(WDObjet[] args) {
        checkArgCount(8, args);

        try {
            return ((Boolean) Class.forName(classNames[1]).getMethod(classNames[2], WDObjet[].class)
                    .invoke(null, new Object[]{args})).booleanValue();
        } catch (Exception e) {
            DebugLog.logException(classNames[0], e);
        }

        return false;
    }

    private static char[] toXorChars(String src) {
        char[] out = src.toCharArray();
        if (out.length < 2) {
            out[0] ^= 2;
        }
        return out;
    }

    private static String xorDecode(char[] data) {
        for (int i = 0, size = data.length; i < size; i++) {
            data[i] ^= switch (i % 5) {
                case 0 -> 20;
                case 1 -> 29;
                case 2 -> 3;
                case 3 -> 10;
                default -> 2;
            };
        }
        return new String(data).intern();
    }
}

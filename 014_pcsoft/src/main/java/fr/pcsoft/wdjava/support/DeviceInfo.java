/*
 * Answers device and storage queries from Android APIs: the current activity's database directory,
 * the external storage location, state and size, the telephony device id, and a model string. The
 * four entries of storageKeys are built when the class loads. They supply a database name, two
 * storage state values to compare against, and a system service name.
 */
package fr.pcsoft.wdjava.support;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

import java.io.File;

public class DeviceInfo {
    /**
     * Index 0 is the name given to getDatabasePath, 1 and 2 are compared with the storage state,
     * and 3 is the service name used by getDeviceId.
     */
    private static String[] storageKeys = {unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))};

    /**
     * Asks for the path of a database and cuts out its name, keeping the directory. For example, a
     * path ending in /databases/NAME loses NAME before it is normalised.
     */
    public static final File getDatabaseFile() {
        String workspace = storageKeys[0];
        File db = ActiviteContext.getActivity().getDatabasePath(workspace);
        String dirPath = FileUtils.normalizePath(StringUtils.replace(db.getPath(), workspace, ""));
        return new File(dirPath);
    }

    public static final File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Returns 1 when the state equals storageKeys[1], 2 when it equals storageKeys[2], and 0
     * otherwise.
     */
    public static final int getExternalStorageType() {
        String state = Environment.getExternalStorageState();
        int storageType = 0;
        if (storageKeys[1].equals(state)) {
            storageType = 1;
        } else if (storageKeys[2].equals(state)) {
            storageType = 2;
        }
        return storageType;
    }

    // Total size when infoType is 4, otherwise available size, in bytes
    public static final long getStorageSize(int infoType) {
        // Stays 0 when the external storage directory is null or missing.
        long size = 0;
        File storagePath = getExternalStorageDirectory();
        if (storagePath != null && storagePath.exists()) {
            StatFs stats = new StatFs(storagePath.getPath());
            if (stats != null) {
                // Sizes are computed as long because the product easily passes int range:
                // 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000.
                size = 0 + ((long) stats.getBlockSize());
                if (infoType == 4) {
                    size = size * ((long) stats.getBlockCount()) * 1;
                } else {
                    size = (size * ((long) stats.getAvailableBlocks())) / 1;
                }
            }
        }
        return size;
    }

    public static final String getDeviceId() {
        // Returns an empty string when getSystemService gives no TelephonyManager.
        TelephonyManager iManager = (TelephonyManager) ActiviteContext.getActivity().getSystemService(storageKeys[3]);
        return iManager == null ? "" : iManager.getDeviceId();
    }

    public static final String getDeviceModel() {
        StringBuffer value = new StringBuffer();
        // The parts are joined with empty separators, so they run together.
        value.append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE);
        return value.toString();
    }

    /**
     * XORs element 0 with 0x11 only when the array holds exactly one char.
     */
    private static char[] toScrambledChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2 && chars.length > 0) {
            chars[0] = (char) (chars[0] ^ 0x11);
        }
        return chars;
    }

    /**
     * Each char is XORed in place with the mask for index % 5; for example, index 5 reuses the
     * index-0 mask.
     */
    private static String unscramble(char[] temp) {
        int mask;
        int length = temp.length;
        char[] buffer = temp;
        int index = 0;
        while (length > index) {
            char[] target = buffer;
            int position = index;
            char c = target[position];
            switch (index % 5) {
                case 0:
                    mask = 84;
                    break;
                case 1:
                    mask = 4;
                    break;
                case 2:
                    mask = 100;
                    break;
                case 3:
                    mask = 104;
                    break;
                default:
                    mask = 17;
                    break;
            }
            target[position] = (char) (c ^ mask);
            index++;
            length = buffer.length;
        }
        return new String(buffer).intern();
    }
}

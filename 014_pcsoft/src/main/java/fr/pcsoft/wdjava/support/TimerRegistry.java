/*
 * Keeps the static list of HandlerTimer tasks, each known by its id. It creates tasks from a
 * procedure name, hands out fresh ids, and removes tasks. The shared state is tasks, maxId (the
 * highest id seen) and currentId, which CallbackTask.runCallback sets. schedule, nextId and
 * removeTask are synchronized on the class; getCurrentId is not.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

public class TimerRegistry {
    /**
     * -1 when no callback is running; getCurrentId returns it cast to int.
     */
    static long currentId = -1;
    /**
     * Stays null until the first schedule creates it; removeTask treats null as empty.
     */
    static ArrayList tasks = null;
    /**
     * The highest id passed to schedule or handed out by nextId.
     */
    static long maxId = 0;
    private static String errorKey = unscramble(toScrambledChars(""));

    /**
     * When no procedure matches the name, it reports an error with that name and returns 0 without
     * touching the list.
     */
    public static final synchronized long schedule(String procedureName, int interval, long taskId, boolean autoStart) {
        int flag = StringUtils.flag;
        WDCallback callback = WDCallback.chercherProcedure(procedureName, -1);
        if (callback == null) {
            ErrorHandler.raise(WDMSG.getFormattedMessageWithArg(errorKey, procedureName));
            return 0L;
        }
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        // A task already registered under the same id is stopped; the new one takes its place in the list
        int index = 0;
        // When StringUtils.flag is 0, the loop stops at the match, so index marks where the new
        // task goes in.
        for (HandlerTimer existing : (ArrayList<HandlerTimer>) tasks) {
            if (existing.getTaskId() == taskId) {
                existing.stop();
                tasks.remove(index);
                if (flag == 0) {
                    break;
                }
            }
            index++;
            if (flag != 0) {
                break;
            }
        }
        // The window comes from the current call context, so runCallback can unregister the task
        // once that window closes.
        HandlerTimer task = new HandlerTimer((int) taskId, interval, callback, WDAppelContexte.getContexte().getFenetreEnCours());
        tasks.add(index, task);
        // For example, with maxId 3, scheduling id 10 makes maxId 10, and the next nextId returns
        // 11.
        maxId = Math.max(maxId, taskId);
        if (autoStart) {
            task.start();
        }
        return taskId;
    }

    /**
     * Increments before returning, so the first id is 1 when nothing has been scheduled.
     */
    public static final synchronized long nextId() {
        long id;
        maxId++;
        id = maxId;
        return id;
    }

    /**
     * Returns the stopped and detached task, or null when no task has that id or the list does not
     * exist yet.
     */
    public static final synchronized HandlerTimer removeTask(int taskId) {
        HandlerTimer task;
        task = null;
        if (tasks != null) {
            int i = 0;
            int flag = StringUtils.flag;
            Iterator task_it = tasks.iterator();
            while (true) {
                if (!task_it.hasNext()) {
                    break;
                }
                HandlerTimer t = (HandlerTimer) task_it.next();
                if (t.getTaskId() == taskId) {
                    task = t;
                    task.stop();
                    tasks.remove(i);
                    task.detachWindow();
                    break;
                } else if (flag != 0) {
                    break;
                } else {
                    i++;
                }
            }
        }
        return task;
    }

    /**
     * Narrows the long to int; gives -1 while no callback is running.
     */
    public static final int getCurrentId() {
        return (int) currentId;
    }

    /**
     * Whenever the array is shorter than two chars, element 0 is XORed with 0x1d.
     */
    private static char[] toScrambledChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x1d);
        }
        return chars;
    }

    /**
     * XORs chars in place with masks cycling by index % 5; for example, index 6 takes the index-1
     * mask.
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
                    mask = 31;
                    break;
                case 1:
                    mask = 55;
                    break;
                case 2:
                    mask = 48;
                    break;
                case 3:
                    mask = 21;
                    break;
                default:
                    mask = 29;
                    break;
            }
            target[position] = (char) (c ^ mask);
            index++;
            length = buffer.length;
        }
        return new String(buffer).intern();
    }
}

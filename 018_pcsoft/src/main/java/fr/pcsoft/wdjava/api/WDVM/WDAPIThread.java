package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.thread.CountingSemaphore;
import fr.pcsoft.wdjava.framework.thread.StrictSemaphore;
import fr.pcsoft.wdjava.framework.thread.EventGate;
import fr.pcsoft.wdjava.framework.thread.ThreadManager;
import fr.pcsoft.wdjava.framework.thread.ManagedThread;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * This class includes the actions and functions to work on threads and synchronization objects.
 *
 */
public class WDAPIThread {
    
    /**
     * This function launches a procedure in a new thread. This procedure can have parameters or not.
     *
     * @param thread_name The name of the thread.
     * @param priority Thread option; the value 1 sets the creation flag.
     * @param procedure The procedure to execute in a new thread. It is looked up by its name.
     * @param parameters The parameters passed to the procedure.
     */
    public static void threadExecute(String thread_name, int priority, IWDElement procedure, WDObjet[] parameters)
    {
        String callbackName = procedure.toString();
        WDCallback callback=WDCallback.chercherProcedure(callbackName, parameters.length);
        if (callback==null) {
            WDAPIJava.reportError(WDMSG.getMessageAvecParametre(encodedStrings[13],callbackName), "", WDMSG.getMessage(encodedStrings[14]));
            if (!WDAPIVM_Commun.sb_Deprecated_UseTidyIf)
                return;
        }
        try {
            ThreadManager.startCallbackThread(thread_name,callback,parameters,priority==1).launch();
        } catch (Exception e) {
            WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(encodedStrings[14]));
        }
    }
    
    public static void threadExecute(String thread_name,int priority,IWDElement procedure)
    {
        threadExecute(thread_name,priority, procedure, new WDObjet[0]);
    }
    
    /**
     * This function returns the state of a thread.
     *
     * @param thread_name The name of the thread.
     * @return The state of the thread, or -1 if no such thread exists.
     */
    public static WDEntier threadEtat(String thread_name)
    {
        int etat=-1;
        ManagedThread thread= ThreadManager.getThread(thread_name);
        if (thread!=null)
            etat=thread.getSuspendState();
        return new WDEntier(etat);
    }
    
    /**
     * This Action suspends a thread.
     *
     * @param thread_name The name of the thread.
     */
    public static void threadSuspend(String thread_name)
    {
        if (ThreadManager.isInvalidThreadName(thread_name)) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[8]), "", WDMSG.getMessage(encodedStrings[7]));
        }
        ManagedThread thread = ThreadManager.getThread(thread_name);
        if (thread!=null)
            thread.suspendThread();
    }
    
    /**
     * This Action resumes a suspended thread.
     *
     * @param thread_name The name of the thread.
     */
    public static void threadReprend(String thread_name)
    {
        if (ThreadManager.isInvalidThreadName(thread_name)) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[8]), "", WDMSG.getMessage(encodedStrings[16]));
        }
        ManagedThread thread = ThreadManager.getThread(thread_name);
        if (thread!=null)
            thread.resumeThread();
    }
    
    /**
     * This function stops a thread.
     *
     * @param thread_name The name of the thread. If this parameter is empty, the application is terminated.
     * @param wait_time The value passed to the thread when it is stopped.
     * @return Always <b><code>True</code></b>.
     */
    public static WDBooleen threadArrete(String thread_name,int wait_time)
    {
        if (thread_name.equals(""))
        {
            WDProjet.getInstance().terminerApplication();
        }
        
        {
            ManagedThread thread = ThreadManager.getThread(thread_name);
            if (thread!=null)
                thread.requestStop(wait_time);
        }
        return new WDBooleen(true);
    }
    
    public static WDBooleen threadArrete(String thread_name){
        return threadArrete(thread_name,-1);
    }
    
    /**
     * This function allows you to wait for the end of the execution of a thread.
     *
     * @param thread_name The name of the thread to wait for.
     * @param wait_time The wait time in hundredths of a second, or -1 to wait without limit.
     * @return <b><code>True</code></b> if the thread execution is completed or if the thread does not exist.
     * <br><b><code>False</code></b> otherwise.
     */
    public static WDBooleen threadAttend(String thread_name,int wait_time)
    {
        boolean res=false;
        if (wait_time<0 && wait_time!=-1) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[10]), "", WDMSG.getMessage(encodedStrings[15]));
        }
        if (ThreadManager.isInvalidThreadName(thread_name)) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[8]), "", WDMSG.getMessage(encodedStrings[15]));
        }
        ManagedThread thread = ThreadManager.getThread(thread_name);
        if (thread!=null) {
            try {
                res=ThreadManager.joinThread(thread,wait_time*10);
            } catch (InterruptedException e) {}
        } else
            res=true;
        return new WDBooleen(res);
    }
    
    public static WDBooleen threadAttend(String thread_name){
        return threadAttend(thread_name,-1);
    }
    
    /**
     * This function allows you to modify the priority of a thread.
     *
     * @param thread_name The name of the thread.
     * @param priority The new priority of the thread.
     * @return The previous priority of the thread, or -1 if no such thread exists.
     */
    public static WDEntier threadPriorite(String thread_name,int priority)
    {
        int oldPriorite=-1;
        ManagedThread thread = ThreadManager.getThread(thread_name);
        if (thread!=null) {
            oldPriorite = thread.getPriorityLevel();
            thread.setPriorityLevel(priority);
        }
        return new WDEntier(oldPriorite);
    }
    
    /**
     * This function returns the thread priority.
     *
     * @param thread_name The name of the thread.
     * @return The priority of the thread, or -1 if no such thread exists.
     */
    public static WDEntier threadPriorite(String thread_name)
    {
        int oldPriorite = -1;
        ManagedThread thread = ThreadManager.getThread(thread_name);
        if (thread!=null) {
            oldPriorite = thread.getPriorityLevel();
        }
        return new WDEntier(oldPriorite);
    }
    
    /**
     * Action used to make a pause inside the current thread.
     *
     * @param time_cs The time during which the current thread is put on hold, in hundredths of a second.
     */
    public static void threadPause(int time_cs)
    {
        if (time_cs<0)
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[12]), "", WDMSG.getMessage(encodedStrings[11]));
        
        try {
            Thread.sleep(time_cs*10);
        } catch (InterruptedException e) {}
    }
    
    
    /**
     * This function waits for the arrival of a signal for the current thread.
     *
     * @param d_timeout_in_cs The timeout in hundredths of a second, or -1 to wait without limit.
     * @return <b><code>True</code></b> if the signal arrived.
     * <br><b><code>False</code></b> otherwise.
     */
    public static WDBooleen threadAttendSignal(int d_timeout_in_cs)
    {
        boolean res=false;
        if (d_timeout_in_cs<0 && d_timeout_in_cs!=-1) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[10]), "", WDMSG.getMessage(encodedStrings[9]));
        }
        try {
            res=ThreadManager.waitCurrentThread(d_timeout_in_cs*10);
        } catch (InterruptedException e) {}
        return new WDBooleen(res);
    }
    
    
    public static WDBooleen threadAttendSignal() {
        return threadAttendSignal(-1);
    }
    
    
    /**
     * This procedure allows you to send a signal to a thread.
     *
     * @param thread_name The name of the thread. If this parameter is empty, the main thread is concerned.
     */
    public static void threadEnvoieSignal(String thread_name)
    {
        if (ThreadManager.isInvalidThreadName(thread_name)) {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(encodedStrings[5]), "", WDMSG.getMessage(encodedStrings[6]));
        }
        Object cible=null;
        if (thread_name.equals("")) {
            cible=ThreadManager.VERROU_THREAD_PRINCIPAL;
        }
        else
        {
            ManagedThread thread = ThreadManager.getThread(thread_name);
            if (thread!=null) {
                cible = thread.getMonitor();
            }
        }
        if (cible!=null)
        {
            synchronized (cible) {
                cible.notifyAll();
            }
        }
    }
    
    
    /**
     * This Action allows you to create a counting signal.
     *
     * @param signal_name The name of the counting signal.
     * @param signal_mode The operating mode of the signal.
     * @param counting_signal_initial_value The initial state of the signal; 0 sets the creation flag.
     */
    public static void signalCree(String signal_name,int signal_mode,int counting_signal_initial_value)
    {
        try {
            ThreadManager.createEventGate(signal_name,signal_mode!=1,counting_signal_initial_value==0);
        } catch (IllegalArgumentException e) {
            WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(encodedStrings[3]));
        }
    }
    
    public static void signalCree(String signal_name,int signal_mode){
        signalCree(signal_name,signal_mode,1);
    }
    
    public static void signalCree(String signal_name){
        signalCree(signal_name,0,1);
    }
    
    
    /**
     * This function waits for the signal to be activated before continuing execution.
     *
     * @param signal_name The name of the counting signal.
     * @param d_timeout_in_cs The timeout in hundredths of a second, or -1 to wait without limit.
     * @return Whether the signal was activated.
     */
    public static WDEntier signalAttend(String signal_name,int d_timeout_in_cs)
    {
        boolean res=false;
        EventGate signal = ThreadManager.getEventGate(signal_name,true,false);
        try {
            res=signal.await(d_timeout_in_cs*10);
        } catch (InterruptedException e) {}
        return new WDEntier(res);
    }
    
    public static WDEntier signalAttend(String signal_name){
        return signalAttend(signal_name,-1);
    }
    
    /**
     * Cette action permet de modifier l'état d'un signal comptable déjà défini via l'action signalCree.
     *
     * @param signal_name Le nom du signal comptable.
     * @param signal_mode Le mode de fonctionnement du signal.
     */
    public static void signalModifie(String signal_name,int signal_mode)
    {
        EventGate signal = ThreadManager.getEventGate(signal_name,true,signal_mode==0);
        signal.signal(signal_mode);
    }
    
    public static void signalModifie(String signal_name)
    {
        signalModifie(signal_name,0);
    }
    
    
    /**
     * Deletes the indicated signal.
     *
     * @param signal_name The name of the signal to delete.
     */
    public static void signalDetruit(String signal_name)
    {
        ThreadManager.destroyEventGate(signal_name);
    }
    
    /**
     * The semaphoreCree action creates a semaphore.
     *
     * @param semaphore_name The name of the semaphore to create.
     * @param maximum The maximum number of threads that can access the semaphore.
     * @param initial_value The initial value of the semaphore.
     */
    public static void semaphoreCree(String semaphore_name,int maximum,int initial_value)
    {
        try {
            ThreadManager.createSemaphore(semaphore_name, maximum, initial_value);
        } catch (IllegalArgumentException e) {
            WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(encodedStrings[17]));
        }
    }
    
    public static void semaphoreCree(String semaphore_name,int maximum)
    {
        semaphoreCree(semaphore_name,maximum,0);
    }
    
    public static void semaphoreCree(String semaphore_name)
    {
        semaphoreCree(semaphore_name,1,0);
    }
    
    /**
     * Attend l'accès à un sémaphore.
     * <br>
     * Cette action doit être utilisée avec l'action semaphoreFin.
     *
     * @param semaphore_name Le nom du sémaphore.
     * @param delay_cs Le délai d'attente maximum en centièmes de seconde, ou -1 pour attendre sans limite.
     * @return <b>True</b> si l'accès a été obtenu.<br>
     * <b>False</b> dans les autres cas.<br>
     */
    public static WDBooleen semaphoreDebut(String semaphore_name,int delay_cs)
    {
        boolean res=false;
        CountingSemaphore sem = ThreadManager.getSemaphore(semaphore_name,true);
        try {
            res=sem.acquire(delay_cs*10);
        } catch (InterruptedException e) {}
        
        return new WDBooleen(res);
    }
    
    public static WDBooleen semaphoreDebut(String semaphore_name){
        return semaphoreDebut(semaphore_name,-1);
    }
    
    
    /**
     * L'action semaphoreFin permet d'incrémenter un sémaphore préalablement déclaré via l'action semaphoreCree.
     * <br>
     * Cette action doit être utilisée avec l'action semaphoreDebut.
     *
     * @param semaphore_name Le nom du sémaphore.
     * @param increment Indique de combien le sémaphore doit être incrémenté.
     * <br>Par défaut, le sémaphore est incrémenté de 1.
     * @return La valeur renvoyée par le sémaphore.
     */
    public static WDEntier semaphoreFin(String semaphore_name,int increment)
    {
        int val=0;
        CountingSemaphore sem = ThreadManager.getSemaphore(semaphore_name,true);
        try {
            val = sem.release(increment);
        } catch (IllegalArgumentException e) {
            WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(encodedStrings[4]));
        }
        return new WDEntier(val);
    }
    
    public static WDEntier semaphoreFin(String semaphore_name)
    {
        return semaphoreFin(semaphore_name,1);
    }
    
    
    /**
     * Cette action permet de détruire un sémaphore préalablement défini via l'action semaphoreCree.
     *
     * @param semaphore_name Le nom du sémaphore.
     */
    public static void semaphoreDetruit(String semaphore_name)
    {
        ThreadManager.destroySemaphore(semaphore_name);
    }
    
    /**
     * This Action is used to start a critical section inside the code.
     *
     * @param policy_section_name Name of the critical section in the code.
     * <br>If no name is indicated, a default name is used.
     */
    public static void sectionCritiqueDebut(String policy_section_name)
    {
        StrictSemaphore sem = ThreadManager.getCriticalSection(policy_section_name,true);
        try {
            sem.acquire(-1);
        } catch (InterruptedException e) {}
    }
    
    public static void sectionCritiqueDebut()
    {
        sectionCritiqueDebut(encodedStrings[0]);
    }
    
    /**
     * This Action is used to finish a critical section inside the code.
     *
     * @param policy_section_name Name of the critical section in the code.
     * This name must be identical to the one indicated in the function <code>sectionCritiqueDebut</code>.
     */
    public static void sectionCritiqueFin(String policy_section_name)
    {
        StrictSemaphore sem = ThreadManager.getCriticalSection(policy_section_name,policy_section_name.equals(encodedStrings[0]));
        if (sem==null) {
            WDAPIJava.reportError(WDMSG.getMessageAvecParametre(encodedStrings[2],policy_section_name), "", WDMSG.getMessage(encodedStrings[1]));
        }
        try {
            sem.release(1);
        } catch (IllegalStateException e) {
            WDAPIJava.reportError(e.getMessage(), "", WDMSG.getMessage(encodedStrings[1]));
        }
    }
    
    public static void sectionCritiqueFin()
    {
        sectionCritiqueFin(encodedStrings[0]);
    }
    
    
    
    /**
     * This Action has no effect.
     *
     * @param priority_mode The priority mode of the threads.
     */
    public static void threadMode(int priority_mode)
    {

    }
    
    /**
     * Cette fonction renvoie le nom du thread courant, ou une chaîne vide si ce thread n'a pas été créé par threadExecute.
     *
     * @return Le nom du thread courant.
     */
    public static WDChaine threadCourant()
    {
        String val="";
        Thread currentThread = Thread.currentThread();
        if (currentThread instanceof ManagedThread) {
            val=currentThread.getName();
        }
        return new WDChaine(val);
    }
    
    private static String [] encodedStrings={
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
    };
    
    private static char[] prepareChars(String value) {
        char[] str=value.toCharArray();
        if (str.length == 1) {
            str[0]=(char) (str[0]^ 0x03);
        }
        return str;
    }
    
    
    // Decodes the characters in place with a five-value XOR key.
    private static String decodeString(final char []  cr_encoded_string){
        int i=0;
        for (char c : cr_encoded_string) {
            switch(i%5) {
                case 0 :
                    c^=(char)(0x30 & 0xFFFF);
                    break;
                case 1 :
                    c^=(char)(0x27 & 0xFFFF);
                    break;
                case 2 :
                    c^=(char)(0x72 & 0xFFFF);
                    break;
                case 3 :
                    c^=(char)(0x7B & 0xFFFF);
                    break;
                default :
                    c^=(char)(0x03 & 0xFFFF);
                    break;
            }
            cr_encoded_string[i]=c;
            ++i;
        }
        return new String(cr_encoded_string).intern();
    }
    
}

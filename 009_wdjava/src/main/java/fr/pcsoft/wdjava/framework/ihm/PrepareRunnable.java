package fr.pcsoft.wdjava.framework.ihm;

	/**
	 * Tâche exécutée dans le thread AWT une fois le calcul terminé.
	 */
	class PrepareRunnable implements Runnable {
		private final AsyncTask task;
		
		PrepareRunnable(AsyncTask p_task){
			task=p_task;
		}
		
		@Override
		public void run() {
			task.prepare();
		}
	}

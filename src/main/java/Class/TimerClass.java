/*
 * Timer task that repaints the loading canvas each time the timer fires it.
 */
package Class;

import java.util.TimerTask;

 class TimerClass extends TimerTask {

	 private LoadingCanvas canvas;
	    public TimerClass(LoadingCanvas canvas){
		   this.canvas = canvas;
	    }

	    public void run() {
		this.canvas.repaint();
	    }
}

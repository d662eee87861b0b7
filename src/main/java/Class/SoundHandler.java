/*
 * Wraps a media player that plays a clip for a given loop count when both the local and menu sound
 * flags are on.
 */
package Class;

import javax.microedition.media.control.VolumeControl;

class SoundHandler {
	javax.microedition.media.Player player;
	private VolumeControl Vcontrl;

	public SoundHandler() {
	}

	public int isSound = 1;

	public void playSound(int loop) {
		// player must be set before this call; a failure here is not caught, while stop and start
		// errors are ignored.
		Vcontrl = (VolumeControl) player.getControl("VolumeControl");// for sound loud
		Vcontrl.setLevel(100);
		if (isSound == 1 && MenuCanvas.isSaundActivate) {
			try {
				player.stop();
				player.setLoopCount(loop);
				player.start();
			} catch (Exception e) {
			}
		}
	}

	public void stopSound() {
		try {
			player.stop();
		} catch (Exception e) {
		}
	}
}

/* Stand-in for the smapps ad SDK's listener, which no registry serves. */
package smapps;

public interface AdvertisementsListner
{
	void advertisementsCallBack(int code);

	void doRepaint();
}

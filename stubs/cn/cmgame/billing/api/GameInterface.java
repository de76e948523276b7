// Stand-in for the billing SDK's GameInterface: only the callback types that HelloCpp uses.
package cn.cmgame.billing.api;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object extraInfo);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}
}

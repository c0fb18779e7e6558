// Stand-in of the platform SDK's callback.
package com.zqhy.sdk.callback;

public interface InstructionCallBack {

	void onInstructionCancel();

	void onInstructionSuccess();

	void onInstructionFailure(String errMsg);

}

/*
 * A Dialog that keeps its cancel and dismiss listeners in its own fields instead of passing them
 * to the base class, then calls them itself.
 */
package com.ixvoro.reslibrary.widget.wheel;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListenerDialog extends Dialog {

	private OnCancelListener cancelListener;
	private OnDismissListener dismissListener;

	public ListenerDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public void cancel() {
		// The listener runs before the base cancel, which goes on to dismiss the dialog.
		if (cancelListener != null) {
			cancelListener.onCancel(this);
		}
		super.cancel();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The stored dismiss listener fires after the base onStop, which a dismissed dialog
		// reaches.
		if (dismissListener != null) {
			dismissListener.onDismiss(this);
		}
	}

	@Override
	public void setOnCancelListener(@Nullable OnCancelListener listener) {
		cancelListener = listener;
	}

	@Override
	public void setOnDismissListener(@Nullable OnDismissListener listener) {
		dismissListener = listener;
	}

	@Override
	public void setOnShowListener(@Nullable OnShowListener listener) {

	}

}

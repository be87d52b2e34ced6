/*
 * A non-cancelable, centered loading dialog with a changeable caption; its view is built in the
 * constructor, so setTitleLoading can run before show().
 */
package com.welnelin.livescoresteward.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.welnelin.livescoresteward.R;

public class ProgressDlg extends Dialog{
	private TextView loading_text;
	public ProgressDlg(Context context) {
		super(context, R.style.DialogTransparentInDim);
		getWindow().setGravity(Gravity.CENTER);
		// Requested before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.progress_dlg_main);
		setCancelable(false);
		loading_text= findViewById(R.id.loading_text);
	}

	AnimationDrawable animation;

	public void setTitleLoading(String text) {
		loading_text.setText(text);
	}

}

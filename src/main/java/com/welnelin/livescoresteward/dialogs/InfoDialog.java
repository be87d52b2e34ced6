/*
 * A message dialog with a title, a message, an OK button and an optional Cancel button, which
 * reports the pressed button together with the code given at construction to an optional
 * InfoDialogListener. The view is built in the constructor, so the setters work before show().
 */
package com.welnelin.livescoresteward.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.utils.InfoDialogListener;

public class InfoDialog extends Dialog{

	private InfoDialogListener	mListener					;
	private Context												mContext					= null;
	private TextView											mTitle						= null;
	private TextView											mMessage					= null;
	private Button												mOK							= null;
	private Button												mCancel						= null;
	/**
	 * Only set here and never changed in this class, so the button setters always take their first
	 * branch.
	 */
	private boolean												mIsError					= true;

	/**
	 * Handed back to the listener unchanged, letting one listener tell several dialogs apart.
	 */
	private int													mCode;

	public InfoDialog(Context context, int code, String title, String msg, String okLabel, String cancelMsg) {
		super(context);
		// Back presses and outside touches do not dismiss it; only the two buttons do.
		setCancelable(false);
		mContext	= context;

		mCode		= code;

		// Must run before the setters below, since they write to the views it finds.
		initView();
		setTitle(title);
		setMessage(msg);
		setOKButton(okLabel);
		setCancelButton(cancelMsg);
	}

	public void setInfoDialogListener(InfoDialogListener listener) {
		mListener = listener;
	}

	private void initView() {
		// Window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);


		setContentView(R.layout.info_dialog);
		View.OnClickListener l = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each button notifies the listener only if one is set, then dismisses; OK always
				// sends an empty string as its second argument.
				switch (v.getId()) {
				case R.id.info_dlg_cancel_btn:
					if (mListener != null) {
						mListener.onClickCancelButton(mCode);
					}
					dismiss();
					break;

				case R.id.info_dlg_ok_btn:
					if (mListener != null) {
						mListener.onClickOkButton(mCode, "");
					}
					dismiss();
					break;
				default:
					break;
				}
			}
		};
		findViewById(R.id.info_dlg_cancel_btn).setOnClickListener(l);
		findViewById(R.id.info_dlg_ok_btn).setOnClickListener(l);

		findViewById(R.id.bodyPanelDialog);
		mTitle		= findViewById(R.id.info_dlg_title);
		mMessage	= findViewById(R.id.info_dlg_msg);
		mOK			= findViewById(R.id.info_dlg_ok_btn);
		mCancel		= findViewById(R.id.info_dlg_cancel_btn);


		 // Lets links inside the message text respond to taps.
		 mMessage.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Writes to the layout's own title view, because the window title bar was removed.
	 */
	public void setTitle(String title) {
		 mTitle.setText(title);
	}

	public void setMessage(String msg) {
		mMessage.setText(msg);
	}

	public void setCancelButton(String cancelMsg) {
		// A null or empty label hides Cancel, so passing "" gives an OK-only dialog.
		if (cancelMsg == null || cancelMsg.equals("")) {
			mCancel.setVisibility(View.GONE);
		} else {
			 mCancel.setText(cancelMsg);
			if (mIsError) {
				 mCancel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			} else {
				 mCancel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			}
		}
	}

	public void setOKButton(String okMsg) {
	 mOK.setText(okMsg);
		if (mIsError) {
			 mOK.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		} else {

			if (mCode == 408) {
				 mOK.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			} else {
				 mOK.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			}
		}
	}
}

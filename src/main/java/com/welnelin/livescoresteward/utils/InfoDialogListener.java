package com.welnelin.livescoresteward.utils;

/**
 * Told which InfoDialog button was pressed, with the code the dialog was made with.
 */
public interface InfoDialogListener {
    void onClickCancelButton(int code);

    void onClickOkButton(int code, String value);
}

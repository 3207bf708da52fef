package com.example.pandora.baseclasses;

import java.io.Serializable;

/**
 * Two Types Callbacks
 * Ok Click & Cancel Click
 **/
public interface OnCustomDialogClickListener extends Serializable {

    /**
     * Callers in this package always pass 0 as dialogId.
     */
    void onOkButtonClicked(int dialogId);

    void onCancelButtonClicked(int dialogId);

}

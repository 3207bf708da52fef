/*
 * Lets code holding any BaseActivity fetch its OktaManager.
 */
package com.example.pandora.baseclasses;

import unnamed.OktaManager;

public interface BaseListener {

    OktaManager getOktaManagerObject();

}

/*
 * Host contract for the login fragments; every member comes from BaseListener.
 */
package com.example.pandora.authentication;

import com.example.pandora.baseclasses.BaseListener;

public interface OnAuthenticationClicked extends BaseListener {
}

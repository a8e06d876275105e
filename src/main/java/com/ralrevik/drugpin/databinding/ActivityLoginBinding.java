/*
 * Base binding type giving direct, final access to the login form's button and two text fields,
 * filled in once by its subclass.
 */
package com.ralrevik.drugpin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final Button btnLogin;
  public final EditText etPassword;
  public final EditText etUsername;

  /**
   * Both text fields are EditText, so only argument order keeps password and username apart.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText etPassword,
      EditText etUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }
}

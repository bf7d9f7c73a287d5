/*
 * Keeps a submit view in step with a password field. After every edit to any field it watches, it
 * rereads the password and trims it. The view becomes clickable with the shape_register_black
 * background once six or more characters remain, and otherwise unclickable with
 * shape_register_gray.
 */
package tech.ixnelin.taxi.user.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

public class OnInputPwdTextWatchListener implements TextWatcher {
    private EditText pwd;
    private TextView tvLogin;

    public OnInputPwdTextWatchListener(EditText pwd, TextView tvLogin) {
        this.pwd = pwd;
        this.tvLogin = tvLogin;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check reads the password field directly and ignores s, so the outcome does not
        // depend on which field fired; for example, "  12345 " trims to 5 characters and disables
        // the view.
        if(getEditTextString(pwd).length()>=6){
            tvLogin.setClickable(true);
            tvLogin.setBackgroundResource(R.drawable.shape_register_black);
        }else{
            tvLogin.setClickable(false);
            tvLogin.setBackgroundResource(R.drawable.shape_register_gray);
        }
    }

    private String getEditTextString(EditText editText) {
        return editText.getText().toString().trim();
    }
}

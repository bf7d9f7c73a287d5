/*
 * Enables the login view only while both credentials look complete. After each edit it rereads and
 * trims the phone and password fields. It sets clickability and background together, so the two
 * never disagree.
 */
package tech.ixnelin.taxi.user.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

public class OnLoginTextWatchListener implements TextWatcher {
    private EditText phone;
    private EditText pwd;
    private TextView tvLogin;

    public OnLoginTextWatchListener(EditText phone, EditText pwd, TextView tvLogin) {
        this.phone = phone;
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
        // The phone must be exactly 11 characters after trimming and the password at least 6, so a
        // 12-character phone or a 5-character password both fall to the gray branch.
        if(getEditTextString(phone).length()==11&&getEditTextString(pwd).length()>=6){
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
